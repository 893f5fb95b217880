package com.obvario.workers;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Texture;
import com.obvario.loaders.GraphicLoader;
import com.obvario.phone.Phone;
import com.obvario.template.Main;

import org.robolectric.RuntimeEnvironment;

/** What the tests read of the running wallpaper, and the settings they write for it. */
final class Scene {

	static Executor executor() throws ReflectiveOperationException {
		java.lang.reflect.Field field = Main.mainScreen.getClass().getDeclaredField("executor");
		field.setAccessible(true);
		return (Executor) field.get(Main.mainScreen);
	}

	static SharedPreferences.Editor settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
	}

	static String file(Texture texture) {
		return GraphicLoader.assetManager.getAssetFileName(texture);
	}

	static boolean drawn(Phone phone, Texture texture) {
		return phone.gpu.boundTextures.contains(texture.getTextureObjectHandle());
	}
}

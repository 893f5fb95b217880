/*
 * Helpers shared by the workers tests. They reach into the running wallpaper through
 * Main.mainScreen and the loaders' static fields, and read and write the "preferences" file whose
 * changes the wallpaper picks up. They also tap rows of a settings screen, and tell whether a
 * texture was drawn by checking its GL name among the names the Gpu recorded.
 */
package com.obvario.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.ListView;

import com.badlogic.gdx.graphics.Texture;
import com.obvario.loaders.GraphicLoader;
import com.obvario.phone.Phone;
import com.obvario.template.Main;

import org.robolectric.RuntimeEnvironment;

/** What the tests read of the running wallpaper, and the settings they write for it. */
final class Scene {

	/**
	 * executor is a private field of the screen Main made, so it is read by reflection.
	 * Main.mainScreen stays null until Main.create runs, and before that getClass throws
	 * NullPointerException.
	 */
	static Executor executor() throws ReflectiveOperationException {
		java.lang.reflect.Field field = Main.mainScreen.getClass().getDeclaredField("executor");
		field.setAccessible(true);
		return (Executor) field.get(Main.mainScreen);
	}

	static SharedPreferences saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
	}

	static SharedPreferences.Editor settings() {
		return saved().edit();
	}

	/** Taps the settings screen's row of this preference. */
	static void tap(PreferenceActivity screen, String key) {
		Preference preference = screen.findPreference(key);
		ListView list = screen.getListView();
		// The row is found by identity with the Preference object at each adapter position; a key
		// that is on no row fails the test.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == preference) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no row " + key);
	}

	static String file(Texture texture) {
		return GraphicLoader.assetManager.getAssetFileName(texture);
	}

	static boolean drawn(Phone phone, Texture texture) {
		// Checks the texture's GL name against the set of names the Gpu has recorded as bound.
		return phone.gpu.boundTextures.contains(texture.getTextureObjectHandle());
	}
}

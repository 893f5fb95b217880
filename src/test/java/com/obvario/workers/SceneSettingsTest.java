/*
 * Checks that saved settings show in the next frame, except for sky and wreath, which change only
 * once Main.bPreferencesChanged is raised. After sky 4, wreath 5, frost 0, and tree, candle and
 * bird off are saved, the frame skips those textures but keeps the files sky_3 and wreath_0. Once
 * the flag is raised, sky_4 is loaded and drawn, sky_3 is unloaded, and all four clouds take the
 * tint 0.5, 0.6, 0.75.
 */
package com.obvario.workers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.obvario.loaders.GraphicLoader;
import com.obvario.phone.Phone;
import com.obvario.template.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneSettingsTest {

	@Test
	public void savedSettingsChangeTheNextFrameAndSkyAndWreathWaitForTheFlag() {
		Phone phone = new Phone(1080, 1920);
		phone.frame();

		Scene.settings().putString("imageList", "4").putString("imageListBack", "5").putBoolean("cbCTree", false)
				.putString("imageListFrost", "0").putBoolean("cbCandle", false).putBoolean("cbBird", false).commit();
		phone.frame();
		// birdX is read one frame after the change, so any movement by the next frame would show
		// up as a different value.
		float birdX = Executor.fBirdX_0;
		phone.frame();
		// The bird that is switched off is neither drawn nor flying on.
		assertFalse(Scene.drawn(phone, Executor.tBird));
		assertEquals(birdX, Executor.fBirdX_0, 0f);
		assertFalse(Scene.drawn(phone, Executor.tTree_0));
		assertFalse(Scene.drawn(phone, Executor.tFrost_0));
		// Fire is switched on, but only burns on a candle.
		assertFalse(Scene.drawn(phone, Executor.tCandle_0));
		assertFalse(Scene.drawn(phone, Executor.tFire));
		assertFalse(Scene.drawn(phone, Executor.tWreath));
		assertEquals("gfx/sky_3.jpg", Scene.file(Executor.tBackground));
		assertEquals("gfx/wreath_0.png", Scene.file(Executor.tWreath));

		// Writing the preferences directly does not raise the flag, as the unchanged sky above
		// shows, so the test raises it the way a settings change would.
		Main.bPreferencesChanged = true;
		phone.frame();
		assertEquals("gfx/sky_4.jpg", Scene.file(Executor.tBackground));
		assertTrue(Scene.drawn(phone, Executor.tBackground));
		assertEquals("gfx/wreath_5.png", Scene.file(Executor.tWreath));
		// The old sky is unloaded from the asset manager once the new one replaces it.
		assertFalse(GraphicLoader.assetManager.isLoaded("gfx/sky_3.jpg"));
		for (int i = 0; i < 4; i++) {
			Color tint = Executor.sClouds[i].getColor();
			// Each of the four clouds must carry this tint once the sky is 4.
			assertArrayEquals(new float[] { 0.5f, 0.6f, 0.75f }, new float[] { tint.r, tint.g, tint.b }, 0.01f);
		}
	}
}

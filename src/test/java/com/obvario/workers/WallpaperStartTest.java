/*
 * Checks the first frame of a new wallpaper. It must load the default sky_3 and wreath_0, lower
 * bPreferencesChanged and bind every scene texture listed. Over the next ten frames, Santa must
 * move right by 0.6 a frame, the bird left by 0.9 a frame, and the first cloud right by some
 * amount.
 */
package com.obvario.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.obvario.phone.Phone;
import com.obvario.template.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperStartTest {

	@Test
	public void firstFrameLoadsTheDefaultSkyAndWreathAndTheSceneMoves() {
		Phone phone = new Phone(1080, 1920);
		phone.frame();

		assertEquals("gfx/sky_3.jpg", Scene.file(Executor.tBackground));
		assertEquals("gfx/wreath_0.png", Scene.file(Executor.tWreath));
		assertFalse(Main.bPreferencesChanged);
		for (Texture texture : new Texture[] { Executor.tBackground, Executor.tBackgroundBack, Executor.tClouds[0],
				Executor.tSanta, Executor.tBird, Executor.tWall_0, Executor.tFrost_0, Executor.tCandle_0, Executor.tFire,
				Executor.tClock_0, Executor.tSocks_0, Executor.tGarland_0, Executor.tWreath, Executor.tBlinds_0,
				Executor.tToys_0, Executor.tMaskHouse, Executor.tTree_0 }) {
			// The texture's file name is the failure message, so a failure names the texture that
			// was not drawn.
			assertTrue(Scene.file(texture), Scene.drawn(phone, texture));
		}

		float santa = Executor.sSanta.getX();
		float bird = Executor.sBird.getX();
		float cloud = Executor.sClouds[0].getX();
		phone.frames(10);
		// After ten frames Santa is 6 further right and the bird 9 further left: 10 × 0.3 × 2 and
		// 10 × 0.45 × 2.
		assertEquals(santa + 10 * 0.3f * 2, Executor.sSanta.getX(), 0.01f);
		assertEquals(bird - 10 * 0.45f * 2, Executor.sBird.getX(), 0.01f);
		assertTrue(Executor.sClouds[0].getX() > cloud);
	}
}

/*
 * Checks custom scrolling, where a fling moves the camera and the launcher's offset does not. A
 * right-to-left fling moves the camera 32 per frame at the default speed, from 512 up to its bound
 * of 768. A further fling at that end leaves it there. At scroll speed "2", a fling back moves 64
 * per frame down to 512.
 */
package com.obvario.workers;

import static org.junit.Assert.assertEquals;

import com.obvario.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomScrollingTest {

	@Test
	public void aFlingMovesTheViewOneStepAtTheChosenSpeedWithinBounds() {
		Phone phone = new Phone(1080, 1920);
		phone.offset(1f, -1080);
		phone.frame();
		// The launcher's full offset is ignored here: the camera stays at 512, where with custom
		// scrolling off it would reach 768.
		assertEquals(512f, Renderer.camera.position.x, 0.01f);

		phone.fling(900, 100, 960);
		phone.frame();
		// After one frame the camera is at 512 + 32 = 544; it reaches 768 within 8 frames and
		// holds there.
		assertEquals(544f, Renderer.camera.position.x, 0.01f);
		phone.frames(20);
		assertEquals(768f, Renderer.camera.position.x, 0.01f);

		phone.fling(900, 100, 960);
		phone.frames(5);
		// The camera is already at its upper bound, so this fling moves nothing.
		assertEquals(768f, Renderer.camera.position.x, 0.01f);

		Scene.settings().putString("imageListScrollSpeed", "2").commit();
		phone.fling(100, 900, 960);
		phone.frame();
		assertEquals(704f, Renderer.camera.position.x, 0.01f);
		phone.frames(10);
		assertEquals(512f, Renderer.camera.position.x, 0.01f);
	}
}

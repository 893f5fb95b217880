/*
 * Checks tilt and rotation. Each frame, Executor.fGravity moves a tenth of the way toward the
 * accelerometer reading: a tilt of 5 gives 0.5 after one frame and nearly 5 after 60. The
 * background's x is −64 + fGravity × 10 × iOrientationFactor. Landscape sets that factor to 1,
 * puts the camera at 256 and makes the background 576 wide; portrait sets the factor back to 2.
 */
package com.obvario.workers;

import static org.junit.Assert.assertEquals;

import android.view.Surface;

import com.obvario.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrientationTest {

	@Test
	public void tiltShiftsTheSceneAndLandscapeHalvesItsWidth() {
		Phone phone = new Phone(1080, 1920);
		phone.frame();
		assertEquals(-64f, Executor.sBackground.getX(), 0.01f);

		phone.tilt(5, 0);
		phone.frame();
		assertEquals(0.5f, Executor.fGravity[0], 0.001f);
		assertEquals(-64f + 0.5f * 10 * 2, Executor.sBackground.getX(), 0.01f);
		phone.frames(60);
		assertEquals(5f, Executor.fGravity[0], 0.05f);

		phone.tilt(0, 0);
		// These 100 frames let fGravity ease back toward 0 before the rotation is checked.
		phone.frames(100);
		phone.rotate(Surface.ROTATION_90);
		phone.frame();
		assertEquals(1, Executor.iOrientationFactor);
		assertEquals(256f, Renderer.camera.position.x, 0.01f);
		assertEquals(576f, Executor.sBackground.getWidth(), 0.01f);

		phone.rotate(Surface.ROTATION_0);
		phone.frame();
		assertEquals(2, Executor.iOrientationFactor);
	}
}

/*
 * Checks that with custom scrolling off, the camera follows the launcher's offset as Phone.offset
 * hands it over. On a 1080-wide screen, pixel offsets 0, −540 and −1080 give camera x 256, 512 and
 * 768.
 */
package com.obvario.workers;

import static org.junit.Assert.assertEquals;

import com.obvario.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScrollingTest {

	@Test
	public void theLaunchersOffsetMovesTheCameraWhenCustomScrollingIsOff() {
		Scene.settings().putBoolean("cbSetCustomScrolling", false).commit();
		Phone phone = new Phone(1080, 1920);
		phone.frame();
		assertEquals(256f, Renderer.camera.position.x, 0.01f);

		phone.offset(0.5f, -540);
		phone.frame();
		// scrollPosition and the camera both read 512 after a single frame.
		assertEquals(512f, Renderer.scrollPosition.x, 0.01f);
		assertEquals(512f, Renderer.camera.position.x, 0.01f);

		phone.offset(1f, -1080);
		phone.frame();
		assertEquals(768f, Renderer.camera.position.x, 0.01f);
	}
}

/*
 * Checks that double taps on the wallpaper step through MusicLoader's carols in turn: each tap
 * either starts the next one or stops the one playing. Turning music off in the settings stops the
 * current carol, and the turn wraps around after the seventh. Each double tap is followed by a
 * frame and a pause, so that the next taps are not joined to it.
 */
package com.obvario.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.obvario.loaders.MusicLoader;
import com.obvario.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarolsTest {

	/** A double tap, then a pause, so that the next taps count anew. */
	private static void doubleTap(Phone phone) throws InterruptedException {
		phone.doubleTap(540, 960);
		phone.frame();
		Thread.sleep(500);
	}

	@Test
	public void doubleTapsPlayAndStopTheCarolsInTurnWhileMusicIsOn() throws InterruptedException {
		Phone phone = new Phone(1080, 1920);
		phone.frame();

		// A single tap must not start any music.
		phone.touch(MotionEvent.ACTION_DOWN, 100, 100);
		phone.touch(MotionEvent.ACTION_UP, 100, 100);
		phone.frame();
		assertFalse(MusicLoader.mPlay.isPlaying());

		doubleTap(phone);
		assertSame(MusicLoader.WeWishYou, MusicLoader.mPlay);
		assertTrue(MusicLoader.WeWishYou.isPlaying());

		doubleTap(phone);
		assertFalse(MusicLoader.WeWishYou.isPlaying());
		// Stopping leaves iNextSong on the following carol, index 1.
		assertEquals(1, MusicLoader.iNextSong);

		doubleTap(phone);
		assertTrue(MusicLoader.Shchedryk.isPlaying());

		Scene.settings().putBoolean("cbMusic", false).commit();
		phone.frame();
		assertFalse(MusicLoader.Shchedryk.isPlaying());
		// With music off, Shchedryk stops, iNextSong already points past it at 2, and the double
		// tap that follows must start nothing.
		assertEquals(2, MusicLoader.iNextSong);

		doubleTap(phone);
		assertFalse(MusicLoader.mPlay.isPlaying());

		// After the seventh carol the turn starts again from the first.
		MusicLoader.iNextSong = 6;
		// Index 6 is JingleBells3, the seventh carol; the second play call must leave iNextSong at
		// 0.
		MusicLoader.play();
		assertTrue(MusicLoader.JingleBells3.isPlaying());
		MusicLoader.play();
		assertEquals(0, MusicLoader.iNextSong);
	}
}

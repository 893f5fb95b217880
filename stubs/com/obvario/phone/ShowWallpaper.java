/*
 * The start: runs the wallpaper in the phone stand-in at about 60 frames a second and prints,
 * every 60 frames, what the scene shows. Halfway through, a double tap starts a carol.
 * mvn -q test -Dtest=ShowWallpaper [-Dframes=600]
 */
package com.obvario.phone;

import com.obvario.loaders.GraphicLoader;
import com.obvario.loaders.MusicLoader;
import com.obvario.workers.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowWallpaper {

	@Test
	public void run() throws InterruptedException {
		Phone phone = new Phone(1080, 1920);
		int frames = Integer.getInteger("frames", 600);
		for (int i = 1; i <= frames; i++) {
			if (i == frames / 2) {
				phone.doubleTap(540, 960);
			}
			phone.frame();
			if (i % 60 == 0) {
				System.out.printf("frame %4d: sky %s, wreath %s, Santa x %.1f, first cloud x %.1f, carol playing %b%n", i,
						GraphicLoader.assetManager.getAssetFileName(Executor.tBackground),
						GraphicLoader.assetManager.getAssetFileName(Executor.tWreath), Executor.sSanta.getX(),
						Executor.sClouds[0].getX(), MusicLoader.mPlay.isPlaying());
			}
			Thread.sleep(16);
		}
	}
}

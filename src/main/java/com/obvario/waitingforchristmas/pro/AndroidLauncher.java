package com.obvario.waitingforchristmas.pro;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.obvario.template.Main;

/**
 * The live wallpaper service: runs Main with touch events (double tap, fling) and the
 * accelerometer, and hands the launcher's pixel offset to Main.
 */
public class AndroidLauncher extends AndroidLiveWallpaperService {

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = true;
		config.getTouchEventsForLiveWallpaper = true;

		initialize(new Wallpaper(), config);
	}

	public static class Wallpaper extends Main implements AndroidWallpaperListener {

		@Override
		public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			Main.xPixelOffset = xPixelOffset;
		}

		@Override
		public void previewStateChange(boolean isPreview) {
		}
	}
}

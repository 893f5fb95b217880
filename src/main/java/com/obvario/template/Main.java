package com.obvario.template;

import com.obvario.screens.WallpaperScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

/**
 * The libGDX application: shows the wallpaper screen and holds the values that the wallpaper
 * service and the settings screen hand to it.
 */
public class Main extends Game {

	public static Screen mainScreen;

	/** The launcher's horizontal pixel offset, mapped to the scroll position on each frame. */
	public static int xPixelOffset = 0;

	/** Raised by every settings change; starts raised so that the first frame loads sky and wreath. */
	public static boolean bPreferencesChanged = true;

	@Override
	public void create() {
		mainScreen = new WallpaperScreen();
		setScreen(mainScreen);
	}
}

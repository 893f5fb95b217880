/*
 * Holds the wallpaper's settings as static fields and moves them between memory and the libGDX
 * Preferences store named preferences. load reads each key and falls back to a default when the
 * key is absent. save writes every field back and flushes. Because save unboxes the Boolean and
 * Integer fields, load must run first, since any field still null makes save throw a
 * NullPointerException.
 */
package com.obvario.preferences;

import com.obvario.workers.Renderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Config {

	/**
	 * Created when the class is first used, so Gdx.app must already be set up by then.
	 */
	final public static Preferences preferences = Gdx.app.getPreferences("preferences");

	// Global section
	public static String imageList;
	public static String imageListBack;
	public static String imageListFrost;
	
	public static Boolean cbMusic;
	public static Boolean cbClouds;

	public static Integer sbCloudsSpeed;

	// Wallpapers
	public static String imageListScrollSpeed = "1";
	public static String imageListSnowSpeed = "1";

	public static Integer sbSnowCount;
	public static Integer sbWindSpeed;
	
	/**
	 * Starts true but is overwritten when load runs.
	 */
	public static Boolean cbSetCustomScrolling = true;
	
	public static Boolean cbSanta;
	public static Boolean cbClock;
	public static Boolean cbDrapes;
	public static Boolean cbGarland;
	public static Boolean cbStocking;
	public static Boolean cbBird;
	public static Boolean cbCandle;
	public static Boolean cbFire;
	public static Boolean cbGlimmer;
	public static Boolean cbSmoke;
	public static Boolean cbToys;
	public static Boolean cbCTree;
	
	/**
	 * Fills every field from storage. Each getter returns the stored value when the key exists and
	 * the given default otherwise.
	 */
	public static void load() {
		
		if (!preferences.contains("imageList") ||
			!preferences.contains("imageListBack") ||
			!preferences.contains("imageListFrost") ||
			
			!preferences.contains("cbMusic") ||
			!preferences.contains("cbClouds") ||
			
			!preferences.contains("imageListScrollSpeed ") ||
			!preferences.contains("imageListSnowSpeed ") ||
			!preferences.contains("sbSnowCount") ||
			!preferences.contains("sbWindSpeed") ||
			!preferences.contains("cbSetCustomScrolling") ||
			
			!preferences.contains("cbSanta") ||
			!preferences.contains("cbClock") ||
			!preferences.contains("cbDrapes") ||
			!preferences.contains("cbGarland") ||
			!preferences.contains("cbStocking") ||
			!preferences.contains("cbBird") ||
			!preferences.contains("cbCandle") ||
			!preferences.contains("cbFire") ||
			!preferences.contains("cbGlimmer") ||
			!preferences.contains("cbSmoke") ||
			!preferences.contains("cbToys") ||
			!preferences.contains("cbCTree")
			) {
		}
		
		// Defaults apply per key, so a fresh install gets image list 6, back list 0 and frost list
		// 3, while any key already stored keeps its saved value.
		imageList = preferences.getString("imageList", "6");
		imageListBack = preferences.getString("imageListBack", "0");
		imageListFrost = preferences.getString("imageListFrost", "3");
		
		// These three are read through Renderer.preferences, while save writes them through this
		// class's own preferences handle.
		sbCloudsSpeed = Renderer.preferences.getInteger("sbCloudsSpeed", 3);
		
		cbMusic = Renderer.preferences.getBoolean("cbMusic", true);
		cbClouds = Renderer.preferences.getBoolean("cbClouds", true);		
		
		imageListScrollSpeed = preferences.getString("imageListScrollSpeed", "1");
		imageListSnowSpeed = preferences.getString("imageListSnowSpeed", "1");

		// With no stored values, snow count is 6 and wind speed is 2.
		sbSnowCount = preferences.getInteger("sbSnowCount", 6);
		sbWindSpeed = preferences.getInteger("sbWindSpeed", 2);
		
		cbSetCustomScrolling = preferences.getBoolean("cbSetCustomScrolling", true);

		cbSanta = preferences.getBoolean("cbSanta", true);
		cbClock = preferences.getBoolean("cbClock", true);
		cbDrapes = preferences.getBoolean("cbDrapes", true);
		cbGarland = preferences.getBoolean("cbGarland", true);
		cbStocking = preferences.getBoolean("cbStocking", true);
		cbBird = preferences.getBoolean("cbBird", true);
		cbCandle = preferences.getBoolean("cbCandle", true);
		cbFire = preferences.getBoolean("cbFire", true);
		cbGlimmer = preferences.getBoolean("cbGlimmer", true);
		cbSmoke = preferences.getBoolean("cbSmoke", true);
		cbToys = preferences.getBoolean("cbToys", true);
		cbCTree = preferences.getBoolean("cbCTree", true);
		
	}
	
	/**
	 * Writes every field back under the same keys load reads, so a later load returns these values
	 * instead of the defaults.
	 */
	public static void save() {
		// Global section
		
		preferences.putString("imageList", imageList);
		preferences.putString("imageListBack", imageListBack);
		preferences.putString("imageListFrost", imageListFrost);
		
		preferences.putBoolean("cbClouds", cbClouds);
		preferences.putBoolean("cbMusic", cbMusic);		
		preferences.putInteger("sbCloudsSpeed", sbCloudsSpeed);
		
		preferences.putString("imageListScrollSpeed", imageListScrollSpeed);
		preferences.putString("imageListSnowSpeed", imageListSnowSpeed);
		
		preferences.putInteger("sbSnowCount", sbSnowCount);		
		preferences.putInteger("sbWindSpeed", sbWindSpeed);
		
		preferences.putBoolean("cbSetCustomScrolling", cbSetCustomScrolling);
		
		preferences.putBoolean("cbSanta", cbSanta);
		preferences.putBoolean("cbClock", cbClock);
		preferences.putBoolean("cbDrapes", cbDrapes);
		preferences.putBoolean("cbGarland", cbGarland);
		preferences.putBoolean("cbStocking", cbStocking);
		preferences.putBoolean("cbBird", cbBird);
		preferences.putBoolean("cbCandle", cbCandle);
		preferences.putBoolean("cbFire", cbFire);
		preferences.putBoolean("cbGlimmer", cbGlimmer);
		preferences.putBoolean("cbSmoke", cbSmoke);
		preferences.putBoolean("cbToys", cbToys);
		preferences.putBoolean("cbCTree", cbCTree);
		
		// The put calls only change the in-memory copy. flush persists them, and without it the
		// changes are lost when the app exits.
		preferences.flush();
	}
	
}

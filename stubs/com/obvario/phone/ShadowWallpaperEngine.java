/*
 * Stand-in for the part of Android's wallpaper system that attaches an engine: a wallpaper run
 * here is never the system's preview.
 */
package com.obvario.phone;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {

	@Implementation
	protected boolean isPreview() {
		return false;
	}
}

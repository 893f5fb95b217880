/*
 * Loads the wallpaper's image files through one libGDX AssetManager and publishes them as static
 * textures and sprites on Executor. load queues every file, blocks until all are loaded, then
 * fills the texture fields and wraps them in sprites. That order matters because each step reads
 * what the step before it produced. dispose frees every texture the manager holds.
 */
package com.obvario.loaders;

import com.obvario.workers.Executor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class GraphicLoader {

	/**
	 * Shared by load, createTextures and dispose. It stays null until load runs, so calling either
	 * of the others first throws a NullPointerException.
	 */
	public static AssetManager assetManager;
	
	public static void load() {
		
		assetManager = new AssetManager();
        
        // Cloud file names are built from the index, so with three clouds this queues
        // gfx/cloud_0.png to gfx/cloud_2.png. createTextures rebuilds the same pattern, and the
        // two must stay in step.
        for (int i = 0; i < Executor.iCloudsCount; i++) {
        	assetManager.load("gfx/cloud_"+i+".png", Texture.class);
        }

		assetManager.load("gfx/background_0.png", Texture.class);

		assetManager.load("gfx/fire_1_1024_320_16_5.png", Texture.class);

		assetManager.load("gfx/santa_1_0_314_200.png", Texture.class);
		assetManager.load("gfx/bird_0_368_200.png", Texture.class);

		assetManager.load("gfx/blinds_0.png", Texture.class);
		assetManager.load("gfx/candle_0.png", Texture.class);
		assetManager.load("gfx/clock_0.png", Texture.class);
		assetManager.load("gfx/fire_light_1.png", Texture.class);
		assetManager.load("gfx/frost_0.png", Texture.class);
		assetManager.load("gfx/garland_0.png", Texture.class);
		assetManager.load("gfx/MaskHouse.png", Texture.class);
		assetManager.load("gfx/socks_4.png", Texture.class);
		assetManager.load("gfx/toys_0.png", Texture.class);
		assetManager.load("gfx/wall_0.png", Texture.class);
		assetManager.load("gfx/christmas_tree_0.png", Texture.class);
		
		// Blocks until every queued file is loaded. get in createTextures only succeeds for loaded
		// assets, so this call must come first.
		assetManager.finishLoading();

		createTextures();
		
		createSprites();
	}
	
	/**
	 * Wraps textures already placed on Executor, so createTextures must have run first. The
	 * Executor.sClouds array must hold at least iCloudsCount slots.
	 */
	public static void createSprites() {

		for (int i = 0; i < Executor.iCloudsCount; i++) {
			Executor.sClouds[i] = new Sprite(Executor.tClouds[i]);
		}
		
		Executor.sBackgroundBack = new Sprite(Executor.tBackgroundBack);

		Executor.sBlinds_0 = new Sprite(Executor.tBlinds_0);
		// Both blind sprites share one texture, so they can be positioned independently while
		// drawing the same image. The garland pair below works the same way.
		Executor.sBlinds_1 = new Sprite(Executor.tBlinds_0);
		Executor.sCandle_0 = new Sprite(Executor.tCandle_0);
		Executor.sClock_0 = new Sprite(Executor.tClock_0);
		// The fire mask sprite is built from the fire light texture.
		Executor.sMaskFire = new Sprite(Executor.tFireLight_0);
		Executor.sFrost_0 = new Sprite(Executor.tFrost_0);
		Executor.sGarland_0 = new Sprite(Executor.tGarland_0);
		Executor.sGarland_1 = new Sprite(Executor.tGarland_0);
		Executor.sMaskHouse = new Sprite(Executor.tMaskHouse);
		Executor.sSocks_0 = new Sprite(Executor.tSocks_0);
		Executor.sToys_0 = new Sprite(Executor.tToys_0);
		Executor.sWall_0 = new Sprite(Executor.tWall_0);
		Executor.sTree_0 = new Sprite(Executor.tTree_0);
		

	}

	/**
	 * Each key must match a path queued in load exactly, or get throws because no asset is loaded
	 * under that name.
	 */
	public static void createTextures() {

		for (int i = 0; i < Executor.iCloudsCount; i++) {
			Executor.tClouds[i] = assetManager.get("gfx/cloud_"+i+".png");
		}
		
		Executor.tBackgroundBack = assetManager.get("gfx/background_0.png");
		
		Executor.tFire = assetManager.get("gfx/fire_1_1024_320_16_5.png");

		Executor.tSanta = assetManager.get("gfx/santa_1_0_314_200.png");
		Executor.tBird = assetManager.get("gfx/bird_0_368_200.png");

		Executor.tBlinds_0 = assetManager.get("gfx/blinds_0.png");
		Executor.tCandle_0 = assetManager.get("gfx/candle_0.png");
		Executor.tClock_0 = assetManager.get("gfx/clock_0.png");
		Executor.tFireLight_0 = assetManager.get("gfx/fire_light_1.png");
		Executor.tFrost_0 = assetManager.get("gfx/frost_0.png");
		Executor.tGarland_0 = assetManager.get("gfx/garland_0.png");
		Executor.tMaskHouse = assetManager.get("gfx/MaskHouse.png");
		Executor.tSocks_0 = assetManager.get("gfx/socks_4.png");
		Executor.tToys_0 = assetManager.get("gfx/toys_0.png");
		Executor.tWall_0 = assetManager.get("gfx/wall_0.png");
		Executor.tTree_0 = assetManager.get("gfx/christmas_tree_0.png");

	}

	/**
	 * Releases every texture the manager loaded. Sprites on Executor still point at those textures
	 * afterwards and must not be drawn.
	 */
	public static void dispose(){
		assetManager.dispose();
	}
	
}

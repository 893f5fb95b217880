/*
 * Screen that builds an Executor and a Renderer over it, then forwards show and render to the
 * renderer. It also sizes the renderer's viewport and feeds it the scroll offset.
 */
package com.obvario.screens;

import com.obvario.template.Main;
import com.obvario.workers.Executor;
import com.obvario.workers.Renderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

public class WallpaperScreen implements Screen {
	
	private Executor executor;
	private Renderer renderer;
	
	public WallpaperScreen() {
		
		executor = new Executor();
		renderer = new Renderer(executor);
	}

	@Override
	public void show() {
		renderer.show();
	}

	@Override
	public void render(float delta) {
		
		if(Main.mainScreen != null){	
			
			// Scroll x is 256 minus the offset times 512 over the screen width. An offset of 0
			// gives 256, and 540 on a 1080-pixel screen gives 0.
			Renderer.scrollPosition.set(
					- Main.xPixelOffset * 512f / Gdx.graphics.getWidth() + 256f, 
					256f,
					0);
		}

		renderer.render(delta);
	}
	
	@Override
	public void resize(int width, int height) {
		
		Renderer.viewport.update(width, height);
		// Recentres the camera on the resized viewport so the scene's origin stays at the
		// bottom-left corner.
		Renderer.camera.position.set(Renderer.camera.viewportWidth / 2, Renderer.camera.viewportHeight / 2, 0);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void dispose() {
		
		// Only the sprite batch is freed here; textures are freed by GraphicLoader.dispose.
		Renderer.batch.dispose();
	}
}

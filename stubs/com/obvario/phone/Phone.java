/*
 * Stand-in for the phone around the wallpaper. As Android's wallpaper system it starts the
 * service, creates its engine and surface and resumes it, then hands it launcher offsets,
 * touches, rotation and accelerometer readings. As the GL thread it calls the graphics'
 * onSurfaceChanged once and onDrawFrame for each frame, with the GPU stand-in. It also gives the
 * media player the length of each carol, which Android would read from the file, and installs
 * the other apps (store, browser, wallpaper picker) that links open.
 */
package com.obvario.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.AndroidWallpaperEngine;
import com.badlogic.gdx.graphics.GL20;
import com.obvario.waitingforchristmas.pro.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import javax.microedition.khronos.opengles.GL10;

public class Phone {

	public final Gpu gpu = new Gpu();
	public final AndroidLauncher service;
	public final AndroidWallpaperEngine engine;
	private final AndroidGraphics graphics;
	private final SensorManager sensors;

	public Phone(int width, int height) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
		service = Robolectric.setupService(AndroidLauncher.class);
		sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

		engine = (AndroidWallpaperEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onResume();

		Gdx.gl = (GL20) gpu.gl;
		Gdx.gl20 = (GL20) gpu.gl;
		graphics = (AndroidGraphics) Gdx.graphics;
		graphics.onSurfaceChanged((GL10) gpu.gl, width, height);
	}

	/**
	 * Installs an app that handles this action (and scheme, if not null). Call checkActivities(true)
	 * on the application first, so that starting what no app handles throws, as on a phone.
	 */
	public static void installHandler(String action, String scheme) {
		ComponentName handler = new ComponentName("com.example.handler", "Handler" + action + scheme);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		if (scheme != null) {
			filter.addDataScheme(scheme);
		}
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(handler);
		packages.addIntentFilterForActivity(handler, filter);
	}

	/** Draws one frame; gpu.boundTextures then holds the textures that it drew. */
	public void frame() {
		gpu.boundTextures.clear();
		graphics.onDrawFrame((GL10) gpu.gl);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	/** The launcher scrolled its home screens to this pixel offset. */
	public void offset(float xOffset, int xPixelOffset) {
		engine.onOffsetsChanged(xOffset, 0, 0.25f, 0, xPixelOffset, 0);
	}

	/** Touches reach the engine only if it asked for them, as on a phone. */
	public void touch(int action, float x, float y) {
		int windowFlags = ReflectionHelpers.getField(engine, "mWindowFlags");
		if ((windowFlags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		engine.onTouchEvent(event);
		event.recycle();
	}

	public void doubleTap(float x, float y) {
		for (int i = 0; i < 2; i++) {
			touch(MotionEvent.ACTION_DOWN, x, y);
			touch(MotionEvent.ACTION_UP, x, y);
		}
	}

	/** A quick horizontal swipe from fromX to toX. */
	public void fling(float fromX, float toX, float y) {
		touch(MotionEvent.ACTION_DOWN, fromX, y);
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y);
		}
		touch(MotionEvent.ACTION_UP, toX, y);
	}

	/** Turns the display: Surface.ROTATION_0, _90, _180 or _270. */
	public void rotate(int rotation) {
		shadowOf(((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay())
				.setRotation(rotation);
	}

	/** The accelerometer reads this gravity along the screen's x and y axes. */
	public void tilt(float x, float y) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] { x, y, 9.8f }).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
	}
}

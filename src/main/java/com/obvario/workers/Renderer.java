/*
 * Draws a layered winter scene each frame with a libGDX SpriteBatch and passes fling and
 * double-tap gestures back to the shared Executor. show must run before render: it creates the
 * batch, installs this object as the gesture listener, builds the camera and viewport, loads
 * graphics and music, and has the executor create its animations, smoke and snow. render then
 * syncs settings and orientation, positions the camera, lets the executor lay out every sprite and
 * effect, and draws them back to front, skipping any whose executor flag is off. The batch, camera
 * and viewport are static, so other classes reach them directly.
 */
package com.obvario.workers;

import com.obvario.loaders.GraphicLoader;
import com.obvario.loaders.MusicLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Renderer implements GestureDetector.GestureListener {

    /**
     * Running total of seconds from Gdx.graphics.getDeltaTime, kept apart from the delta handed to
     * render and never reset here.
     */
    static public float elapsedTime;

    static public SpriteBatch batch;
    public static Camera camera;
    public static Viewport viewport;
    private ShapeRenderer shapeRenderer;
    /**
     * Only its x is read here, in portrait mode, as the base of the camera's horizontal position.
     */
    public static Vector3 scrollPosition = new Vector3();

    /**
     * Calls Gdx.app during class initialisation, so this class must not load before the libGDX
     * application exists.
     */
    public static final Preferences preferences = Gdx.app.getPreferences("preferences");

    private Executor executor;

    public Renderer(Executor executor) {
        this.executor = executor;
    }

    GestureDetector gestureDetector;

    public void show() {

        batch = new SpriteBatch();

        gestureDetector = new GestureDetector(this);
        // Replaces any earlier input processor, so only this listener receives gestures.
        Gdx.input.setInputProcessor(gestureDetector);

        // render uses camera without a null check, so this must run before the first frame.
        setCameraSettings();

        GraphicLoader.load();
        MusicLoader.load();

        executor.createAnimations();
        executor.createSmoke();
        executor.createSnowLayers();

    }

    public void render(float delta) {

        // Stored statically so the executor's update calls later in this frame read the same
        // delta.
        Executor.delta = delta;

        elapsedTime += Gdx.graphics.getDeltaTime();

        executor.checkSettings();

        executor.getActualDeviceOrientation();

        // In portrait the camera x is the scroll x shifted by tilt: gravity x times |fCameraShift|
        // times the orientation factor, e.g. scroll 300, gravity 2, shift 10, factor 1 gives x
        // 280. With z 193 looking at z 192, the camera looks straight down the z axis.
        if (executor.bPortrait) {
            if (!executor.bSetCustomScrolling) {
                camera.position.set(scrollPosition.x - Executor.fGravity[0]
                        * Math.abs(Executor.fCameraShift) * Executor.iOrientationFactor,
                        256, 193);
                camera.lookAt(scrollPosition.x - Executor.fGravity[0]
                            * Math.abs(Executor.fCameraShift) * Executor.iOrientationFactor,
                        256, 192);
            } else {
                // In this mode the executor positions the camera itself.
                executor.setCustomScrolling();
            }
        } else {
            // Landscape fixes the camera; a factor of 1 puts it at x 256, half the 512-unit
            // viewport width.
            camera.position.set(Executor.iOrientationFactor * 256, 256, 193);
            camera.lookAt(Executor.iOrientationFactor * 256, 256, 192);
        }

        executor.setRotateCamera(1 * Executor.iOrientationFactor, 1);

        // Runs after all positioning so combined holds this frame's view before the batch takes
        // it.
        camera.update();
        batch.setProjectionMatrix(camera.combined);

        Gdx.gl.glClearColor(0, 0, 0, 1);
        // The coverage bit is added only when the buffer uses coverage sampling; otherwise the
        // term adds 0.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT
                | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV
                : 0));
        Gdx.gl.glEnable(GL20.GL_BLEND);

        executor.getGravity();

        // Acts only while a track is playing, so the song counter advances once per switch-off,
        // not every frame.
        if (!executor.bMusic) {
            if (MusicLoader.mPlay.isPlaying()) {
                MusicLoader.mPlay.pause();
                MusicLoader.mPlay.stop();
                MusicLoader.iNextSong++;
            }
        }

        executor.setClouds();

        // Every sprite is laid out each frame before drawing, including ones whose flag later
        // hides them.
        executor.setSprite(Executor.sBackgroundBack, 512, 512, 0, 0, 5, 5);
        executor.setSprite(Executor.sMaskHouse, 202, 85, 214, 152, 5, 5);
        executor.setSprite(Executor.sBackground, 576, 384, -32, 128, 10, 10);
        executor.setSprite(Executor.sFrost_0, 375, 386, 68, 72, 0, 0);
        executor.setSprite(Executor.sWall_0, 576, 576, -32, -32, 0, 0);
        executor.setSpriteMirror(Executor.sBackground_0_0_Regions, Executor.tWall_0,
                Executor.fBackground_0_0_sX, Executor.fBackground_0_0_sY,
                576, 576, -32, -32, 0, 0);
        executor.setSprite(Executor.sCandle_0, 60, 100, 139, 65, 0, 0);
        executor.setSprite(Executor.sToys_0, 78, 78, 305, 67, 0, 0);
        executor.setSprite(Executor.sClock_0, 64, 128, 0, 330, 0, 0);
        executor.setSprite(Executor.sGarland_0, 206, 100, 60, 360, 0, 0);
        // The right garland and right blind reuse their left partners' sizes and are flipped
        // horizontally to mirror them.
        Executor.sGarland_1.setFlip(true, false);
        executor.setSprite(Executor.sGarland_1, 206, 100, 246, 360, 0, 0);
        executor.setSprite(Executor.sSocks_0, 200, 85, 156, -32, 0, 0);
        executor.setSprite(Executor.sBlinds_0, 236, 485, 20, 0, 0, 0);
        Executor.sBlinds_1.setFlip(true, false);
        executor.setSprite(Executor.sBlinds_1, 236, 485, 256, 0, 0, 0);
        executor.setSprite(Executor.sWreath, 100, 100, 206, 358, 0, 0);
        executor.setSprite(Executor.sTree_0, 250, 475, 380, -64, -1, -1);

        executor.setFrostLevel();
        executor.setBird();
        executor.setSantaClaus();
        executor.setFire();
        executor.setSmoke();
        executor.setSnowLayers();
        executor.setBright();

        // Painter's order: each later draw covers the ones before it, so reordering these lines
        // changes what overlaps what.
        batch.begin();

        Executor.sBackground.draw(batch);

        if (executor.bSanta)
            Executor.sSanta.draw(batch);

        if (executor.bClouds) {
            for (int i = 0; i < Executor.iCloudsCount; i++)
                Executor.sClouds[i].draw(batch);
        }

        Executor.sBackgroundBack.draw(batch);

        if (executor.bGlimmer)
            Executor.sMaskHouse.draw(batch);

        if (executor.bSmoke)
            executor.peSmoke_0.draw(batch);

        if (executor.bBird)
            Executor.sBird.draw(batch);

        executor.peSnow_0.draw(batch);
        executor.peSnow_1_0.draw(batch);
        executor.peSnow_1_1.draw(batch);
        executor.peSnow_2_0.draw(batch);
        executor.peSnow_2_1.draw(batch);

        // Frost shows for any setting other than the string "0".
        if (!executor.sFrost.equals("0"))
            Executor.sFrost_0.draw(batch);

        Executor.sWall_0.draw(batch);

        // Draws exactly eight regions, so the array must hold at least eight sprites.
        for (int i = 0; i < 8; i++)
            Executor.sBackground_0_0_Regions[i].draw(batch);

        if (executor.bToys)
            Executor.sToys_0.draw(batch);
        if (executor.bCandle)
            Executor.sCandle_0.draw(batch);
        if (executor.bClock)
            Executor.sClock_0.draw(batch);
        if (executor.bStocking)
            Executor.sSocks_0.draw(batch);
        if (executor.bGarland) {
            Executor.sGarland_0.draw(batch);
            Executor.sGarland_1.draw(batch);
        }
        // The wreath is hidden only when the back case setting is "5".
        if (!executor.sCurrentCaseBack.equals("5"))
            Executor.sWreath.draw(batch);
        if (executor.bDrapes) {
            Executor.sBlinds_0.draw(batch);
            Executor.sBlinds_1.draw(batch);
        }
        // Fire and its mask need the candle as well as the fire setting.
        if (executor.bFire && executor.bCandle) {
            Executor.sFire.draw(batch);
            Executor.sMaskFire.draw(batch);
        }
        if (executor.bCTree)
            Executor.sTree_0.draw(batch);

        batch.end();

    }

    /**
     * Creates a 90 degree perspective camera and a 512 by 512 stretch viewport, which scales the
     * world to fill the screen whatever its aspect ratio.
     */
    public void setCameraSettings() {

        camera = new PerspectiveCamera(90, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        camera.position.set(512, 256, 257);
        camera.lookAt(512, 256, 256);
        camera.near = 0.1f;
        camera.far = 1024;

        viewport = new StretchViewport(512, 512, camera);
        viewport.apply();

        shapeRenderer = new ShapeRenderer();
        // The shape renderer's projection is taken once here and is not refreshed when render
        // moves the camera.
        shapeRenderer.setProjectionMatrix(camera.combined);

    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }
    /**
     * A double tap restarts music only when music is enabled; every tap returns true and is
     * consumed.
     */
    @Override
    public boolean tap(float x, float y, int count, int button) {

        if (count == 2)
            if (executor.bMusic)
                MusicLoader.play();

        return true;
    }
    @Override
    public boolean longPress(float x, float y) {
        return false;
    }
    @Override
    public boolean fling(float velocityX, float velocityY, int button) {

        // Only flings that are more horizontal than vertical scroll. A rightward fling lowers
        // iXnew, e.g. iXnew 0 and shift 100 gives iXold 0 and iXnew -100; a leftward one raises
        // it. Vertical flings change nothing but are still consumed.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {

            if (velocityX > 0) {

                this.executor.iXold = this.executor.iXnew;
                this.executor.iXnew -= Executor.fShiftScroll;

            } else {

                this.executor.iXold = this.executor.iXnew;
                this.executor.iXnew += Executor.fShiftScroll;
            }
        }

        return true;
    }
    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }
    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }
    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }
    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }
}

/*
 * Drives an animated snowy scene: a mirrored sky background, clouds, twinkling and falling stars,
 * a bird, a Santa sprite, fire, smoke and five snow particle layers, all tilted by the
 * accelerometer. checkSettings copies preference values into fields and, when the shared
 * bPreferencesChanged flag is set, calls caseLoad to swap the sky and wreath textures.
 * getActualDeviceOrientation maps the raw accelerometer to screen axes and sets
 * iOrientationFactor, and getGravity smooths those axes into fGravity. The per-call setters then
 * place sprites through setSprite, which applies that factor and a gravity parallax offset. The
 * create methods must run before the matching set methods, since the set methods read the effects
 * and animations they build.
 */
package com.obvario.workers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.Calendar;

import static com.obvario.loaders.GraphicLoader.assetManager;
import static com.obvario.template.Main.bPreferencesChanged;
import static com.obvario.workers.Renderer.camera;
import static com.obvario.workers.Renderer.elapsedTime;
import static com.obvario.workers.Renderer.preferences;
import static com.obvario.workers.Renderer.scrollPosition;

public class Executor {

    /**
     * Smoothed accelerometer values: index 0 is screen x and index 1 is screen y. setSprite clamps
     * both to [-10, 10] in place, so the clamp also limits the value getGravity starts from on its
     * next call.
     */
    public static float[] fGravity = new float[3];
    /**
     * 2 when the rotation is 0 or 180, 1 when it is 90 or 270. It multiplies x positions, widths,
     * spawn sizes, emission rates and wind, so the portrait layout spans twice the x range of
     * landscape.
     */
    public static int iOrientationFactor = 2;
    public static int iCloudsCount = 4;
    public static int iBalloonsCount = 3;
    /**
     * Per-cloud horizontal offset that setClouds advances on every call and wraps.
     */
    public static float[] fCloudX = new float[iCloudsCount];
    public static float[] fBalloonX = {0, 30, 80};
    public static boolean bNight = false;
    public static float fBirdX_0 = 0;
    public static boolean bBirdNeedReverse = false;
    /**
     * Eight slots, but caseLoad and setClouds only touch the first iCloudsCount sprites, which
     * must exist before caseLoad runs.
     */
    public static Texture[] tClouds = new Texture[8];
    public static Sprite[] sClouds = new Sprite[8];
    /**
     * Each pair holds the width and height, in view units, of the eight mirror pieces that
     * getTextureMirror cuts from one texture.
     */
    public static float[] fBackground_sX = new float[8], fBackground_sY = new float[8];
    public static float[] fBackground_0_0_sX = new float[8], fBackground_0_0_sY = new float[8];
    public static float[] fBackground_1_0_sX = new float[8], fBackground_1_0_sY = new float[8];
    public static float[] fBackground_3_0_sX = new float[8], fBackground_3_0_sY = new float[8];
    public static float[] fBackground_3_1_sX = new float[8], fBackground_3_1_sY = new float[8];
    public static float[] fBackground_4_0_sX = new float[8], fBackground_4_0_sY = new float[8];
    /**
     * Tint that setAnimations applies to every star sprite on every call.
     */
    public static float R0 = 0.7f, G0 = 0.75f, B0 = 1.0f;
    public static float fSBBrightness = 0;
    public static float fSBContrast = 1;
    public static float fCameraShift = 3;
    /**
     * Pixels the camera x moves per setCustomScrolling call; that method resets this value and
     * fShiftScroll from the scroll-speed preference.
     */
    public static int iXScrollSpeed = 32;
    public static float fShiftScroll = 256;
    public static String sCurrentImageSelected = "", sPreviousImageSelected = "";
    public static int iAnimationStarsCount = 60;
    public static Animation[] animStars = new Animation[iAnimationStarsCount];
    public static Sprite[] sAnimStars = new Sprite[iAnimationStarsCount];
    /**
     * Star x, y and size are factors: setAnimations multiplies x and y by 620 and size by 10 (by
     * 20 for falling stars).
     */
    public static float[] fAnimStarsX = new float[iAnimationStarsCount];
    public static float[] fAnimStarsY = new float[iAnimationStarsCount];
    public static float[] fAnimStarsSize = new float[iAnimationStarsCount];
    public static int iAnimationFallStarsCount = 60;
    public static Animation[] animFallStars = new Animation[iAnimationFallStarsCount];
    public static Sprite[] sAnimFallStars = new Sprite[iAnimationFallStarsCount];
    public static float[] fAnimFallStarsX = new float[iAnimationFallStarsCount];
    public static float[] fAnimFallStarsY = new float[iAnimationFallStarsCount];
    public static float[] fAnimFallStarsSize = new float[iAnimationFallStarsCount];
    /**
     * Santa's path position and leg (0 to 3); setSantaClaus walks it through a loop from x = -256
     * to x = 768.
     */
    public static float fSantaX_0 = -256;
    public static float fSantaY_0 = 188;
    public static int iSantaState = 0;
    /**
     * Frame time, divided by a per-effect factor before each particle update in setSmoke and
     * setSnowLayers.
     */
    public static float delta = 0f;
    public static int iStarFall, iStars;
    public static float fSnowSpeed;
    public static int iCloudsSpeed;
    public static Texture tSocks_0, tTree_0, tFrost_0, tStarBright, tWall_0, tCandle_0, tGarland_0, tRainbow_0,
            tSanta, tClock_0, tBlinds_0, tToys_0, tWreath, tRainbow, tFireLight_0, tPerseids, tBird, tFire, tMaskHouse,
            tBackground, tBackgroundBack, tBackground_0_0, tBackground_1_0, tBackground_2_0, tBackground_2_0_0,
            tBackground_2_0_1, tBackground_3_0, tBackground_3_1, tBackground_4_0;
    public static Sprite sPerseids, sFrost_0, sMaskHouse, sMaskFire, sFire, sCandle_0, sSanta, sSocks_0, sToys_0, sTree_0,
            sRainbow, sRainbow_0, sGarland_1, sGarland_0, sClock_0, sBlinds_1, sBlinds_0, sWall_0, sBird, sWreath,
            sFireLight_0,
            sBackground, sBackgroundBack, sBackground_0_0, sBackground_1_0, sBackground_2_0, sBackground_2_0_0,
            sBackground_2_0_1, sBackground_3_0, sBackground_3_1, sBackground_4_0;
    /**
     * Eight-piece mirror sets returned by getTextureMirror, in the order left, right, top, bottom,
     * then the four corners.
     */
    public static Sprite[] sBackgroundRegions, sBackground_0_0_Regions, sBackground_1_0_Regions, sBackground_3_0_Regions,
            sBackground_3_1_Regions, sBackground_4_0_Regions;
    public static Animation animBird, animFire, animSanta;


    public Calendar now;
    ParticleEffect peSnow_0, peSnow_1_0, peSnow_1_1, peSnow_2_0, peSnow_2_1, peSmoke_0;
    boolean bPortrait = true;
    /**
     * Filter weight: each getGravity call keeps 90% of the old value and takes 10% of the new
     * reading.
     */
    final float fAlpha = 0.9f;
    /**
     * Accelerometer readings already remapped to the current screen axes by
     * getActualDeviceOrientation.
     */
    float fXAxis, fYAxis;
    /**
     * Toggles copied from preferences by checkSettings; only bSmoke, bClouds, bSanta and bBird are
     * read in this class.
     */
    Boolean bCTree, bClock, bFire, bSmoke = true, bGlimmer, bLight = true, bStocking, bClouds = true, bEagle = true, bSanta = true,
            bDrapes, bToys, bGarland, bCandle, bBird = true, bSetCustomScrolling;
    /**
     * Scroll state: iX is the current camera x, iXnew the target and iXold the target last
     * reached; all start at 512.
     */
    int iXold = 512, iXnew = 512, iX = 512, iSnowCount, iWindSpeed;
    /**
     * The previous-case strings stay null until the first caseLoad, so that first call unloads
     * nothing.
     */
    String sSnowSpeed, sScrollSpeed, sFrost, sCurrentCase, sPreviousCase, sCurrentCaseBack, sPreviousCaseBack;
    public boolean bMusic = true;
    /**
     * Call counters that pace how often setBright applies a new random alpha.
     */
    int iBrightFire = 0, iBrightHouseYard = 0, iBrightWindow = 0;
    float fAlphaWindow = 0, fAlphaFire = 0, fAlphaHouseYard = 0;

    /**
     * Reads every setting on each call, each with its default, so a missing key yields the default
     * rather than failing. Textures are reloaded only when bPreferencesChanged is set.
     */
    public void checkSettings() {
        bMusic = preferences.getBoolean("cbMusic", true);
        bClouds = preferences.getBoolean("cbClouds", true);
        iCloudsSpeed = preferences.getInteger("sbCloudsSpeed", 3);
        sScrollSpeed = preferences.getString("imageListScrollSpeed", "1");
        sSnowSpeed = preferences.getString("imageListSnowSpeed", "1");
        iSnowCount = preferences.getInteger("sbSnowCount", 7);
        iWindSpeed = preferences.getInteger("sbWindSpeed", 2);
        bSetCustomScrolling = preferences.getBoolean("cbSetCustomScrolling", true);
        bBird = preferences.getBoolean("cbBird", true);
        bSanta = preferences.getBoolean("cbSanta", true);
        bClock = preferences.getBoolean("cbClock", true);
        bDrapes = preferences.getBoolean("cbDrapes", true);
        bGarland = preferences.getBoolean("cbGarland", true);
        bStocking = preferences.getBoolean("cbStocking", true);
        bCandle = preferences.getBoolean("cbCandle", true);
        bFire = preferences.getBoolean("cbFire", true);
        bGlimmer = preferences.getBoolean("cbGlimmer", true);
        bSmoke = preferences.getBoolean("cbSmoke", true);
        bToys = preferences.getBoolean("cbToys", true);
        bCTree = preferences.getBoolean("cbCTree", true);
        sFrost = preferences.getString("imageListFrost", "2");
        sCurrentCase = preferences.getString("imageList", "3");
        sCurrentCaseBack = preferences.getString("imageListBack", "0");
        // The flag is cleared after the reload, so assets load once per preference change and not
        // on every call.
        if (bPreferencesChanged) {
            caseLoad();
            bPreferencesChanged = false;
        }

    }

    /**
     * Loads the sky and wreath textures named by the current selections, frees the previous ones
     * if the selection changed, rebuilds the mirror pieces and tints the clouds. For example,
     * switching imageList from "3" to "5" loads gfx/sky_5.jpg and unloads gfx/sky_3.jpg.
     */
    public void caseLoad() {
        assetManager.load("gfx/sky_" + sCurrentCase + ".jpg", Texture.class);
        assetManager.load("gfx/wreath_" + sCurrentCaseBack + ".png", Texture.class);

        // Blocks until both textures are loaded, so the get calls below can return them.
        assetManager.finishLoading();
        // Unloads only when the name actually changed; an unchanged name is the texture that is
        // read back just below.
        if (sPreviousCase != null && !sCurrentCase.equals(sPreviousCase)) {
            if (assetManager.isLoaded("gfx/sky_" + sPreviousCase + ".jpg"))
                assetManager.unload("gfx/sky_" + sPreviousCase + ".jpg");
        }
        if (sPreviousCaseBack != null && !sCurrentCaseBack.equals(sPreviousCaseBack)) {
            if (assetManager.isLoaded("gfx/wreath_" + sPreviousCaseBack + ".png"))
                assetManager.unload("gfx/wreath_" + sPreviousCaseBack + ".png");
        }
        tBackground = assetManager.get("gfx/sky_" + sCurrentCase + ".jpg");
        // A new Sprite is built around the new texture on every reload.
        sBackground = new Sprite(tBackground);

        tWreath = assetManager.get("gfx/wreath_" + sCurrentCaseBack + ".png");
        sWreath = new Sprite(tWreath);

        // Requires tWall_0 and tBackgroundBack to be assigned already, because getTextureMirror
        // reads their sizes. The arguments are the view size first, then the strip widths in
        // texture pixels.
        sBackgroundRegions = getTextureMirror(tBackground, fBackground_sX, fBackground_sY, 620, 384, 750, 500);
        sBackground_0_0_Regions = getTextureMirror(tWall_0, fBackground_0_0_sX, fBackground_0_0_sY, 576, 576, 256, 256);
        sBackground_1_0_Regions = getTextureMirror(tBackgroundBack, fBackground_1_0_sX, fBackground_1_0_sY, 620, 452, 300, 370);

        // Tints every cloud. A value outside "0".."6" keeps the previous tint.
        switch (sCurrentCase) {
            case "0":
                // Only the first iCloudsCount sprites are tinted, matching what setClouds moves.
                for (int i = 0; i < iCloudsCount; i++) {
                    sClouds[i].setColor(0.15f, 0.05f, 0.3f, 1.0f);
                }
                break;
            case "1":
                for (int i = 0; i < iCloudsCount; i++) {
                    sClouds[i].setColor(0.0f, 0.0f, 0.1f, 1.0f);
                }
                break;
            case "2":
                for (int i = 0; i < iCloudsCount; i++) {
                    sClouds[i].setColor(0.1f, 0.2f, 0.35f, 1.0f);
                }
                break;
            case "3":
                for (int i = 0; i < iCloudsCount; i++) {
                    sClouds[i].setColor(0.0f, 0.0f, 0.25f, 1.0f);
                }
                break;
            case "4":
                for (int i = 0; i < iCloudsCount; i++) {
                    sClouds[i].setColor(0.5f, 0.6f, 0.75f, 1.0f);
                }
                break;
            case "5":
                for (int i = 0; i < iCloudsCount; i++) {
                    sClouds[i].setColor(0.08f, 0.03f, 0.0f, 1.0f);
                }
                break;
            case "6":
                for (int i = 0; i < iCloudsCount; i++) {
                    sClouds[i].setColor(0.05f, 0.15f, 0.25f, 1.0f);
                }
                break;
        }
        // Recorded so the next call can tell whether the selection changed and which files to
        // unload.
        sPreviousCase = sCurrentCase;
        sPreviousCaseBack = sCurrentCaseBack;
    }

    /**
     * Cuts eight strips from the edges of the texture: full-height left and right strips widthSide
     * pixels wide, full-width top and bottom strips heightBase pixels high, and the four corner
     * blocks. It flips each one so it reads as a mirror image across that edge. It writes the
     * piece sizes into sX and sY, which need at least eight slots, converted to view units by
     * dividing by texture size over view size. For example, a 1240-pixel-wide texture with
     * viewSizeX 620 gives xScale 2, so a 750-pixel strip gets sX = 375.
     */
    public Sprite[] getTextureMirror(Texture texture, float sX[], float sY[], float viewSizeX, float viewSizeY,
                                     int widthSide, int heightBase) {

        float xScale = texture.getWidth() / viewSizeX;
        float yScale = texture.getHeight() / viewSizeY;
        Sprite[] spritesArray = new Sprite[8];
        int w = texture.getWidth();
        int h = texture.getHeight();
        int x = widthSide;
        int y = heightBase;
        // TextureRegion y counts from the top of the image, so the region at y 0 is the top strip
        // and the one at h - y is the bottom strip.
        spritesArray[0] = new Sprite(new TextureRegion(texture, 0, 0, x, h));
        spritesArray[1] = new Sprite(new TextureRegion(texture, w - x, 0, x, h));
        spritesArray[2] = new Sprite(new TextureRegion(texture, 0, 0, w, y));
        spritesArray[3] = new Sprite(new TextureRegion(texture, 0, h - y, w, y));
        spritesArray[4] = new Sprite(new TextureRegion(texture, 0, 0, x, y));
        spritesArray[5] = new Sprite(new TextureRegion(texture, w - x, 0, x, y));
        spritesArray[6] = new Sprite(new TextureRegion(texture, 0, h - y, x, y));
        spritesArray[7] = new Sprite(new TextureRegion(texture, w - x, h - y, x, y));
        // Side strips flip horizontally, top and bottom strips vertically, and corners both ways,
        // so each one mirrors the edge it sits against.
        spritesArray[0].flip(true, false);
        spritesArray[1].flip(true, false);
        spritesArray[2].flip(false, true);
        spritesArray[3].flip(false, true);
        spritesArray[4].flip(true, true);
        spritesArray[5].flip(true, true);
        spritesArray[6].flip(true, true);
        spritesArray[7].flip(true, true);
        for (int i = 0; i < 8; i++) {
            sX[i] = spritesArray[i].getWidth() / xScale;
            sY[i] = spritesArray[i].getHeight() / yScale;
        }
        return spritesArray;
    }

    /**
     * Places the mirror pieces around a vX by vY view rectangle shifted by (sSX, sSY). Left pieces
     * end at the rectangle's left edge (x = -sX), right pieces start at vX, the top row starts at
     * vY and the bottom row ends at y = 0. kSX and kSY pass through to setSprite as gravity shift
     * factors, so the border moves together with the scene.
     */
    public void setSpriteMirror(Sprite[] sprites, Texture texture, float sX[], float sY[],
                                float vX, float vY, float sSX, float sSY, float kSX, float kSY) {
        setSprite(sprites[0], sX[0], sY[0], 0 - sX[0] + sSX, 0+ sSY, kSX, kSY);
        setSprite(sprites[1], sX[1], sY[1], vX + sSX, 0+ sSY, kSX, kSY);

        setSprite(sprites[2], sX[2], sY[2], 0 + sSX, vY+ sSY, kSX, kSY);
        setSprite(sprites[4], sX[4], sY[4], 0 - sX[4] + sSX, vY+ sSY, kSX, kSY);
        setSprite(sprites[5], sX[5], sY[5], vX + sSX, vY+ sSY, kSX, kSY);

        setSprite(sprites[3], sX[3], sY[3], 0 + sSX, 0 - sY[3] + sSY, kSX, kSY);
        setSprite(sprites[6], sX[6], sY[6], 0 - sX[6] + sSX, 0 - sY[6]+ sSY, kSX, kSY);
        setSprite(sprites[7], sX[7], sY[7], vX + sSX, 0 - sY[7]+ sSY, kSX, kSY);
    }

    /**
     * Clamps fGravity to [-10, 10] and writes it back. It then sets the position to factor * x +
     * g0 * xShift * factor and g1 * yShift + y, and scales only the width by the factor. For
     * example, in portrait with x 100, g0 3 and xShift 7.5 the sprite lands at 200 + 45 = 245.
     */
    public void setSprite(Sprite sprite, float xSize, float ySize, float xPosition, float yPosition, float xShift, float yShift) {
        if (fGravity[0] > 10)
            fGravity[0] = 10;
        else if (fGravity[0] < -10)
            fGravity[0] = -10;
        if (fGravity[1] > 10)
            fGravity[1] = 10;
        else if (fGravity[1] < -10)
            fGravity[1] = -10;
        sprite.setPosition(iOrientationFactor * xPosition + fGravity[0] * xShift * iOrientationFactor,
                fGravity[1] * yShift + yPosition);
        sprite.setSize(iOrientationFactor * xSize, ySize);
    }

    public void getGravity() {
        // Low-pass filter over the accelerometer readings
        fGravity[0] = fGravity[0] * fAlpha + fXAxis * (1 - fAlpha);
        // Example: starting at 0 with a steady reading of 5, the value goes 0.5, 0.95, 1.355 and
        // so on toward 5. fXAxis and fYAxis must be refreshed by getActualDeviceOrientation first.
        fGravity[1] = fGravity[1] * fAlpha + fYAxis * (1 - fAlpha);
    }

    /**
     * Remaps the raw accelerometer x and y so they follow the current screen axes, then places the
     * camera. Portrait copies scrollPosition and landscape centres on the viewport at z 1. A
     * rotation other than the four cases keeps the raw readings, and the factor and camera stay as
     * they were.
     */
    public void getActualDeviceOrientation() {
        fXAxis = Gdx.input.getAccelerometerX();
        fYAxis = Gdx.input.getAccelerometerY();
        switch (Gdx.input.getRotation()) {
            case 0:
                bPortrait = true;
                camera.position.set(scrollPosition);
                iOrientationFactor = 2;
                break;
            case 90:
                bPortrait = false;
                fXAxis = -Gdx.input.getAccelerometerY();
                fYAxis = Gdx.input.getAccelerometerX();
                camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 1);
                iOrientationFactor = 1;
                break;
            case 180:
                bPortrait = true;
                fXAxis = -Gdx.input.getAccelerometerX();
                fYAxis = -Gdx.input.getAccelerometerY();
                camera.position.set(scrollPosition);
                iOrientationFactor = 2;
                break;
            case 270:
                bPortrait = false;
                fXAxis = Gdx.input.getAccelerometerY();
                fYAxis = -Gdx.input.getAccelerometerX();
                camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 1);
                iOrientationFactor = 1;
                break;
        }
    }

    /**
     * Splits the sheet into frameCountX by frameCountY equal cells and lists them row by row, each
     * lasting 1 / framesPerSecond. Integer division drops any leftover pixels at the edges. For
     * example, a 4 by 2 sheet at 8 fps gives 8 frames of 0.125 s, a one-second loop.
     */
    public Animation createAnimation(Texture texture, int frameCountX, int frameCountY, float framesPerSecond) {

        TextureRegion[][] tmpFrames = TextureRegion.split(texture, texture.getWidth() / frameCountX, texture.getHeight() / frameCountY);
        TextureRegion[] animationFrames = new TextureRegion[frameCountX * frameCountY];
        int index = 0;
        for (int i = 0; i < frameCountY; i++)
            for (int j = 0; j < frameCountX; j++)
                animationFrames[index++] = tmpFrames[i][j];
        return new Animation(1f / framesPerSecond, animationFrames);
    }

    /**
     * The sheet needs at least eight cells. The sequence is 25 copies of frame 0, then frames 1 to
     * 7 and back down to 1, which makes 38 frames: a long rest followed by a short rise and fall.
     */
    public Animation createStarsAnimation(Texture texture, int frameCountX, int frameCountY, float framesPerSecond) {

        TextureRegion[][] tmpFrames = TextureRegion.split(texture, texture.getWidth() / frameCountX, texture.getHeight() / frameCountY);
        TextureRegion[] animationFrames = new TextureRegion[frameCountX * frameCountY];
        int index = 0;
        for (int i = 0; i < frameCountY; i++)
            for (int j = 0; j < frameCountX; j++)
                animationFrames[index++] = tmpFrames[i][j];
        return new Animation(1f / framesPerSecond,
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[1], animationFrames[2], animationFrames[3], animationFrames[4], animationFrames[5],
                animationFrames[6], animationFrames[7], animationFrames[6], animationFrames[5], animationFrames[4],
                animationFrames[3], animationFrames[2], animationFrames[1]);
    }

    /**
     * The sheet needs at least twenty cells. The sequence is 61 copies of frame 0 followed by
     * frames 1 to 19, which makes 80 frames, so the visible fall takes under a quarter of each
     * loop.
     */
    public Animation createFallStarsAnimation(Texture texture, int frameCountX, int frameCountY, float framesPerSecond) {

        TextureRegion[][] tmpFrames = TextureRegion.split(texture, texture.getWidth() / frameCountX, texture.getHeight() / frameCountY);
        TextureRegion[] animationFrames = new TextureRegion[frameCountX * frameCountY];
        int index = 0;
        for (int i = 0; i < frameCountY; i++)
            for (int j = 0; j < frameCountX; j++)
                animationFrames[index++] = tmpFrames[i][j];
        return new Animation(1f / framesPerSecond,
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0], animationFrames[0],
                animationFrames[0], animationFrames[1], animationFrames[2], animationFrames[3], animationFrames[4],
                animationFrames[5], animationFrames[6], animationFrames[7], animationFrames[8], animationFrames[9],
                animationFrames[10], animationFrames[11], animationFrames[12], animationFrames[13], animationFrames[14],
                animationFrames[15], animationFrames[16], animationFrames[17], animationFrames[18], animationFrames[19]);
    }

    /**
     * Builds a new sprite from the looping key frame at elapsedTime on each call. Neither the fire
     * nor its mask gets a gravity shift. sMaskFire must already exist.
     */
    public void setFire() {
        sFire = new Sprite(animFire.getKeyFrame(elapsedTime, true));
        setSprite(sFire, 8, 20, 165.5f, 159.5f, 0, 0);
        setSprite(sMaskFire, 80, 80, 130f, 128f, 0, 0);
    }

    /**
     * Loads the smoke effect and sets up its first emitter using the current iWindSpeed and
     * orientation. For example, wind 2 in portrait gives a wind high of 2 * 5 * 2 + 120 = 140 and
     * a scale of 66.
     */
    public void createSmoke() {
        peSmoke_0 = new ParticleEffect();
        peSmoke_0.load(Gdx.files.internal("pe/pe_smoke_0_1"), Gdx.files.internal("pe/"));
        peSmoke_0.getEmitters().first().getSpawnWidth().setHigh(iOrientationFactor * 20);
        peSmoke_0.getEmitters().first().getSpawnHeight().setHigh(iOrientationFactor * 6);
        peSmoke_0.getEmitters().first().getWind().setHigh(iWindSpeed * 5 * iOrientationFactor + 120);
        peSmoke_0.getEmitters().first().getScale().setHigh(iWindSpeed + 64);
        peSmoke_0.start();
    }

    /**
     * The effect moves 5 units per unit of gravity, and its update is slowed by the divisor 8 -
     * 0.25 * iWindSpeed, which is 7.5 at wind 2. That divisor stays positive only while iWindSpeed
     * is below 32. The emitter values are applied again on each call so orientation or wind
     * changes take effect without recreating the effect.
     */
    public void setSmoke() {
        if (bSmoke) {
            peSmoke_0.setPosition(iOrientationFactor * 290 + fGravity[0] * Math.abs(5) * iOrientationFactor, 274f + fGravity[1] * Math.abs(5));
            peSmoke_0.update(delta / (8 - iWindSpeed * 0.25f));
            peSmoke_0.getEmitters().first().getSpawnWidth().setHigh(iOrientationFactor * 20);
            peSmoke_0.getEmitters().first().getSpawnHeight().setHigh(iOrientationFactor * 6);
            peSmoke_0.getEmitters().first().getWind().setHigh(iWindSpeed * 5 * iOrientationFactor + 120);
            peSmoke_0.getEmitters().first().getScale().setHigh(iWindSpeed + 64);
            // Resetting a finished effect makes the smoke loop.
            if (peSmoke_0.isComplete()) peSmoke_0.reset();
        }
    }

    /**
     * tBird, tFire and tSanta must be assigned first. The fire sheet has 16 by 5 = 80 frames at 24
     * fps, a loop of about 3.3 s.
     */
    public void createAnimations() {
        animBird = createAnimation(tBird, 4, 2, 8);
        animFire = createAnimation(tFire, 16, 5, 24);
        animSanta = createAnimation(tSanta, 1, 4, 8);
    }

    /**
     * Builds a fresh sprite for every star and falling star from its looping key frame, then tints
     * and places it. The animation arrays must already be filled for every index up to their
     * counts.
     */
    public void setAnimations() {
        for (int i = 0; i < iAnimationStarsCount; i++) {
            sAnimStars[i] = new Sprite(animStars[i].getKeyFrame(elapsedTime, true));
            sAnimStars[i].setColor(R0, G0, B0, 1.0f);
            setSprite(sAnimStars[i], 10 * fAnimStarsSize[i], 10 * fAnimStarsSize[i], 620 * fAnimStarsX[i], 620 * fAnimStarsY[i], 7.5f, 7.5f);
        }
        for (int i = 0; i < iAnimationFallStarsCount; i++) {
            sAnimFallStars[i] = new Sprite(animFallStars[i].getKeyFrame(elapsedTime, true));
            sAnimFallStars[i].setColor(R0, G0, B0, 1.0f);
            setSprite(sAnimFallStars[i], 20 * fAnimFallStarsSize[i], 20 * fAnimFallStarsSize[i], 620 * fAnimFallStarsX[i], 620 * fAnimFallStarsY[i], 7.5f, 7.5f);
        }
    }

    /**
     * The position moves 0.3 in x and 0.1 in y per call, following four legs: right and up to x
     * 256, right and down to 768, left and up to 256, then left and down to -256. Over each
     * 512-unit leg y changes by about 170.7, so it swings between 188 and about 358.7. The blocks
     * are separate ifs, so on the call where the leg changes the next block also runs and moves
     * the sprite another step.
     */
    public void setSantaClaus() {
        if (bSanta) {
            // A new sprite on each call means each leg's flip starts from an unflipped frame
            // instead of adding to an earlier flip.
            sSanta = new Sprite(animSanta.getKeyFrame(elapsedTime, true));
            if (iSantaState == 0) {
                sSanta.flip(true, false);
                fSantaX_0 = (float) (fSantaX_0 + 0.3);
                fSantaY_0 = (float) (fSantaY_0 + 0.1);
                setSprite(sSanta, 31.5f, 21, fSantaX_0, fSantaY_0, 7.5f, 7.5f);
                if (fSantaX_0 >= 256) iSantaState = 1;
            }
            if (iSantaState == 1) {
                sSanta.flip(true, false);
                fSantaX_0 = (float) (fSantaX_0 + 0.3);
                fSantaY_0 = (float) (fSantaY_0 - 0.1);
                setSprite(sSanta, 31.5f, 21, fSantaX_0, fSantaY_0, 7.5f, 7.5f);
                if (fSantaX_0 >= 768) iSantaState = 2;
            }
            if (iSantaState == 2) {
                sSanta.flip(false, false);
                fSantaX_0 = (float) (fSantaX_0 - 0.3);
                fSantaY_0 = (float) (fSantaY_0 + 0.1);
                setSprite(sSanta, 31.5f, 21, fSantaX_0, fSantaY_0, 7.5f, 7.5f);
                if (fSantaX_0 <= 256) iSantaState = 3;
            }
            if (iSantaState == 3) {
                sSanta.flip(false, false);
                fSantaX_0 = (float) (fSantaX_0 - 0.3);
                fSantaY_0 = (float) (fSantaY_0 - 0.1);
                setSprite(sSanta, 31.5f, 21, fSantaX_0, fSantaY_0, 7.5f, 7.5f);
                if (fSantaX_0 <= -256) iSantaState = 0;
            }


        }
    }

    /**
     * Draws new random alphas on each call but applies them at different rates: the fire mask
     * every 3rd call (alpha 0.2 to 0.3) and the house mask every 6th call (0 to 0.25). sMaskFire
     * and sMaskHouse must exist.
     */
    public void setBright() {
        fAlphaWindow = (float) (0.24 * Math.random());
        fAlphaFire = (float) (0.2f + 0.1 * Math.random());
        fAlphaHouseYard = (float) (0.25 * Math.random());
        iBrightFire++;
        iBrightWindow++;
        iBrightHouseYard++;
        if (iBrightFire == 3)
        {
            sMaskFire.setAlpha(fAlphaFire);
            iBrightFire = 0;
        }
        if (iBrightHouseYard == 6) {
            sMaskHouse.setAlpha(fAlphaHouseYard);
            iBrightHouseYard = 0;
        }
        // The window counter only cycles through 0 to 4.
        if (iBrightWindow == 5) {
            iBrightWindow = 0;
        }
    }

    /**
     * Cloud i moves by (0.07 - 0.006 * i) / 2 * iCloudsSpeed per call, so at speed 3 cloud 0 moves
     * 0.105 and cloud 3 moves 0.078. Its x is i * 200 - 150 plus that offset and its y is 275 - 50
     * * i. The += inside the argument updates the offset before the position is taken.
     */
    public void setClouds() {
        if (bClouds) {

            for (int i = 0; i < iCloudsCount; i++) {
                setSprite(sClouds[i], 320, 200, (i * 200) - 150 + (fCloudX[i] += (float) ((0.07f - 0.006 * i) / 2 * iCloudsSpeed)), 275 - (i * 50), 4.5f, 4.5f);

                // Both sides are multiplied by the same positive factor, so the wrap point is
                // offset 700 - 200 * i in either orientation. Cloud 0 wraps at 700 back to -400,
                // and cloud 3 wraps at 100 back to -1000.
                if (fCloudX[i] * iOrientationFactor >= (700 - i * 200) * iOrientationFactor) {
                    fCloudX[i] = -(i * 200 + 400);
                }
            }
        }
    }

    /**
     * While the bird is on, it moves 0.45 per call between -128 and 640. Its height bobs 7.5
     * around 300 with a period of about 251 units of x.
     */
    public void setBird() {
        if (bBird) {
            // A fresh sprite on each call keeps the flip below from adding to an earlier one.
            sBird = new Sprite(animBird.getKeyFrame(elapsedTime, true));
            if (!bBirdNeedReverse) {
                // Java evaluates the arguments left to right, so x is decreased before the sine
                // reads it.
                setSprite(sBird, 16, 28, fBirdX_0 -= 0.45f, (float) (300 + 7.5 * Math.sin(0.025 * fBirdX_0 + 0)), 1.5f, 1.5f);
                sBird.flip(false, false);
                // On the call that reaches -128 the reverse block below also runs, so the bird
                // turns without a pause.
                if (fBirdX_0 <= -128) bBirdNeedReverse = true;
            }
            if (bBirdNeedReverse) {
                setSprite(sBird, 16, 28, fBirdX_0 += 0.45f, (float) (300 + 7.5 * Math.sin(0.025 * fBirdX_0 + 0)), 1.5f, 1.5f);
                sBird.flip(true, false);
                if (fBirdX_0 >= 640) bBirdNeedReverse = false;
            }
        }
    }

    /**
     * Maps frost levels "0" to "3" to alpha 0, 0.5, 0.65 and 1; any other value keeps the current
     * alpha. The default "2" gives 0.65.
     */
    public void setFrostLevel() {
        switch (sFrost) {
            case "0":
                sFrost_0.setAlpha(0f);
                break;
            case "1":
                sFrost_0.setAlpha(0.5f);
                break;
            case "2":
                sFrost_0.setAlpha(0.65f);
                break;
            case "3":
                sFrost_0.setAlpha(1f);
                break;
        }
    }

    /**
     * Builds five snow effects from two effect files: one fine layer (scale 1 to 4, emission 375
     * times the factor), two middle layers (scale 5 to 7, emission 75) and two large layers (scale
     * 9 to 11, emission 15). Wind high is (25 * wind + 50 to 55) and wind low is (25 * wind - 55
     * to -50), both times the factor. For example, wind 2 in portrait gives 200 to 210 and -10 to
     * 0. setSnowLayers overwrites most of these values on each call.
     */
    public void createSnowLayers() {
        peSnow_0 = new ParticleEffect();
        peSnow_0.load(Gdx.files.internal("pe/pe_snow_0_1"), Gdx.files.internal("pe/"));
        peSnow_0.getEmitters().first().setPosition(iOrientationFactor * 0, 512);
        peSnow_0.getEmitters().first().getSpawnWidth().setHigh(iOrientationFactor * 612, iOrientationFactor * 612);
        peSnow_0.getEmitters().first().getEmission().setHigh(iOrientationFactor * 375);
        peSnow_0.getEmitters().first().getScale().setHigh(1, 4);
        peSnow_0.getEmitters().first().getLife().setHigh(1400, 1700);
        peSnow_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * iOrientationFactor, (iWindSpeed * 25 + 55) * iOrientationFactor);
        peSnow_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * iOrientationFactor, (iWindSpeed * 25 - 50) * iOrientationFactor);
        peSnow_0.start();

        peSnow_1_0 = new ParticleEffect();
        peSnow_1_0.load(Gdx.files.internal("pe/pe_snow_0_1"), Gdx.files.internal("pe/"));
        peSnow_1_0.getEmitters().first().setPosition(iOrientationFactor * 0, 512);
        peSnow_1_0.getEmitters().first().getSpawnWidth().setHigh(iOrientationFactor * 652, iOrientationFactor * 652);
        peSnow_1_0.getEmitters().first().getEmission().setHigh(iOrientationFactor * 75);
        peSnow_1_0.getEmitters().first().getScale().setHigh(5, 6);
        peSnow_1_0.getEmitters().first().getLife().setHigh(1400, 1700);
        peSnow_1_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * iOrientationFactor, (iWindSpeed * 25 + 55) * iOrientationFactor);
        peSnow_1_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * iOrientationFactor, (iWindSpeed * 25 - 50) * iOrientationFactor);
        peSnow_1_0.start();

        peSnow_1_1 = new ParticleEffect();
        peSnow_1_1.load(Gdx.files.internal("pe/pe_snow_0_2"), Gdx.files.internal("pe/"));
        peSnow_1_1.getEmitters().first().setPosition(iOrientationFactor * 0, 512);
        peSnow_1_1.getEmitters().first().getSpawnWidth().setHigh(iOrientationFactor * 652, iOrientationFactor * 652);
        peSnow_1_1.getEmitters().first().getEmission().setHigh(iOrientationFactor * 75);
        peSnow_1_1.getEmitters().first().getScale().setHigh(6, 7);
        peSnow_1_1.getEmitters().first().getLife().setHigh(1400, 1700);
        peSnow_1_1.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * iOrientationFactor, (iWindSpeed * 25 + 55) * iOrientationFactor);
        peSnow_1_1.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * iOrientationFactor, (iWindSpeed * 25 - 50) * iOrientationFactor);
        peSnow_1_1.start();

        peSnow_2_0 = new ParticleEffect();
        peSnow_2_0.load(Gdx.files.internal("pe/pe_snow_0_1"), Gdx.files.internal("pe/"));
        peSnow_2_0.getEmitters().first().setPosition(iOrientationFactor * 0, 512);
        peSnow_2_0.getEmitters().first().getSpawnWidth().setHigh(iOrientationFactor * 692, iOrientationFactor * 692);
        peSnow_2_0.getEmitters().first().getEmission().setHigh(iOrientationFactor * 15);
        peSnow_2_0.getEmitters().first().getScale().setHigh(9, 10);
        peSnow_2_0.getEmitters().first().getLife().setHigh(1400, 1700);
        peSnow_2_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * iOrientationFactor, (iWindSpeed * 25 + 55) * iOrientationFactor);
        peSnow_2_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * iOrientationFactor, (iWindSpeed * 25 - 50) * iOrientationFactor);
        peSnow_2_0.start();

        peSnow_2_1 = new ParticleEffect();
        peSnow_2_1.load(Gdx.files.internal("pe/pe_snow_0_2"), Gdx.files.internal("pe/"));
        peSnow_2_1.getEmitters().first().setPosition(iOrientationFactor * 0, 512);
        peSnow_2_1.getEmitters().first().getSpawnWidth().setHigh(iOrientationFactor * 692, iOrientationFactor * 692);
        peSnow_2_1.getEmitters().first().getEmission().setHigh(iOrientationFactor * 15);
        peSnow_2_1.getEmitters().first().getScale().setHigh(9, 11);
        peSnow_2_1.getEmitters().first().getLife().setHigh(1400, 1700);
        peSnow_2_1.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * iOrientationFactor, (iWindSpeed * 25 + 55) * iOrientationFactor);
        peSnow_2_1.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * iOrientationFactor, (iWindSpeed * 25 - 50) * iOrientationFactor);
        peSnow_2_1.start();
    }

    /**
     * Maps the speed choice to fSnowSpeed ("0" to 2, "1" to 0.5, "2" to 0); any other value keeps
     * the last one. It then reapplies wind, emission and scale on every layer, moves each layer
     * and advances it.
     */
    public void setSnowLayers() {
        switch (sSnowSpeed) {
            case "0":
                fSnowSpeed = 2f;
                break;
            case "1":
                fSnowSpeed = 0.5f;
                break;
            case "2":
                fSnowSpeed = 0f;
                break;
        }
        peSnow_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * iOrientationFactor, (iWindSpeed * 25 + 55) * iOrientationFactor);
        peSnow_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * iOrientationFactor, (iWindSpeed * 25 - 50) * iOrientationFactor);
        // Integer arithmetic: snow count 7 gives 7 * 250 / 5 = 350, times 2 in portrait gives 700.
        // The middle layers get 7 * 50 / 5 = 70 and the large layers 7 * 10 / 5 = 14, before the
        // factor.
        peSnow_0.getEmitters().first().getEmission().setHigh(iSnowCount * 250 / 5 * iOrientationFactor);
        peSnow_0.getEmitters().first().getScale().setHigh(1, 4);

        peSnow_1_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * iOrientationFactor, (iWindSpeed * 25 + 55) * iOrientationFactor);
        peSnow_1_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * iOrientationFactor, (iWindSpeed * 25 - 50) * iOrientationFactor);
        peSnow_1_0.getEmitters().first().getEmission().setHigh(iSnowCount * 50 / 5 * iOrientationFactor);
        peSnow_1_0.getEmitters().first().getScale().setHigh(5, 6);

        peSnow_1_1.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * iOrientationFactor, (iWindSpeed * 25 + 55) * iOrientationFactor);
        peSnow_1_1.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * iOrientationFactor, (iWindSpeed * 25 - 50) * iOrientationFactor);
        peSnow_1_1.getEmitters().first().getEmission().setHigh(iSnowCount * 50 / 5 * iOrientationFactor);
        peSnow_1_1.getEmitters().first().getScale().setHigh(6, 7);

        peSnow_2_0.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * iOrientationFactor, (iWindSpeed * 25 + 55) * iOrientationFactor);
        peSnow_2_0.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * iOrientationFactor, (iWindSpeed * 25 - 50) * iOrientationFactor);
        peSnow_2_0.getEmitters().first().getEmission().setHigh(iSnowCount * 10 / 5 * iOrientationFactor);
        peSnow_2_0.getEmitters().first().getScale().setHigh(9, 10);

        peSnow_2_1.getEmitters().first().getWind().setHigh((iWindSpeed * 25 + 50) * iOrientationFactor, (iWindSpeed * 25 + 55) * iOrientationFactor);
        peSnow_2_1.getEmitters().first().getWind().setLow((iWindSpeed * 25 - 55) * iOrientationFactor, (iWindSpeed * 25 - 50) * iOrientationFactor);
        peSnow_2_1.getEmitters().first().getEmission().setHigh(iSnowCount * 10 / 5 * iOrientationFactor);
        peSnow_2_1.getEmitters().first().getScale().setHigh(9, 11);

        // The spawn width range narrows as wind grows less than its high end does: wind 2 gives
        // 472 down to 402, times the factor.
        peSnow_0.getEmitters().first().getSpawnWidth().setHigh((iWindSpeed * 50 + 372) * iOrientationFactor, (iWindSpeed * 15 + 372) * iOrientationFactor);
        // Each layer shifts by a different gravity multiplier (2, 3.5, 5, 6.5 and 8 from fine to
        // large), so the layers move apart as the device tilts. The spawn x also moves 45 left per
        // wind step, times the factor.
        peSnow_0.setPosition(iOrientationFactor * 120 - 50 + fGravity[0] * Math.abs(2) * iOrientationFactor - iWindSpeed * 45 * iOrientationFactor, fGravity[1] * Math.abs(2) + 448f);
        // Update divisors are 3, 2 and 1 times (1 + fSnowSpeed) from fine to large. For example,
        // fSnowSpeed 0 gives 3, 2 and 1, while 2 gives 9, 6 and 3, slowing every layer threefold.
        peSnow_0.update(delta / (3f + 3f * fSnowSpeed));
        if (peSnow_0.isComplete()) peSnow_0.reset();

        peSnow_1_0.getEmitters().first().getSpawnWidth().setHigh((iWindSpeed * 50 + 412) * iOrientationFactor, (iWindSpeed * 15 + 412) * iOrientationFactor);
        peSnow_1_0.setPosition(iOrientationFactor * 120 - 70 + fGravity[0] * Math.abs(3.5f) * iOrientationFactor - iWindSpeed * 45 * iOrientationFactor, fGravity[1] * Math.abs(3.5f) + 448f);
        peSnow_1_0.update(delta / (2f + 2f * fSnowSpeed));
        if (peSnow_1_0.isComplete()) peSnow_1_0.reset();

        peSnow_1_1.getEmitters().first().getSpawnWidth().setHigh((iWindSpeed * 50 + 412) * iOrientationFactor, (iWindSpeed * 15 + 412) * iOrientationFactor);
        peSnow_1_1.setPosition(iOrientationFactor * 120 - 70 + fGravity[0] * Math.abs(5) * iOrientationFactor - iWindSpeed * 45 * iOrientationFactor, fGravity[1] * Math.abs(5) + 448f);
        peSnow_1_1.update(delta / (2f + 2f * fSnowSpeed));
        if (peSnow_1_1.isComplete()) peSnow_1_1.reset();

        peSnow_2_0.getEmitters().first().getSpawnWidth().setHigh((iWindSpeed * 50 + 452) * iOrientationFactor, (iWindSpeed * 15 + 452) * iOrientationFactor);
        peSnow_2_0.setPosition(iOrientationFactor * 120 - 90 + fGravity[0] * Math.abs(6.5f) * iOrientationFactor - iWindSpeed * 45 * iOrientationFactor, fGravity[1] * Math.abs(6.5f) + 448f);
        peSnow_2_0.update(delta / (1f + 1f * fSnowSpeed));
        if (peSnow_2_0.isComplete()) peSnow_2_0.reset();


        peSnow_2_1.getEmitters().first().getSpawnWidth().setHigh((iWindSpeed * 50 + 452) * iOrientationFactor, (iWindSpeed * 15 + 452) * iOrientationFactor);
        peSnow_2_1.setPosition(iOrientationFactor * 120 - 90 + fGravity[0] * Math.abs(8) * iOrientationFactor - iWindSpeed * 45 * iOrientationFactor, fGravity[1] * Math.abs(8) + 448f);
        peSnow_2_1.update(delta / (1f + 1f * fSnowSpeed));
        if (peSnow_2_1.isComplete()) peSnow_2_1.reset();
    }


    /**
     * Sets the step size from the scroll-speed choice and clamps the target to [256, 512 * factor
     * - 256]. That is [256, 768] in portrait, while landscape pins it to 256. iX then moves one
     * step toward the target without passing it, and iXold takes the target once it is reached.
     * For example, going from 512 to 768 at step 32 takes 8 calls.
     */
    public void setCustomScrolling() {
        switch (sScrollSpeed) {
            case "0":
                iXScrollSpeed = 16;
                fShiftScroll = 128;
                break;
            case "1":
                iXScrollSpeed = 32;
                fShiftScroll = 256;
                break;
            case "2":
                iXScrollSpeed = 64;
                fShiftScroll = 512;
                break;
        }
        if (iXnew >= iOrientationFactor * 512 - 256)
            iXnew = iOrientationFactor * 512 - 256;
        if (iXnew <= 256)
            iXnew = 256;
        // The direction comes from comparing the old and new targets, not from the current iX.
        if (iXold < iXnew) {
            iX += iXScrollSpeed;
            if (iX >= iXnew)
                iX = iXnew;
        } else if (iXold > iXnew) {
            iX -= iXScrollSpeed;
            if (iX <= iXnew)
                iX = iXnew;
        }
        if (iX == iXnew) {
            iXold = iXnew;
        }
        // The camera sits at z 203 and looks at z 202, facing down the negative z axis at the
        // current scroll x.
        camera.position.set(iX, 256, 203);
        camera.lookAt(iX, 256, 202);
    }

    /**
     * Rotates in degrees about the world Y axis by g0 times xRotateFactor, and about the X axis by
     * the negated g1 times yRotateFactor. For example, g0 4 with factor 0.5 gives 2 degrees. The
     * rotations add onto the camera's current direction.
     */
    public void setRotateCamera(float xRotateFactor, float yRotateFactor) {
        camera.rotate(Vector3.Y, fGravity[0] * xRotateFactor);
        camera.rotate(Vector3.X, -(fGravity[1] * yRotateFactor));
    }
}

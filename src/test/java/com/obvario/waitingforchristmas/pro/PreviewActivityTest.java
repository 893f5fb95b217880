/*
 * Checks PreviewActivity's buttons under Robolectric. Each link button must open its app URI or
 * its web page, depending on which schemes Phone.installHandler has made resolvable. The
 * set-wallpaper button must open the live wallpaper preview for this app's AndroidLauncher
 * service, or else fall back to the wallpaper chooser with a toast naming the app, or else only
 * show a toast. Because setUp makes an unhandled start throw, each test sees which intent the
 * activity's fallback settled on, through getNextStartedActivity and ShadowToast.
 */
package com.obvario.waitingforchristmas.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.obvario.phone.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

	private static final String PACKAGE = "com.obvario.waitingforchristmas.pro";
	/**
	 * The four clickable views, in the same order as the expected arrays in each test; the image
	 * view counts as a link too.
	 */
	private static final int[] LINKS = { R.id.btnRareApp, R.id.btnGetProVersion, R.id.btnGetOthersLWP, R.id.imageView };

	private Application application;
	private PreviewActivity activity;

	@Before
	public void setUp() {
		application = RuntimeEnvironment.getApplication();
		// Starting an activity that nothing on the phone handles throws, as on a phone.
		shadowOf(application).checkActivities(true);
		activity = Robolectric.setupActivity(PreviewActivity.class);
	}

	/**
	 * Returns the data URI of the intent the click started. getNextStartedActivity also takes it
	 * off the queue, so each click is read on its own.
	 */
	private String clickAndGetOpenedPage(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void linksOpenTheStoreAppWhenOneIsThere() {
		// With both market and fb handled, every link must choose its app URI over the web one.
		Phone.installHandler(Intent.ACTION_VIEW, "market");
		Phone.installHandler(Intent.ACTION_VIEW, "fb");
		String[] expected = { "market://details?id=" + PACKAGE, "market://details?id=com.obvario.winterholiday.pro",
				"market://search?q=pub:SPT(Sample+Publisher+Team)", "fb://page/PAGE_ID" };
		for (int i = 0; i < LINKS.length; i++) {
			assertEquals(expected[i], clickAndGetOpenedPage(LINKS[i]));
		}
	}

	@Test
	public void linksFallBackToTheWebPage() {
		// Only http is handled, so each link must fall back to its web address.
		Phone.installHandler(Intent.ACTION_VIEW, "http");
		String[] expected = { "http://play.google.com/store/apps/details?id=" + PACKAGE,
				"http://play.google.com/store/apps/details?id=com.obvario.winterholiday.pro",
				"http://play.google.com/store/apps/search?q=pub:SPT(Sample+Publisher+Team)",
				"http://www.facebook.com/SamplePublisher" };
		for (int i = 0; i < LINKS.length; i++) {
			assertEquals(expected[i], clickAndGetOpenedPage(LINKS[i]));
		}
	}

	@Test
	public void setWallpaperOpensThePreviewOfThisAppsWallpaperService() throws Exception {
		// Only the preview action resolves, so the button must use it and show no toast.
		Phone.installHandler(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, null);
		activity.findViewById(R.id.btnSetLWP).performClick();

		Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		ComponentName component = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(new ComponentName(PACKAGE, PACKAGE + ".AndroidLauncher"), component);

		// The service is also checked in the manifest: Android only binds a wallpaper service that
		// requires BIND_WALLPAPER and names its wallpaper XML under the android.service.wallpaper
		// meta-data.
		ServiceInfo service = application.getPackageManager().getServiceInfo(component, PackageManager.GET_META_DATA);
		assertEquals(Manifest.permission.BIND_WALLPAPER, service.permission);
		assertEquals(R.xml.wallpaper, service.metaData.getInt("android.service.wallpaper"));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void setWallpaperFallsBackToTheChooserAndNamesTheApp() {
		Phone.installHandler(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, null);
		activity.findViewById(R.id.btnSetLWP).performClick();

		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		// The expected text is the toastBackgroundSelect string, then ": ", then the app name.
		assertEquals(activity.getString(R.string.toastBackgroundSelect) + ": " + activity.getString(R.string.app_name),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperWithoutAnyHandlerSaysSo() {
		// No handler is installed, so neither wallpaper intent resolves and nothing may be
		// started.
		activity.findViewById(R.id.btnSetLWP).performClick();

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Could not set wallpaper", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Checks the four link rows on the settings screen. With only http handled, each row opens its web
 * page. Once market and fb are handled too, each row opens its app URI. Starts with no handler
 * throw here, so the rows' fallback is what gets tested. Handlers are never removed within the
 * test, so the http round has to come first.
 */
package com.obvario.workers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvario.phone.Phone;
import com.obvario.waitingforchristmas.pro.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsLinksTest {

	/**
	 * Row keys, in the same order as the pages passed to assertOpens.
	 */
	private static final String[] KEYS = { "keyRateApp", "keyGetPro", "keyGetNew", "keyFB" };

	private static void assertOpens(Preferences screen, String... pages) {
		for (int i = 0; i < KEYS.length; i++) {
			Scene.tap(screen, KEYS[i]);
			// Each tap's intent is taken off the queue, so the next tap is read on its own.
			assertEquals(pages[i], shadowOf(screen).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void linksOpenTheStoreAppOrElseTheWebPage() {
		new Phone(1080, 1920).frame();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Preferences screen = Robolectric.setupActivity(Preferences.class);

		Phone.installHandler(Intent.ACTION_VIEW, "http");
		assertOpens(screen, "http://play.google.com/store/apps/details?id=com.obvario.waitingforchristmas.pro",
				"http://play.google.com/store/apps/details?id=com.obvario.forestwaterfall.pro",
				"http://play.google.com/store/apps/search?q=pub:SamplePublisher", "http://www.facebook.com/SamplePublisher");

		Phone.installHandler(Intent.ACTION_VIEW, "market");
		Phone.installHandler(Intent.ACTION_VIEW, "fb");
		assertOpens(screen, "market://details?id=com.obvario.waitingforchristmas.pro",
				"market://details?id=com.obvario.forestwaterfall.pro", "market://search?q=pub:SamplePublisher",
				"fb://page/PAGE_ID");
	}
}

/*
 * Checks that each switch greys out the setting under it: candle over fire, custom scrolling over
 * scroll speed, and clouds over cloud speed. Each switch starts on, so the first tap turns it off
 * and disables the dependant, the second turns both back on, and the third leaves the switch off.
 * A freshly opened settings screen must then show all three dependants disabled.
 */
package com.obvario.workers;

import static org.junit.Assert.assertEquals;

import com.obvario.phone.Phone;
import com.obvario.waitingforchristmas.pro.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsDependenciesTest {

	private static final String[][] SWITCH_AND_DEPENDANT = { { "cbCandle", "cbFire" },
			{ "cbSetCustomScrolling", "imageListScrollSpeed" }, { "cbClouds", "sbCloudsSpeed" } };

	@Test
	public void aSettingIsGreyedOutWhileWhatItDependsOnIsOff() {
		new Phone(1080, 1920).frame();
		Preferences screen = Robolectric.setupActivity(Preferences.class);

		for (String[] pair : SWITCH_AND_DEPENDANT) {
			Scene.tap(screen, pair[0]);
			// The dependant's key doubles as the failure message.
			assertEquals(pair[1], false, screen.findPreference(pair[1]).isEnabled());
			Scene.tap(screen, pair[0]);
			assertEquals(pair[1], true, screen.findPreference(pair[1]).isEnabled());
			Scene.tap(screen, pair[0]);
		}

		// The new activity has only the saved switches to go by, so this checks that the greyed
		// state survives reopening the screen.
		Preferences reopened = Robolectric.setupActivity(Preferences.class);
		for (String[] pair : SWITCH_AND_DEPENDANT) {
			assertEquals(pair[1], false, reopened.findPreference(pair[1]).isEnabled());
		}
	}
}

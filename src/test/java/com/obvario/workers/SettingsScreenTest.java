/*
 * Goes through the settings screen the way a user would, and after each choice checks both the
 * saved preference and the next wallpaper frame. The choices are sky "Day" in the image dialog,
 * moving the snow seek bar, and switching the tree off. The dialog's rows come from
 * ImageListPreference's adapter, so the check mark, label and picture of rows 6 and 4 are read
 * straight from it. The seek bar comes from the view SeekBarPreference binds.
 */
package com.obvario.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvario.phone.Phone;
import com.obvario.waitingforchristmas.pro.Preferences;
import com.obvario.waitingforchristmas.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

	@Test
	public void choicesOnTheSettingsScreenAreSavedAndTheWallpaperShowsThem() throws Exception {
		Phone phone = new Phone(1080, 1920);
		phone.frame();
		Preferences screen = Robolectric.setupActivity(Preferences.class);

		Scene.tap(screen, "imageList");
		ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		View chosen = rows.getAdapter().getView(6, null, rows);
		// Row 6 holds the sky saved before the test, so it is the checked one.
		assertTrue(((CheckedTextView) chosen.findViewById(R.id.check)).isChecked());
		View day = rows.getAdapter().getView(4, null, rows);
		assertFalse(((CheckedTextView) day.findViewById(R.id.check)).isChecked());
		assertEquals("Day", ((CheckedTextView) day.findViewById(R.id.check)).getText().toString());
		assertNotNull(((ImageView) day.findViewById(R.id.image)).getDrawable());
		// Clicking row 4 saves its entry value "4" through the dialog's listener; the screen must
		// then show "Day" as the summary and ic_sky4 as the icon.
		rows.performItemClick(day, 4, 4);

		assertEquals("4", Scene.saved().getString("imageList", null));
		assertEquals("Day", screen.findPreference("imageList").getSummary());
		int icon = screen.getResources().getIdentifier("ic_sky4", "drawable", screen.getPackageName());
		assertEquals(icon, shadowOf(screen.findPreference("imageList").getIcon()).getCreatedFromResId());
		// Here the new sky shows on the next frame without the test raising bPreferencesChanged,
		// unlike a direct write to the preferences.
		phone.frame();
		assertEquals("gfx/sky_4.jpg", Scene.file(Executor.tBackground));

		// Progress 8 plus the preference's minValue of 1 gives 9; the row shows 9 and saves it at
		// once, and the executor's iSnowCount reads it on the next frame.
		View snow = screen.findPreference("sbSnowCount").getView(null, screen.getListView());
		((SeekBar) snow.findViewById(R.id.seekBarPrefSeekBar)).setProgress(8);
		assertEquals("9", ((TextView) snow.findViewById(R.id.seekBarPrefValue)).getText().toString());
		assertEquals(9, Scene.saved().getInt("sbSnowCount", 0));
		phone.frame();
		assertEquals(9, Scene.executor().iSnowCount);

		// The tree switch starts on, so one tap saves false.
		Scene.tap(screen, "cbCTree");
		assertFalse(Scene.saved().getBoolean("cbCTree", true));
		phone.frame();
		assertFalse(Scene.drawn(phone, Executor.tTree_0));
	}
}

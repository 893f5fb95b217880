/*
 * Settings screen for the wallpaper. It points the preference manager at the private "preferences"
 * file, inflates the items, seeds the image lists from the static Config values, and registers
 * itself as change and click listener on the items. Each accepted change is copied into the
 * matching Config field, saved with Config.save() and signalled through Main.bPreferencesChanged,
 * and list choices also refresh their summary and icon through selectIcon. Three items are enabled
 * only while a checkbox is on: scroll speed needs custom scrolling, fire needs candle, and cloud
 * speed needs clouds. Clicks on the store and social items open external pages, trying the native
 * app first and a web address second.
 */
package com.obvario.waitingforchristmas.pro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import com.obvario.preferences.Config;
import com.obvario.template.Main;

/**
 * One instance serves as listener for every item, so onPreferenceChange and onPreferenceClick
 * identify the item by reference comparison against the fields filled in onPostCreate; those
 * fields are null until onPostCreate has run.
 */
public class Preferences extends PreferenceActivity implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener
{
	/*
	 * Ads variables
	 */
	private static final String AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private static final String AD_UNIT_ID_BANNER = "";
	
	private String sValue;

	private Intent intent;
    private Uri uri;
    
    /**
     * Lists whose stored value is a numeric string used both as the selected index and as the
     * suffix of the icon drawable name.
     */
    private ImageListPreference imageList;
	private ImageListPreference imageListBack;
	private ImageListPreference imageListFrost;
	private ImageListPreference imageListScrollSpeed;
	private ImageListPreference imageListSnowSpeed;
	/**
	 * onPreferenceChange casts the new values of these seek bars to Integer.
	 */
	private SeekBarPreference sbSnowCount;
	private SeekBarPreference sbWindSpeed;
	
	private boolean bIsUrl = false;
	private Preference RateApp;
	private Preference GetPro;
	private Preference NewApp;

	/**
	 * Checkboxes whose Boolean values are copied into the Config field of the same name.
	 */
	private CheckBoxPreference cbFire;
	private CheckBoxPreference cbSetCustomScrolling;
	private CheckBoxPreference cbCandle;
	private CheckBoxPreference cbCTree;
	private CheckBoxPreference cbBird;
	private CheckBoxPreference cbSanta;
	private CheckBoxPreference cbClock;
	private CheckBoxPreference cbDrapes;
	private CheckBoxPreference cbGarland;
	private CheckBoxPreference cbStocking;
	private CheckBoxPreference cbGlimmer;
	private CheckBoxPreference cbSmoke;
	private CheckBoxPreference cbToys;
	private CheckBoxPreference cbMusic;
	private Preference GetApp0;
	private Preference GetApp1;
	private Preference GetApp2;
	private Preference FB;

	private SeekBarPreference sbCloudsSpeed;

	private CheckBoxPreference cbClouds;
	
    /**
     * The deprecation warning covers the PreferenceActivity calls used here.
     */
    @SuppressWarnings("deprecation")
	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);

		// Name and mode must be set before addPreferencesFromResource, because the inflated items
		// bind to whatever shared preferences the manager points at when they are added.
		getPreferenceManager().setSharedPreferencesName("preferences");
		getPreferenceManager().setSharedPreferencesMode(MODE_PRIVATE);

		
		addPreferencesFromResource(R.xml.preferences);
		// Loaded after inflation; the Config values, not the stored item values, then decide the
		// list selections and enabled states set below.
		Config.load();

		// imageList
		imageList = (ImageListPreference)findPreference("imageList");
		// The stored string is parsed as an index, so entry values must be "0", "1" and so on in
		// order. For example "2" selects the third entry, the summary shows its label and the icon
		// becomes ic_sky2. A non-numeric value throws NumberFormatException and an index past the
		// last entry throws as well.
		imageList.setValueIndex(Integer.valueOf(Config.imageList));
		imageList.setSummary(imageList.getEntry());
		selectIcon(imageList, "ic_sky");
		imageList.setOnPreferenceChangeListener(this);

		// imageListBack
		imageListBack = (ImageListPreference)findPreference("imageListBack");
		imageListBack.setValueIndex(Integer.valueOf(Config.imageListBack));
		imageListBack.setSummary(imageListBack.getEntry());
		selectIcon(imageListBack, "ic_wreath");
		imageListBack.setOnPreferenceChangeListener(this);

		// imageListFrost
		imageListFrost = (ImageListPreference)findPreference("imageListFrost");
		imageListFrost.setValueIndex(Integer.valueOf(Config.imageListFrost));
		imageListFrost.setSummary(imageListFrost.getEntry());
		selectIcon(imageListFrost, "ic_frost");
		imageListFrost.setOnPreferenceChangeListener(this);

		// imageListScrollingSpeed
		imageListScrollSpeed = (ImageListPreference)findPreference("imageListScrollSpeed");
		imageListScrollSpeed.setValueIndex(Integer.valueOf(Config.imageListScrollSpeed));
		imageListScrollSpeed.setSummary(imageListScrollSpeed.getEntry());
		selectIcon(imageListScrollSpeed, "scrollingspeed");
		imageListScrollSpeed.setOnPreferenceChangeListener(this);
		// Scroll speed can only be edited while custom scrolling is on; onPreferenceChange keeps
		// this in step afterwards.
		imageListScrollSpeed.setEnabled(Config.cbSetCustomScrolling);

		// imageListSnowSpeed
		imageListSnowSpeed = (ImageListPreference)findPreference("imageListSnowSpeed");
		imageListSnowSpeed.setValueIndex(Integer.valueOf(Config.imageListSnowSpeed));
		imageListSnowSpeed.setSummary(imageListSnowSpeed.getEntry());
		selectIcon(imageListSnowSpeed, "snowspeed");
		imageListSnowSpeed.setOnPreferenceChangeListener(this);

		// sbSnowCount
		sbSnowCount = (SeekBarPreference)findPreference("sbSnowCount");
		sbSnowCount.setOnPreferenceChangeListener(this);

		// sbWindSpeed
		sbWindSpeed = (SeekBarPreference)findPreference("sbWindSpeed");
		sbWindSpeed.setOnPreferenceChangeListener(this);

		// cbCustomScrolling
		cbSetCustomScrolling = (CheckBoxPreference)findPreference("cbSetCustomScrolling");
		cbSetCustomScrolling.setOnPreferenceChangeListener(this);
		
		// cbCandle
		cbCandle = (CheckBoxPreference)findPreference("cbCandle");
		cbCandle.setOnPreferenceChangeListener(this);
	
		// cbFire
		cbFire = (CheckBoxPreference)findPreference("cbFire");
		cbFire.setOnPreferenceChangeListener(this);
		// Fire depends on candle in the same way.
		cbFire.setEnabled(Config.cbCandle);
		
		// cbCTree
		cbCTree = (CheckBoxPreference)findPreference("cbCTree");
		cbCTree.setOnPreferenceChangeListener(this);
		
		// cbBird
		cbBird = (CheckBoxPreference)findPreference("cbBird");
		cbBird.setOnPreferenceChangeListener(this);
		
		// cbSanta
		cbSanta = (CheckBoxPreference)findPreference("cbSanta");
		cbSanta.setOnPreferenceChangeListener(this);

		// cbClock
		cbClock = (CheckBoxPreference)findPreference("cbClock");
		cbClock.setOnPreferenceChangeListener(this);

		// cbDrapes
		cbDrapes = (CheckBoxPreference)findPreference("cbDrapes");
		cbDrapes.setOnPreferenceChangeListener(this);

		//cbGarland
		cbGarland = (CheckBoxPreference)findPreference("cbGarland");
		cbGarland.setOnPreferenceChangeListener(this);
		
		//cbStocking
		cbStocking = (CheckBoxPreference)findPreference("cbStocking");
		cbStocking.setOnPreferenceChangeListener(this);

		// cbGlimmer
		cbGlimmer = (CheckBoxPreference)findPreference("cbGlimmer");
		cbGlimmer.setOnPreferenceChangeListener(this);

		// cbSmoke
		cbSmoke = (CheckBoxPreference)findPreference("cbSmoke");
		cbSmoke.setOnPreferenceChangeListener(this);

		// cbToys
		cbToys = (CheckBoxPreference)findPreference("cbToys");
		cbToys.setOnPreferenceChangeListener(this);

		// cbMusic
		cbMusic = (CheckBoxPreference)findPreference("cbMusic");
		cbMusic.setOnPreferenceChangeListener(this);

		// rate app
		RateApp = findPreference("keyRateApp");
		// Store and social items react to clicks rather than value changes; see onPreferenceClick.
		RateApp.setOnPreferenceClickListener(this);

		// get pro version
		GetPro = findPreference("keyGetPro");
		GetPro.setOnPreferenceClickListener(this);	

		// get other apps of the publisher
		NewApp = findPreference("keyGetNew");
		NewApp.setOnPreferenceClickListener(this);	

		// FB
		FB = findPreference("keyFB");
		FB.setOnPreferenceClickListener(this);	

		// sbCloudsSpeed
		sbCloudsSpeed = (SeekBarPreference)findPreference("sbCloudsSpeed");
		sbCloudsSpeed.setOnPreferenceChangeListener(this);
		// Enabled from Config rather than from the cbClouds checkbox, which is looked up only
		// below.
		sbCloudsSpeed.setEnabled(Config.cbClouds);

		// cbClouds
		cbClouds = (CheckBoxPreference)findPreference("cbClouds");
		cbClouds.setOnPreferenceChangeListener(this);	
	
	}

	private void toastAvailableInPro() 
	{
		Toast.makeText(Preferences.this, R.string.toastAvailableInPro, Toast.LENGTH_LONG).show();
	}

	/**
	 * Returns true to let the framework store newValue for the item, or false to keep the stored
	 * value. Any item not matched below falls through with false.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		// The enable checks below run on every change. The listener fires before the changed item
		// stores newValue, so isChecked() here still reports the previous state; the
		// cbSetCustomScrolling and cbCandle branches later apply the new state themselves.
		boolean bSet = false;
		// disable ScrollSpeed if Custom Scrolling is disabled
		if (cbSetCustomScrolling.isChecked())
		{
			imageListScrollSpeed.setEnabled(true);
		} else
		{
			if (!cbSetCustomScrolling.isChecked())
			{
				imageListScrollSpeed.setEnabled(false);
			}
		}
		// disable cbFire if cbCandle is disabled
		if (cbCandle.isChecked())
		{
			cbFire.setEnabled(true);
		} else
		{
			if (!cbCandle.isChecked())
			{
				cbFire.setEnabled(false);
			}
		}
		// imageList
		if (preference == imageList)
		{
			sValue = newValue.toString();
			// Config keeps the string form. The list is re-selected from it at once so that the
			// summary and icon follow the new choice without waiting for the framework to store
			// the value after this listener returns.
			Config.imageList = newValue.toString();
			imageList.setValueIndex(Integer.valueOf(Config.imageList));
			imageList.setSummary(imageList.getEntry());
			selectIcon(imageList, "ic_sky");
			// Saved on every change, then the static Main.bPreferencesChanged flag is raised for
			// whatever reads it.
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// imageListBack
		if (preference == imageListBack)
		{
			sValue = newValue.toString();
			Config.imageListBack = newValue.toString();
			imageListBack.setValueIndex(Integer.valueOf(Config.imageListBack));
			imageListBack.setSummary(imageListBack.getEntry());
			selectIcon(imageListBack, "ic_wreath");
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// imageListFrost
		if (preference == imageListFrost)
		{
			sValue = newValue.toString();
			Config.imageListFrost = newValue.toString();
			imageListFrost.setValueIndex(Integer.valueOf(Config.imageListFrost));
			imageListFrost.setSummary(imageListFrost.getEntry());
			selectIcon(imageListFrost, "ic_frost");

			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// imageListScrollSpeed
		if (preference == imageListScrollSpeed)
		{
			sValue = newValue.toString();
			Config.imageListScrollSpeed = newValue.toString();
			imageListScrollSpeed.setValueIndex(Integer.valueOf(Config.imageListScrollSpeed));
			imageListScrollSpeed.setSummary(imageListScrollSpeed.getEntry());
			selectIcon(imageListScrollSpeed, "scrollingspeed");

			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// imageListSnowSpeed
		if (preference == imageListSnowSpeed)
		{
			sValue = newValue.toString();
			Config.imageListSnowSpeed = newValue.toString();
			imageListSnowSpeed.setValueIndex(Integer.valueOf(Config.imageListSnowSpeed));
			imageListSnowSpeed.setSummary(imageListSnowSpeed.getEntry());
			selectIcon(imageListSnowSpeed, "snowspeed");

			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// sbSnowCount
		if (preference == sbSnowCount)
		{
			// The cast relies on SeekBarPreference reporting an Integer; any other type throws
			// ClassCastException.
			Config.sbSnowCount = (Integer)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// sbWindSpeed
		if (preference == sbWindSpeed)
		{
			Config.sbWindSpeed = (Integer)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// sbCloudsSpeed
		if (preference == sbCloudsSpeed)
		{
			Config.sbCloudsSpeed = (Integer)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// cbClouds
		if (preference == cbClouds)
		{
			Config.cbClouds = (Boolean)newValue;
			// The checkbox is updated to the new value before returning.
			cbClouds.setChecked(Config.cbClouds);
			Config.save();
			Main.bPreferencesChanged = true;
			// The enabled state of sbCloudsSpeed follows Config.cbClouds, which already holds the
			// new value.
			if (Config.cbClouds) {
				sbCloudsSpeed.setEnabled(true);
			} else {	
				sbCloudsSpeed.setEnabled(false);
			}
			bSet = true;
		} else
		// cbCustomScrolling
		if (preference == cbSetCustomScrolling)
		{
			Config.cbSetCustomScrolling = (Boolean)newValue;
			// setChecked applies the new value now, so isChecked() below reads it rather than the
			// old state.
			cbSetCustomScrolling.setChecked(Config.cbSetCustomScrolling);
			Config.save();
			Main.bPreferencesChanged = true;
			// When turned on, bSet stays false and false is returned, so the framework does not
			// store the value again; the check already applied by setChecked stays. When turned
			// off, the branch returns true early.
			if (cbSetCustomScrolling.isChecked())
			{
				imageListScrollSpeed.setEnabled(true);
			} else
			{
				if (cbSetCustomScrolling.isChecked() == false)
				{
					imageListScrollSpeed.setEnabled(false);
					Main.bPreferencesChanged = true;
					bSet = true;
					return bSet;
				}
			}
		} else 
		// cbCandle
		if (preference == cbCandle) 
		{
			// Same handling as custom scrolling, with cbFire as the dependent item.
			Config.cbCandle = (Boolean)newValue;
			cbCandle.setChecked(Config.cbCandle);
			Config.save();
			Main.bPreferencesChanged = true;
			if (cbCandle.isChecked()) 
			{
				cbFire.setEnabled(true);
			} else 
			{
				if (cbCandle.isChecked()  == false) 
				{
					cbFire.setEnabled(false);
					Main.bPreferencesChanged = true;
					bSet = true;
					return bSet;
				}
			}
		} else
		// cbFire
		if (preference == cbFire)
		{
			// cbFire is also set explicitly, and the change is accepted by returning true.
			Config.cbFire = (Boolean)newValue;
			cbFire.setChecked(Config.cbFire);
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;

		} else
		// cbCTree
		if (preference == cbCTree)
		{
			// The remaining checkboxes only copy the Boolean into Config, save it and accept the
			// change.
			Config.cbCTree = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;

		} else
		// cbBird
		if (preference == cbBird)
		{
			Config.cbBird = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;

		} else
		// cbSanta
		if (preference == cbSanta)
		{
			Config.cbSanta = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;

		} else
		// cbClock
		if (preference == cbClock)
		{
			Config.cbClock = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// cbDrapes
		if (preference == cbDrapes)
		{
			Config.cbDrapes = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// cbGarland
		if (preference == cbGarland)
		{
			Config.cbGarland = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// cbStocking
		if (preference == cbStocking)
		{
			Config.cbStocking = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;
		} else
		// cbGlimmer
		if (preference == cbGlimmer)
		{
			Config.cbGlimmer = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;

		} else
		// cbSmoke
		if (preference == cbSmoke)
		{
			Config.cbSmoke = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;

		} else
		// cbToys
		if (preference == cbToys)
		{
			Config.cbToys = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;

		} else
		// cbMusic
		if (preference == cbMusic)
		{
			Config.cbMusic = (Boolean)newValue;
			Config.save();
			Main.bPreferencesChanged = true;
			bSet = true;

		}
		return bSet;
	}
    
	/**
	 * Opens the link for the clicked item and returns true. For other items it returns false, so
	 * default click handling goes ahead.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		bIsUrl=true;
		boolean bSet = false;
		if (preference == RateApp)
		{
            // The market: scheme opens the store app. If no app handles it, the
            // ActivityNotFoundException leads to the web address of the same page.
            uri = Uri.parse("market://details?id=com.obvario.waitingforchristmas.pro");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
    			startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, 
                        Uri.parse("http://play.google.com/store/apps/details?id=com.obvario.waitingforchristmas.pro")));
            }                                  	
			bSet = true;
		} else
		if (preference == GetPro)
		{
            // Same pattern, for the store page of another package.
            uri = Uri.parse("market://details?id=com.obvario.forestwaterfall.pro");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
    			startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, 
                        Uri.parse("http://play.google.com/store/apps/details?id=com.obvario.forestwaterfall.pro")));
            }                                  	
			bSet = true;
		} else
		if (preference == NewApp)
		{
            // A store search by publisher, with the same web fallback.
            uri = Uri.parse("market://search?q=pub:SamplePublisher");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
    			startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, 
                        Uri.parse("http://play.google.com/store/apps/search?q=pub:SamplePublisher")));
            }                                  	
			bSet = true;
		} else
		if (preference == FB)
		{
            uri = Uri.parse("http://facebook.com/SamplePublisher");
            try {
                 intent = new Intent(Intent.ACTION_VIEW,Uri.parse("fb://page/PAGE_ID"));
                startActivity(intent);
             } catch(Exception e) {
                 startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.facebook.com/SamplePublisher")));
             }                     	
			bSet = true;
		}
		return bSet;
	}

	/**
	 * Sets the preference icon from the drawable named iconPrefix plus the current value.
	 * getIdentifier returns 0 when no drawable has that name. The parameter hides the imageList
	 * field, so this works for any list passed in.
	 */
	public void selectIcon(ImageListPreference imageList, String iconPrefix) 
	{  
    	// For example, prefix "ic_sky" with value "2" looks up the drawable ic_sky2.
    	int resID = this.getResources().getIdentifier(iconPrefix+imageList.getValue(), "drawable", this.getPackageName());  
        //sets the icon of the selected value on the preference  
        imageList.setIcon(resID);  
	}
	
	@Override
    protected void onPause ()
    {
        super.onPause();
    }
}

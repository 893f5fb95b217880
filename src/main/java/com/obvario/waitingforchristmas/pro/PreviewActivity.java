/*
 * Menu screen of the app: a preview image and four buttons, all routed to one onClick that
 * switches on the view id. The set-wallpaper button asks the system to preview this package's
 * AndroidLauncher wallpaper directly. Where that intent is unavailable, it opens the general
 * live-wallpaper chooser and shows a toast naming the app to pick. The rate, pro and other-apps
 * buttons open store pages through the store app with a web fallback, and tapping the image opens
 * the Facebook page the same way.
 */
package com.obvario.waitingforchristmas.pro;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class PreviewActivity extends Activity implements View.OnClickListener {
   
    Button btnSetLWP; 
    Button btnRateApp; 
    Button btnGetProVersion;
    Button btnGetOthersLWP;
    ImageView imageView;
    Intent intent;
    Uri uri;
    private String sToast;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Built once from the select-background text, a colon and the app name; it is only shown
        // by the chooser fallback.
        sToast = getResources().getString(R.string.toastBackgroundSelect)+ ": "+getResources().getString(R.string.app_name);

        setContentView(R.layout.menu);
        
        // Each id must exist in R.layout.menu. A missing one yields null, and the
        // setOnClickListener calls below would throw.
        btnSetLWP = findViewById(R.id.btnSetLWP);
        btnRateApp = findViewById(R.id.btnRareApp);
        btnGetProVersion = findViewById(R.id.btnGetProVersion);
        btnGetOthersLWP = findViewById(R.id.btnGetOthersLWP);
        
        imageView = findViewById(R.id.imageView);
        
        btnSetLWP.setOnClickListener(this);
        btnRateApp.setOnClickListener(this);
        btnGetProVersion.setOnClickListener(this);
        btnGetOthersLWP.setOnClickListener(this);
        imageView.setOnClickListener(this);
        
        imageView.setImageResource(R.drawable.acs_512_512);

    }

	@Override
	public void onClick(View v) {
		// Views not listed fall through with no action.
		switch( v.getId() ) {
		case R.id.imageView:
            uri = Uri.parse("http://facebook.com/SamplePublisher");
            try {
                 intent = new Intent(Intent.ACTION_VIEW,Uri.parse("fb://page/PAGE_ID"));
                startActivity(intent);
             } catch(Exception e) {
                 startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.facebook.com/SamplePublisher")));
             }               	
			break;
		case R.id.btnSetLWP:
    		try {
    	    	// The class name is built from the package, so the wallpaper must be declared as
    	    	// AndroidLauncher directly in this package.
    	    	ComponentName component = new ComponentName(getPackageName(), getPackageName() + ".AndroidLauncher");
    			intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
    			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
    			startActivityForResult(intent, 1);  		
    		}
    		catch(ActivityNotFoundException e){
    			try {
        			// Fallback for systems without the direct preview intent. The chooser lists
        			// every live wallpaper, so the toast tells the user which one to pick.
        			intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        			startActivityForResult(intent, 1);
        			Toast.makeText(PreviewActivity.this, sToast, Toast.LENGTH_LONG).show();
    			}
    			catch (ActivityNotFoundException anfe) {
        			// Reached only when neither intent resolves.
        			Toast.makeText(PreviewActivity.this, "Could not set wallpaper", Toast.LENGTH_SHORT).show();
    			}
    		}
			break;
		case R.id.btnRareApp:
            // The store app is tried first, with the web page as fallback.
            uri = Uri.parse("market://details?id=com.obvario.waitingforchristmas.pro");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
    			startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, 
                        Uri.parse("http://play.google.com/store/apps/details?id=com.obvario.waitingforchristmas.pro")));
            }
			break;

		case R.id.btnGetProVersion:
            // Store page of another package, with the same fallback.
            uri = Uri.parse("market://details?id=com.obvario.winterholiday.pro");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
    			startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, 
                        Uri.parse("http://play.google.com/store/apps/details?id=com.obvario.winterholiday.pro")));
            }
			break;

		case R.id.btnGetOthersLWP:
            // Store search by publisher, with the same fallback.
            uri = Uri.parse("market://search?q=pub:SPT(Sample+Publisher+Team)");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
    			startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, 
                        Uri.parse("http://play.google.com/store/apps/search?q=pub:SPT(Sample+Publisher+Team)")));
            }
    		break;
		}
	}
}

/*
 * Cocos2d-x host activity that exposes itself as a static shared instance. It forwards lifecycle
 * and back-button events to the ad and analytics delegates, which reach it back through
 * sharedActivity().
 */
package com.cyrero.nanorpg;

import android.content.Intent;
import android.os.Bundle;

import com.alderia.ads.AdsManagerDelegate;
import com.alderia.analytics.AnalyticsDelegate;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {
	private static MainActivity __sharedActivity = null;	
	
	public static MainActivity sharedActivity() {
		return __sharedActivity;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState){
    	// Assigned before super.onCreate, so sharedActivity() already returns this instance while
    	// the superclass sets up.
    	__sharedActivity = this;
    	
        super.onCreate(savedInstanceState);

        AdsManagerDelegate.onCreate();
    }
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Both delegates run after super.onStart, ads first.
		AdsManagerDelegate.onStart();
		AnalyticsDelegate.onStart();
	}

	@Override
	public void onResume() {		
		super.onResume();	
		AdsManagerDelegate.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		AdsManagerDelegate.onPause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		AdsManagerDelegate.onStop();
		AnalyticsDelegate.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AdsManagerDelegate.onDestroy();		
		// Cleared only if still this instance, so destroying an older activity does not wipe a
		// newer one that replaced the reference in its onCreate.
		if (__sharedActivity == this) {
			__sharedActivity = null;
		}
	}
	
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
    	// The default back behaviour runs only when the ad delegate reports it did not handle the
    	// press.
    	if (!AdsManagerDelegate.onBackPressed()) {
    		super.onBackPressed();
    	}
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Static bridge between the game and two ad networks, Chartboost and AppFlood. The setters store
 * credentials and per-network publish flags in static fields. initCB and initAF then post SDK
 * setup to the UI thread of MainActivity.sharedActivity(). The show methods and lifecycle hooks
 * check the publish flags at each call, and the lifecycle hooks forward only to Chartboost. Every
 * method that reaches an SDK reads sharedActivity(), so MainActivity must already be created.
 */
package com.alderia.ads;

import com.appflood.AppFlood;
import com.chartboost.sdk.Chartboost;
import com.cyrero.nanorpg.MainActivity;

import java.util.Random;

public class AdsManagerDelegate {
	private static final String CB_DEFAULT_APP_ID = "",
								CB_DEFAULT_APP_SIGNATURE = "";	
	
	private static final String AF_DEFAULT_APP_ID = "",
								AF_DEFAULT_APP_SECRET = "";
	
	// default app ids and signatures; overridden through the setters below
	private static String __cbAppId = CB_DEFAULT_APP_ID,
						  __cbAppSignature = CB_DEFAULT_APP_SIGNATURE;
	
	private static String __afAppId = AF_DEFAULT_APP_ID,
						  __afAppSecret = AF_DEFAULT_APP_SECRET;
	
	/**
	 * Boxed flags that start false, so showing ads and lifecycle forwarding stay off until a
	 * setter enables them.
	 */
	private static Boolean __cbPublishModeEnabled = false,
						   __afPublishModeEnabled = false;
	
	/**
	 * Not gated by the publish flag. The runnable reads the id and signature when it runs, so a
	 * setter called before it executes still takes effect. It then calls onCreate and onStart
	 * itself, in that order, right after starting the SDK.
	 */
	public static void initCB() {	
		MainActivity.sharedActivity().runOnUiThread(new Runnable() {
			public void run() {
				Chartboost.startWithAppId(MainActivity.sharedActivity(), __cbAppId, __cbAppSignature);
				Chartboost.setImpressionsUseActivities(false);
				Chartboost.onCreate(MainActivity.sharedActivity());
				Chartboost.onStart(MainActivity.sharedActivity());
			}
		});		
	}
	
	/**
	 * Like initCB, the credentials are read inside the runnable, at run time rather than at call
	 * time.
	 */
	public static void initAF() {
		MainActivity.sharedActivity().runOnUiThread(new Runnable() {
			public void run() {
				AppFlood.initialize(MainActivity.sharedActivity(), __afAppId, __afAppSecret, 671);
			}
		});		
	}
	
	public static void showMoreApps() {
		if (__cbPublishModeEnabled) {
			MainActivity.sharedActivity().runOnUiThread(new Runnable() {
				public void run() {
					Chartboost.showMoreApps("Home Screen");
				}
			});
		}
	}
	
	/**
	 * Both networks can show in one call when both flags are set. Each flag is checked on the
	 * calling thread before posting.
	 */
	public static void showFullScreen() {
		if (__cbPublishModeEnabled) {
			MainActivity.sharedActivity().runOnUiThread(new Runnable() {
				public void run() {
					Chartboost.cacheInterstitial("Home Screen");
					Chartboost.showInterstitial("Home Screen");
				}
			});
		}
		
		if (__afPublishModeEnabled) {
			MainActivity.sharedActivity().runOnUiThread(new Runnable() {
				public void run() {
					// pick an ad format at random; 0 and 4 show nothing
					int randomNumber = new Random().nextInt(5);
							
					// nextInt(5) yields 0 to 4, and three of those five values show something, so
					// each call has about a 60% chance of an AppFlood ad.
					switch (randomNumber) {
					case 1:
						AppFlood.showFullScreen(MainActivity.sharedActivity());
						break;
					case 2:
						AppFlood.showInterstitial(MainActivity.sharedActivity());
						break;
					case 3:
						AppFlood.showPanel(MainActivity.sharedActivity(), 0);
						break;
					default:
						break;
					}
				}
			});			
		}
	}

	/**
	 * The setters only assign fields. A credential changed after the init runnable has run does
	 * not affect the session already started.
	 */
	public static void setCBAppId(String id) {
		__cbAppId = id;
	}

	public static void setCBAppSignature(String s) {
		__cbAppSignature = s;
	}
	
	public static void setAFAppId(String id) {
		__afAppId = id;
	}

	public static void setAFAppSecret(String s) {
		__afAppSecret = s;
	}

	/**
	 * Read on every show and lifecycle call, so toggling takes effect on the next call without
	 * reinitialising.
	 */
	public static void setAFPublishModeEnabled(boolean enabled) {
		__afPublishModeEnabled = enabled;
	}

	public static void setCBPublishModeEnabled(boolean enabled) {
		__cbPublishModeEnabled = enabled;
	}

	public static void onCreate() {
		if (__cbPublishModeEnabled) {}
	}
	
	public static void onStart() {
		if (__cbPublishModeEnabled) {
			Chartboost.onStart(MainActivity.sharedActivity());
		}
	}
	
	public static void onPause() {
		if (__cbPublishModeEnabled) {
			Chartboost.onPause(MainActivity.sharedActivity());
		}
	}
	
	public static void onResume() {
		if (__cbPublishModeEnabled) {
			Chartboost.onResume(MainActivity.sharedActivity());
		}
	}
	
	public static void onStop() {
		if (__cbPublishModeEnabled) {
			Chartboost.onStop(MainActivity.sharedActivity());
		}
	}
	
	public static void onDestroy() {
		if (__cbPublishModeEnabled) {
			Chartboost.onDestroy(MainActivity.sharedActivity());
		}
	}
	
	/**
	 * Returns Chartboost's answer when enabled and false otherwise. MainActivity falls back to the
	 * default back handling only on false.
	 */
	public static Boolean onBackPressed() {
		if (__cbPublishModeEnabled) {
			return Chartboost.onBackPressed();
		}
		else {
			return false;
		}
	}
}

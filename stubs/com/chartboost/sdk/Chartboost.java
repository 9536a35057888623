// Plain stand-in for the Chartboost ad SDK: no network; each call is one line in the Android log.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static boolean __started = false, __adOpen = false;

	private static void log(String call) {
		Log.i("Chartboost", call);
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		__started = true;
		log("startWithAppId " + appId + " " + appSignature);
	}

	public static void setImpressionsUseActivities(boolean use) {
		log("setImpressionsUseActivities " + use);
	}

	public static void onCreate(Activity activity) { log("onCreate"); }
	public static void onStart(Activity activity) { log("onStart"); }
	public static void onResume(Activity activity) { log("onResume"); }
	public static void onPause(Activity activity) { log("onPause"); }
	public static void onStop(Activity activity) { log("onStop"); }
	public static void onDestroy(Activity activity) { log("onDestroy"); }

	public static void cacheInterstitial(String location) {
		log("cacheInterstitial " + location);
	}

	// an ad opens only once the SDK has been started
	public static void showInterstitial(String location) {
		__adOpen = __started;
		log("showInterstitial " + location);
	}

	public static void showMoreApps(String location) {
		__adOpen = __started;
		log("showMoreApps " + location);
	}

	/**
	 * Ads here close only through this call. The real SDK's ads also close by their own close
	 * button.
	 */
	public static boolean onBackPressed() {
		boolean closed = __adOpen;
		__adOpen = false;
		log("onBackPressed " + closed);
		return closed;
	}
}

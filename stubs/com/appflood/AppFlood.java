// Plain stand-in for the AppFlood ad SDK: no network; each call is one line in the Android log.
package com.appflood;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppFlood {
	public static void initialize(Context context, String appId, String appSecret, int type) {
		Log.i("AppFlood", "initialize " + appId + " " + appSecret + " " + type);
	}

	public static void showFullScreen(Activity activity) { Log.i("AppFlood", "showFullScreen"); }
	public static void showInterstitial(Activity activity) { Log.i("AppFlood", "showInterstitial"); }
	public static void showPanel(Activity activity, int type) { Log.i("AppFlood", "showPanel " + type); }
}

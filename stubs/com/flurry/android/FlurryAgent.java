// Small replacement for the Flurry analytics SDK, whose service can't be had here: sessions and events are
// recorded as lines in the Android log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static String __sessionKey = null;

	public static void setReportLocation(boolean report) {
		Log.i("FlurryAgent", "setReportLocation " + report);
	}

	public static void init(Context context, String apiKey) {
		__sessionKey = apiKey;
		Log.i("FlurryAgent", "init " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "onEndSession " + __sessionKey);
		__sessionKey = null;
	}

	public static void logEvent(String event) {
		Log.i("FlurryAgent", "logEvent " + event + " in session " + __sessionKey);
	}
}

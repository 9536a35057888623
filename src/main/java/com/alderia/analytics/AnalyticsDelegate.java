/*
 * Sends session start, session end and named events to Flurry, each posted to MainActivity's UI
 * thread. onStart turns off location reporting before init. MainActivity calls onStart and onStop
 * from its matching callbacks.
 */
package com.alderia.analytics;

import com.flurry.android.FlurryAgent;
import com.cyrero.nanorpg.MainActivity;

public class AnalyticsDelegate {
	public static void onStart() {
		MainActivity.sharedActivity().runOnUiThread(new Runnable() {
			public void run() {
				FlurryAgent.setReportLocation(false);
				FlurryAgent.init(MainActivity.sharedActivity(), "YOUR_FLURRY_API_KEY");
			}
		});
	}
	
	public static void onStop() {
		MainActivity.sharedActivity().runOnUiThread(new Runnable() {
			public void run() {
				FlurryAgent.onEndSession(MainActivity.sharedActivity());
			}
		});
	}
	
	/**
	 * event is final so the anonymous runnable can capture it.
	 */
	public static void postAnalyticsEvent(final String event) {
		MainActivity.sharedActivity().runOnUiThread(new Runnable() {
			public void run() {
				FlurryAgent.logEvent(event);
			}
		});
	}
}

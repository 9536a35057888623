/*
 * Robolectric tests that launch MainActivity from its launcher intent and check, by reading log
 * lines grouped under each SDK's tag, which engine, analytics and ad calls the activity and the
 * AdsManagerDelegate and AnalyticsDelegate statics make, and in what order. Each linked SDK class
 * writes one log line per call, so a test asserts on message strings.
 */
package com.cyrero.nanorpg;

import static org.junit.Assert.*;

import android.content.Intent;
import com.alderia.ads.AdsManagerDelegate;
import com.alderia.analytics.AnalyticsDelegate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Built with setup(), so the activity is already created, started and resumed. Tests move it
	 * through later lifecycle steps from here.
	 */
	private ActivityController<MainActivity> __controller;

	// Starts the activity as Android does, from the manifest's launcher entry.
	@Before
	public void launch() {
		// Both publish flags are static, so they are turned off here to keep a test that enables
		// them from affecting the next one.
		AdsManagerDelegate.setCBPublishModeEnabled(false);
		AdsManagerDelegate.setAFPublishModeEnabled(false);
		// This is null if the manifest has no launcher entry for the package, and then the next
		// line fails with a NullPointerException.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cyrero.nanorpg");
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		__controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	/**
	 * Returns the message text of every line logged under the tag, in log order. It gives an empty
	 * list when nothing was logged.
	 */
	private static List<String> calls(String tag) {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void launchSharesTheLiveActivityAndStartsTheEngine() {
		assertSame(__controller.get(), MainActivity.sharedActivity());
		// Exactly one engine onCreate means setup created the activity once.
		assertEquals(List.of("onCreate"), calls("Cocos2dxActivity"));
	}

	@Test
	public void analyticsSessionRunsFromStartToStop() {
		__controller.pause().stop();
		assertEquals(List.of("setReportLocation false", "init YOUR_FLURRY_API_KEY", "onEndSession YOUR_FLURRY_API_KEY"), calls("FlurryAgent"));
	}

	@Test
	public void analyticsEventIsLoggedUnderTheGivenName() {
		AnalyticsDelegate.postAnalyticsEvent("boss_defeated");
		// Uses contains rather than equals because launch already logged setup lines under this
		// tag. The session key shows because stop has not run.
		assertTrue(calls("FlurryAgent").contains("logEvent boss_defeated in session YOUR_FLURRY_API_KEY"));
	}

	@Test
	public void adSettingsTakeEffectOnLaterCalls() {
		AdsManagerDelegate.setCBAppId("first");
		AdsManagerDelegate.setCBAppSignature("sig");
		AdsManagerDelegate.initCB();
		AdsManagerDelegate.setCBAppId("second");
		AdsManagerDelegate.initCB();
		List<String> calls = calls("Chartboost");
		assertEquals("startWithAppId first sig", calls.get(0));
		// Each initCB logs four Chartboost lines (see the next test), so the second call's first
		// line is at index 4.
		assertEquals("startWithAppId second sig", calls.get(4));
	}

	@Test
	public void initCBStartsChartboostAndRunsItsHooksByHand() {
		AdsManagerDelegate.setCBAppId("cb-id");
		AdsManagerDelegate.setCBAppSignature("cb-sig");
		AdsManagerDelegate.initCB();
		assertEquals(List.of("startWithAppId cb-id cb-sig", "setImpressionsUseActivities false", "onCreate", "onStart"), calls("Chartboost"));
	}

	@Test
	public void initAFInitialisesAppFloodWithType671() {
		AdsManagerDelegate.setAFAppId("af-id");
		AdsManagerDelegate.setAFAppSecret("af-secret");
		AdsManagerDelegate.initAF();
		assertEquals(List.of("initialize af-id af-secret 671"), calls("AppFlood"));
	}

	@Test
	public void fullScreenReachesOnlyTheNetworksInPublishMode() {
		AdsManagerDelegate.showFullScreen();
		assertTrue(calls("Chartboost").isEmpty());
		assertTrue(calls("AppFlood").isEmpty());

		AdsManagerDelegate.setCBPublishModeEnabled(true);
		AdsManagerDelegate.showFullScreen();
		// Only Chartboost is in publish mode, so it caches and shows under "Home Screen" and
		// AppFlood stays silent.
		assertEquals(List.of("cacheInterstitial Home Screen", "showInterstitial Home Screen"), calls("Chartboost"));
		assertTrue(calls("AppFlood").isEmpty());
	}

	@Test
	public void appFloodFullScreenPicksAFormatOrNothingAtRandom() {
		AdsManagerDelegate.setAFPublishModeEnabled(true);
		// Fewer than 200 lines proves some calls show nothing. The two containsAll checks prove
		// each of the three formats appeared and no other line did.
		for (int i = 0; i < 200; i++) {
			AdsManagerDelegate.showFullScreen();
		}
		List<String> calls = calls("AppFlood");
		assertTrue(calls.size() < 200);
		assertTrue(calls.containsAll(List.of("showFullScreen", "showInterstitial", "showPanel 0")));
		assertTrue(List.of("showFullScreen", "showInterstitial", "showPanel 0").containsAll(calls));
		assertTrue(calls("Chartboost").isEmpty());
	}

	@Test
	public void moreAppsShowsOnlyInPublishModeAndBackClosesIt() {
		AdsManagerDelegate.showMoreApps();
		assertTrue(calls("Chartboost").isEmpty());

		AdsManagerDelegate.setCBPublishModeEnabled(true);
		// initCB starts Chartboost, so showMoreApps leaves an ad open, and the back press closes
		// it instead of finishing the activity.
		AdsManagerDelegate.initCB();
		AdsManagerDelegate.showMoreApps();
		assertTrue(calls("Chartboost").contains("showMoreApps Home Screen"));
		__controller.get().onBackPressed();
		assertFalse(__controller.get().isFinishing());
	}

	@Test
	public void lifecycleReachesChartboostOnlyInPublishMode() {
		__controller.pause().stop().destroy();
		assertTrue(calls("Chartboost").isEmpty());

		AdsManagerDelegate.setCBPublishModeEnabled(true);
		Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
		// The second activity's list starts at onStart: lifecycle forwarding sends no onCreate,
		// which only initCB sends.
		assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onDestroy"), calls("Chartboost"));
	}

	@Test
	public void backClosesAnOpenAdBeforeLeaving() {
		AdsManagerDelegate.setCBPublishModeEnabled(true);
		AdsManagerDelegate.initCB();
		AdsManagerDelegate.showFullScreen();
		// The first back press is used up closing the open interstitial. Only the second one
		// finishes the activity.
		__controller.get().onBackPressed();
		assertFalse(__controller.get().isFinishing());
		__controller.get().onBackPressed();
		assertTrue(__controller.get().isFinishing());
	}

	@Test
	public void backLeavesWhenChartboostIsOff() {
		// With publish mode off, the press never reaches Chartboost (no log line) and the activity
		// finishes at once.
		__controller.get().onBackPressed();
		assertTrue(__controller.get().isFinishing());
		assertTrue(calls("Chartboost").isEmpty());
	}
}

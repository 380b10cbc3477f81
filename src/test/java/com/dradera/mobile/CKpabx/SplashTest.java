/*
 * Tests the launcher splash through its branches: the permission request and the settings page on
 * refusal, the four-page guide on first run, the ad on later runs, the guide opened with a true
 * intent_data flag, and forwarding of a notification's target intent. Prefs' first-run flag
 * chooses between guide and ad. launch records every controller so tearDown can destroy each one
 * and reset the static AppUtils.showAd; without that, a splash's pending timer or a switched-off
 * ad would carry into the next test.
 */
package com.dradera.mobile.CKpabx;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.dradera.mobile.CKpabx.Support.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.act.ACT_DraderaMainTabNew;
import com.dradera.mobile.CKpabx.act.ACT_Splash;
import com.dradera.mobile.CKpabx.act.ACT_Topic;
import com.dradera.mobile.CKpabx.utils.AppUtils;
import com.dradera.mobile.CKpabx.utils.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Granted in launch before setup when granted is true, which lets the splash go on to its
	 * guide or ad instead of asking.
	 */
	private final String[] perms = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION};

	/**
	 * Holds every controller built in a test, since some tests launch the splash more than once.
	 */
	private final List<ActivityController<ACT_Splash>> launched = new ArrayList<>();

	/** Destroying stops each splash's timer before the next test. */
	@After
	public void tearDown() {
		AppUtils.showAd = true;
		launched.forEach(ActivityController::destroy);
	}

	/** Launches the splash as the launcher does, with the extras of extra. */
	private ActivityController<ACT_Splash> launch(Intent extra, boolean granted) {
		if (granted) {
			shadowOf(app).grantPermissions(perms);
		}
		// The package's launch intent starts the splash as the home screen would; extras are
		// merged onto it, and a null extra leaves it as it is.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (extra != null) {
			intent.putExtras(extra);
		}
		launched.add(Robolectric.buildActivity(ACT_Splash.class, intent).setup());
		return launched.get(launched.size() - 1);
	}

	private static String nextStarted(ACT_Splash splash) {
		Intent next = shadowOf(splash).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void missingPermissionsAreAskedAndRefusalOpensSettings() {
		ACT_Splash splash = launch(null, false).get();
		ShadowActivity shadow = shadowOf(splash);
		// The same code 1024 is passed back to the callback below. It is called by hand because
		// Robolectric shows no permission dialog.
		assertEquals(1024, shadow.getLastRequestedPermission().requestCode);
		int d = PackageManager.PERMISSION_DENIED;
		splash.onRequestPermissionsResult(1024, perms, new int[] {d, d, d});
		assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("权限"));
		Intent settings = shadow.getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		// The settings URI names the application package, the one R lives in, not the Java package
		// of the activities.
		assertEquals("package:com.dradera.mobile.CKhzrs", settings.getDataString());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void firstRunShowsGuidePagesThenMainTab() throws Exception {
		ACT_Splash splash = launch(null, true).get();
		ImageView banner = splash.findViewById(R.id.iv_welcome_banner);
		assertTrue(banner.isShown());
		// Robolectric's drawable shadow records the resource id a drawable was created from, which
		// shows the banner image really is splash_banner.
		assertEquals(R.drawable.splash_banner, shadowOf(banner.getDrawable()).getCreatedFromResId());
		View guide = splash.findViewById(R.id.flayout_splash);
		Thread.sleep(3500); // the UI thread is busy while three ticks queue
		// The guide appears only after the splash's countdown; waitUntil then steps the looper in
		// 100 ms slices until it is shown.
		waitUntil(guide::isShown);
		ViewPager vp = splash.findViewById(R.id.vp);
		assertEquals(4, vp.getAdapter().getCount());
		assertTrue(splash.findViewById(R.id.indicator).isShown());
		// Page index 3 is the last of the four, where bt_ok is clicked.
		vp.setCurrentItem(3);
		splash.findViewById(R.id.bt_ok).performClick();
		// Closing the guide clears the first-run flag, so the next launch would take the ad
		// branch.
		assertFalse(Prefs.of(app).isFirstRun());
		assertEquals(ACT_DraderaMainTabNew.class.getName(), nextStarted(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void laterRunShowsAdThenMainTab() throws Exception {
		Prefs.of(app).setFirstRun(false);
		ACT_Splash splash = launch(null, true).get();
		// onKeyDown returns true for back, so the press is consumed while the splash is up.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		ViewGroup ad = splash.findViewById(R.id.llayout_splash_ad);
		waitUntil(() -> ad.getChildCount() == 1);
		assertFalse(splash.findViewById(R.id.iv_welcome_banner).isShown());
		// Nothing starts while the ad shows; the main tab follows only after the ad's delayed
		// dismiss runs on the looper.
		assertNull(nextStarted(splash));
		waitUntil(splash::isFinishing);
		assertEquals(ACT_DraderaMainTabNew.class.getName(), nextStarted(splash));

		// With showAd off, the splash goes to the main tab by itself. The extra 2.5 s and looper
		// idle then check that no second start follows and no ad view was added.
		AppUtils.showAd = false;
		ACT_Splash noAd = launch(null, true).get();
		waitUntil(noAd::isFinishing);
		assertEquals(ACT_DraderaMainTabNew.class.getName(), nextStarted(noAd));
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(nextStarted(noAd));
		assertEquals(0, ((ViewGroup) noAd.findViewById(R.id.llayout_splash_ad)).getChildCount());
	}

	@Test
	public void adDismissedWhilePausedOpensMainTabOnResume() throws Exception {
		Prefs.of(app).setFirstRun(false);
		ActivityController<ACT_Splash> controller = launch(null, true);
		ViewGroup ad = controller.get().findViewById(R.id.llayout_splash_ad);
		waitUntil(() -> ad.getChildCount() == 1);
		// Pausing before the dismiss fires: four seconds of looper time start nothing while
		// paused, and the main tab starts only on resume.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(nextStarted(controller.get()));
		controller.resume();
		assertEquals(ACT_DraderaMainTabNew.class.getName(), nextStarted(controller.get()));
	}

	@Test
	public void fromAboutUsShowsGuideAtOnceAndOnlyCloses() {
		// A true boolean in intent_data shows the guide at once without the welcome layout.
		// Closing it only finishes: nothing starts and the first-run flag stays set.
		ACT_Splash splash = launch(new Intent().putExtra("intent_data", true), true).get();
		assertTrue(splash.findViewById(R.id.flayout_splash).isShown());
		assertFalse(splash.findViewById(R.id.llayout_welcome).isShown());
		ViewPager vp = splash.findViewById(R.id.vp);
		vp.setCurrentItem(3);
		splash.findViewById(R.id.bt_ok).performClick();
		assertTrue(splash.isFinishing());
		assertNull(nextStarted(splash));
		assertTrue(Prefs.of(app).isFirstRun());
	}

	@Test
	public void notificationForwardsOnlyThisPackagesExportedTarget() throws Exception {
		Prefs.of(app).setFirstRun(false);
		AppUtils.showAd = false;
		// The read-URI flag is added so the test can see it dropped: the forwarded intent keeps
		// only FLAG_ACTIVITY_NEW_TASK.
		Intent target = new Intent(app, ACT_Splash.class).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		ACT_Splash splash = launch(new Intent().putExtra("flag", "notification").putExtra("intent_data", target), true).get();
		waitUntil(splash::isFinishing);
		ShadowActivity shadow = shadowOf(splash);
		// The forwarded target starts first and the main tab second; each getNextStartedActivity
		// call takes the next in that order.
		Intent forwarded = shadow.getNextStartedActivity();
		assertEquals(ACT_Splash.class.getName(), forwarded.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, forwarded.getFlags());
		assertEquals(ACT_DraderaMainTabNew.class.getName(), nextStarted(splash));

		// Neither ACT_Topic, though in this package, nor a class of another package is forwarded;
		// the main tab is the only start for each.
		for (Intent other : new Intent[] {new Intent(app, ACT_Topic.class),
				new Intent().setClassName("com.example.other", "com.example.other.Main")}) {
			ACT_Splash second = launch(new Intent().putExtra("flag", "notification").putExtra("intent_data", other), true).get();
			waitUntil(second::isFinishing);
			assertEquals(ACT_DraderaMainTabNew.class.getName(), nextStarted(second));
			assertNull(shadowOf(second).getNextStartedActivity());
		}
	}
}

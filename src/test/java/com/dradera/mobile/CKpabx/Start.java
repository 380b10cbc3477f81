/*
 * Chains activities as the app starts them: each started intent that names a class is built in
 * turn, so the walk follows the app's own navigation. Output comes at two points only: the first
 * screen after permissions, and whichever screen is current after about four seconds.
 */
package com.dradera.mobile.CKpabx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test (README): the host's part. It starts the server stand-in on stubs/data,
 * launches the MAIN/LAUNCHER activity, allows the permissions it asks for, runs the clock and
 * prints what each screen shows, with a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Support.startServer();
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = launch(intent);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		if (request != null) {
			shadowOf(app).grantPermissions(request.requestedPermissions);
			// A new int array of that length is all zeros, and PERMISSION_GRANTED is 0, so every
			// permission is reported granted.
			activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
					new int[request.requestedPermissions.length]);
		}
		show(activity, 1);
		// Forty rounds of 100 ms looper time give about 4 s of clock; the real sleeps also let
		// background work such as HTTP calls finish.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(activity).getNextStartedActivity();
			// Intents with no component, such as implicit settings or browser intents, are skipped
			// because launch needs a class name.
			if (next != null && next.getComponent() != null) {
				activity = launch(next);
			}
		}
		show(activity, 2);
		Support.stopServer();
	}

	private static Activity launch(Intent intent) throws Exception {
		// The class is loaded by the component's name, so only activities on this classpath can be
		// built; setup runs create through resume.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static void show(Activity activity, int n) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName());
		print(root);
		// The decor view has a size only after setup's layout pass; a width or height of zero
		// would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// FileOutputStream does not create folders, so target/ must already exist under the
		// working directory.
		try (FileOutputStream out = new FileOutputStream("target/start-" + n + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start-" + n + ".png");
	}

	private static void print(View view) {
		// A hidden view and its whole subtree are left out.
		if (!view.isShown()) {
			return;
		}
		// Buttons and edit fields print as text because they extend TextView. A ViewPager prints
		// its page position, and its children are still visited like any ViewGroup's.
		if (view instanceof ViewPager) {
			ViewPager pager = (ViewPager) view;
			System.out.println("pages: " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount());
		} else if (view instanceof TextView) {
			System.out.println("text: " + ((TextView) view).getText());
		} else if (!(view instanceof ViewGroup)) {
			System.out.println(view.getClass().getSimpleName()
					+ (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : ""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

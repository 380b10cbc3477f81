// Stand-in for the Tencent ad SDK (not rebuilt): puts a placeholder ad in the container, presents
// it at once and dismisses it after fetchDelay ms on the main looper.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {
	public SplashAD(Activity activity, ViewGroup container, View skipView, String appId, String posId,
			final SplashADListener listener, int fetchDelay) {
		TextView ad = new TextView(activity);
		ad.setText("广告");
		ad.setTextSize(48);
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(0xFFF2B705);
		container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
		listener.onADPresent();
		// Dismisses after fetchDelay ms, unlike the Tencent SDK, where fetchDelay only bounds the
		// fetch.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.onADDismissed();
			}
		}, fetchDelay);
	}
}

// Stand-in for the Tencent ad SDK (not rebuilt): a placeholder banner that is received on loadAD().
package com.qq.e.ads.banner;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
		setText("广告");
		setTextSize(24);
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xFFF2B705);
		setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
	}

	public void setRefresh(int seconds) {
	}

	public void setShowClose(boolean show) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls onADReceiv at once, unlike the Tencent SDK, which fetches the ad first.
	 */
	public void loadAD() {
		listener.onADReceiv();
	}

	public void destroy() {
	}
}

/*
 * Runs the launch sequence. On Android 6.0 and later it first checks for phone-state, storage and
 * location permissions and requests any missing ones. It then shows either a timed welcome banner
 * or, when opened with a true boolean under "intent_data", the guide pager. The welcome path is
 * driven by a one-second Timer whose ticks run on the UI thread; on the first tick a first run
 * moves to the guide pages, and any other run moves to a splash ad or straight on. The canJump
 * flag, set in onResume and cleared in onPause, holds the post-ad jump until the activity is in
 * the foreground. toMainTab is the common exit and may forward a notification's Intent.
 */
package com.dradera.mobile.CKpabx.act;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.base.BaseActivity;
import com.dradera.mobile.CKpabx.utils.AppUtils;
import com.dradera.mobile.CKpabx.utils.Prefs;
import com.dradera.mobile.core.b.ViewInject;
import com.dradera.mobile.core.widget.indicator.CirclePageIndicator;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ACT_Splash extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.flayout_splash)
	private FrameLayout flayout_splash;

	@ViewInject(R.id.llayout_splash_ad)
	private LinearLayout llayout_splash_ad;

	@ViewInject(R.id.llayout_welcome)
	private FrameLayout llayout_welcome;
	@ViewInject(R.id.iv_welcome_banner)
	private ImageView iv_welcome_banner;

	@ViewInject(R.id.vp)
	private ViewPager vp;
	@ViewInject(R.id.indicator)
	private CirclePageIndicator mIndicator;

	@Override
	protected int getLayoutId() {
		return R.layout.act_splash;
	}

	@Override
	public void init() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		} else {
			splashLogic();
		}
	}

	/**
	 * 检查所需权限，缺少时先申请，全部已授予则直接进入启动逻辑
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		// Collects only the permissions not yet granted, so the request names just those.
		List<String> lackedPermission = new ArrayList<String>();
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		if (lackedPermission.size() == 0) {
			splashLogic();
		} else {
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// 1024 is the request code that onRequestPermissionsResult matches before continuing.
			requestPermissions(requestPermissions, 1024);
		}
	}

	/**
	 * An empty array counts as all granted, because the loop finds no denial.
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any other request code, or any denied permission, takes the settings path below and
		// closes this screen.
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			splashLogic();
		} else {
			// 权限不足时跳转到应用详情页让用户手动授权
			Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
			finish();
		}
	}

	private MyPageadapter mAdapter;
	private boolean isFirstIn, isFromAboutUsPage;
	Timer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Copies the stored token into the shared session as the activity is created.
		com.dradera.mobile.core.c.Session.token = Prefs.of(mContext).getToken();
		Log.d("AAA", "aa --> " + getIntent().getStringExtra("flag"));
	}

	private boolean isInputWelcomePage;

	void splashLogic() {

		// isFirstIn later decides, at the first timer tick or the animation end, between the guide
		// pages and the ad path.
		isFirstIn = Prefs.of(mContext).isFirstRun();
		isFromAboutUsPage = getIntent().getBooleanExtra(
				"intent_data", false);
		// A true boolean under "intent_data" skips the welcome banner and the timer and shows the
		// guide pages at once.
		if (!isFromAboutUsPage) {
			inToWelcomePage();
		} else {
			llayout_welcome.setVisibility(View.GONE);
			flayout_splash.setVisibility(View.VISIBLE);
			fillGuidePages();
		}

	}

	private void inToWelcomePage() {
		isInputWelcomePage = true;
		llayout_welcome.setVisibility(View.VISIBLE);
		flayout_splash.setVisibility(View.GONE);
		try {
			// The banner's image resource id is read from the application meta-data key
			// "SPLASH_IMAGE".
			ApplicationInfo info = this.getPackageManager()
					.getApplicationInfo(this.getPackageName(),
							PackageManager.GET_META_DATA);
			iv_welcome_banner.setImageResource(info.metaData.getInt("SPLASH_IMAGE"));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		startCountDownTimer();
		return;

	}

	int countDownMin = 0;

	void startCountDownTimer() {
		// The first tick fires after 1000 ms and then every 1000 ms, and each tick adds 1000 to
		// countDownMin.
		countDownTimer = new Timer("countDownTimer");
		countDownMin = 0;
		countDownTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Incremented on the timer thread; each runnable checks the value of its own tick.
				final int min = countDownMin += 1000;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						com.dradera.mobile.core.utils.LogUtils.d(this, "oppo999 countDownTimer " + countDownMin);
						// A tick queued before the timer was cancelled does nothing.
						if (countDownTimer == null) {
							return;
						}
						// On tick one (1000), a first run goes to the guide pages and stops the
						// timer. Any other run starts the ad path and leaves the timer running.
						// Tick two (2000) matches neither branch.
						if (min == 1 * 1000) {

							if (isFirstIn) {
								llayout_welcome.setVisibility(View.GONE);
								flayout_splash.setVisibility(View.VISIBLE);
								fillGuidePages();
								countDownTimer.cancel();
								countDownTimer = null;
							} else {
								toSplashAd();
							}

						} else if (min >= 3 * 1000) {
							// By tick three (3000) the timer stops. The main screen opens only if
							// the banner is still shown, which it is not once an ad has appeared,
							// since onADPresent hides it.
							countDownTimer.cancel();
							countDownTimer = null;
							if (iv_welcome_banner.isShown()) {
								toMainTab();
							}

						}
					}

				});
			}
		}, 1 * 1000, 1 * 1000);
	}

	/**
	 * Fades from 0.1 to full opacity over the given milliseconds, and at the end takes the same
	 * first-run branch as tick one.
	 */
	private Animation getAlphaInAnimation(int duration) {
		Animation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(duration);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (isFirstIn) {
					llayout_welcome.setVisibility(View.GONE);
					flayout_splash.setVisibility(View.VISIBLE);
					fillGuidePages();
				} else {
					toSplashAd();
				}
			}
		});
		return animation;
	}

	private View.OnClickListener
			mBannarItemClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};

	/**
	 * AppUtils.isShowAd chooses between loading an ad and going straight to the main screen.
	 */
	void toSplashAd() {
			if (AppUtils.isShowAd()) {
				initTencentSplashAd();
			} else {
				toMainTab();
			}
	}

	void initTencentSplashAd() {
		// The ad is placed in llayout_splash_ad, with 3000 as the last argument. Dismissal goes
		// through the jump gate, while a no-ad result leaves at once.
		tencentSplashAd = new SplashAD(this, llayout_splash_ad, null,
				"YOUR_TENCENT_APP_ID", "YOUR_TENCENT_SPLASH_POS_ID",
				new SplashADListener() {
					@Override
					public void onADClicked() {
					}

					@Override
					public void onADDismissed() {
						jump();
				 	}

					@Override
					public void onADPresent() {
						iv_welcome_banner.setVisibility(View.GONE);
					}

					@Override
					public void onADTick(long millisUntilFinished) {
					}

					@Override
					public void onNoAD(AdError error) {
						com.dradera.mobile.core.utils.LogUtils.d("AD_DEMO", "onNoAD=" + error.getErrorMsg() + "," + error.getErrorCode());
						toMainTab();

					}
				}, 3000);

	}

	/**
	 * Works as a two-step gate: a call while canJump is false only arms it, so the next call
	 * leaves. For example, tapping the ad pauses this screen and clears canJump. Dismissal then
	 * arms the gate, and returning here calls jump from onResume, which opens the main screen.
	 */
	private void jump() {
		if (canJump) {
			toMainTab();
		} else {
			canJump = true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_ok:
			// On a normal launch, the guide is marked as seen so later starts skip it; from the
			// about path the screen just closes.
			if (!isFromAboutUsPage) {
				Prefs.of(mContext).setFirstRun(false);
				toMainTab();
			} else {
				finish(com.dradera.mobile.core.a.Anim.Slide.RIGHT_OUT);
			}

			break;
		}
	}

	public boolean canJump = false;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If a dismissal armed the gate while paused, leave now. In every case, resuming sets
		// canJump so a later dismissal leaves at once.
		if(canJump){
		jump();}
		canJump=true;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// While paused, a dismissal must not navigate, so the gate is reset.
		canJump=false;
	}

	/**
	 * 欢迎页显示期间屏蔽返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is swallowed once the welcome banner has been entered, so it cannot cut the timer
		// flow short.
		return KeyEvent.KEYCODE_BACK == keyCode && isInputWelcomePage ? true : super.onKeyDown(keyCode, event);
	}

	public void toMainTab() {
		// The 3 s tick and a late ad callback can both come here; only the first leaves.
		if (isFinishing()) {
			return;
		}
			finish(com.dradera.mobile.core.a.Anim.Slide.LEFT_OUT);
			startActivity(ACT_DraderaMainTabNew.class, com.dradera.mobile.core.a.Anim.Slide.RIGHT_IN);
		// Any exception or error while resolving or starting the forwarded Intent is caught and
		// dropped, after the main tab has already been started.
		try {
			// A notification launch carries its target Intent under "intent_data". It is forwarded
			// only when it resolves to an exported activity in this package, and with the URI read
			// and write grant flags removed.
			if (TextUtils.equals(getIntent().getStringExtra("flag"), "notification")) {
				Intent intent = getIntent()
						.getParcelableExtra("intent_data");
				if (intent != null) {
					ComponentName target = intent.resolveActivity(getPackageManager());
					if (target != null
							&& intent.resolveActivityInfo(getPackageManager(), 0).exported
							&& TextUtils.equals(target.getPackageName(), getPackageName())) {
						intent.setComponent(target);
						intent.setFlags(intent.getFlags()
								& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
								| Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
						startActivity(intent);
					}
				}
			}
		} catch (Exception ex) {
		} catch (Error e) {
		}
	}

	/**
	 * Builds four pages. The first three are image pages from the same introduce_1 layout with
	 * different backgrounds. The last is an introduce_4 page whose bt_ok button routes to onClick.
	 */
	private void fillGuidePages() {
		views = new ArrayList<View>();
		ImageView view1 = (ImageView) View
				.inflate(this, R.layout.introduce_1, null);
		view1.setBackgroundResource(R.drawable.guide_img_index1_nor);
		views.add(view1);
		ImageView view2 = (ImageView) View
				.inflate(this, R.layout.introduce_1, null);
		view2.setBackgroundResource(R.drawable.guide_img_index2_nor);
		views.add(view2);
		ImageView view3 = (ImageView) View
				.inflate(this, R.layout.introduce_1, null);
		view3.setBackgroundResource(R.drawable.guide_img_index3_nor);
		views.add(view3);
		View view4 = View.inflate(this, R.layout.introduce_4, null);
		view4.findViewById(R.id.bt_ok).setOnClickListener(this);
		views.add(view4);

		mAdapter = new MyPageadapter();
		vp.setAdapter(mAdapter);
		mIndicator.setViewPager(vp);
	}

	/**
	 * Pages are prebuilt in views, so instantiateItem adds that same View and returns it as the
	 * key, and isViewFromObject compares by identity.
	 */
	private class MyPageadapter extends PagerAdapter {

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}

	}

	private List<View> views;

	SplashAD tencentSplashAd;

}

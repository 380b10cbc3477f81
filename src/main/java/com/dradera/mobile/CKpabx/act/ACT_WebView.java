package com.dradera.mobile.CKpabx.act;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.webkit.WebView;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.base.BaseActivity;
import com.dradera.mobile.core.b.ViewInject;

/**
 * Shows a web page under a title bar.
 */
public class ACT_WebView extends BaseActivity {

	@ViewInject(R.id.web_view)
	WebView web_view;

	public static void startHere(Activity activity, String title, String url, boolean showBack) {
		Intent intent = new Intent(activity, ACT_WebView.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("showBack", showBack);
		activity.startActivity(intent);
	}

	public static void startHere(Fragment fragment, String title, String url, boolean showBack) {
		startHere(fragment.getActivity(), title, url, showBack);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_web_view;
	}

	@Override
	public void init() {
		if (getIntent().getBooleanExtra("showBack", false)) {
			showBackBtn(com.dradera.mobile.core.a.Anim.Slide.RIGHT_OUT);
		}
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			addLeftTextView(title);
		}
		web_view.loadUrl(getIntent().getStringExtra("url"));
	}
}

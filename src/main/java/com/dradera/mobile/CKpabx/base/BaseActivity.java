package com.dradera.mobile.CKpabx.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dradera.mobile.CKhzrs.R;
import com.dradera.mobile.CKpabx.widget.DraderaTitleView;
import com.dradera.mobile.core.a.Anim.Slide;
import com.dradera.mobile.core.b.ViewInject;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Base of every activity: content from getLayoutId() (0 = none), @ViewInject fields filled, then
 * init().
 */
public abstract class BaseActivity extends Activity {

	protected Context mContext;
	protected DraderaTitleView mTitleView;
	private Bundle mExtras = new Bundle();

	protected abstract int getLayoutId();

	public abstract void init();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		if (getLayoutId() != 0) {
			setContentView(getLayoutId());
			inject(this, getWindow().getDecorView());
			mTitleView = findViewById(R.id.title_view);
		}
		init();
	}

	/** Fills every @ViewInject field of target, in its class and superclasses, from root. */
	static void inject(Object target, View root) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject ann = field.getAnnotation(ViewInject.class);
				if (ann != null) {
					field.setAccessible(true);
					try {
						field.set(target, root.findViewById(ann.value()));
					} catch (IllegalAccessException ex) {
						throw new IllegalStateException(ex);
					}
				}
			}
		}
	}

	public void showBackBtn(final Slide anim) {
		mTitleView.showBack(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish(anim);
			}
		});
	}

	public void addLeftTextView(int resId, View.OnClickListener listener) {
		mTitleView.setLeft(getString(resId), listener);
	}

	public void addLeftTextView(String text) {
		mTitleView.setLeft(text, null);
	}

	/** Keeps an extra for the next startActivity(Class, Slide). */
	public void putExtra(String key, String value) {
		mExtras.putString(key, value);
	}

	public void startActivity(Class<?> cls, Slide anim) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(mExtras);
		mExtras = new Bundle();
		startActivity(intent);
		overridePendingTransition(anim.anim, 0);
	}

	public void finish(Slide anim) {
		finish();
		overridePendingTransition(0, anim.anim);
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void DraderaClickEvent(String event, HashMap<String, String> attrs) {
		com.dradera.mobile.core.utils.LogUtils.d(this, "DraderaClickEvent " + event + " " + attrs);
	}

	public void mobClickEvent(String event, HashMap<String, String> attrs) {
		com.dradera.mobile.core.utils.LogUtils.d(this, "mobClickEvent " + event + " " + attrs);
	}
}

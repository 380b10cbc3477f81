package com.dradera.mobile.CKpabx.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradera.mobile.CKpabx.widget.DraderaTitleView;

/**
 * Base of the tab fragments: view from getLayoutId(), @ViewInject fields filled, then initTitle().
 */
public abstract class BaseFragment extends Fragment {

	protected Context mContext;
	protected Activity mActivity;
	private DraderaTitleView mTitleView;

	protected abstract int getLayoutId();

	public abstract void initTitle();

	/** Whether the tab takes its parent's title bar. */
	public boolean isCopyParentTitle() {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		BaseActivity.inject(this, view);
		mActivity = getActivity();
		mContext = mActivity;
		initTitle();
		return view;
	}

	public void setTitleView(DraderaTitleView titleView) {
		mTitleView = titleView;
	}

	public void addMiddleTextView(int resId, View.OnClickListener listener) {
		mTitleView.setMiddle(getString(resId), listener);
	}
}

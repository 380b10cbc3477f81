package com.dradera.mobile.CKpabx.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: a back button, a left text and a middle text.
 */
public class DraderaTitleView extends LinearLayout {
	private final TextView back, left, middle;

	public DraderaTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF1E6FD9);
		setGravity(Gravity.CENTER_VERTICAL);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		back = add("返回", 0);
		back.setVisibility(GONE);
		left = add(null, 0);
		middle = add(null, 1);
		middle.setGravity(Gravity.CENTER);
	}

	private TextView add(String text, float weight) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setTextSize(18);
		view.setPadding(0, 0, 24, 0);
		addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
		return view;
	}

	public void showBack(View.OnClickListener listener) {
		back.setVisibility(VISIBLE);
		back.setOnClickListener(listener);
	}

	public void setLeft(CharSequence text, View.OnClickListener listener) {
		left.setText(text);
		left.setOnClickListener(listener);
	}

	public void setMiddle(CharSequence text, View.OnClickListener listener) {
		middle.setText(text);
		middle.setOnClickListener(listener);
	}
}

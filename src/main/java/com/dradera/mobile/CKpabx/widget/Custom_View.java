package com.dradera.mobile.CKpabx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The no-data view: an image, a text and a button.
 */
public class Custom_View extends LinearLayout {
	private final ImageView image;
	private final TextView text;
	private final Button button;

	public Custom_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		image = new ImageView(context);
		text = new TextView(context);
		button = new Button(context);
		addView(image);
		addView(text);
		addView(button);
	}

	public void setImageVisible(boolean visible) {
		image.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setTextViewVisible(boolean visible) {
		text.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setButtonVisible(boolean visible) {
		button.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setImageResource(int resId) {
		image.setImageResource(resId);
	}

	public void setTextViewText(int resId) {
		text.setText(resId);
	}
}

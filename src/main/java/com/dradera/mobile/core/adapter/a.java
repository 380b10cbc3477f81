package com.dradera.mobile.core.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of one list row.
 */
public class a {
	private final View convertView;

	public a(View convertView) {
		this.convertView = convertView;
	}

	public a a(int viewId, CharSequence text) {
		((TextView) convertView.findViewById(viewId)).setText(text);
		return this;
	}

	/** Loads the image url into the ImageView. */
	public a a(int viewId, String url) {
		com.dradera.mobile.core.e.a.a().a(url, (ImageView) convertView.findViewById(viewId));
		return this;
	}

	/** Shows (VISIBLE) or hides (GONE) the view. */
	public a a(int viewId, boolean visible) {
		convertView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}
}

package com.dradera.mobile.core.adapter;

import android.view.View;
import android.widget.TextView;

public class ViewHolder {
	private final View convertView;

	public ViewHolder(View convertView) {
		this.convertView = convertView;
	}

	public ViewHolder setText(int viewId, CharSequence text) {
		((TextView) convertView.findViewById(viewId)).setText(text);
		return this;
	}

	public ViewHolder setImage(int viewId, String url) {
		com.dradera.mobile.core.e.ImageLoader.getInstance().display(url, convertView.findViewById(viewId));
		return this;
	}

	public ViewHolder setVisible(int viewId, boolean visible) {
		convertView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}
}

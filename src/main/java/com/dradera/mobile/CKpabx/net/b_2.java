package com.dradera.mobile.CKpabx.net;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.d;

/** Requests of the topic list. */
public class b_2 {
	private final Context context;

	private b_2(Context context) {
		this.context = context;
	}

	public static b_2 a(Context context) {
		return new b_2(context);
	}

	public void a(d listener) {
		com.dradera.mobile.CKpabx.net.base.a.a(context, "/topicList", listener);
	}
}

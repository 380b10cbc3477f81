package com.dradera.mobile.CKpabx.net;

import android.content.Context;

/** Requests of the find tab and the contact list. */
public class d {
	private final Context context;

	private d(Context context) {
		this.context = context;
	}

	public static d a(Context context) {
		return new d(context);
	}

	/** The find tab's links. */
	public void z(com.dradera.mobile.CKpabx.net.base.d listener) {
		com.dradera.mobile.CKpabx.net.base.a.a(context, "/findLinks", listener);
	}

	/** The user's contacts. */
	public void contacts(com.dradera.mobile.CKpabx.net.base.d listener) {
		com.dradera.mobile.CKpabx.net.base.a.a(context, "/contactList", listener);
	}
}

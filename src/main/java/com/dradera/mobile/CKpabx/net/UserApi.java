package com.dradera.mobile.CKpabx.net;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.Http;
import com.dradera.mobile.CKpabx.net.base.NetListener;

/** Requests of the find tab and the contact list. */
public class UserApi {
	private final Context context;

	private UserApi(Context context) {
		this.context = context;
	}

	public static UserApi of(Context context) {
		return new UserApi(context);
	}

	public void findLinks(NetListener listener) {
		Http.get(context, "/findLinks", listener);
	}

	public void contacts(NetListener listener) {
		Http.get(context, "/contactList", listener);
	}
}

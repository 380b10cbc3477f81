package com.dradera.mobile.CKpabx.net;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.Http;
import com.dradera.mobile.CKpabx.net.base.NetListener;

public class TopicApi {
	private final Context context;

	private TopicApi(Context context) {
		this.context = context;
	}

	public static TopicApi of(Context context) {
		return new TopicApi(context);
	}

	public void topicList(NetListener listener) {
		Http.get(context, "/topicList", listener);
	}
}

package com.dradera.mobile.CKpabx.net.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dradera.mobile.CKhzrs.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a request to the server (the server_url setting plus the path) on a worker thread.
 */
public class Http {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void get(Context context, String path, final NetListener listener) {
		final String url = context.getString(R.string.server_url) + path;
		listener.onPreExecute(url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ResponseBean bean = new ResponseBean();
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					if (com.dradera.mobile.core.c.Session.token != null) {
						conn.setRequestProperty("token", com.dradera.mobile.core.c.Session.token);
					}
					String text;
					try (InputStream in = conn.getInputStream()) {
						text = new String(com.dradera.mobile.core.e.ImageLoader.read(in), "UTF-8");
					}
					JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
					bean.code = reply.get("code").getAsInt();
					JsonElement data = reply.get("data");
					bean.setData(data == null ? null : data.toString());
				} catch (Exception e) {
					bean.code = -1;
				}
				if (bean.code == 0) {
					listener.onAsyncParse(bean);
				}
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (bean.code == 0) {
							listener.onSuccess(bean);
						} else {
							listener.onFailed(bean);
						}
						listener.onFinished(bean);
					}
				});
			}
		}).start();
	}
}

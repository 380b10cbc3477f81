package com.dradera.mobile.CKpabx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** The app's preferences. */
public class s {
	private final SharedPreferences prefs;

	private s(Context context) {
		prefs = context.getSharedPreferences("dradera", Context.MODE_PRIVATE);
	}

	public static s a(Context context) {
		return new s(context);
	}

	/** The first-run flag: true until a(false). */
	public boolean b() {
		return prefs.getBoolean("first_run", true);
	}

	public void a(boolean firstRun) {
		prefs.edit().putBoolean("first_run", firstRun).apply();
	}

	/** The saved sign-in token, "" when there is none. */
	public String c() {
		return prefs.getString("token", "");
	}

	/** True when signed out. */
	public boolean e() {
		return TextUtils.isEmpty(c());
	}
}

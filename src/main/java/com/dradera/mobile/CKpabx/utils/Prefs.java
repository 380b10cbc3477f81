package com.dradera.mobile.CKpabx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class Prefs {
	private final SharedPreferences prefs;

	private Prefs(Context context) {
		prefs = context.getSharedPreferences("dradera", Context.MODE_PRIVATE);
	}

	public static Prefs of(Context context) {
		return new Prefs(context);
	}

	/** The first-run flag: true until setFirstRun(false). */
	public boolean isFirstRun() {
		return prefs.getBoolean("first_run", true);
	}

	public void setFirstRun(boolean firstRun) {
		prefs.edit().putBoolean("first_run", firstRun).apply();
	}

	/** The saved sign-in token, "" when there is none. */
	public String getToken() {
		return prefs.getString("token", "");
	}

	public boolean isLoggedOut() {
		return TextUtils.isEmpty(getToken());
	}
}

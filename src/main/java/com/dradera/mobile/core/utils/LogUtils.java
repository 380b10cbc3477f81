package com.dradera.mobile.core.utils;

import android.util.Log;

public class LogUtils {
	/** Debug log: a String tag as it is, another object's class name. */
	public static void d(Object tag, String msg) {
		Log.d(tag instanceof String ? (String) tag : tag.getClass().getName(), msg);
	}
}

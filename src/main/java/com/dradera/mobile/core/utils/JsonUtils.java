package com.dradera.mobile.core.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * JSON parsing; null where the text can't be read.
 */
public class JsonUtils {
	private static final Gson GSON = new Gson();

	public static <T> T fromJson(String json, Class<T> cls) {
		try {
			return GSON.fromJson(json, cls);
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static <T> T fromJson(String json, TypeToken<T> type) {
		try {
			return GSON.fromJson(json, type.getType());
		} catch (RuntimeException e) {
			return null;
		}
	}
}

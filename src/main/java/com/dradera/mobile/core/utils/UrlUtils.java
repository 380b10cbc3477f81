package com.dradera.mobile.core.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {
	/** The query part that web links carry: token=... */
	public static String tokenQuery(String token) {
		try {
			return "token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}

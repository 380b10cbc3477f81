package com.dradera.mobile.core.c;

public class Session {
	/** The sign-in token, set at launch and sent with every request. */
	public static String token;
}

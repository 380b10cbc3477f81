package com.dradera.mobile.core.c;

public class a {
	/** The sign-in token, set at launch and sent with every request. */
	public static String b;
}

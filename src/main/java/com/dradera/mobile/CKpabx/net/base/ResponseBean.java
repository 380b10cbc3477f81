package com.dradera.mobile.CKpabx.net.base;

/** A server reply: {"code":0,"msg":"","data":...}; code 0 is success. */
public class ResponseBean {
	public int code = -1;
	private String data;

	/** The reply's data as JSON text. */
	public String getData() {
		return data;
	}

	void setData(String data) {
		this.data = data;
	}
}

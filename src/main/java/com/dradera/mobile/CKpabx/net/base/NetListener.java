package com.dradera.mobile.CKpabx.net.base;

/**
 * Listener of a request: onPreExecute first; onAsyncParse on the worker before onSuccess;
 * onSuccess or onFailed, then onFinished, on the main thread.
 */
public interface NetListener {
	void onPreExecute(String url);

	void onAsyncParse(ResponseBean responseBean);

	void onSuccess(ResponseBean responseBean);

	void onFailed(ResponseBean responseBean);

	void onFinished(ResponseBean responseBean);
}

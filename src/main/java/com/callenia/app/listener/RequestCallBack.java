package com.callenia.app.listener;

/**
 * Failures arrive only as a message string, never as an exception.
 */
public interface RequestCallBack<T> {
	
	/**
	 * 请求成功
	 * @param ret
	 */
	public void success(T ret);
	/**
	 * 请求失败
	 * @param errInfo
	 */
	public void onError(String errInfo);
}

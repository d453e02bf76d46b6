/*
 * Single-method callback that receives a string result.
 */
package com.android.businesslibrary.widget.jsbridge;

public interface CallBackFunction {
	public void onCallBack(String data);
}

/*
 * Contract for handling a string payload and replying through the supplied CallBackFunction.
 */
package com.android.businesslibrary.widget.jsbridge;

public interface BridgeHandler {

	public void handler(String data, CallBackFunction function);

}

/* Stand-in for the Tencent QQ SDK's IUiListener (QQ sign-in and share can't be had here). */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

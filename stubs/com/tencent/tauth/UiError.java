/* Stand-in for the Tencent QQ SDK's UiError (QQ sign-in and share can't be had here): an error answer. */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    /** The answer every stand-in call gives: the QQ service is not there. */
    static UiError unavailable() {
        return new UiError(-1, "QQ 不可用", "the QQ app and service can't be reached here");
    }
}

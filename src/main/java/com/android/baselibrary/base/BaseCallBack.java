package com.android.baselibrary.base;

/**
 * Result callback for requests; exactly one method is expected per outcome.
 */
public interface BaseCallBack {
    void onSuccess(Object response);

    void onFaild(Object faild);

    void onNetWorkError(String error);
}

/*
 * Result contract for requests: typed success, failure value, or network error text.
 */
package com.android.baselibrary.base;

public interface BaseCallBack<T> {
    void onSuccess(T response);

    void onFaild(Object faild);

    void onNetWorkError(String error);
}

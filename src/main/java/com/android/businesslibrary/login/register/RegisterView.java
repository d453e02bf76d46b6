/*
 * View contract for registration: told when a request starts, succeeds or fails.
 */
package com.android.businesslibrary.login.register;

import com.android.baselibrary.base.BaseView;

public interface RegisterView extends BaseView{
    void regisetrSuccess(Object object);
    void regisetrFailed();
    void startRequest();
}

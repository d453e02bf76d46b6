/*
 * Callbacks the supplementary-info presenter uses to report submit, avatar and novice-pack
 * outcomes, on top of BaseView.
 */
package com.android.businesslibrary.login.register;

import com.android.baselibrary.base.BaseView;

public interface RegisterSupplementView extends BaseView {
    void submitSuccess(Object obj);

    void submitFail(Object obj);

    void setIconSuccess(Object obj);

    void getNovicePackSuccessed(Object result);

    void getNovicePackFailed(Object result);
}

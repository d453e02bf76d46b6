/*
 * Callbacks reporting whether setting a lock password succeeded or failed.
 */
package wj.retroaction.app.activity.service_module.lock.view;

import com.android.baselibrary.base.BaseView;

public interface IResetLockPasswrodView extends BaseView {
    void setPasswordSuccess();
    void setPasswordFailed();
}

/*
 * Callback contract the unlock presenter reports to: three request kinds, each with a success
 * callback carrying an untyped result and an error callback.
 */
package wj.retroaction.activity.app.service_module.unlock;

import com.android.baselibrary.base.BaseView;

public interface UnlockView extends BaseView {
    void getLockListByContractNumError();

    void getLockListByContractNumSuccess(Object obj);

    void getLockPassWordError();

    void getLockPassWordSuccess(Object obj);

    void getAddressListError();

    void getAddressListSuccess(Object obj);
}

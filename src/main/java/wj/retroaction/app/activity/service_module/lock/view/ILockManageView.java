/*
 * Callbacks through which lock requests report back to their screen: one success and one failure
 * method for each of four requests, with bodies passed as Object.
 */
package wj.retroaction.app.activity.service_module.lock.view;

import com.android.baselibrary.base.BaseView;

public interface ILockManageView extends BaseView {
    void getAddressListSuccess(Object body);

    void getAddressListError();

    void getLockPassWordSuccess(Object body);

    void getLockPassWordError();

    void getLockListByContractNumSuccess(Object body);

    void getLockListByContractNumError();

    void openDoorSuccess();

    void openDoorFailed();
}

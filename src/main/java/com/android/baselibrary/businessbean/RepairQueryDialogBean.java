/*
 * Carries a map from string keys to boolean flags on top of BaseBean, and the map stays null until
 * setUserComeInfo is called.
 */
package com.android.baselibrary.businessbean;

import com.android.baselibrary.base.BaseBean;

import java.util.HashMap;

public class RepairQueryDialogBean extends BaseBean {
    //红点信息
    private HashMap<String, Boolean> userComeInfo;

    public HashMap<String, Boolean> getUserComeInfo() {
        return userComeInfo;
    }

    public void setUserComeInfo(HashMap<String, Boolean> userComeInfo) {
        this.userComeInfo = userComeInfo;
    }
}

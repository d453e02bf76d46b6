package com.android.baselibrary.userinfo;

/**
 * The user's IM account, stored under "sp_login_huanxin" when there is one.
 */
public class HuanXinBean {

    /**
     * This class has no setter, so the value stays null unless it is filled from outside.
     */
    private String huanxinName;

    public String getHuanxinName() {
        return huanxinName;
    }
}

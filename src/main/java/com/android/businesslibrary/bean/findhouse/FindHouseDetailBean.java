/*
 * Wraps a single FindHouseObjectBean under obj; getObj returns null until setObj is called.
 */
package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;

/**
 * Answer of the house detail request.
 */
public class FindHouseDetailBean extends BaseBean {
    private FindHouseObjectBean obj;

    public FindHouseObjectBean getObj() {
        return obj;
    }

    public void setObj(FindHouseObjectBean obj) {
        this.obj = obj;
    }

}

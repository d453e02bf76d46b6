/*
 * Holds a count and a list of FindTrafficHouseDataBean items in addition to whatever
 * FindHouseBaseBean carries; the list stays null until setObj is called.
 */
package com.android.businesslibrary.bean.findhouse;

import java.util.List;

public class FindTrafficHouseBean extends FindHouseBaseBean{
    private int count;

    private List<FindTrafficHouseDataBean> obj;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FindTrafficHouseDataBean> getObj() {
        return obj;
    }

    public void setObj(List<FindTrafficHouseDataBean> obj) {
        this.obj = obj;
    }
}

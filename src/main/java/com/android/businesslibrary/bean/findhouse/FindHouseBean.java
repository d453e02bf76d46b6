/*
 * Pairs an int count with a list of FindHouseDataBean, held in field obj and exposed as getData
 * and setData, on top of FindHouseBaseBean.
 */
package com.android.businesslibrary.bean.findhouse;

import java.util.List;

public class FindHouseBean extends FindHouseBaseBean {

    /**
     * code : 0
     * message : null
     * Flag : true
     */

    private int count;
    /**
     * Count and list are set separately, so count need not equal the list size.
     */
    private List<FindHouseDataBean> obj;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FindHouseDataBean> getData() {
        return obj;
    }

    public void setData(List<FindHouseDataBean> data) {
        this.obj = data;
    }

}

/*
 * Holds an int status, a prem count and a list of PremDataBean entries on top of BaseBean, with
 * plain accessors.
 */
package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class NearbyHouseBean extends BaseBean{

    private int status;
    private int premCount;

    private List<PremDataBean> obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPremCount() {
        return premCount;
    }

    public void setPremCount(int premCount) {
        this.premCount = premCount;
    }

    /**
     * The accessor names differ from the field name obj, so anything that reads fields directly
     * sees obj and not premData.
     */
    public List<PremDataBean> getPremData() {
        return obj;
    }

    public void setPremData(List<PremDataBean> premData) {
        this.obj = premData;
    }

}

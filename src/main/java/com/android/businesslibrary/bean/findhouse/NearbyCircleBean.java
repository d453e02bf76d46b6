/*
 * Holds a list under premData of its own nested PremDataBean, which adds nothing to the
 * package-level class it extends.
 */
package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;
import java.util.List;

/**
 * Estates near a point with their house counts (map search).
 */
public class NearbyCircleBean extends BaseBean {
    private List<PremDataBean> premData;

    public List<PremDataBean> getPremData() {
        return premData;
    }

    public void setPremData(List<PremDataBean> premData) {
        this.premData = premData;
    }

    /**
     * Shares the outer simple name, so the superclass must be written fully qualified.
     */
    public static class PremDataBean extends com.android.businesslibrary.bean.findhouse.PremDataBean {
    }
}

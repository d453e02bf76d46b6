/*
 * Pairs a district's id and name with the list of CircleListBean circles inside it.
 */
package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;
import java.util.List;

/**
 * A district of a city with its business circles.
 */
public class TownDataBean implements Serializable {
    private String id;
    private String townName;
    /**
     * Null until set; getCircleList returns this same list, and its CircleListBean entries are
     * Serializable too.
     */
    private List<CircleListBean> circleList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public List<CircleListBean> getCircleList() {
        return circleList;
    }

    public void setCircleList(List<CircleListBean> circleList) {
        this.circleList = circleList;
    }

}

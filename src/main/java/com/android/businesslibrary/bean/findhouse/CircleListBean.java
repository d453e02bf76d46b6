/*
 * Pairs a business circle's id with its display name as two strings, both null until set;
 * TownDataBean holds a list of these for each district.
 */
package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;

/**
 * A business circle of a district.
 */
public class CircleListBean implements Serializable {
    private String circleId;
    private String circleName;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

}

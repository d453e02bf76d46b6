/*
 * Serializable holder for a map from string keys to lists of strings, read and written only
 * through its getter and setter; the map is null until set.
 */
package com.android.baselibrary.businessbean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 类功能：维修预约page实体
 */
public class RepairOrderRedBean implements Serializable {
    private HashMap<String, List<String>> repairOrderBeans;

    public HashMap<String, List<String>> getRepairOrderBeans() {
        return repairOrderBeans;
    }

    public void setRepairOrderBeans(HashMap<String, List<String>> repairOrderBeans) {
        this.repairOrderBeans = repairOrderBeans;
    }
}

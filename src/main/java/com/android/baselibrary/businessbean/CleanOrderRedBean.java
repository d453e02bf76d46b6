/*
 * Serializable holder for a map from string keys to lists of strings, read and written only
 * through its getter and setter; the map is null until set.
 */
package com.android.baselibrary.businessbean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 类功能：保洁预约page实体
 */
public class CleanOrderRedBean implements Serializable {
    private HashMap<String, List<String>> cleanOrderBeans;

    public HashMap<String, List<String>> getCleanOrderBeans() {
        return cleanOrderBeans;
    }

    public void setCleanOrderBeans(HashMap<String, List<String>> cleanOrderBeans) {
        this.cleanOrderBeans = cleanOrderBeans;
    }
}

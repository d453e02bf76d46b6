package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Whether each user (by uid) has unread service notifications.
 */
public class ServiceRedPointBean implements Serializable {
    /**
     * Starts as an empty map, so getMap is null only after setMap(null). A uid without an entry
     * gives null from get, not false.
     */
    private HashMap<String, Boolean> map = new HashMap<>();

    public HashMap<String, Boolean> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Boolean> map) {
        this.map = map;
    }

}

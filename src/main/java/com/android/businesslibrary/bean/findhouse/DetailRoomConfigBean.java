package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;

/**
 * One piece of equipment of a house: its name and icon.
 */
public class DetailRoomConfigBean implements Serializable {
    private String name;
    /**
     * This holds the icon, not a link to the piece of equipment.
     */
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

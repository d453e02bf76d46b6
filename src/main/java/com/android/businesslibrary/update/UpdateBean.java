package com.android.businesslibrary.update;

import java.util.ArrayList;

/**
 * Holds the list of versions; the list may be null until set.
 */
public class UpdateBean{
    private ArrayList<UpdateObecjBean> versionList;
    
    public ArrayList<UpdateObecjBean> getVersionList() {
        return versionList;
    }
    
    public void setVersionList(ArrayList<UpdateObecjBean> versionList) {
        this.versionList = versionList;
    }
}

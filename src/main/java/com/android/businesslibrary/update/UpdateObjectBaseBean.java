package com.android.businesslibrary.update;

import com.android.baselibrary.base.BaseBean;

public class UpdateObjectBaseBean extends BaseBean {
    /**
     * Package-private with no accessors; only filled by reflection or same-package code.
     */
    UpdateObecjBean obj;

}

package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;

/**
 * Envelope of the find-house answers (code, msg); the subclasses add their "obj".
 */
public class FindHouseBaseBean extends BaseBean {
}

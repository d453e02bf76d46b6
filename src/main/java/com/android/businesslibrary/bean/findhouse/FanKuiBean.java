package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;

/**
 * Answer of the find-house feedback form.
 */
public class FanKuiBean extends BaseBean {
}

package com.android.businesslibrary.bean;

import com.android.baselibrary.base.BaseBean;
import java.util.List;

/**
 * An advert position of the home page (article, house article): its banners.
 */
public class HomeAdBean extends BaseBean {
    /**
     * Each item has the same type as the items in Response_Banner.
     */
    private List<Response_Banner.ObjBean> obj;

    public List<Response_Banner.ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<Response_Banner.ObjBean> obj) {
        this.obj = obj;
    }

}

package com.android.baselibrary.util.firstad;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The start-page ad: the banners of the start page (only the first one is shown).
 */
public class AdBean extends BaseBean {

    /**
     * Null until setObj is called; a null or empty list means there is no ad to show.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One banner; how url is read depends on banner_type.
     */
    public static class ObjBean {
        private String banner_id;
        /** APP_NATIVE (url names a screen), COMMUNITY_ARTICLE, PAGE_ISZ or PAGE_LINK (url is a page). */
        private String banner_type;
        private String title;
        private String img;
        private String url;

        public String getBanner_id() {
            return banner_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Carries a list of hot-word entries, each with the word and a latitude and longitude kept as
 * strings.
 */
package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;
import java.util.List;

/**
 * Hot search words of a city.
 */
public class HotSearchBean extends BaseBean {
    /**
     * Null until setObj is called; getObj hands back this same list.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean implements java.io.Serializable {
        private String hot_word;
        /**
         * Latitude and longitude are strings, so placing a word on a map means parsing both and
         * dealing with null or empty values.
         */
        private String latitude;
        private String longitude;

        public String getHot_word() {
            return hot_word;
        }

        public void setHot_word(String hot_word) {
            this.hot_word = hot_word;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

    }
}

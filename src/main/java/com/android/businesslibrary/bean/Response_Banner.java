/*
 * Holds a list of banner entries, each a Serializable ObjBean with string fields for its ids,
 * image, title, link, type and description. The only logic is the pair getRecommendInfoTypeCode
 * and setRecommendInfoTypeCode, which read and write the same banner_type field as getBanner_type
 * and setBanner_type, so both names always show one value.
 */
package com.android.businesslibrary.bean;

import com.android.baselibrary.base.BaseBean;
import java.util.List;

/**
 * Banners and icons of a position (home, user centre, suspension pendant).
 */
public class Response_Banner extends BaseBean {
    /**
     * Null until setObj is called; getObj returns this very list, so edits made through it change
     * the bean.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * Serializable so that one entry can be written on its own with Java serialization.
     */
    public static class ObjBean implements java.io.Serializable {
        private String id;
        private String banner_id;
        private String img;
        private String title;
        private String url;
        /** APP_NATIVE, COMMUNITY_ARTICLE, PAGE_ISZ, PAGE_LINK, ISZ_HOUSE_SUBJECT */
        private String banner_type;
        private String banner_desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_desc() {
            return banner_desc;
        }

        public void setBanner_desc(String banner_desc) {
            this.banner_desc = banner_desc;
        }

        /** The banner type under the name the latest news list hands it on with. */
        public String getRecommendInfoTypeCode() {
            return banner_type;
        }

        /**
         * Writes banner_type, so a later getBanner_type returns this value too; for example
         * setRecommendInfoTypeCode("PAGE_LINK") makes getBanner_type() return "PAGE_LINK".
         */
        public void setRecommendInfoTypeCode(String recommendInfoTypeCode) {
            this.banner_type = recommendInfoTypeCode;
        }

    }
}

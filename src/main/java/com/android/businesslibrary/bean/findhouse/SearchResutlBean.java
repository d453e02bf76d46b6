/*
 * Holds a list of suggestion entries that all share one class, ObjBean, carrying the fields of
 * every level: city, district, business circle and estate ids and names, a detailed address and a
 * result count. Nothing here ties the level to which fields are set, so code that branches on
 * level should still check for null the ids and names it reads. Every field is a string, counts
 * included.
 */
package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;
import java.util.List;

/**
 * Search suggestions for what the user types: estates (level 1), business circles (2) and districts (3).
 */
public class SearchResutlBean extends BaseBean {
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * Serializable so that a chosen suggestion can be written whole with Java serialization.
     */
    public static class ObjBean implements java.io.Serializable {
        /**
         * Kept as a string, so compare it with "1", "2" or "3" as text rather than as an int.
         */
        private String level;
        private String cityName;
        private String districtId;
        private String districtName;
        private String businessCircleId;
        private String businessCircleName;
        private String premId;
        private String premName;
        private String detailedAdr;
        /**
         * Text; parse it before adding or comparing counts, and allow for null.
         */
        private String result_num;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getBusinessCircleId() {
            return businessCircleId;
        }

        public void setBusinessCircleId(String businessCircleId) {
            this.businessCircleId = businessCircleId;
        }

        public String getBusinessCircleName() {
            return businessCircleName;
        }

        public void setBusinessCircleName(String businessCircleName) {
            this.businessCircleName = businessCircleName;
        }

        public String getPremId() {
            return premId;
        }

        public void setPremId(String premId) {
            this.premId = premId;
        }

        public String getPremName() {
            return premName;
        }

        public void setPremName(String premName) {
            this.premName = premName;
        }

        public String getDetailedAdr() {
            return detailedAdr;
        }

        public void setDetailedAdr(String detailedAdr) {
            this.detailedAdr = detailedAdr;
        }

        public String getResult_num() {
            return result_num;
        }

        public void setResult_num(String result_num) {
            this.result_num = result_num;
        }

    }
}

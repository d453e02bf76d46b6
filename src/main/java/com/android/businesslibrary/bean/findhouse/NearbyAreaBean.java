/*
 * Keeps its entries under data rather than obj; each DataBean holds a district id and name, an int
 * house count and a latitude and longitude as doubles.
 */
package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;
import java.util.List;

/**
 * Districts near a point, each with its house count (map search).
 */
public class NearbyAreaBean extends BaseBean {
    /**
     * The key is data, not obj as in HotSearchBean or MetroInfoBean; getData returns this list
     * itself and is null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements java.io.Serializable {
        private String id;
        private String name;
        /**
         * Defaults to 0, so a district with no count set reads as having no houses.
         */
        private int num;
        private double lat;
        private double lng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

    }
}

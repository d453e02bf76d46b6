/*
 * Models a three-level tree: the bean's obj list holds lines (ObjBean), and each line's
 * stationList holds its stations (StationListBean). Lines and stations carry string ids and names,
 * and each station carries its latitude and longitude as strings. Both nested classes are
 * Serializable; the lists are null until set, and the getters return the stored lists themselves.
 */
package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;
import java.util.List;

/**
 * Metro lines of a city with their stations.
 */
public class MetroInfoBean extends BaseBean {
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean implements java.io.Serializable {
        private String traffic_id;
        private String traffic_name;
        /**
         * May be null for a line whose stations were never set, so iterate only after a null
         * check.
         */
        private List<StationListBean> stationList;

        public String getTraffic_id() {
            return traffic_id;
        }

        public void setTraffic_id(String traffic_id) {
            this.traffic_id = traffic_id;
        }

        public String getTraffic_name() {
            return traffic_name;
        }

        public void setTraffic_name(String traffic_name) {
            this.traffic_name = traffic_name;
        }

        public List<StationListBean> getStationList() {
            return stationList;
        }

        public void setStationList(List<StationListBean> stationList) {
            this.stationList = stationList;
        }

        /**
         * Static nested, so a station can be created without a line; nothing links it back to its
         * line except being in that line's list.
         */
        public static class StationListBean implements java.io.Serializable {
            private String traffic_station_id;
            private String station_name;
            /**
             * Strings, so both need parsing before use as map coordinates.
             */
            private String lat;
            private String lng;

            public String getTraffic_station_id() {
                return traffic_station_id;
            }

            public void setTraffic_station_id(String traffic_station_id) {
                this.traffic_station_id = traffic_station_id;
            }

            public String getStation_name() {
                return station_name;
            }

            public void setStation_name(String station_name) {
                this.station_name = station_name;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

        }
    }
}

/*
 * Holds one house project as parsed data. Every member is a plain getter and setter pair, and
 * nothing here reads type or picks a query group, so the choice described above is made by whoever
 * reads this object. The type, the lists and each query group can be null when absent. A reader
 * should check that the group matching type is present, and for metrostation also that
 * locationList has a first entry. The three query groups are independent objects, and each carries
 * its own cityCode.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 房源项目（精品房源）：标题、头图、特色标签，以及列表查询用的条件。
 * type 决定用哪一组条件：business 用 houseBusinessQuerys（商圈），metrostation 用
 * houseMetroStationQuerys（地铁站周边半径，中心取 locationList 第一项），metro 用 houseMetroQuerys（地铁线路）。
 */
public class HouseProjectBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private String title;
        private String imgUrl;
        /**
         * Only text; this class does not check it against the three values, so any other or null
         * value reaches the reader unchanged.
         */
        private String type;
        /**
         * May be null or empty, in which case there are no feature tags to show.
         */
        private List<IntroduceListBean> introduceList;
        /**
         * For metrostation only the first entry is the centre, so a null or empty list leaves that
         * query without a centre.
         */
        private List<LocationListBean> locationList;
        /**
         * Each of these three groups may be null. Only the one named by type is meant to be used.
         */
        private HouseBusinessQuerysBean houseBusinessQuerys;
        private HouseMetroStationQuerysBean houseMetroStationQuerys;
        private HouseMetroQuerysBean houseMetroQuerys;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<IntroduceListBean> getIntroduceList() {
            return introduceList;
        }

        public void setIntroduceList(List<IntroduceListBean> introduceList) {
            this.introduceList = introduceList;
        }

        public List<LocationListBean> getLocationList() {
            return locationList;
        }

        public void setLocationList(List<LocationListBean> locationList) {
            this.locationList = locationList;
        }

        public HouseBusinessQuerysBean getHouseBusinessQuerys() {
            return houseBusinessQuerys;
        }

        public void setHouseBusinessQuerys(HouseBusinessQuerysBean houseBusinessQuerys) {
            this.houseBusinessQuerys = houseBusinessQuerys;
        }

        public HouseMetroStationQuerysBean getHouseMetroStationQuerys() {
            return houseMetroStationQuerys;
        }

        public void setHouseMetroStationQuerys(HouseMetroStationQuerysBean houseMetroStationQuerys) {
            this.houseMetroStationQuerys = houseMetroStationQuerys;
        }

        public HouseMetroQuerysBean getHouseMetroQuerys() {
            return houseMetroQuerys;
        }

        public void setHouseMetroQuerys(HouseMetroQuerysBean houseMetroQuerys) {
            this.houseMetroQuerys = houseMetroQuerys;
        }

        /**
         * 特色标签：labelName 显示在标签上，labelDes 是点中该标签时的说明
         */
        public static class IntroduceListBean {

            private String labelName;
            private String labelDes;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getLabelDes() {
                return labelDes;
            }

            public void setLabelDes(String labelDes) {
                this.labelDes = labelDes;
            }
        }

        /**
         * 项目在地图上的点（地铁站等），经纬度为文本
         */
        public static class LocationListBean {

            /**
             * Latitude and longitude are strings, so they must be parsed before use on a map, and
             * Double.parseDouble throws on null or non-numeric text.
             */
            private String latitude;
            private String longitude;
            private String station_name;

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

            public String getStation_name() {
                return station_name;
            }

            public void setStation_name(String station_name) {
                this.station_name = station_name;
            }
        }

        /**
         * The business-circle query: city, district and business circle, all given as text ids.
         */
        public static class HouseBusinessQuerysBean {

            /**
             * Each group repeats cityCode, so whichever group is picked carries its own city
             * without reading the others.
             */
            private String cityCode;
            private String bizCircleId;
            private String districtId;

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getBizCircleId() {
                return bizCircleId;
            }

            public void setBizCircleId(String bizCircleId) {
                this.bizCircleId = bizCircleId;
            }

            public String getDistrictId() {
                return districtId;
            }

            public void setDistrictId(String districtId) {
                this.districtId = districtId;
            }
        }

        /**
         * The station-radius query. The centre comes from the first locationList entry, not from
         * this object.
         */
        public static class HouseMetroStationQuerysBean {

            private String cityCode;
            /**
             * Text; the unit is not stated here, and it needs parsing before being used as a
             * distance.
             */
            private String radius;

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getRadius() {
                return radius;
            }

            public void setRadius(String radius) {
                this.radius = radius;
            }
        }

        /**
         * The metro-line query for a city.
         */
        public static class HouseMetroQuerysBean {

            private String cityCode;
            /**
             * One String; how it splits into separate line ids is left to the reader.
             */
            private String trafficIds;

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getTrafficIds() {
                return trafficIds;
            }

            public void setTrafficIds(String trafficIds) {
                this.trafficIds = trafficIds;
            }
        }
    }
}

package wj.retroaction.app.activity.main_module.bean.home;

import com.android.baselibrary.base.BaseBean;

/**
 * The popup ad of the home tab for the current city; obj is absent when there is none.
 */
public class Response_Ad extends BaseBean {
    private ObjBean obj;

    /**
     * Check for null before reading any field: a city with no ad sends no obj.
     */
    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String banner_id;
        private String banner_type;
        private String img;
        private String url;

        public String getBanner_id() {
            return banner_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}

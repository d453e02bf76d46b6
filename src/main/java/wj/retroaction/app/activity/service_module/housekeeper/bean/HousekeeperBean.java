/*
 * Read-only response holder: obj lists the housekeepers as ObjBean entries, and none of the fields
 * has a setter.
 */
package wj.retroaction.app.activity.service_module.housekeeper.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The signed-in user's housekeepers: name, phone and the property addresses each one serves.
 */
public class HousekeeperBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String service_name;
        private String service_phone;
        /**
         * A list because one housekeeper can serve several addresses; null rather than empty when
         * the response omits it.
         */
        private List<String> property_addresses;

        public String getService_name() {
            return service_name;
        }

        public String getService_phone() {
            return service_phone;
        }

        public List<String> getProperty_addresses() {
            return property_addresses;
        }
    }
}

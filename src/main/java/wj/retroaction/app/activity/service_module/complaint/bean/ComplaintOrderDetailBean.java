/*
 * Read-only holder of a complaint's detail response: the BaseBean part plus obj, whose fields have
 * getters and no setters, so they can be filled only reflectively, as by a JSON parser.
 */
package wj.retroaction.app.activity.service_module.complaint.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * One complaint as its detail screen shows it. follow_status is UNHANDLE, HANDLEING or HANDLED.
 */
public class ComplaintOrderDetailBean extends BaseBean {

    /**
     * Stays null when the response has no obj, so callers check it before reading.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String order_no;
        /**
         * The status code to branch on; the name and desc fields beside it are separate strings
         * with no link enforced here.
         */
        private String follow_status;
        private String follow_status_name;
        private String follow_status_desc;
        private String first_category_name;
        private String property_address;
        private String user_name;
        private String user_phone;
        private String content;
        /**
         * Kept as text, not parsed into a date.
         */
        private String create_time;
        /**
         * Null, not empty, when the response leaves it out, since nothing defaults it.
         */
        private List<String> img_srcs;

        public String getOrder_no() {
            return order_no;
        }

        public String getFollow_status() {
            return follow_status;
        }

        public String getFollow_status_name() {
            return follow_status_name;
        }

        public String getFollow_status_desc() {
            return follow_status_desc;
        }

        public String getFirst_category_name() {
            return first_category_name;
        }

        public String getProperty_address() {
            return property_address;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<String> getImg_srcs() {
            return img_srcs;
        }
    }
}

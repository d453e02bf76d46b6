/*
 * Holds one response of complaint orders as the obj list of ObjBean entries. Each entry carries an
 * order's ids, text content, raw status code and display name, category names at several levels,
 * an image address and service-manager contact. It extends BaseBean and adds only plain getters
 * and setters with no checks, so any field is null until set.
 */
package wj.retroaction.app.activity.service_module.complaint.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class ComplaintOrderListBean extends BaseBean {

    /**
     * Stays null until setObj is called, so callers should expect null as well as an empty list.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One complaint order. ComplaintOrderListAdapter reads order_no, content, first_category_name,
     * follow_status, follow_status_name and first_img_src from it; the other fields are carried
     * but not read by that adapter.
     */
    public static class ObjBean {
        private String content;
        private String first_category_name;
        private String first_img_src;
        /**
         * follow_status is the raw code the list adapter compares with "UNHANDLE" to pick the
         * status colour, while follow_status_name is the text actually displayed.
         */
        private String follow_status;
        private String follow_status_name;
        private String order_id;
        private String order_no;
        private String second_category_name;
        private String server_manage_name;
        private String server_manage_phone;
        private String third_category_name;
        private String top_category_name;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFirst_category_name() {
            return first_category_name;
        }

        public void setFirst_category_name(String first_category_name) {
            this.first_category_name = first_category_name;
        }

        /**
         * Passed straight to the image loader along with a default icon resource.
         */
        public String getFirst_img_src() {
            return first_img_src;
        }

        public void setFirst_img_src(String first_img_src) {
            this.first_img_src = first_img_src;
        }

        public String getFollow_status() {
            return follow_status;
        }

        public void setFollow_status(String follow_status) {
            this.follow_status = follow_status;
        }

        public String getFollow_status_name() {
            return follow_status_name;
        }

        public void setFollow_status_name(String follow_status_name) {
            this.follow_status_name = follow_status_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getSecond_category_name() {
            return second_category_name;
        }

        public void setSecond_category_name(String second_category_name) {
            this.second_category_name = second_category_name;
        }

        public String getServer_manage_name() {
            return server_manage_name;
        }

        public void setServer_manage_name(String server_manage_name) {
            this.server_manage_name = server_manage_name;
        }

        public String getServer_manage_phone() {
            return server_manage_phone;
        }

        public void setServer_manage_phone(String server_manage_phone) {
            this.server_manage_phone = server_manage_phone;
        }

        public String getThird_category_name() {
            return third_category_name;
        }

        public void setThird_category_name(String third_category_name) {
            this.third_category_name = third_category_name;
        }

        public String getTop_category_name() {
            return top_category_name;
        }

        public void setTop_category_name(String top_category_name) {
            this.top_category_name = top_category_name;
        }
    }
}

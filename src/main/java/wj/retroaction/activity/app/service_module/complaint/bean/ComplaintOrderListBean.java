/*
 * Carries a list of complaint records on top of whatever BaseBean holds. Each record in the nested
 * ObjBean is a flat set of string fields, each with a getter and a setter. Nothing is validated or
 * converted: status, ids and the order number all stay strings, so any numeric comparison or
 * sorting is up to the caller.
 */
package wj.retroaction.activity.app.service_module.complaint.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 投诉记录bean
 * <p>
 */

public class ComplaintOrderListBean extends BaseBean {


    /**
     * Records in the order they were set. It stays null until setObj is called, so callers should
     * check it before iterating.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One complaint record. Four category names (top, first, second, third) sit side by side, and
     * nothing here keeps the levels consistent with each other.
     */
    public static class ObjBean {
        private String content;
        private String first_category_name;
        /**
         * A single image source string per record; a record has no list of images.
         */
        private String first_img_src;
        /**
         * follow_status and follow_status_name are independent strings. Setting one does not
         * update the other, so keep the pair in step when editing.
         */
        private String follow_status;
        private String follow_status_name;
        /**
         * order_id and order_no are separate fields; neither is derived from the other.
         */
        private String order_id;
        private String order_no;
        private String second_category_name;
        /**
         * The contact name and phone are plain text, with no format check on the phone.
         */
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

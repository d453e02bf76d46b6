/*
 * Holds a menu entry with name, type, description and remarks, plus a list of ObjBean batch
 * records. Each record is a Serializable set of batch, price, time and count fields. The class
 * only stores and returns values; no method converts, validates or combines them. The list is kept
 * by reference, so code that changes the list returned by getObj also changes this bean.
 */
package wj.retroaction.activity.app.mainmodule.bean.mine;

import com.android.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class NovicePacksBean extends BaseBean{

    /**
     * A long that reads 0 until set; no unit or conversion is applied here.
     */
    private long currentTime;
    private String menu_name;
    private String type;
    private String des;
    /**
     * Typed Object, so callers must check the runtime type before casting whatever was stored.
     */
    private Object remarks;
    /**
     * Null until setObj is called, so callers that iterate it must check for null first.
     */
    private List<ObjBean> obj;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list itself; with obj unset this is null, not an empty list.
     */
    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * Serializable lets one record be written with Java serialization. Every Object field must
     * then hold null or a Serializable value, or writing fails with NotSerializableException.
     */
    public static class ObjBean implements Serializable {
        /**
         * Each Object-typed field returns exactly the object stored, with no type and no
         * conversion; callers cast as needed.
         */
        private Object deleted;
        private Object create_time;
        private Object create_uid;
        private Object update_time;
        private Object update_uid;
        private Object showCreateTime;
        /**
         * An int that reads 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int batch_id;
        private Object batch_code;
        private String batch_name;
        private String batch_type;
        /**
         * Start and end times are plain strings; nothing here parses them or checks that start
         * comes before end.
         */
        private String start_time;
        private String end_time;
        /**
         * Price is a String, so any arithmetic needs parsing by the caller; a value such as "10.5"
         * stays text here.
         */
        private String price;
        private String use_desc;
        private Object source;
        private Object is_leave;
        private Object other_condition;
        private Object state;
        private Object city_code;
        /**
         * An int count that reads 0 until set; package_num and package_total_num next to it are
         * untyped Objects instead.
         */
        private int get_num;
        private Object package_num;
        private Object package_total_num;
        private Object coupon_inventory;
        private Object coupon_can_delete;
        private Object inventory;
        private Object has_grant;
        private Object has_use;
        private Object has_cancel;
        /**
         * Kept as Object although batch_type above is a String, so the two are not tied together.
         */
        private Object batch_type_desc;

        public Object getDeleted() {
            return deleted;
        }

        public void setDeleted(Object deleted) {
            this.deleted = deleted;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public Object getCreate_uid() {
            return create_uid;
        }

        public void setCreate_uid(Object create_uid) {
            this.create_uid = create_uid;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public Object getUpdate_uid() {
            return update_uid;
        }

        public void setUpdate_uid(Object update_uid) {
            this.update_uid = update_uid;
        }

        public Object getShowCreateTime() {
            return showCreateTime;
        }

        public void setShowCreateTime(Object showCreateTime) {
            this.showCreateTime = showCreateTime;
        }

        public int getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(int batch_id) {
            this.batch_id = batch_id;
        }

        public Object getBatch_code() {
            return batch_code;
        }

        public void setBatch_code(Object batch_code) {
            this.batch_code = batch_code;
        }

        public String getBatch_name() {
            return batch_name;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public String getBatch_type() {
            return batch_type;
        }

        public void setBatch_type(String batch_type) {
            this.batch_type = batch_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUse_desc() {
            return use_desc;
        }

        public void setUse_desc(String use_desc) {
            this.use_desc = use_desc;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public Object getIs_leave() {
            return is_leave;
        }

        public void setIs_leave(Object is_leave) {
            this.is_leave = is_leave;
        }

        public Object getOther_condition() {
            return other_condition;
        }

        public void setOther_condition(Object other_condition) {
            this.other_condition = other_condition;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getCity_code() {
            return city_code;
        }

        public void setCity_code(Object city_code) {
            this.city_code = city_code;
        }

        public int getGet_num() {
            return get_num;
        }

        public void setGet_num(int get_num) {
            this.get_num = get_num;
        }

        public Object getPackage_num() {
            return package_num;
        }

        public void setPackage_num(Object package_num) {
            this.package_num = package_num;
        }

        public Object getPackage_total_num() {
            return package_total_num;
        }

        public void setPackage_total_num(Object package_total_num) {
            this.package_total_num = package_total_num;
        }

        public Object getCoupon_inventory() {
            return coupon_inventory;
        }

        public void setCoupon_inventory(Object coupon_inventory) {
            this.coupon_inventory = coupon_inventory;
        }

        public Object getCoupon_can_delete() {
            return coupon_can_delete;
        }

        public void setCoupon_can_delete(Object coupon_can_delete) {
            this.coupon_can_delete = coupon_can_delete;
        }

        public Object getInventory() {
            return inventory;
        }

        public void setInventory(Object inventory) {
            this.inventory = inventory;
        }

        public Object getHas_grant() {
            return has_grant;
        }

        public void setHas_grant(Object has_grant) {
            this.has_grant = has_grant;
        }

        public Object getHas_use() {
            return has_use;
        }

        public void setHas_use(Object has_use) {
            this.has_use = has_use;
        }

        public Object getHas_cancel() {
            return has_cancel;
        }

        public void setHas_cancel(Object has_cancel) {
            this.has_cancel = has_cancel;
        }

        public Object getBatch_type_desc() {
            return batch_type_desc;
        }

        public void setBatch_type_desc(Object batch_type_desc) {
            this.batch_type_desc = batch_type_desc;
        }
    }
}

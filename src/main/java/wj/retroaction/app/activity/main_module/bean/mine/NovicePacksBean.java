/*
 * Models a response holding a list of coupon batches: a long currentTime, three String labels
 * (menu_name, type, des), an Object-typed remarks and the obj list of ObjBean entries. The sample
 * record in the Javadoc shows the expected shape, with many values null, and those fields are
 * typed Object here. Each ObjBean describes one batch by id, name, type, validity window, price,
 * description and count, plus many loosely typed extras. ObjBean implements Serializable, so a
 * single entry can pass through Java serialization on its own.
 */
package wj.retroaction.app.activity.main_module.bean.mine;

import com.android.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseBean, which contributes its own fields; this class adds the timestamp, three labels,
 * remarks and the batch list.
 */
public class NovicePacksBean extends BaseBean {

    /**
     * currentTime : 1481009629803
     * menu_name : null
     * type : null
     * des : null
     * remarks : null
     * obj : [{"batch_id":105,"batch_code":null,"batch_name":"FDBK券","batch_type":"0","start_time":"2017-01-01","end_time":"2017-12-31","price":"9.9","use_desc":"fd","source":null,"is_leave":null,"other_condition":null,"state":null,"city_code":null,"get_num":0,"package_num":null,"package_total_num":null,"coupon_inventory":null,"coupon_can_delete":null,"inventory":null,"has_grant":null,"has_use":null,"has_cancel":null,"batch_type_desc":null},{"batch_id":106,"batch_code":null,"batch_name":"LA券","batch_type":"0","start_time":"2017-01-01","end_time":"2017-12-31","price":"9.9","use_desc":"la","source":null,"is_leave":null,"other_condition":null,"state":null,"city_code":null,"get_num":1,"package_num":null,"package_total_num":null,"coupon_inventory":null,"coupon_can_delete":null,"inventory":null,"has_grant":null,"has_use":null,"has_cancel":null,"batch_type_desc":null},{"batch_id":107,"batch_code":null,"batch_name":"LAFDBK券","batch_type":"0","start_time":"2017-01-01","end_time":"2017-12-31","price":"9.9","use_desc":"lafdbk","source":null,"is_leave":null,"other_condition":null,"state":null,"city_code":null,"get_num":0,"package_num":null,"package_total_num":null,"coupon_inventory":null,"coupon_can_delete":null,"inventory":null,"has_grant":null,"has_use":null,"has_cancel":null,"batch_type_desc":null},{"batch_id":108,"batch_code":null,"batch_name":"宽物优惠券01","batch_type":"1","start_time":"2016-01-01","end_time":"2017-12-31","price":"10.0","use_desc":"宽物优惠券01","source":null,"is_leave":null,"other_condition":null,"state":null,"city_code":null,"get_num":0,"package_num":null,"package_total_num":null,"coupon_inventory":null,"coupon_can_delete":null,"inventory":null,"has_grant":null,"has_use":null,"has_cancel":null,"batch_type_desc":null}]
     */



    private long currentTime;
    /**
     * menu_name, type and des were null in the sample; they stay null until set.
     */
    private String menu_name;
    private String type;
    private String des;
    /**
     * Declared Object, so the stored value has an unknown runtime type; check with instanceof
     * before casting.
     */
    private Object remarks;
    /**
     * The batch list; it is null until set, and the sample shows it arriving as an array of
     * records.
     */
    private List<ObjBean> obj;

    /**
     * currentTime is a primitive long, so it reads 0 until set.
     */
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
     * Returns the stored list, not a copy, so removing entries through it changes this bean.
     */
    public List<ObjBean> getObj() {
        return obj;
    }

    /**
     * Stores the caller's list reference; later changes to that list are visible through getObj.
     */
    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One coupon batch. It implements Serializable without a serialVersionUID, so the JVM derives
     * one from the class shape; adding, removing or retyping a field changes it, and a serialized
     * copy made before such a change then fails to read back with InvalidClassException.
     * Serializing also fails with NotSerializableException if one of the Object-typed fields holds
     * a value that isn't serializable.
     */
    public static class ObjBean implements Serializable{
        /**
         * batch_id : 105
         * batch_code : null
         * batch_name : FDBK券
         * batch_type : 0
         * start_time : 2017-01-01
         * end_time : 2017-12-31
         * price : 9.9
         * use_desc : fd
         * source : null
         * is_leave : null
         * other_condition : null
         * state : null
         * city_code : null
         * get_num : 0
         * package_num : null
         * package_total_num : null
         * coupon_inventory : null
         * coupon_can_delete : null
         * inventory : null
         * has_grant : null
         * has_use : null
         * has_cancel : null
         * batch_type_desc : null
         */

        private int batch_id;
        /**
         * Typed Object because the sample value was null; when a real value arrives its runtime
         * type is not fixed here, so cast only after an instanceof check.
         */
        private Object batch_code;
        private String batch_name;
        /**
         * batch_type is a String holding a text code, so compare it with equals, not ==.
         */
        private String batch_type;
        /**
         * start_time and end_time are plain strings in a fixed-width year-month-day form in the
         * sample; while that form holds, String.compareTo orders them by date, but nothing here
         * parses or validates them.
         */
        private String start_time;
        private String end_time;
        /**
         * price is text, so arithmetic needs a parse such as new BigDecimal(price); a null or
         * malformed value throws there, not here.
         */
        private String price;
        private String use_desc;
        private Object source;
        private Object is_leave;
        private Object other_condition;
        private Object state;
        private Object city_code;
        /**
         * get_num is a primitive int, so an absent value reads as 0, the same as an explicit 0.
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
        private Object batch_type_desc;
        /**
         * These six fields don't appear in the sample record; like the other Object fields, they
         * stay null until set.
         */
        private Object deleted;
        private Object create_time;
        private Object create_uid;
        private Object update_time;
        private Object update_uid;
        private Object showCreateTime;

        /**
         * Getters and setters for the six extra fields come first, ahead of those for the sample's
         * fields; their order has no effect.
         */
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

        /**
         * batch_id is a primitive int, so 0 comes back both when the id was 0 and when it was
         * never set.
         */
        public int getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(int batch_id) {
            this.batch_id = batch_id;
        }

        /**
         * Object getters like this one return whatever was stored, including null; nothing
         * converts the value.
         */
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

        /**
         * Returns the raw string; no date parsing happens in this class.
         */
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

        /**
         * Reads the int count directly; there is no null case to handle.
         */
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

        /**
         * coupon_inventory and inventory are separate fields, each typed Object; setting one
         * leaves the other unchanged.
         */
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

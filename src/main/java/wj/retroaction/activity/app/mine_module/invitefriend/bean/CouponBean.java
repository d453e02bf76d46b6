/*
 * Serializable data holder for one coupon, with plain getters and setters and no logic, so each
 * value is kept exactly as set, including null, and setters neither copy nor check their input.
 * Field names stay snake_case while most accessors use camelCase. Java serialization sees the
 * snake_case field names, so renaming a field changes the serialized form even if its accessor
 * stays the same.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {
    private String other_condition;
    private String batch_id;
    private String batch_name;//名称
    private String batch_type;
    private String batch_type_desc;
    private String coupon_code;
    /**
     * The only numeric field; it reads as 0 until set, while every String field reads as null.
     */
    private int coupon_id;
    private String coupon_status;
    /**
     * All times and the price are kept as text; nothing here parses or checks their format, so
     * callers must convert them themselves.
     */
    private String destroy_time;//限制使用时间
    private String end_time;//使用结束时间
    private String price;//金额
    private String start_time;//开始使用时间
    private String use_desc;
    private String source;//来源

    public String getOther_condition() {
        return other_condition;
    }

    public void setOther_condition(String other_condition) {
        this.other_condition = other_condition;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatchName() {
        return batch_name;
    }

    public void setBatchName(String batchName) {
        batch_name = batchName;
    }

    public String getBatchType() {
        return batch_type;
    }

    public void setBatchType(String batchType) {
        batch_type = batchType;
    }

    public String getBatchTypeDes() {
        return batch_type_desc;
    }

    public void setBatchTypeDes(String batchTypeDes) {
        batch_type_desc = batchTypeDes;
    }

    public String getCouponCode() {
        return coupon_code;
    }

    public void setCouponCode(String couponCode) {
        coupon_code = couponCode;
    }

    /**
     * Reads coupon_status; the accessor says state while the field keeps the status name.
     */
    public String getCouponState() {
        return coupon_status;
    }

    public void setCouponState(String couponState) {
        coupon_status = couponState;
    }

    public String getDestroyTime() {
        return destroy_time;
    }

    public void setDestroyTime(String destroyTime) {
        destroy_time = destroyTime;
    }

    public String getEndTime() {
        return end_time;
    }

    public void setEndTime(String endTime) {
        end_time = endTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartTime() {
        return start_time;
    }

    public void setStartTime(String startTime) {
        start_time = startTime;
    }

    public String getUseDesc() {
        return use_desc;
    }

    public void setUseDesc(String useDesc) {
        use_desc = useDesc;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Unlike most accessors here, these keep the snake_case field name.
     */
    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }
}

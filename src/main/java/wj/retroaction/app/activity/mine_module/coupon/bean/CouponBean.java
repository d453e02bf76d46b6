/*
 * Holds one coupon's data as strings plus an int id, read and written through getters and setters
 * with no checks. Many accessors use camelCase names over snake_case fields, so the accessor name
 * and the field name differ; for example, getCouponState reads coupon_status and getBatchTypeDes
 * reads batch_type_desc. It implements Serializable, so instances can be written and read with
 * Java serialization.
 */
package wj.retroaction.app.activity.mine_module.coupon.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and instances serialized before the change then fail to
 * read back.
 */
public class CouponBean implements Serializable {

    private String coupon_status;
    private String batch_name;//批次名称
    private String batch_type_desc;//批次类型
    private String batch_type;//批次ID
    private String other_condition;//券使用条件
    /**
     * Start, end and destroy times are plain strings, and no date format is enforced here.
     */
    private String start_time;//开始时间
    private String destroy_time;//到期时间
    private String coupon_code;//优惠券ID
    /**
     * Price is kept as text, so the caller must parse it before doing any arithmetic and must
     * handle a null or non-numeric value.
     */
    private String price;//面值
    private String use_desc;//使用说明
    private String source;//单据来源
    private String end_time;//结束时间

    public String getOther_condition() {
        return other_condition;
    }

    public void setOther_condition(String other_condition) {
        this.other_condition = other_condition;
    }

    public String getBatchName() {
        return batch_name;
    }

    public void setBatchName(String batchName) {
        this.batch_name = batchName;
    }

    public String getBatchType() {
        return batch_type;
    }

    public void setBatchType(String batchType) {
        this.batch_type = batchType;
    }

    public String getBatchTypeDes() {
        return batch_type_desc;
    }

    public void setBatchTypeDes(String batchTypeDes) {
        this.batch_type_desc = batchTypeDes;
    }

    public String getCouponCode() {
        return coupon_code;
    }

    public void setCouponCode(String couponCode) {
        this.coupon_code = couponCode;
    }

    public String getCouponState() {
        return coupon_status;
    }

    public void setCouponState(String couponState) {
        this.coupon_status = couponState;
    }

    public String getDestroyTime() {
        return destroy_time;
    }

    public void setDestroyTime(String destroyTime) {
        this.destroy_time = destroyTime;
    }

    public String getEndTime() {
        return end_time;
    }

    public void setEndTime(String endTime) {
        this.end_time = endTime;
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
        this.start_time = startTime;
    }

    public String getUseDesc() {
        return use_desc;

    }

    public void setUseDesc(String useDesc) {
        this.use_desc = useDesc;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Unlike the String fields, which are null until set, this int reads 0 when never set.
     */
    private int coupon_id;
    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }


}

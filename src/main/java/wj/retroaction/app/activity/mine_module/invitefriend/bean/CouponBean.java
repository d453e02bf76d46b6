/*
 * Holds one coupon's data as plain fields, each read and written through its own getter and setter
 * pair with no checks or conversion. Being Serializable, a whole instance, including the source
 * field declared further down, can go through Java serialization.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {

    /**
     * Every field except coupon_id is kept as an unparsed String, so times, price and status stay
     * text, and any setter stores null if given null.
     */
    private String batch_id;//批次id
    private String batch_name;//优惠券批次名称
    private String batch_type;//优惠券类型
    private String batch_type_desc;//优惠券类型描述
    private String coupon_code;//优惠券码
    private String coupon_status;//优惠券状态
    private String destroy_time;//销毁时间
    private String end_time;//有效期结束时间
    private String price;//优惠券面值
    private String start_time;//有效期开始时间
    private String use_desc;//优惠券使用条件
    /**
     * As an int, coupon_id reads 0 until setCoupon_id is called, and is never null.
     */
    private int coupon_id;//优惠券ID
    private String other_condition;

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

    /**
     * These accessor names are camel case while the field is batch_name, so anything binding by
     * property name sees batchName rather than batch_name.
     */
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

    /**
     * The property is named couponState but reads the coupon_status field.
     */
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

    /**
     * Price is text, so a value such as "10" must be parsed by the caller before any arithmetic.
     */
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

    /**
     * Declared after the other accessors, but serialized and handled like every other field.
     */
    private String source;//来源描述

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }
}

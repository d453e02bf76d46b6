/*
 * Carries one coupon's details: an int id and the rest as strings. It is Serializable, so it can
 * go through Java serialization, for example as an Intent extra. Most fields use snake_case names
 * while their accessors use camelCase. Anything that maps by field name must therefore use the
 * snake_case names.
 */
package wj.retroaction.activity.app.mine_module.coupon.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {//优惠券详情
    /**
     * Only the id field is a primitive, so it stays 0 when it is never set.
     */
    private int coupon_id;
    private String batch_name;
    private String batch_type;
    private String batch_type_desc;
    private String coupon_code;
    /**
     * This is read through getCouponState. Adapter_Coupon compares it with "hasPutHasUse" and
     * "hasPutHasOver" to pick a stamp.
     */
    private String coupon_status;
    private String destroy_time;
    /**
     * The start and end times are kept as raw strings. Adapter_Coupon reformats them with
     * AppCommon.stringToSecondString and the pattern yyyy/MM/dd.
     */
    private String end_time;
    /**
     * The price is kept as text. Adapter_Coupon passes it through StringUtils.subZeroAndDot before
     * showing it.
     */
    private String price;
    private String start_time;
    private String use_desc;
    private String source;
    private String other_condition;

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

    /**
     * The accessor name does not match the field name coupon_status.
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

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }
}

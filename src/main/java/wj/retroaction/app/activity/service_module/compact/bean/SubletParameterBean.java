/*
 * Collects the twelve string parameters of a sublet request behind getters and setters: contract
 * and apartment ids, a reason code, a captcha, certificate type and number, free-text content, a
 * contact phone and the caller's phone, a viewing-date description, and the relet date and type.
 * No setter checks, trims or converts anything, so every value is passed on exactly as the caller
 * gave it. The class implements Serializable, so an instance can be written whole with Java
 * serialization, and all twelve fields are included.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import java.io.Serializable;

/**
 * 转租参数
 */

public class SubletParameterBean implements Serializable{
    /**
     * The fields have package-private access, so other classes in this package can read or write
     * them without the accessors.
     */
    String apartment_contract_id;
    String apartment_id;
    /**
     * The reason code and the certificate type are free strings; nothing here limits them to a set
     * of allowed codes, so callers must supply values the receiver accepts.
     */
    String application_reason_code;
    /**
     * The captcha, the certificate number and both phone numbers are ordinary fields, so they are
     * included whenever the object is serialized.
     */
    String captcha;
    String certificate_no;
    String certificate_type;
    String content;
    String linkman_phone;
    /**
     * The date description and relet_date are kept as unparsed strings, so their format is
     * whatever the caller set.
     */
    String look_date_desc;
    String phone;
    String relet_date;
    /**
     * Nothing links relet_type to relet_date, so the caller must set the two so that they agree.
     */
    String relet_type;

    public String getApartment_contract_id() {
        return apartment_contract_id;
    }

    public void setApartment_contract_id(String apartment_contract_id) {
        this.apartment_contract_id = apartment_contract_id;
    }

    public String getApartment_id() {
        return apartment_id;
    }

    public void setApartment_id(String apartment_id) {
        this.apartment_id = apartment_id;
    }

    public String getApplication_reason_code() {
        return application_reason_code;
    }

    public void setApplication_reason_code(String application_reason_code) {
        this.application_reason_code = application_reason_code;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCertificate_no() {
        return certificate_no;
    }

    public void setCertificate_no(String certificate_no) {
        this.certificate_no = certificate_no;
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public String getLook_date_desc() {
        return look_date_desc;
    }

    public void setLook_date_desc(String look_date_desc) {
        this.look_date_desc = look_date_desc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelet_date() {
        return relet_date;
    }

    public void setRelet_date(String relet_date) {
        this.relet_date = relet_date;
    }

    public String getRelet_type() {
        return relet_type;
    }

    public void setRelet_type(String relet_type) {
        this.relet_type = relet_type;
    }
}

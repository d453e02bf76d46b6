/*
 * Holds one renter row's text fields for RenterInfoAdapter, which reads the name, phone, ID
 * number, type, gender and avatar from it.
 */
package wj.retroaction.activity.app.service_module.contract.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * @Package wj.retroaction.activity.app.service_module.contract.bean
 */
public class RenterInfoBean extends BaseBean {

    private String avtar;
    private String name;
    private String phone;
    private String idcard_num;
    /**
     * RenterInfoAdapter calls equals on this value, so it must not be null. Only 承租人 selects the
     * chengzuren icon.
     */
    private String leixing;
    /**
     * The adapter matches only the exact text "MALE" or "FEMALE". Any other non-empty value means
     * no avatar load, and an empty value means the default avatar.
     */
    private String gender;
    private String incard_des;

    /**
     * The parameters run avtar, name, phone, incard_des, idcard_num, leixing, gender, which
     * differs from the field order. Swapping the two ID arguments stores each in the other's
     * field.
     */
    public RenterInfoBean(String avtar, String name, String phone, String incard_des, String idcard_num, String leixing, String gender) {
        this.avtar = avtar;
        this.name = name;
        this.phone = phone;
        this.incard_des=incard_des;
        this.idcard_num = idcard_num;
        this.leixing = leixing;
        this.gender = gender;
    }

    public String getIncard_des() {
        return incard_des;
    }

    public void setIncard_des(String incard_des) {
        this.incard_des = incard_des;
    }

    public String getIdcard_num() {
        return idcard_num;
    }

    public void setIdcard_num(String idcard_num) {
        this.idcard_num = idcard_num;
    }

    public String getAvtar() {
        return avtar;
    }

    public void setAvtar(String avtar) {
        this.avtar = avtar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * getIdcard and setIdcard read and write the same idcard_num field as getIdcard_num and
     * setIdcard_num; RenterInfoAdapter uses getIdcard.
     */
    public String getIdcard() {
        return idcard_num;
    }

    public void setIdcard(String iccard) {
        this.idcard_num = iccard;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}

package wj.retroaction.app.activity.module.mine.Contract;

import java.io.Serializable;

/**
 * The occupant registered for a contract and the review of that registration: status 0 under
 * review, 1 accepted, 2 refused. gender is "MALE" or "FEMALE"; idcardNumUrl is the photo of the
 * identity card.
 */
public class LivingCustomerListBean implements Serializable {
    private int status;
    private String name;
    private String phone;
    private String gender;
    private String cardTypeDesc;
    private String idcardNum;
    private String idcardNumUrl;
    private String provinceName;
    private String cityName;

    /**
     * The field is an int, so when the answer leaves status out it reads 0, which means under
     * review. Compare it only with 0, 1 and 2.
     */
    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getCardTypeDesc() {
        return cardTypeDesc;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    /** The older tree's contract screen reads the name and the card number under these names. */
    public String getRealName() {
        return name;
    }

    /**
     * This returns the same value as getIdcardNum; the two names differ only in the case of one
     * letter.
     */
    public String getIdCardNum() {
        return idcardNum;
    }

    /**
     * This is the address of the card photo, not the card number, which is in idcardNum.
     */
    public String getIdcardNumUrl() {
        return idcardNumUrl;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }
}

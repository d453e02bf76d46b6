/*
 * Holds the occupant form as thirteen fields, all set once by the constructor and read through
 * getters. There are no setters, so a changed form needs a new object.
 */
package wj.retroaction.app.activity.module.mine.Contract;

/**
 * The occupant form of EditZukeInfoActivity as UploadBitmapUtil sends it with 0322, once the photo
 * of the identity card is uploaded (cardUrl). livingCustomerCardType: 1 identity card, 2 passport,
 * 4 Taiwan, 5 Hong Kong and Macao permit.
 */
public class SubmitBean {
    private String address;
    private String cardUrl;
    /**
     * Each place is given both ways, as an id and as a name, for both the city and the province.
     */
    private String cityId;
    private String cityName;
    private String contractId;
    private String customerId;
    private String gender;
    private String livingCustomerCardNum;
    /**
     * The card type is an int code, while every other field, the ids included, is a String.
     */
    private int livingCustomerCardType;
    private String livingCustomerName;
    private String livingCustomerPhone;
    private String provinceId;
    private String provinceName;

    /**
     * Takes thirteen arguments, twelve of them Strings, in the same order as the fields above.
     * Swapping two Strings still compiles, so callers must keep the order, for example cityId
     * before cityName, and provinceId before provinceName at the end.
     */
    public SubmitBean(String address, String cardUrl, String cityId, String cityName, String contractId, String customerId,
                      String gender, String livingCustomerCardNum, int livingCustomerCardType, String livingCustomerName,
                      String livingCustomerPhone, String provinceId, String provinceName) {
        this.address = address;
        this.cardUrl = cardUrl;
        this.cityId = cityId;
        this.cityName = cityName;
        this.contractId = contractId;
        this.customerId = customerId;
        this.gender = gender;
        this.livingCustomerCardNum = livingCustomerCardNum;
        this.livingCustomerCardType = livingCustomerCardType;
        this.livingCustomerName = livingCustomerName;
        this.livingCustomerPhone = livingCustomerPhone;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
    }

    public String getAddress() {
        return address;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContractId() {
        return contractId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getGender() {
        return gender;
    }

    public String getLivingCustomerCardNum() {
        return livingCustomerCardNum;
    }

    public int getLivingCustomerCardType() {
        return livingCustomerCardType;
    }

    public String getLivingCustomerName() {
        return livingCustomerName;
    }

    public String getLivingCustomerPhone() {
        return livingCustomerPhone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}

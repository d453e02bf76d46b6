package wj.retroaction.app.activity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One cleaning booking (1104 list, 1108 detail): status 0 submitted, 1 booked, 2 refused
 * (refuseReason), 3 cancelled; createdAt in ms, houseCleanTime as the user chose it, imgs the photos' URLs.
 */
public class AppHouseCleanBean implements Serializable {

    private Integer id;
    private String orderNo;
    /**
     * The boxed fields read null when unset. Unboxing such a null, as with a switch on
     * getStatus(), throws a NullPointerException.
     */
    private Integer status;
    private String refuseReason;
    private String address;
    /**
     * This is milliseconds, and a null Long is possible, so check it before formatting.
     */
    private Long createdAt;
    private String houseCleanTime;
    private String content;
    /**
     * Every entry is a photo URL. The list is null when the answer carries none.
     */
    private List<String> imgs;

    public Integer getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getStatus() {
        return status;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getAddress() {
        return address;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getHouseCleanTime() {
        return houseCleanTime;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }
}

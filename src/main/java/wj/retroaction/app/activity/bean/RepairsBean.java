package wj.retroaction.app.activity.bean;

import java.io.Serializable;

/**
 * One repair request of the first generation's list: its number (code), what the tenant asked
 * (custromNeed), the photos' URLs joined by commas (imgs), when it was made (createTime, ms) and its
 * status text.
 */
public class RepairsBean implements Serializable {

    /**
     * This is an Integer, so it is null, not 0, when the server leaves it out.
     */
    private Integer id;
    private String code;
    private String custromNeed;
    /**
     * Split this on commas to get each URL, and check for null or empty first.
     */
    private String imgs;
    /**
     * The time is milliseconds held as text, so parse it to a long before formatting.
     */
    private String createTime;
    private String statesDesc;

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getCustromNeed() {
        return custromNeed;
    }

    public String getImgs() {
        return imgs;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatesDesc() {
        return statesDesc;
    }
}

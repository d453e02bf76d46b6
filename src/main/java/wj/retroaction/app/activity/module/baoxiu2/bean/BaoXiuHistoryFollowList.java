package wj.retroaction.app.activity.module.baoxiu2.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One step of a repair's progress: what happened (remark), when, the serviceman's phone, the
 * parts' costs; flag "2" marks the rating step, with its text in pingjiaString.
 */
public class BaoXiuHistoryFollowList implements Serializable {

    private String remark;
    private Date createdAt;
    private String servicePersonePhone;
    /**
     * Each entry gives a part with its unit price and count, as in BaoXiu2PriceListItem.
     */
    private List<BaoXiu2PriceListItem> partCostsList;
    /**
     * Compared as a String: only "2" marks the rating step, whose text is in pingjiaString. Any
     * other value is an ordinary progress step.
     */
    private String flag;
    private String pingjiaString;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getServicePersonePhone() {
        return servicePersonePhone;
    }

    public List<BaoXiu2PriceListItem> getPartCostsList() {
        return partCostsList;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPingjiaString() {
        return pingjiaString;
    }

    public void setPingjiaString(String pingjiaString) {
        this.pingjiaString = pingjiaString;
    }
}

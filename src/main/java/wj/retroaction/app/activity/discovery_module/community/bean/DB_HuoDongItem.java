/*
 * A greenDAO entity that stores one pending WeChat Pay order as an activity id and an order
 * number. greenDAO generates the DAO from the annotations. Its generated code uses the
 * all-arguments constructor when it reads rows.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A WeChat Pay order waiting for its result: the activity and the order number.
 */
@Entity
public class DB_HuoDongItem {
    /**
     * A boxed Long, so a new item can leave it null and get a key from autoincrement when it is
     * inserted.
     */
    @Id(autoincrement = true)
    private Long id;
    private int activityId;
    private String orderNo;

    public DB_HuoDongItem(Long id, int activityId, String orderNo) {
        this.id = id;
        this.activityId = activityId;
        this.orderNo = orderNo;
    }

    public DB_HuoDongItem() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getActivityId() {
        return this.activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

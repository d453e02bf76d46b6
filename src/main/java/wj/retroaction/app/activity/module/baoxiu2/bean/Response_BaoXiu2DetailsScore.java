package wj.retroaction.app.activity.module.baoxiu2.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * The tenant's rating of a repair (1128): the remark, when it was given and the average score.
 */
public class Response_BaoXiu2DetailsScore implements Serializable {

    private String remark;
    private Date createdAt;
    /**
     * Kept as text as sent, so parse it before comparing or rounding.
     */
    private String averageScore;

    public String getRemark() {
        return remark;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getAverageScore() {
        return averageScore;
    }
}

package wj.retroaction.app.activity.module.baoxiu2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One repair order of the history list (1125): status 0 waiting, 2 in service, 3 cancelled,
 * 4 to rate, 5 done.
 */
public class BaoXiu2HistoryItem implements Serializable {

    private String id;
    private String orderNo;
    private String content;
    /**
     * One of 0, 2, 3, 4 or 5 as in the class comment. The int's default of 0 reads as waiting.
     */
    private int status;
    private List<String> imgs;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getImgs() {
        return imgs;
    }
}

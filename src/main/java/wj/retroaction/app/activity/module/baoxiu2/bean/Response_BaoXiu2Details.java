package wj.retroaction.app.activity.module.baoxiu2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One repair order's detail (1126): what was asked, by whom and where, its photos, its status (as
 * in BaoXiu2HistoryItem), the serviceman and the progress steps.
 */
public class Response_BaoXiu2Details implements Serializable {

    private String content;
    private String realname;
    private String phone;
    private String address;
    private List<String> imgs;
    /**
     * Same codes as BaoXiu2HistoryItem.status: 0 waiting, 2 in service, 3 cancelled, 4 to rate, 5
     * done.
     */
    private int status;
    /**
     * The serviceman assigned. employeePhone is their number, separate from phone, which belongs
     * to the tenant who asked.
     */
    private String employeeName;
    private String employeePhone;
    private List<BaoXiuHistoryFollowList> followList;

    public String getContent() {
        return content;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getStatus() {
        return status;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeePhone() {
        return employeePhone;
    }

    public List<BaoXiuHistoryFollowList> getFollowList() {
        return followList;
    }
}

package wj.retroaction.app.activity.bean;

/** A chat group the user is in (kept by DBService; groupID is the server's id, id the row's). */
public class GroupBean extends BaseBean {

    private int id;
    /**
     * Both ids are ints, so an absent value reads as 0, never null; keep the row id and the server
     * id apart.
     */
    private int groupID;
    private String groupName;
    private String groupImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }
}

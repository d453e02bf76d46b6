package wj.retroaction.app.activity.mine_module.message.bean;

/**
 * One row of the messages hub: its icon, title, the latest message's text and time, and whether
 * it shows the unread tag.
 */
public class MessageBean {
    private int iconRes;
    private String title;
    private String msg_abstract;
    private String time;
    /**
     * True while the row shows the unread tag. It is the only field that can change after
     * construction, so a row can be marked read in place.
     */
    private boolean tag;

    public MessageBean(int iconRes, String title, String msg_abstract, String time, boolean tag) {
        this.iconRes = iconRes;
        this.title = title;
        this.msg_abstract = msg_abstract;
        this.time = time;
        this.tag = tag;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg_abstract() {
        return msg_abstract;
    }

    public String getTime() {
        return time;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}

/*
 * Immutable row data: six values set once by the constructor and read by UserItemAdapter, with no
 * setters.
 */
package wj.retroaction.app.activity.module.mine;

/** One row of the mine tab's list under its profile header: an icon, a title and a note. */
public class UserItem {
    private boolean isShowTopDivider;
    private boolean isShowSubhead;
    private boolean isShowBottomDivider;
    private int leftImage;
    private String leftText;
    private String subhead;

    /**
     * The argument order is top divider, subhead shown, bottom divider, icon resource, title,
     * subhead. The three booleans come first and are easy to swap.
     */
    public UserItem(boolean isShowTopDivider, boolean isShowSubhead, boolean isShowBottomDivider, int leftImage,
                    String leftText, String subhead) {
        this.isShowTopDivider = isShowTopDivider;
        this.isShowSubhead = isShowSubhead;
        this.isShowBottomDivider = isShowBottomDivider;
        this.leftImage = leftImage;
        this.leftText = leftText;
        this.subhead = subhead;
    }

    public boolean isShowTopDivider() {
        return isShowTopDivider;
    }

    /**
     * This only decides whether the subhead is shown; the text is kept either way.
     */
    public boolean isShowSubhead() {
        return isShowSubhead;
    }

    public boolean isShowBottomDivider() {
        return isShowBottomDivider;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getSubhead() {
        return subhead;
    }
}

/*
 * Describes one list row: the left icon flags and image, a right image, three texts, divider and
 * arrow flags, and an int page value. Values come in through the eleven-argument constructor and
 * can later be changed one at a time through setters. No method derives or checks anything, so the
 * object only carries what it was given.
 */
package com.android.businesslibrary.bean;

/*
 * @备注:     列表项的抽象bean
 */
public class ListItemInfo {

    /**
     * The constructor never assigns this flag, so it stays false until setIsleftimage is called;
     * only isleftimagexxx comes from the constructor.
     */
    private boolean isleftimage;    //是否有左边图标

    private boolean isleftimagexxx;    //是否有左边图标

    private String rightImg;    //右边图片

    private String subhead;     //标题

    private String caption;     //副标题

    private String leftText;    //左边文字

    /**
     * Held as an int, unlike rightImg, which is a String.
     */
    private int leftImage;      //左边图片

    /**
     * Passed straight through; the class gives no meaning to any value.
     */
    private int page;           //跳转页面

    /**
     * Set independently of isHideBottomDivider, and nothing keeps the two consistent, so both can
     * be true at once and a reader must decide which wins.
     */
    private boolean isShowBottomWideDivider;

    private boolean isHideBottomDivider;//是否隐藏分割线

    private boolean isShowRightArrow;//是否显示箭头

    private boolean isShowRightimage;//是否显示右边图片

    public boolean isShowRightArrow() {
        return isShowRightArrow;
    }

    public void setShowRightArrow(boolean showRightArrow) {
        isShowRightArrow = showRightArrow;
    }

    public boolean isShowBottomWideDivider() {
        return isShowBottomWideDivider;
    }

    public void setShowBottomWideDivider(boolean showBottomDivider) {
        isShowBottomWideDivider = showBottomDivider;
    }

    public boolean isHideBottomDivider() {
        return isHideBottomDivider;
    }

    public void setHideBottomDivider(boolean hideBottomDivider) {
        isHideBottomDivider = hideBottomDivider;
    }

    /**
     * Argument order differs from field order, and same-typed arguments swap without a compile
     * error. For example, new ListItemInfo(false, false, true, false, true, null, "A", "B", "C",
     * 0, 2) gives isleftimagexxx false, isShowBottomWideDivider false, isHideBottomDivider true,
     * isShowRightimage false, isShowRightArrow true, rightImg null, leftText "A", subhead "B",
     * caption "C", leftImage 0 and page 2.
     */
    public ListItemInfo(boolean isleftimagexxx, boolean isShowBottomWideDivider,boolean isHideBottomDivider, boolean isShowRightimage,
                        boolean isShowRightArrow, String rightImg, String leftText, String subhead, String caption, int leftImage, int page) {
        this.isShowBottomWideDivider = isShowBottomWideDivider;
        this.isShowRightimage = isShowRightimage;
        this.isShowRightArrow = isShowRightArrow;
        this.rightImg = rightImg;
        this.subhead = subhead;
        this.caption = caption;
        this.leftText = leftText;
        this.isleftimagexxx = isleftimagexxx;
        this.leftImage = leftImage;
        this.page = page;
        this.isHideBottomDivider = isHideBottomDivider;
    }

    public boolean isShowRightimage() {
        return isShowRightimage;
    }

    public void setShowRightimage(boolean showRightimage) {
        isShowRightimage = showRightimage;
    }

    /**
     * The getter name lacks the usual capital after "is", so tools that pair accessors by name may
     * not match it with setIsleftimage.
     */
    public boolean isleftimage() {
        return isleftimage;
    }

    public void setIsleftimage(boolean isleftimage) {
        this.isleftimage = isleftimage;
    }

    public boolean isleftimagexxx() {
        return isleftimagexxx;
    }

    public void setIsleftimagexxx(boolean isleftimagexxx) {
        this.isleftimagexxx = isleftimagexxx;
    }

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(int leftImage) {
        this.leftImage = leftImage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

/*
 * Holds the display settings of one list row: divider and image flags, three text fields, an int
 * for the left image, a String for the right image and a page number. The constructor fills every
 * field except isleftimage, which stays false until setIsleftimage is called; every other field
 * can also be changed afterwards through its setter. No value is checked, so null strings and any
 * int are stored as given.
 */
package wj.retroaction.app.activity.module.mine;

public class MyinfoItem {
    private boolean isShowTopDivider;
    private boolean isShowimage;
    private String subhead;
    private String caption;
    private String leftText;
    private int leftImage;
    /**
     * Set by the constructor's first argument; it is a separate flag from isleftimage.
     */
    private boolean isleftimagexxx;
    /**
     * Stored as passed, with no range check.
     */
    private int page;
    private String rightImg;


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isleftimagexxx() {
        return isleftimagexxx;
    }

    public void setIsleftimagexxx(boolean isleftimagexxx) {
        this.isleftimagexxx = isleftimagexxx;
    }

    /**
     * Declared after the methods and left out of the constructor, so it starts false.
     */
    private boolean isleftimage;
    private boolean isShowbootemDivider;

    /**
     * Returns false unless setIsleftimage has been called.
     */
    public boolean isleftimage() {
        return isleftimage;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(int leftImage) {
        this.leftImage = leftImage;
    }

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

    public boolean isShowbootemDivider() {
        return isShowbootemDivider;
    }

    public void setIsShowbootemDivider(boolean isShowbootemDivider) {
        this.isShowbootemDivider = isShowbootemDivider;
    }

    public void setIsleftimage(boolean isleftimage) {
        this.isleftimage = isleftimage;
    }

    /**
     * The argument order differs from the field order: the first boolean is isleftimagexxx, then
     * top divider, bottom divider and show image, and rightImg comes before leftText, subhead and
     * caption. The booleans share one type, as do the strings, so swapped arguments still compile
     * and land in the wrong fields.
     */
    public MyinfoItem(boolean isleftimagexxx,boolean isShowTopDivider, boolean isShowbootemDivider, boolean isShowimage, String rightImg, String leftText, String subhead, String caption,
                      int leftImage, int page) {
        this.isShowTopDivider = isShowTopDivider;
        this.isShowimage = isShowimage;
        this.rightImg = rightImg;
        this.subhead = subhead;
        this.caption = caption;
        this.leftText = leftText;
        this.isleftimagexxx=isleftimagexxx;
        this.leftImage = leftImage;
        this.page = page;
        this.isShowbootemDivider = isShowbootemDivider;
    }

    public boolean isShowTopDivider() {
        return isShowTopDivider;
    }

    public void setIsShowTopDivider(boolean isShowTopDivider) {
        this.isShowTopDivider = isShowTopDivider;
    }

    public boolean isShowimage() {
        return isShowimage;
    }

    public void setIsShowimage(boolean isShowimage) {
        this.isShowimage = isShowimage;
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

}

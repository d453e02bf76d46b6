package com.android.businesslibrary.bean.pushbean;

/**
 * A recommendation push (the newer form of the news push): picture, synopsis and where it jumps.
 */
public class PushRecommendContentBean extends PushNewInfoContentBean {
    /**
     * These add to the inherited fields. The parent is Serializable, so isread, uid and the rest
     * are written along with these.
     */
    private String img;
    private String synopsis;
    /**
     * jumpType stays null until set.
     */
    private String jumpType;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

}

/*
 * Holds one home page tile's picture, title and target as plain text fields with getters and
 * setters, none of which checks or defaults anything, so each field is null until it is set.
 */
package wj.retroaction.app.activity.bean;

/** A tile of the home page: picture, title, what it opens (pageType H5 or NATIVE, url, layoutInfoTypeCode). */
public class LayoutBean extends BaseBean {

    private String img;
    private String title;
    private String url;
    /**
     * Free text: nothing here limits it to H5 or NATIVE, so whatever value is set is stored
     * unchanged.
     */
    private String pageType;
    private String layoutInfoTypeCode;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getLayoutInfoTypeCode() {
        return layoutInfoTypeCode;
    }

    public void setLayoutInfoTypeCode(String layoutInfoTypeCode) {
        this.layoutInfoTypeCode = layoutInfoTypeCode;
    }
}

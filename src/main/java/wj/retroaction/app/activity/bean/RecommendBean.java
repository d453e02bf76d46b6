package wj.retroaction.app.activity.bean;

import java.io.Serializable;

/**
 * One banner of the old home page (0201): its picture and where a tap leads (pageType H5 or
 * NATIVE, the page's url, the tile code in recommendInfoTypeCode).
 */
public class RecommendBean implements Serializable {

    /**
     * There are no setters, so the fields come only from parsing; the bean is Serializable so it
     * can be kept or passed whole.
     */
    private String img;
    private String pageType;
    private String url;
    private String recommendInfoTypeCode;

    public String getImg() {
        return img;
    }

    public String getPageType() {
        return pageType;
    }

    public String getUrl() {
        return url;
    }

    public String getRecommendInfoTypeCode() {
        return recommendInfoTypeCode;
    }
}

/*
 * An uploaded picture's id and URL, both text, each with a plain getter and setter and no checks.
 */
package wj.retroaction.app.activity.bean;

/** An uploaded picture: its id and address. */
public class ImgDto extends BaseBean {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package wj.retroaction.app.activity.main_module.bean.home;

/**
 * One picture entry of a home module (discount houses, special houses, the second banner, rent
 * articles): its picture, title and where a tap leads (banner_type with url, as Event_Home reads
 * them). position is not sent by the server: the adapters stamp each entry with its index.
 */
public class RecommendBannerBean {
    private String id;
    private String banner_id;
    private String banner_type;
    private String title;
    private String img;
    private String url;
    /**
     * Defaults to 0 until an adapter calls setPosition, so 0 cannot tell the first slot from an
     * entry that was never stamped.
     */
    private int position;

    public String getId() {
        return id;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getBanner_type() {
        return banner_type;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    /**
     * This is the only setter. Every other field comes from the response as sent.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}

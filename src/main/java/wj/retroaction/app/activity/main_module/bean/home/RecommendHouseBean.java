package wj.retroaction.app.activity.main_module.bean.home;

/**
 * One recommended house of the home tab: its id and rent type open the house details. position
 * is not sent by the server: the adapter stamps each entry with its index.
 */
public class RecommendHouseBean {
    private String id;
    private String rentType;
    private String title;
    private String districtName;
    /**
     * The price is kept as the text sent, so parse it before any arithmetic or comparison.
     */
    private String price;
    private String indexImg;
    /**
     * Defaults to 0 until the adapter stamps the index, so read it only after the list has been
     * bound.
     */
    private int position;

    public String getId() {
        return id;
    }

    public String getRentType() {
        return rentType;
    }

    public String getTitle() {
        return title;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getPrice() {
        return price;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * A city's numeric id and name, read through getters only.
 */
package wj.retroaction.app.activity.bean;

/** A city of a ProviceListBean. */
public class CityBean {
    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}

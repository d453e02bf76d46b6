/*
 * One province's id, name and cities; cityList has no default, so it stays null unless filled.
 */
package wj.retroaction.app.activity.bean;

import java.util.List;

/** A province of LocationBean and its cities. */
public class ProviceListBean {
    private int proId;
    private String provinceName;
    private List<CityBean> cityList;

    public int getProId() {
        return proId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}

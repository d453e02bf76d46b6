/*
 * Carries a list of TownDataBean entries on top of FindHouseBaseBean. The list lives in a field
 * named obj but is read and written through getTownData and setTownData. Anything that maps by
 * field name therefore sees obj, while code callers see townData.
 */
package com.android.businesslibrary.bean.findhouse;

import java.util.List;

public class CityInfoBean extends FindHouseBaseBean {


    /**
     * Flag : true
     * code : 0
     * message : null
     * data : 2091
     * townData : [{"id":"2124","name":"测试区域三","code":"110113","level":0},
     * {"id":"2123","name":"测试区域二","code":"110112","level":0},{"id":"2122","name":"测试区域一","code":"110111","level":0},
     * {"id":"2101","name":"丰台区","code":"110106","level":0},
     * {"id":"2100","name":"朝阳区","code":"110105","level":0},
     * {"id":"2099","name":"海淀区","code":"110108","level":0},
     * {"id":"2098","name":"昌平2区","code":"110114","level":0},
     * {"id":"2096","name":"怀柔区","code":"110116","level":0},
     * {"id":"2095","name":"平谷区","code":"110117","level":0},
     * {"id":"2094","name":"延庆区","code":"110119","level":0},
     * {"id":"2093","name":"石景山区","code":"110107","level":0},
     * {"id":"2092","name":"通州区","code":"110112","level":0}]
     */



    private List<TownDataBean> obj;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean. It
     * is null until set.
     */
    public List<TownDataBean> getTownData() {
        return obj;
    }

    public void setTownData(List<TownDataBean> townData) {
        this.obj = townData;
    }


}

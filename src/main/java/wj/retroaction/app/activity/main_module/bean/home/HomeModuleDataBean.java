/*
 * Holds one home-screen module as parsed data: a name, a type code kept as a String, and four
 * lists of sub-items, each typed to its own bean. Nothing here sets a default, so every list stays
 * null until its setter runs, and callers must check for null before iterating.
 */
package wj.retroaction.app.activity.main_module.bean.home;

import java.util.List;

public class HomeModuleDataBean {

    //首页模块名称
    private String module_name;
    //首页模块类型（状态码）
    private String module_type;
    //特色功能模块
    private List<ModuleFeatureBean> module_feature;
    //业主占比模块
    private List<ModuleOwnerOccupancyBean> module_button;
    //Banner模块
    private List<ModuleRecommend1Bean> module_recommend1;
    //轮播区1
    private List<ModuleRecommend2Bean> module_recommend2;

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    /**
     * The type code is text, so compare it with equals rather than ==.
     */
    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<ModuleFeatureBean> getModule_feature() {
        return module_feature;
    }

    public void setModule_feature(List<ModuleFeatureBean> module_feature) {
        this.module_feature = module_feature;
    }

    public List<ModuleOwnerOccupancyBean> getModule_button() {
        return module_button;
    }

    public void setModule_button(List<ModuleOwnerOccupancyBean> module_button) {
        this.module_button = module_button;
    }

    public List<ModuleRecommend1Bean> getModule_recommend1() {
        return module_recommend1;
    }

    public void setModule_recommend1(List<ModuleRecommend1Bean> module_recommend1) {
        this.module_recommend1 = module_recommend1;
    }

    public List<ModuleRecommend2Bean> getModule_recommend2() {
        return module_recommend2;
    }

    public void setModule_recommend2(List<ModuleRecommend2Bean> module_recommend2) {
        this.module_recommend2 = module_recommend2;
    }


}

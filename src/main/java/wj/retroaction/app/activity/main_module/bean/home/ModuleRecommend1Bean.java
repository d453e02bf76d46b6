/*
 * Groups a banner area: a name, a code and a list of RecommendBannerBean entries for its rotating
 * images.
 */
package wj.retroaction.app.activity.main_module.bean.home;

import java.util.List;

public class ModuleRecommend1Bean {
    //Banner区的名称
    private String recommend_name;
    //Banner区的编码
    private String recommend_code;
    //轮播图列表
    private List<RecommendBannerBean> recommend_banner;

    public String getRecommend_name() {
        return recommend_name;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public void setRecommend_code(String recommend_code) {
        this.recommend_code = recommend_code;
    }


    /**
     * Returns the stored list reference or null; nothing here copies it or creates an empty list.
     */
    public List<RecommendBannerBean> getRecommend_banner() {
        return recommend_banner;
    }

    public void setRecommend_banner(List<RecommendBannerBean> recommend_banner) {
        this.recommend_banner = recommend_banner;
    }

}

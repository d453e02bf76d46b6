/*
 * Describes one carousel area on the home screen: six String settings (name, code, category title,
 * display template, link type and a see-more link) plus three item lists. Houses are
 * RecommendHouseBean, while articles and banner images share RecommendBannerBean, so one element
 * type serves two lists. No field has a default, so unused lists stay null rather than empty.
 */
package wj.retroaction.app.activity.main_module.bean.home;

import java.util.List;

public class ModuleRecommend2Bean {

    //轮播区的名称
    private String recommend_name;
    //轮播区的编码
    private String recommend_code;
    //轮播区的分类标题
    private String recommend_category;
    //轮播区的样式
    private String show_template;
    //轮播区的功能类型（状态码）
    private String link_type;
    //查看更多的链接地址
    private String more_link_url;

    //房源
    private List<RecommendHouseBean> recommend_house;

    //文章
    private List<RecommendBannerBean> recommend_article;

    //Banner图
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

    public String getRecommend_category() {
        return recommend_category;
    }

    public void setRecommend_category(String recommend_category) {
        this.recommend_category = recommend_category;
    }

    /**
     * show_template is text, so choose the layout with equals; a null template means it was never
     * set.
     */
    public String getShow_template() {
        return show_template;
    }

    public void setShow_template(String show_template) {
        this.show_template = show_template;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getMore_link_url() {
        return more_link_url;
    }

    public void setMore_link_url(String more_link_url) {
        this.more_link_url = more_link_url;
    }

    /**
     * Check for null before iterating, since nothing here creates an empty list.
     */
    public List<RecommendHouseBean> getRecommend_house() {
        return recommend_house;
    }

    public void setRecommend_house(List<RecommendHouseBean> recommend_house) {
        this.recommend_house = recommend_house;
    }

    /**
     * Shares its element type with getRecommend_banner; the two lists are separate fields, and
     * setting one does not touch the other.
     */
    public List<RecommendBannerBean> getRecommend_article() {
        return recommend_article;
    }

    public void setRecommend_article(List<RecommendBannerBean> recommend_article) {
        this.recommend_article = recommend_article;
    }

    public List<RecommendBannerBean> getRecommend_banner() {
        return recommend_banner;
    }

    public void setRecommend_banner(List<RecommendBannerBean> recommend_banner) {
        this.recommend_banner = recommend_banner;
    }


}

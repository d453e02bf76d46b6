/*
 * Describes one entry of a module's feature list: a code, an icon, a display name, a link target
 * and a link type. All five are Strings with no defaults or checks, so each is null until set.
 */
package wj.retroaction.app.activity.main_module.bean.home;

public class ModuleFeatureBean {

    //特色功能模块的功能编码
    private String feature_code;
    //特色功能模块的功能图标
    private String feature_icon;
    //特色功能模块的功能名称
    private String feature_name;
    // 特色功能模块的链接地址
    private String link_url;
    // 特色功能模块的样式（状态码）
    private String link_type;

    /**
     * link_type is a status code kept as text; branch on it with equals, and expect null when it
     * was never set.
     */
    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getFeature_code() {
        return feature_code;
    }

    public void setFeature_code(String feature_code) {
        this.feature_code = feature_code;
    }

    public String getFeature_icon() {
        return feature_icon;
    }

    public void setFeature_icon(String feature_icon) {
        this.feature_icon = feature_icon;
    }

    public String getFeature_name() {
        return feature_name;
    }

    public void setFeature_name(String feature_name) {
        this.feature_name = feature_name;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}

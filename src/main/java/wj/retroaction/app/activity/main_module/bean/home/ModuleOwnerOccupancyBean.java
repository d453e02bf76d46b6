package wj.retroaction.app.activity.main_module.bean.home;

/**
 * The owner-entrust button of the home tab (module type BUTTON): its picture and where a tap
 * leads (link_type with link_url, as Event_Home.jumpActionHome reads them).
 */
public class ModuleOwnerOccupancyBean {
    /**
     * The bean has no setters. Values only arrive with the parsed module and are never changed by
     * the app.
     */
    private String button_icon;
    private String link_type;
    private String link_url;

    public String getButton_icon() {
        return button_icon;
    }

    public String getLink_type() {
        return link_type;
    }

    public String getLink_url() {
        return link_url;
    }
}

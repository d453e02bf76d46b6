package wj.retroaction.app.activity.main_module.bean.home;

/**
 * One city of the city list.
 */
public class Item_CitySelect {
    /**
     * This text is the whole city entry. No code or id travels with it, so any lookup must go by
     * this text.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

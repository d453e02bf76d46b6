package wj.retroaction.app.activity.discovery_module.community.bean;

/**
 * One choice of a picker wheel (the sex of the sign-up form): its code and the text shown.
 */
public class TypeItemBean {
    /**
     * The code of the choice. Only the name is shown on the wheel.
     */
    private int id;
    private String name;

    public TypeItemBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The text the picker wheel shows for this choice.
     */
    public String getPickerViewText() {
        return name;
    }
}

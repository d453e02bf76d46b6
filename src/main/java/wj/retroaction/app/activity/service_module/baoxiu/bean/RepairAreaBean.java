package wj.retroaction.app.activity.service_module.baoxiu.bean;

import java.io.Serializable;

/**
 * One repair label (an area, a type, a project or a problem): its code, its name, the notice shown
 * before it is chosen, and whether it is ticked in the problem list.
 */
public class RepairAreaBean implements Serializable {

    private String label_type;
    private String label_name;
    private String dialog_content;
    /**
     * Local tick state: false unless set, including after parsing an answer without it.
     */
    private boolean selector;

    public RepairAreaBean() {
    }

    /**
     * For labels built in code: dialog_content stays null and selector false.
     */
    public RepairAreaBean(String label_type, String label_name) {
        this.label_type = label_type;
        this.label_name = label_name;
    }

    public String getLabel_type() {
        return label_type;
    }

    public String getLabel_name() {
        return label_name;
    }

    public String getDialog_content() {
        return dialog_content;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}

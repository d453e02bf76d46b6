package activity.app.retroaction.wj.listpopwindow;

/**
 * One row of a ListPopWindowFromBottom: its text, and whether it is shown as the chosen one.
 */
public class PopBean {
    /**
     * Both fields are read once, when the menu builds its rows. Changing a PopBean later does not
     * change a row already shown.
     */
    private String title;
    /**
     * Passed to the row's setSelected, so the row layout's selected state decides how a chosen row
     * looks.
     */
    private boolean selected;

    public PopBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Defines four public string constants, each equal to its own name, plus a getMessage method that
 * does nothing.
 */
package wj.retroaction.activity.app.mainmodule.event;

public class MainEvent {
    public static final String HOME_RETURN_TOP = "HOME_RETURN_TOP";
    public static final String HOME_LOCATION = "HOME_LOCATION";
    public static final String BUTTOM_DOWN = "BUTTOM_DOWN";
    public static final String BUTTOM_UP = "BUTTOM_UP";

    public void getMessage() {
    }
}

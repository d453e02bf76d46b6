/*
 * Holds string constants that name main-screen actions, such as returning home to the top;
 * instances carry no state.
 */
package wj.retroaction.app.activity.main_module.event;

public class MainEvent {

    public static final String HOME_RETURN_TOP = "HOME_RETURN_TOP";
    public static final String BUTTOM_UP = "BUTTOM_UP";
    public static final String BUTTOM_DOWN = "BUTTOM_DOWN";

    //当前页面切换至 Home 页
    public static final String HOME_LOCATION = "HOME_LOCATION";

    public void getMessage() {
    }

}

/*
 * Tests the mine tab of the main screen for a signed-out user, a signed-in bound user, an unbound
 * user and a user with cleaning-order news. Each test first stores a user or preferences, then
 * mineTab opens the main screen, dismisses the popup ad dialog, taps the fifth bottom tab and
 * settles. Screens the tab asks for are read back through MainScreen.lastOpened, which gives the
 * route URL of the last started intent.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.businessbean.CleanOrderRedBean;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import wj.retroaction.app.activity.main_module.MainScreen;
import wj.retroaction.app.activity.main_module.R;
import wj.retroaction.app.activity.main_module.bean.mine.MineFragmentItemBean;
import wj.retroaction.app.activity.main_module.page.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Stores a signed-in user straight through UserStorage without asking the server; the
     * bound-user tests pass isCer 1 and the unbound test passes 0.
     */
    private static void signIn(int isCer) {
        LoginBean user = new LoginBean();
        LoginBean.ObjBean obj = new LoginBean.ObjBean();
        obj.setUid("1");
        obj.setToken("t1");
        obj.setIsCer(isCer);
        LoginBean.UserInfoBean info = new LoginBean.UserInfoBean();
        info.setNickname("小租");
        obj.setUserInfo(info);
        user.setObj(obj);
        new UserStorage(RuntimeEnvironment.getApplication()).login(user);
    }

    private static MainActivity mineTab() throws Exception {
        MainActivity main = MainScreen.open();
        // MainScreen.open waits only for the home list and leaves the ad dialog showing, so it is
        // dismissed before the tab is tapped.
        MainScreen.dialog().dismiss();
        main.findViewById(R.id.bottom_view_5).performClick();
        MainScreen.settle();
        return main;
    }

    private static void tapService(MainActivity main, int position) {
        GridView services = (GridView) main.findViewById(R.id.nsgv_zuke_service);
        // The position serves as both position and id, and the child at that index is passed as
        // the clicked view, so the grid must have laid that child out.
        services.performItemClick(services.getChildAt(position), position, position);
    }

    private static MineFragmentItemBean service(MainActivity main, int position) {
        return (MineFragmentItemBean) ((GridView) main.findViewById(R.id.nsgv_zuke_service)).getAdapter().getItem(position);
    }

    @Test
    public void aSignedOutUserIsAskedToLogIn() throws Exception {
        MainActivity main = mineTab();

        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_not_logged_in).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_minefragment_personal_center).getVisibility());
        // Even signed out, the service grid shows eight entries and the management grid three.
        assertEquals(8, ((GridView) main.findViewById(R.id.nsgv_zuke_service)).getAdapter().getCount());
        assertEquals(3, ((GridView) main.findViewById(R.id.nsgv_comprehensive_manager)).getAdapter().getCount());

        main.findViewById(R.id.tv_login).performClick();
        // endsWith checks the route's path without depending on its scheme.
        assertTrue(MainScreen.lastOpened().endsWith("://userinfo/login_activity"));
    }

    @Test
    public void aSignedInUserSeesTheProfileAndOpensTheContracts() throws Exception {
        signIn(1);
        // The stored degree "60" should appear as progress 60 and as the text "60%".
        SPUtils.put("SP_MINE_DEGREEINFO", "60");
        MainActivity main = mineTab();

        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_minefragment_personal_center).getVisibility());
        assertEquals("小租", ((TextView) main.findViewById(R.id.tv_minefragment_tel)).getText().toString());
        assertEquals(60, ((ProgressBar) main.findViewById(R.id.progressBar)).getProgress());
        assertEquals("60%", ((TextView) main.findViewById(R.id.tv_degreeInfo)).getText().toString());

        // Entry 0 of the service grid opens the contract management route.
        tapService(main, 0);
        assertTrue(MainScreen.lastOpened().endsWith("://service/service_compact_manage_activity"));
        main.findViewById(R.id.rl_minefragment_favourite).performClick();
        assertTrue(MainScreen.lastOpened().endsWith("://userinfo/house_collect_activity"));
    }

    @Test
    public void anUnboundUserIsOfferedBindingFirst() throws Exception {
        signIn(0);
        MainActivity main = mineTab();

        tapService(main, 0);
        assertTrue(MainScreen.texts(MainScreen.dialog().getWindow().getDecorView()).contains("只有完成身份绑定后，才能确定您可享受服务哦"));
        // Null means no intent was started, so the service stays behind the binding dialog.
        assertNull(MainScreen.lastOpened());
    }

    @Test
    public void aCleaningOrderWithNewsPutsARedPointOnItsEntry() throws Exception {
        signIn(1);
        HashMap<String, List<String>> reds = new HashMap<>();
        reds.put("1", Arrays.asList("c100"));
        CleanOrderRedBean cleanReds = new CleanOrderRedBean();
        cleanReds.setCleanOrderBeans(reds);
        // The stored map keys uid "1", the one signIn sets, to one order id, which should mark the
        // cleaning entry.
        SPUtils.putObject("sp_clean_order_red", cleanReds);
        MainActivity main = mineTab();

        // Entry 4 is the cleaning entry; its view holds the red point, while entry 3 has none.
        assertEquals("保洁查询", service(main, 4).getText());
        assertNotNull(service(main, 4).getView());
        assertNull(service(main, 3).getView());
    }
}

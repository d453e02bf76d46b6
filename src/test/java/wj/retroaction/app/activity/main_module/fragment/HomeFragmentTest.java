/*
 * Robolectric tests of the home fragment inside MainActivity, opened through MainScreen. They
 * cover the module list, the banner, the popup ad, city switching and a refused home request. The
 * route a tap opens is read from MainScreen.lastOpened and compared only by its tail after the
 * scheme. Most tests first dismiss the popup ad that appears when the screen opens. The refusal
 * test swaps the home route on StubServer, then restores the stub's routes by invoking
 * server.HomeArea's private static register.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.businesslibrary.LocationManager;
import com.bigkoo.convenientbanner.ConvenientBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import server.StubServer;
import wj.retroaction.app.activity.main_module.MainScreen;
import wj.retroaction.app.activity.main_module.R;
import wj.retroaction.app.activity.main_module.page.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Depth-first search for a TextView whose text equals text, checking a view before its
     * children; it returns null when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int modules(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.rv_home_list)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTheCitysBannerModulesAndPopupAd() throws Exception {
        MainActivity main = MainScreen.open();

        // feature icons, two first recommendations, house/banner/article, owner entrust
        assertEquals(7, modules(main));
        // A loaded banner hides the placeholder image, and the banner pager must hold more than
        // one page.
        assertEquals(View.GONE, main.findViewById(R.id.iv_banner_default).getVisibility());
        assertTrue(((ConvenientBanner) main.findViewById(R.id.convenientBanner)).getViewPager().getAdapter().getCount() > 1);
        Dialog ad = MainScreen.dialog();
        assertNotNull(ad);

        // the popup ad leads to the coupons, which ask a signed-out user to log in first
        ad.findViewById(R.id.ad_dialog).performClick();
        // A signed-out user is sent to the login route, and the ad dialog closes.
        assertTrue(MainScreen.lastOpened().endsWith("://userinfo/login_activity"));
        assertFalse(ad.isShowing());
    }

    @Test
    public void aModuleTapOpensItsRoute() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.dialog().dismiss();

        ((View) withText(main.findViewById(R.id.rv_home_list), "整租").getParent()).performClick();
        // The label's parent is the clickable module cell, so the click goes to the parent; 整租
        // routes with command=zhengzu.
        assertTrue(MainScreen.lastOpened().endsWith("://findhouse/findhouse_activity?command=zhengzu"));

        // the shown banner page: the city's first banner, a native page
        android.support.v4.view.ViewPager pager = ((ConvenientBanner) main.findViewById(R.id.convenientBanner)).getViewPager();
        // Only the child whose left edge equals the pager's scrollX is the page on screen; the
        // others are neighbouring pages.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertTrue(MainScreen.lastOpened().endsWith("://findhouse/findhouse_activity?command=0061005"));

        // without a location fix
        ((View) withText(main.findViewById(R.id.rv_home_list), "附近房源").getParent()).performClick();
        // With no location fix, 附近房源 opens the company list with command=nearby.
        assertTrue(MainScreen.lastOpened().endsWith("://findhouse/company_list_activity?command=nearby"));
    }

    @Test
    public void anotherCityLoadsItsOwnHome() throws Exception {
        final MainActivity main = MainScreen.open();
        MainScreen.dialog().dismiss();

        main.findViewById(R.id.city).performClick();
        ListView cities = (ListView) MainScreen.dialog().findViewById(com.android.businesslibrary.R.id.citys);
        // Picking position 1 in the city list leads to 上海; await polls until the home list has
        // rebuilt with 4 modules.
        cities.performItemClick(null, 1, 1);
        MainScreen.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return modules(main) == 4;
            }
        });

        assertEquals("上海", ((TextView) main.findViewById(R.id.city)).getText().toString());
        // The choice is both shown and stored, since LocationManager's city name becomes 上海 as
        // well.
        assertEquals("上海", LocationManager.getCityName());
        // Shanghai has no second recommendation module
        assertEquals(4, modules(main));
    }

    @Test
    public void aFirstFixOutsideTheServedCitiesShowsHangzhou() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.dialog().dismiss();
        com.android.baselibrary.businessbean.CurrentLocationBean beijing = new com.android.baselibrary.businessbean.CurrentLocationBean();
        beijing.setCity("北京市");
        LocationManager.saveCurrentLocation(beijing);
        ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment")).refresLocation();
        // Refreshing with a saved city of 北京市, which is not among the served cities, still shows
        // 杭州 in the city label.
        assertEquals("杭州", ((TextView) main.findViewById(R.id.city)).getText().toString());
    }

    @Test
    public void aRefusedHomeRequestShowsTheServersWord() throws Exception {
        StubServer.start();
        // The stub is started here because this test replaces the home_1 route with a code 500
        // answer carrying 首页维护中.
        StubServer.route("/app_api_operate/api/home_1", request -> "{\"code\":500,\"msg\":\"首页维护中\"}");
        try {
            final MainActivity main = MainScreen.start();
            final View home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
            MainScreen.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return MainScreen.texts(home).contains("首页维护中");
                }
            });

            assertTrue(MainScreen.texts(home).contains("首页维护中"));
            // On the refusal the server's msg appears in the fragment's views, and the list
            // container rl_home_list is GONE.
            assertEquals(View.GONE, main.findViewById(R.id.rl_home_list).getVisibility());
        } finally {
            // register is private and static, so it is called through reflection with a null
            // receiver; running it in finally restores the home routes for later tests.
            Method register = Class.forName("server.HomeArea").getDeclaredMethod("register");
            register.setAccessible(true);
            register.invoke(null);
        }
    }
}

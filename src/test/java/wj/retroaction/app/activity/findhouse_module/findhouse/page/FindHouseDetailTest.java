/*
 * Drives the house detail screen for shared and whole-flat houses, along with the feedback and map
 * screens it opens. Each test checks what is shown and what the stub server kept. Every test opens
 * a fresh detail by route after reset(), with CALL_PHONE granted to the application first. The
 * private helpers find favourite rows, press the title's right-hand text, read the latest dialog,
 * lay out a recycler so its rows bind, and read a private field by reflection.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.widget.dropdownmenu.FlowTagLayout;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wj.retroaction.app.activity.findhouse_module.FindHouseScreens.*;

@RunWith(RobolectricTestRunner.class)
public class FindHouseDetailTest {

    @Before
    public void setUp() {
        reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @Test
    public void aSharedRoomShowsItsFlatAndCallsThroughItsVirtualNumber() {
        FindHouseDetailActivity detail = open("scheme://findhouse/findhouse_detail_activity?id=1001&houseDetail=SHARE");
        RecyclerView sections = view(detail, "recyclerview");
        // This is one section more than the whole flat in the next test; the room names checked
        // below come from the extra roommates section.
        assertEquals(7, sections.getAdapter().getItemCount());
        // Rows bind only after the recycler is measured and laid out. Without layOut, texts()
        // would find no section text.
        layOut(sections);
        String shown = texts(sections);
        assertTrue(shown, shown.contains("西湖花园 · 房间A") && shown.contains("合租") && shown.contains("3室1厅1卫"));
        assertTrue(shown, shown.contains("C房间") && shown.contains("女神"));
        // Opening the detail makes the server keep a view row for this house id.
        assertEquals("1001", last("house_views").get("houseId"));

        tap(detail, "tv_phone_yuyue");
        assertTrue(dialogText().contains("17012340001"));
        // For a shared room, the number in the dialog comes from a virtual-number request that the
        // server keeps. The whole flat below shows its own number and leaves that table empty.
        assertEquals("17012340001", last("virtual_numbers").get("virtualNum"));
    }

    @Test
    public void aWholeFlatHasNoRoommatesAndIsCalledOnItsOwnNumber() {
        FindHouseDetailActivity detail = open("scheme://findhouse/findhouse_detail_activity?id=1005&houseDetail=ENTIRE");
        assertEquals(6, ((RecyclerView) view(detail, "recyclerview")).getAdapter().getItemCount());
        tap(detail, "tv_phone_yuyue");
        assertTrue(dialogText().contains("0571-86000000"));
        assertTrue(StubServer.table("virtual_numbers").isEmpty());
    }

    @Test
    public void favouritingNeedsSignInThenTogglesAndTheLinkIsCopied() throws Exception {
        FindHouseDetailActivity detail = open("scheme://findhouse/findhouse_detail_activity?id=1005&houseDetail=ENTIRE");
        tap(detail, "tv_collection");
        // When not signed in, the favourite tap starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000001", "abc12345");
        // favourite returns null when no row exists, and removing null leaves the list unchanged,
        // so the first tap below always adds.
        StubServer.table("favourites").remove(favourite("1005"));
        // A new detail is opened after signing in, and it reads the favourite state for the
        // signed-in user.
        detail = open("scheme://findhouse/findhouse_detail_activity?id=1005&houseDetail=ENTIRE");
        tap(detail, "tv_collection");
        assertEquals("收藏成功", tip(detail));
        assertEquals("2", favourite("1005").get("projectType"));
        // A real 1.6 s pause comes before the second tap, which removes the row.
        Thread.sleep(1600);
        tap(detail, "tv_collection");
        assertEquals("取消收藏", tip(detail));
        assertNull(favourite("1005"));

        // The copy entry lives in the popup menu's content view, not in the activity's window, so
        // it is found there and clicked directly.
        detail.popWinMenu.getContentView().findViewById(idOf(detail, "tv_house_detail_copy")).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.rental.example/hz/zheng/1005", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void onlineChatCarriesTheHouseToCustomerService() throws Exception {
        signIn("13800000001", "abc12345");
        FindHouseDetailActivity detail = open("scheme://findhouse/findhouse_detail_activity?id=1008&houseDetail=ENTIRE");
        tap(detail, "tv_online");
        // The title of the product detail that was last passed to the chat library is the house's
        // name.
        assertEquals("湖滨公寓", Unicorn.getLastSource().productDetail.getTitle());
    }

    @Test
    public void feedbackNeedsAReasonAndIsKeptForTheHouse() {
        FindHouseDetailActivity detail = open("scheme://findhouse/findhouse_detail_activity?id=1003&houseDetail=SHARE");
        tap(detail, "iv_complaint");
        FindHouseFanKuiActivity feedback = started(detail);
        FlowTagLayout reasons = view(feedback, "complaint");
        // Five reasons are offered. Sending with none selected only shows a tip.
        assertEquals(5, reasons.getChildCount());

        clickTitleRight(feedback);
        assertEquals("请选择一个原因", tip(feedback));

        reasons.getChildAt(1).performClick();
        ((android.widget.TextView) view(feedback, "eet_fankui_content")).setText("实际价格更高");
        // The counter shows typed characters out of 140; the six characters typed give 6/140.
        assertEquals("6/140", ((android.widget.TextView) view(feedback, "tv_fankui_count")).getText().toString());
        clickTitleRight(feedback);
        Map<String, Object> kept = last("house_feedback");
        assertEquals("1003", kept.get("apartment_id"));
        // The second reason tag is stored as FK02 under label_first_category.
        assertEquals("FK02", kept.get("label_first_category"));
        assertEquals("实际价格更高", kept.get("content"));
        assertEquals("感谢反馈", tip(feedback));
        // The screen finishes from a delayed post, and moving the clock one second lets that post
        // run.
        later(1000);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void theMapRowOpensTheSurroundingsAtTheHouse() throws Exception {
        FindHouseDetailActivity detail = open("scheme://findhouse/findhouse_detail_activity?id=1008&houseDetail=ENTIRE");
        layOut(view(detail, "recyclerview"));
        MapView small = view(detail, "map");
        // The small map's click listener is read by reflection from a private field and called
        // with an arbitrary point. The intent it starts carries the house's latitude, not the
        // tapped one.
        AMap.OnMapClickListener click = (AMap.OnMapClickListener) field(small.getMap(), "onMapClickListener");
        click.onMapClick(new LatLng(0, 0));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(30.2592, intent.getDoubleExtra("Latitude", 0), 1e-6);

        FindHouseDetailMapActivity map = (FindHouseDetailMapActivity) start(intent);
        MapView big = view(map, "map_detail");
        assertEquals(30.2592, big.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(1, big.getMap().getMapScreenMarkers().size());
        // A food search around the house finds nothing, and that is reported as a tip.
        tap(map, "tv_food");
        assertTrue(tip(map).startsWith("附近没有找到"));
    }

    private static Map<String, Object> favourite(String houseId) {
        for (Map<String, Object> row : StubServer.table("favourites")) {
            if (houseId.equals(row.get("id"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Presses the text on the title bar's right, which sends the feedback, and lets the request
     * answer.
     */
    private static void clickTitleRight(android.app.Activity screen) {
        View right = view(screen, "title_right_tv");
        right.performClick();
        settle();
    }

    /**
     * Reads every visible text of the dialog shown last. ShadowDialog.getLatestDialog returns null
     * if no dialog was shown, and this line would then throw NullPointerException.
     */
    private static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return texts(dialog.getWindow().getDecorView());
    }

    private static int idOf(android.app.Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Gives the list an exact size of 720 by 6000 pixels, so it creates and binds views for the
     * rows that fit in that height.
     */
    static void layOut(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}

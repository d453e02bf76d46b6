/*
 * Tests the house-favourites list opened by its route: listing and removing kept houses, an empty
 * list, and a list the server refuses. Every test starts from reset and a sign-in. The first test
 * writes the server's favourites and houses tables directly before opening the screen, then taps
 * rows that MineScreens.row binds.
 */
package wj.retroaction.app.activity.mine_module.collect.page;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyHouseCollectActivityTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void favouritesAreListedAndOneIsRemoved() throws Exception {
        signIn("13800000001", "abc12345");
        keep("1001");
        keep("1005");
        // downFlag "Y" on house 1005 makes its row the one whose tap is refused with the
        // no-longer-listed tip.
        house("1005").put("downFlag", "Y");
        MyHouseCollectActivity favourites = open("scheme://userinfo/house_collect_activity");
        assertEquals(2, favourites.mAdapter.getDatas().size());
        assertTrue(texts(favourites).contains("西湖花园"));
        // The first row's house detail reads "SHARE" for house 1001.
        assertEquals("SHARE", favourites.mAdapter.getData(0).getHouseDetail());
        // row binds a fresh holder for position 1, so the click reaches the listener the adapter
        // sets when binding.
        row(favourites.mAdapter, favourites.rv_list, 1).performClick();
        assertEquals("a house no longer listed is not opened", "该房源已下架", tip(favourites));

        // A long press on row 0 offers a delete dialog, and its positive button sends the removal.
        row(favourites.mAdapter, favourites.rv_list, 0).performLongClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", tip(favourites));
        assertEquals(1, favourites.mAdapter.getDatas().size());
        // Of the two kept rows, one remains in the server's table.
        assertEquals(1, StubServer.table("favourites").size());
    }

    private static Map<String, Object> house(String id) {
        for (Map<String, Object> house : StubServer.table("houses")) {
            if (id.equals(house.get("id"))) {
                return house;
            }
        }
        throw new AssertionError("no house " + id);
    }

    /** The user u1 keeps this house (the rows the house screen's favourite button adds). */
    private static void keep(String house) {
        // The first keep call clears the table, so 1001 must be kept first, and the test then
        // holds exactly the rows it adds.
        if (house.equals("1001")) {
            StubServer.table("favourites").clear();
        }
        Map<String, Object> row = new HashMap<>();
        row.put("uid", "1");
        row.put("projectType", "2");
        row.put("id", house);
        StubServer.table("favourites").add(row);
    }

    @Test
    public void noFavouritesShowsTheEmptyPage() throws Exception {
        signIn("13800000003", "qwerty66");
        MyHouseCollectActivity favourites = open("scheme://userinfo/house_collect_activity");
        assertTrue(texts(favourites).contains("没有房源收藏哦"));
    }

    @Test
    public void aRefusedListShowsTheServerMessage() throws Exception {
        signIn("13800000001", "abc12345");
        // Changing uid 1's token on the server leaves the signed-in token unmatched, so the list
        // request is answered with the server's sign-in message.
        user("1").put("token", "elsewhere");
        MyHouseCollectActivity favourites = open("scheme://userinfo/house_collect_activity");
        assertTrue(texts(favourites).contains("请先登录"));
    }
}

/*
 * Robolectric tests for the find-house filter panels and the DropDownMenu that holds them. Each
 * test puts a panel into a bare Activity and sets a listener that records what it is given. It
 * then clicks rows, tags or buttons and checks the recorded values and the panel's selection
 * state.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.R;
import com.android.businesslibrary.bean.findhouse.CircleListBean;
import com.android.businesslibrary.bean.findhouse.TownDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FilterPanelsTest {

    private Activity activity;
    /**
     * Each rent listener call is kept as {startPrice, endPrice, showText, postion}. JUnit makes a
     * new test instance per test, so the list starts empty in every test.
     */
    private final List<Object[]> rents = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private FindHouseRentLayout rentPanel() {
        FindHouseRentLayout panel = new FindHouseRentLayout(activity);
        panel.setOnSelectListener(new FindHouseRentLayout.OnSelectListener() {
            @Override
            public void getValue(String startPrice, String endPrice, String showText, int postion) {
                rents.add(new Object[]{startPrice, endPrice, showText, postion});
            }
        });
        activity.setContentView(panel);
        return panel;
    }

    private static void clickRow(ListView list, int position) {
        // The row view comes from the adapter because the ListView has no laid-out children to
        // click. The row's position is also passed as its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void rentRowReachesTheListenerWithItsRange() {
        FindHouseRentLayout panel = rentPanel();
        ListView list = (ListView) panel.findViewById(R.id.listView);

        // Row 2 reports 1500 to 2000 with its label. Row 0 reports no bounds, the plain "租金" label
        // and position -1.
        clickRow(list, 2);
        assertEquals(Arrays.asList("1500", "2000", "1500-2000元", 2), Arrays.asList(rents.get(0)));
        clickRow(list, 0);
        assertEquals(Arrays.asList(null, null, "租金", -1), Arrays.asList(rents.get(1)));
    }

    @Test
    public void customRentIsCheckedBeforeItIsReported() {
        FindHouseRentLayout panel = rentPanel();
        EditText low = (EditText) panel.findViewById(R.id.et_low_house);
        EditText high = (EditText) panel.findViewById(R.id.et_high_house);
        View sure = panel.findViewById(R.id.tv_sure);

        // A low bound above the high bound (3000 over 2000) is refused, and the listener is not
        // called.
        low.setText("3000");
        high.setText("2000");
        sure.performClick();
        assertTrue(rents.isEmpty());

        low.setText("4000");
        high.setText("");
        // Clears the click time the button kept as a tag from the first click, so the second click
        // is handled as a fresh one.
        sure.setTag(R.id.click_time, null);
        sure.performClick();
        // A custom range with only a low bound reports an empty high bound, the text "4000以上" and
        // position -2. The list's checked row becomes 5.
        assertEquals(Arrays.asList("4000", "", "4000以上", -2), Arrays.asList(rents.get(0)));
        assertEquals(5, panel.adapter.getCheckItem());
    }

    @Test
    public void moreTagsReachTheListenerAsFilterFields() {
        FindHouseMoreLayout2 panel = new FindHouseMoreLayout2(activity);
        final List<Map<String, String>> chosen = new ArrayList<>();
        panel.setOnSelectListener(new FindHouseMoreLayout2.OnSelectListener() {
            @Override
            public void getValue(Map<String, String> map) {
                // The copy keeps the fields exactly as they were at this call.
                chosen.add(new HashMap<>(map));
            }
        });
        activity.setContentView(panel);

        FlowTagLayout rentalType = (FlowTagLayout) panel.findViewById(R.id.flowlayout_zuzhuleixing);
        FlowTagLayout rooms = (FlowTagLayout) panel.findViewById(R.id.flowlayout_huxing);
        // Tag 1 of the rental types maps to rentalType "SHARE". Tag 4 of the room counts maps to
        // roomNumHigher "5" and sets no roomNum.
        rentalType.getChildAt(1).performClick();
        rooms.getChildAt(4).performClick();
        panel.findViewById(R.id.sure).performClick();

        assertEquals("SHARE", chosen.get(0).get("rentalType"));
        assertEquals("5", chosen.get(0).get("roomNumHigher"));
        assertNull(chosen.get(0).get("roomNum"));

        // Clicking a selected tag again deselects it, which leaves the room list empty.
        rooms.getChildAt(4).performClick();
        assertTrue(rooms.getSelectedList().isEmpty());
    }

    @Test
    public void areaPanelListsTheTownsAndReportsAPickedCircle() {
        FindHouseViewAreaLayout panel = new FindHouseViewAreaLayout(activity);
        final List<String> picks = new ArrayList<>();
        panel.setOnSelectListener(new FindHouseViewAreaLayout.OnSelectListener() {
            @Override
            public void getValue(String cityId, String circleId, String cityName, String circleName) {
                picks.add(cityId + ":" + circleId + ":" + cityName + circleName);
            }
        });
        activity.setContentView(panel);
        TownDataBean town = new TownDataBean();
        town.setId("11");
        town.setTownName("西湖区");
        CircleListBean circle = new CircleListBean();
        circle.setCircleId("21");
        circle.setCircleName("文三路");
        town.setCircleList(Arrays.asList(circle));
        // One town with one circle gives the town list two rows, and the town sits at row 1. The
        // circle list likewise puts the circle at row 1.
        panel.updateDta(Arrays.asList(town));

        ListView towns = (ListView) panel.findViewById(R.id.listView);
        ListView circles = (ListView) panel.findViewById(R.id.listView2);
        assertEquals(2, towns.getAdapter().getCount());
        towns.getAdapter().getView(1, null, towns).performClick();
        circles.getAdapter().getView(1, null, circles).performClick();
        // The picked circle is reported as town id, circle id and both names, for example
        // "11:21:西湖区文三路".
        assertEquals(Arrays.asList("11:21:西湖区文三路"), picks);
    }

    @Test
    public void listMenuPickShowsOnItsTabAndReachesTheListener() {
        DropDownMenu menu = new DropDownMenu(activity);
        final List<String> picks = new ArrayList<>();
        final List<Integer> hidden = new ArrayList<>();
        HashMap<String, Object> sort = new HashMap<>();
        // type_key 1 makes the tab a list of the given strings with row 0 checked. type_key 4
        // makes the tab a supplied view.
        sort.put("type_key", 1);
        sort.put("type_value", new String[]{"默认排序", "租金最低", "租金最高"});
        sort.put("type_position", 0);
        HashMap<String, Object> more = new HashMap<>();
        more.put("type_key", 4);
        more.put("type_value", new FrameLayout(activity));
        menu.setDropDownMenu(Arrays.asList("排序", "更多"), Arrays.asList(sort, more), new FrameLayout(activity));
        menu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int index, int pos, String clickstr) {
                picks.add(index + ":" + pos + ":" + clickstr);
            }
        });
        menu.setOnHideMenuListener(new DropDownMenu.IHideMenuListener() {
            @Override
            public void hideMenuListener(int type) {
                hidden.add(type);
            }
        });
        activity.setContentView(menu);

        menu.switchMenu(0);
        assertTrue(menu.isShowing());
        ListView list = null;
        // The loop keeps the last ListView found in the open menu's views.
        for (View v : views(menu)) {
            if (v instanceof ListView) {
                list = (ListView) v;
            }
        }
        // Picking row 2 reports tab 0, position 2 and its text, and the tab then shows that text.
        // Closing the menu reports the hidden tab, which is 0 here.
        clickRow(list, 2);
        menu.closeMenu();

        assertEquals(Arrays.asList("0:2:租金最高"), picks);
        assertEquals("租金最高", menu.getTabText(0));
        assertEquals(Arrays.asList(0), hidden);

        // cleanListData moves the list's checked row back to 0.
        menu.cleanListData();
        assertEquals(0, ((GirdDropDownAdapter) list.getAdapter()).getCheckItem());
    }

    /**
     * Collects root and all its descendants depth first, each parent before its children.
     */
    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.addAll(views(group.getChildAt(i)));
            }
        }
        return all;
    }
}

/*
 * Builds a three-column filter picker. The left column lists "不限", "城区" and, when metro data
 * exists, "地铁"; the middle column lists districts or metro lines; the right column lists business
 * circles or stations. updateDta loads the beans into string lists whose index 0 is a "不限" row, so
 * a middle-list position p maps to bean index p - 1 and to key p in the sparse arrays of child
 * rows. Clicks flow from the menu adapter to initPlateListViewData and then to dealRightData, and
 * each of these reports ids and names through OnSelectListener. setLasePosition, resetData and
 * reSetToLast save, clear and restore a selection.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.businesslibrary.R;
import com.android.businesslibrary.bean.findhouse.CircleListBean;
import com.android.businesslibrary.bean.findhouse.MetroInfoBean;
import com.android.businesslibrary.bean.findhouse.TownDataBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The constructors inflate and wire the three lists but give them no rows; rows appear only after
 * updateDta.
 */
public class FindHouseViewAreaLayout_3_7_1 extends LinearLayout {

    private ListView areaListView;
    private ListView plateListView;
    private ListView menuListView;
    /**
     * Right-column rows currently shown; refilled from children or metroStationList on each middle
     * click, and read by dealRightData to set showString.
     */
    private LinkedList<String> childrenItem = new LinkedList<>();
    List<TownDataBean> listbean = new LinkedList<>();          //城区返回bean
    private LinkedList<String> metroList = new LinkedList<>();              //地铁
    private ArrayList<String> groups = new ArrayList<>();
    private ArrayList<String> menuList = new ArrayList<>();
    /**
     * Keyed by middle-list position: key 0 holds the lone "不限" row and key i + 1 holds the circles
     * of listbean item i, so a clicked position p is used as the key unchanged.
     */
    private SparseArray<LinkedList<String>> children = new SparseArray<>();
    /**
     * Same keying as children, for metro lines: key i + 1 holds the stations of
     * mMetroInfoBean.getObj() item i.
     */
    private SparseArray<LinkedList<String>> metroStationList = new SparseArray<>();  //地铁哪个线下的站
    private TextMiddleAdapter areaListViewAdapter;
    private TextRightAdapter plateListViewAdapter;
    private TextLeftAdapter menuViewAdapter;
    private OnSelectListener mOnSelectListener;
    MetroInfoBean mMetroInfoBean;       //地铁

    /**
     * Starting middle and right indices; init and setDefaultSelect read them, and nothing here
     * changes them from 0.
     */
    private int tEaraPosition = 0, tBlockPosition = 0;
    private String showString = "不限";

    /**
     * Middle-list position last clicked, counting the "不限" row at 0, so bean lookups subtract 1
     * from it.
     */
    private int selectCityPosition = 0;     //选中城区
    /**
     * Right-list position; 0 is the "不限" row and k > 0 means circle or station k - 1.
     */
    private int selectCirclePosition = 0;   //选中商圈
    private int mLastSelectAreaPosition = 0;        //上次点击位置，城区
    /**
     * -1 stands for no right-column row; reSetToLast hands it to the adapter as the selection.
     */
    private int mLastSelectCirclePosition = -1;     //商圈
    private int mLastSelectMetroPosition = 0;
    private int mLastSelectMetroStationPosition = -1;
    private int mLastMenu = 0;//上次选的菜单，
    /**
     * 0 is 不限, 1 is districts and circles, 2 is metro lines and stations; the click handlers
     * branch on this value.
     */
    private int mSelectMenuPosition = 0;            //本次选的菜单，城区商圈
    /**
     * Set only when a station is picked in dealRightData and read back through getGD_lat and
     * getGD_lng; a district pick leaves the old values.
     */
    private String latitude = "";      //纬度
    private String longitude = "";     //经度

    public FindHouseViewAreaLayout_3_7_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindHouseViewAreaLayout_3_7_1(Context context) {
        super(context);
        init(context);
    }

    //更新数据
    public synchronized void updateDta(List<TownDataBean> listbean, MetroInfoBean metroInfoBean) {
        // Order matters: initData empties the district and metro lists and reseeds their "不限"
        // rows, so initCircleData and initMetroData must run after it to append the beans behind
        // those rows.
        this.listbean = listbean;
        // A null metro bean is replaced by an empty one for later lookups, while the original null
        // is still passed on, which keeps the "地铁" entry and the metro rows out.
        if (metroInfoBean == null) {
            mMetroInfoBean = new MetroInfoBean();
        } else {
            mMetroInfoBean = metroInfoBean;
        }
        initMenuData(metroInfoBean);
        initData();
        initCircleData(listbean);
        initMetroData(metroInfoBean);
        // Both side columns start hidden and appear only after a menu click.
        areaListView.setVisibility(GONE);
        plateListView.setVisibility(GONE);
    }

    //初始化地铁的线和站
    private void initMetroData(MetroInfoBean metroInfoBean) {
        // With no line list, nothing is added and metroList keeps only its "不限" row.
        if (metroInfoBean != null && metroInfoBean.getObj() != null && metroInfoBean.getObj().size() > 0) {
            for (int i = 0; i < metroInfoBean.getObj().size(); i++) {          //第二级是每个地铁的线路
                MetroInfoBean.ObjBean metroBean = metroInfoBean.getObj().get(i);
                metroList.add(metroBean.getTraffic_name());
                List<MetroInfoBean.ObjBean.StationListBean> infoBeanList = metroBean.getStationList();
                LinkedList<String> tItem = new LinkedList<>();
                if (infoBeanList != null && infoBeanList.size() > 0) {
                    tItem.add("不限");
                    for (int j = 0; j < infoBeanList.size(); j++) {         //第三级是地铁站的名称
                        tItem.add(infoBeanList.get(j).getStation_name());
                    }
                } else {
                    // A line without stations still gets one blank row, so keys run from 0 without
                    // gaps; two lines give keys 0, 1, 2 and a size of 3, which
                    // initPlateListViewData uses as its bounds check.
                    tItem.add("");
                }
                metroStationList.put(i + 1, tItem);
            }
        }
    }

    //初始化最外层标题数据不限、城区、地铁(地铁有就显示，没有就不显示)
    private void initMenuData(MetroInfoBean metroInfoBean) {
        menuList.clear();
        menuList.add("不限");
        menuList.add("城区");
        // The third entry exists only when there is at least one line, so menu position 2 can be
        // clicked only then.
        if (metroInfoBean != null && metroInfoBean.getObj() != null && metroInfoBean.getObj().size() > 0) {
            menuList.add("地铁");
        }
        menuViewAdapter.setData(menuList);
        menuViewAdapter.setSelectedPosition(0);
    }

    //初始化城区和商圈的数据
    private void initCircleData(List<TownDataBean> listbean) {
        // Each district name follows the "不限" row seeded by initData; listbean [A, B] gives groups
        // ["不限", A, B] and children keys 0, 1, 2.
        for (int i = 0; i < listbean.size(); i++) {          //城区
            groups.add(listbean.get(i).getTownName());
            List<CircleListBean> infoBeanList = listbean.get(i).getCircleList();
            LinkedList<String> tItem = new LinkedList<>();
            if (infoBeanList != null && infoBeanList.size() > 0) {
                tItem.add("不限");
                for (CircleListBean infobean : infoBeanList) {  //商圈
                    tItem.add(infobean.getCircleName());
                }
            } else {
                // Districts with no circles get one blank row, keeping the keys contiguous.
                tItem.add("");
            }
            children.put(i + 1, tItem);
        }
        // The middle column shows districts by default; a menu click may swap in metroList.
        areaListViewAdapter.setData(groups);
        areaListViewAdapter.setSelectedPosition(0);
        plateListViewAdapter.notifyDataSetChanged();
        areaListViewAdapter.notifyDataSetChanged();
    }

    //清空数据并加入"不限"项
    private void initData() {
        groups.clear();
        childrenItem.clear();
        children.clear();
        menuList.clear();
        metroList.clear();
        metroStationList.clear();
        // One list object with a single "不限" row is stored under key 0 of both sparse arrays.
        LinkedList<String> tItem = new LinkedList<>();
        groups.add(0, "不限");
        tItem.add("不限");
        metroList.add("不限");//第一级是不限的地铁，为了后续对应相应的地铁加的
        children.put(0, tItem);
        metroStationList.put(0, tItem);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attachToRoot true, so the findViewById calls below search the inflated
        // children.
        inflater.inflate(R.layout.view_area_3_7_2, this, true);
        areaListView = (ListView) findViewById(R.id.listView);        //一级选项列表
        plateListView = (ListView) findViewById(R.id.listView2);      //二级选项列表
        menuListView = (ListView) findViewById(R.id.listView3);        //最外层的列表
        //菜单区数据
        initMenuAdapter(context);
        //区域区数据
        initEaraAdapter(context);

        //组装右侧数据
        if (tEaraPosition < children.size()) {
            // In the constructor children is still empty, so this guard fails and childrenItem
            // stays empty.
            childrenItem.addAll(children.get(tEaraPosition));
        }
        initCircleAdapter(context);

        // childrenItem is empty here too, so showString keeps "不限" and the replace below turns it
        // into "", which getShowText returns until a right row is clicked.
        if (tBlockPosition < childrenItem.size()) {
            showString = childrenItem.get(tBlockPosition);
        }
        if (showString.contains("不限")) {
            showString = showString.replace("不限", "");
        }
        //默认选中第一个
        setDefaultSelect();
    }

    //初始化二级选项
    private void initCircleAdapter(Context context) {
        plateListViewAdapter = new TextRightAdapter(context, R.drawable.choose_item_right, R.drawable.choose_plate_item_selector);
        plateListViewAdapter.setTextSize(15);
        plateListViewAdapter.setSelectedPositionNoNotify(tBlockPosition);
        plateListViewAdapter.setOnItemClickListener(new TextRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stored before dealRightData, which uses the field, not its argument, for bean
                // lookups.
                selectCirclePosition = position;
                dealRightData(position);
            }
        });
        plateListView.setAdapter(plateListViewAdapter);
    }

    //处理二级数据、切换后调用此方法
    private void dealRightData(int position) {
        // showString takes the row text, so picking the "不限" row yields "不限" rather than the
        // district name.
        if (childrenItem.size() - 1 >= position) {
            showString = childrenItem.get(position);
        }
        if (mOnSelectListener != null) {
            if (mSelectMenuPosition == 1) {                                           //1表示选中城区和商圈，2表示地铁和二级数据
                // Subtracts 1 because groups row 0 is "不限"; clicking middle position 2 reads
                // listbean item 1.
                String cityID = listbean.get(selectCityPosition - 1).getId();         //城区的id
                String cityName = listbean.get(selectCityPosition - 1).getTownName(); //城区的名称

                if (selectCirclePosition == 0) {      //选中城区
                    mOnSelectListener.getValue(cityID, null, cityName, "", mSelectMenuPosition, selectCityPosition, selectCirclePosition);
                } else {
                    // Right row k is circle k - 1, so row 3 reads circle index 2; a row outside
                    // the circle list reports the district alone.
                    if (selectCirclePosition - 1 != -1 && selectCirclePosition - 1 < listbean.get(selectCityPosition - 1).getCircleList().size()) {
                        String circleID = listbean.get(selectCityPosition - 1).getCircleList().get(selectCirclePosition - 1).getCircleId();       //商圈id
                        String circlrName = listbean.get(selectCityPosition - 1).getCircleList().get(selectCirclePosition - 1).getCircleName();   //商圈名称
                        mOnSelectListener.getValue(cityID, circleID, cityName, circlrName, mSelectMenuPosition, selectCityPosition, selectCirclePosition);
                    } else {   //选中的商圈为空
                        mOnSelectListener.getValue(cityID, null, cityName, "", mSelectMenuPosition, selectCityPosition, selectCirclePosition);
                    }
                }
            } else if (mSelectMenuPosition == 2) {
                // Same minus-one offset, into the metro line list.
                String tracffic_id = mMetroInfoBean.getObj().get(selectCityPosition - 1).getTraffic_id();        //地铁的id
                String tracffic_name = mMetroInfoBean.getObj().get(selectCityPosition - 1).getTraffic_name();    //地铁名称
                if (selectCirclePosition == 0) {      //选中地铁
                    mOnSelectListener.getValue(tracffic_id, null, tracffic_name, "", mSelectMenuPosition, selectCityPosition, selectCirclePosition);
                } else {
                    // Right row k reads station k - 1 of the chosen line, and its coordinates are
                    // kept for the getters below.
                    List<MetroInfoBean.ObjBean.StationListBean> stationListBeanList = mMetroInfoBean.getObj().get(selectCityPosition - 1).getStationList();
                    String stationID = stationListBeanList.get(selectCirclePosition - 1).getTraffic_station_id();    //地铁站的ID
                    String stationName = stationListBeanList.get(selectCirclePosition - 1).getStation_name();        //地铁站的名称
                    latitude = stationListBeanList.get(selectCirclePosition - 1).getLat();                           //纬度
                    longitude = stationListBeanList.get(selectCirclePosition - 1).getLng();                          //经度
                    mOnSelectListener.getValue(tracffic_id, stationID, tracffic_name, stationName, mSelectMenuPosition, selectCityPosition, selectCirclePosition);
                }
            }
        }
    }

    //初始化一级选项
    private void initEaraAdapter(Context context) {
        areaListViewAdapter = new TextMiddleAdapter(context, R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector);
        // Highlights the start row without a notify, since no data has been set yet.
        areaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
        areaListViewAdapter.setOnItemClickListener(new TextMiddleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                initPlateListViewData(position);
            }
        });
        areaListView.setAdapter(areaListViewAdapter);
    }

    //频道选项
    private void initMenuAdapter(Context context) {
        menuViewAdapter = new TextLeftAdapter(context, R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector);
        menuListView.setAdapter(menuViewAdapter);
        menuViewAdapter.setOnItemClickListener(new TextLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 reports "区域" with null ids and clears both highlights; 1 and 2 show
                // the middle column refilled with groups or metroList on its "不限" row and hide the
                // right column until a middle row is clicked.
                switch (position) {
                    case 0:
                        mSelectMenuPosition = 0;
                        mOnSelectListener.getValue(null, null, "区域", "", mSelectMenuPosition, selectCityPosition, selectCirclePosition);
                        areaListView.setVisibility(GONE);
                        plateListView.setVisibility(GONE);
                        plateListViewAdapter.setSelectedPosition(-1);
                        areaListViewAdapter.setSelectedPosition(-1);
                        break;
                    case 1:
                        mSelectMenuPosition = 1;
                        areaListView.setVisibility(VISIBLE);
                        areaListViewAdapter.setData(groups);
                        areaListViewAdapter.setSelectedPosition(0);
                        plateListView.setVisibility(GONE);
                        plateListView.setSelection(-1);
                        break;
                    case 2:
                        mSelectMenuPosition = 2;
                        areaListView.setVisibility(VISIBLE);
                        areaListViewAdapter.setData(metroList);
                        areaListViewAdapter.setSelectedPosition(0);
                        plateListView.setVisibility(GONE);
                        plateListView.setSelection(-1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //一级选中后执行此方法，mSelectMenuPosition代表选中的菜单，position代表选中第几个直接用
    private void initPlateListViewData(int position) {
        // Middle position 0 reports the whole category; other positions load the child rows under
        // that key into the right column with none highlighted.
        if (mSelectMenuPosition == 1) {          //选中城区、二级数据为商圈
            selectCityPosition = position;
            if (selectCityPosition == 0) {                      //不限数据，此处不限代表城区
                plateListViewAdapter.setSelectedPosition(-1);
                plateListView.setVisibility(GONE);
                mOnSelectListener.getValue("", null, "城区", "", mSelectMenuPosition, selectCityPosition, selectCirclePosition);
            } else {
                plateListView.setVisibility(VISIBLE);
                // SparseArray.size() counts keys, and the keys run from 0 without gaps, so this
                // acts as a bounds check on position.
                if (position < children.size()) {
                    childrenItem.clear();
                    childrenItem.addAll(children.get(position));           //二级数据，此时为商圈
                    plateListViewAdapter.setData(childrenItem);
                    plateListViewAdapter.setSelectedPosition(-1);
                    plateListView.setVisibility(VISIBLE);
                }
                // With no child rows loaded, the district is reported alone and the right column
                // stays hidden.
                if (childrenItem.size() == 0) {
                    plateListView.setVisibility(GONE);
                    String cityID = listbean.get(selectCityPosition - 1).getId();
                    String cityName = listbean.get(selectCityPosition - 1).getTownName();
                    mOnSelectListener.getValue(cityID, null, cityName, "", mSelectMenuPosition, selectCityPosition, selectCirclePosition);
                } else {
                    plateListView.setVisibility(VISIBLE);
                }
            }
        } else if (mSelectMenuPosition == 2) {
            selectCityPosition = position;
            if (selectCityPosition == 0) {                      //不限数据，此处不限代表地铁
                // Joins every line id with commas and drops the last comma; ids 10 and 11 give
                // "10,11".
                StringBuilder tracffic_id = new StringBuilder();
                for (int i = 0; i < mMetroInfoBean.getObj().size(); i++) {
                    tracffic_id.append(mMetroInfoBean.getObj().get(i).getTraffic_id());
                    tracffic_id.append(",");
                }
                tracffic_id.deleteCharAt(tracffic_id.length() - 1);
                plateListViewAdapter.setSelectedPosition(-1);
                plateListView.setVisibility(GONE);
                mOnSelectListener.getValue(tracffic_id.toString(), null, "地铁", "", mSelectMenuPosition, selectCityPosition, selectCirclePosition);
            } else {
                if (position < metroStationList.size()) {
                    childrenItem.clear();
                    childrenItem.addAll(metroStationList.get(position));           //二级数据，此时为地铁站
                    plateListViewAdapter.setData(childrenItem);
                    plateListViewAdapter.setSelectedPosition(-1);
                }
                if (childrenItem.size() == 0) {
                    plateListView.setVisibility(GONE);
                    // position - 1 maps the middle row to its line bean, as in dealRightData.
                    String tracffic_id = mMetroInfoBean.getObj().get(position - 1).getTraffic_id();
                    String tracffic_name = mMetroInfoBean.getObj().get(position - 1).getTraffic_name();
                    mOnSelectListener.getValue(tracffic_id, null, tracffic_name, "", mSelectMenuPosition, selectCityPosition, selectCirclePosition);
                } else {
                    plateListView.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void setDefaultSelect() {
        // With both start indices at 0, this scrolls both lists to their first row.
        areaListView.setSelection(tEaraPosition);
        plateListView.setSelection(tBlockPosition);
    }

    public String getShowText() {
        // Text of the last right-column pick with "不限" stripped only at startup, or "" before any
        // pick.
        return showString;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    //重置数据
    public void resetData() {
        // Returns highlights and saved positions to their defaults, so a following reSetToLast
        // lands on the "不限" menu with both columns hidden.
        areaListViewAdapter.setSelectedPosition(0);
        plateListViewAdapter.setSelectedPosition(0);
        menuViewAdapter.setSelectedPosition(0);
        mLastSelectMetroStationPosition = -1;
        mLastSelectMetroPosition = 0;
        mLastMenu = 0;
        mSelectMenuPosition = 0;
        mLastSelectAreaPosition = 0;
        mLastSelectCirclePosition = -1;
        areaListView.setVisibility(GONE);
        plateListView.setVisibility(GONE);
    }

    //记录重置前的位置
    public void setLasePosition(int menuPosition, int rowPostion, int circlePosition) {
        // Saves menu, middle row and right row for reSetToLast; menu 1 fills the district fields,
        // menu 2 the metro fields, and any other value sets all four to 0. The current menu is
        // switched at once as well.
        mLastMenu = menuPosition;
        mSelectMenuPosition = menuPosition;
        if (menuPosition == 1) {
            mLastSelectCirclePosition = circlePosition;
            mLastSelectAreaPosition = rowPostion;
        } else if (menuPosition == 2) {
            mLastSelectMetroPosition = rowPostion;
            mLastSelectMetroStationPosition = circlePosition;
        } else {
            mLastSelectCirclePosition = 0;
            mLastSelectAreaPosition = 0;
            mLastSelectMetroPosition = 0;
            mLastSelectMetroStationPosition = 0;
        }
    }

    public void reSetToLast() {                                  //恢复到上一次的选择，数据回跳
        if (mLastMenu == 1) {                                   //上次是城区
            // The saved middle row is used directly as the children key, since keys match middle
            // positions.
            plateListViewAdapter.setData(children.get(mLastSelectAreaPosition));    //二级
            areaListView.setVisibility(VISIBLE);
            areaListViewAdapter.setData(groups);                                //一级
            areaListViewAdapter.setSelectedPosition(mLastSelectAreaPosition);   //一级选中
            if (mLastSelectAreaPosition == 0) {                                 //一级为不限
                plateListView.setVisibility(GONE);
            } else {
                plateListView.setVisibility(VISIBLE);
                plateListViewAdapter.setSelectedPosition(mLastSelectCirclePosition);
            }
            // Restoring these keeps later dealRightData lookups on the same beans as the restored
            // highlights.
            selectCityPosition = mLastSelectAreaPosition;
            selectCirclePosition = mLastSelectCirclePosition;
        } else if (mLastMenu == 2) {                             //上次是地铁
            plateListViewAdapter.setData(metroStationList.get(mLastSelectMetroPosition));
            areaListView.setVisibility(VISIBLE);
            areaListViewAdapter.setData(metroList);
            areaListViewAdapter.setSelectedPosition(mLastSelectMetroPosition);
            if (mLastSelectMetroPosition == 0) {
                plateListView.setVisibility(GONE);
            } else {
                plateListView.setVisibility(VISIBLE);
                plateListViewAdapter.setSelectedPosition(mLastSelectMetroStationPosition);
            }
            selectCityPosition = mLastSelectMetroPosition;
            selectCirclePosition = mLastSelectMetroStationPosition;
        } else if (mLastMenu == 0) {
            areaListView.setVisibility(GONE);
            plateListView.setVisibility(GONE);
            selectCityPosition = 0;
            selectCirclePosition = 0;
        }
        // The left column and the current menu both follow the saved menu, whichever branch ran.
        mSelectMenuPosition = mLastMenu;
        menuViewAdapter.setSelectedPosition(mLastMenu);
    }

    //选中数据回调
    public interface OnSelectListener {
        /**
         * Receives the ids of the middle and right choice (subId null when no right item applies),
         * their display names, the menu position, and the middle and right positions at the time
         * of the call.
         */
        void getValue(String id, String subId, String showString, String shoSubString, int selectPosition, int selectCityPosition, int selectCirclePosition);
    }

    //获取当前是哪个频道
    public int getCurrentMenuPosition() {
        // 0, 1 or 2, as set by the last menu click, setLasePosition, resetData or reSetToLast.
        return mSelectMenuPosition;
    }

    //获取选中地铁站的经纬度
    public String getGD_lat() {
        // Latitude string of the last station picked, or "" before any.
        return latitude;
    }

    public String getGD_lng() {
        return longitude;
    }
}

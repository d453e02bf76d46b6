/*
 * Two-column commute filter. The left list shows town names, and the right list shows either a
 * town's circle names or five fixed travel-time labels. updateDta fills groups and children from
 * the beans and shows the circles of town 0. Clicking a town swaps the right list to the minute
 * labels, and clicking a right entry turns the town and minute indexes into a distance in
 * kilometres for OnSelectListener. childrenItem mirrors whatever the right list last received, and
 * the mLast fields remember the last confirmed pair so reSetToLast can restore it.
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
import com.android.businesslibrary.bean.findhouse.TownDataBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 挂牌房源界面距离筛选布局
 */
public class FindHouseViewCommuterLayout extends LinearLayout {
    private ListView regionListView, plateListView;
    private TextLeftAdapter earaListViewAdapter;
    private TextRightAdapter plateListViewAdapter;
    /**
     * Source beans; updateDta replaces this reference with the caller's list rather than copying
     * it.
     */
    List<TownDataBean> listbean = new LinkedList<TownDataBean>();
    private ArrayList<String> groups = new ArrayList<String>(); //区域信息
    private LinkedList<String> childrenItem = new LinkedList<String>();//默认板块信息
    /**
     * Circle names per town, keyed by the town's index in groups, and rebuilt on each updateDta.
     */
    private SparseArray<LinkedList<String>> children = new SparseArray();
    /**
     * Initial selection indexes used at construction and by setDefaultSelect(); nothing in this
     * class changes them.
     */
    private int tEaraPosition = 0;
    private int tBlockPosition = 0;
    private String showString = "不限";
    /**
     * Indexes from the latest clicks; selectCityPosition is set even when the town click does not
     * replace the right list.
     */
    private int selectCityPosition, selectCirclePosition;
    /**
     * Pair confirmed by the last plate click made while a listener is set, or by
     * setDefaultSelect(int, int); reSetToLast restores it.
     */
    private int mLastSelectCityPosition, mLaseSelectCirclePosition;

    public FindHouseViewCommuterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindHouseViewCommuterLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * 更新数据
     */
    public void updateDta(List<TownDataBean> listbean) {
        this.listbean = listbean;
        // Clears the previous groups and children first, so repeated calls replace the lists
        // instead of appending to them.
        initeData();
        for (int i = 0; i < listbean.size(); i++) {
            groups.add(listbean.get(i).getTownName());
            List<CircleListBean> infoBeanList = listbean.get(i).getCircleList();
            LinkedList<String> tItem = new LinkedList<>();
            if (infoBeanList != null && infoBeanList.size() > 0) {
                for (CircleListBean infobean : infoBeanList) {
                    tItem.add(infobean.getCircleName());
                }
            }
            // Every town gets an entry, empty if it has no circles, so children keys line up with
            // positions in groups.
            children.put(i, tItem);
        }
        // Both highlights go back to the first row for the fresh data.
        earaListViewAdapter.setSelectedPosition(0);
        plateListViewAdapter.setSelectedPosition(0);
        earaListViewAdapter.setData(groups);
        // Guard for an empty bean list: children then has no key 0, and SparseArray.get returns
        // null, which is what reaches setData below.
        if (children.size() > 0) {
            childrenItem.addAll(children.get(0));
        }
        plateListViewAdapter.setData(children.get(0));
    }

    private void initeData() {
        groups.clear();
        childrenItem.clear();
        children.clear();
    }

    //初始化控件操作
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates view_area and attaches it to this layout, so the two ListViews can be found by
        // id right after.
        inflater.inflate(R.layout.view_area, this, true);
        regionListView = (ListView) findViewById(R.id.listView);
        plateListView = (ListView) findViewById(R.id.listView2);
        /** 区域操作 **/
        earaListViewAdapter = new TextLeftAdapter(context,
                R.drawable.choose_item_selected,
                R.drawable.choose_eara_item_selector);
        earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
        regionListView.setAdapter(earaListViewAdapter);
        earaListViewAdapter
                .setOnItemClickListener(new TextLeftAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {

                        // Only towns present in children swap the right list. The plate click maps
                        // these five labels back to 15, 30, 45, 60 and 90 by index.
                        if (position < children.size()) {
                            childrenItem.clear();

                            childrenItem.add("15分钟");
                            childrenItem.add("30分钟");
                            childrenItem.add("45分钟");
                            childrenItem.add("60分钟");
                            childrenItem.add("90分钟");
                            // childrenItem itself is handed to the adapter, so it and the visible
                            // right list hold the same entries.
                            plateListViewAdapter.setData(childrenItem);
                        }
                        selectCityPosition = position;
                    }
                });
        // At construction children is still empty, so this guard skips and childrenItem stays
        // empty.
        if (tEaraPosition < children.size()) {
            childrenItem.addAll(children.get(tEaraPosition));
        }

        /** 板块操作 **/
        plateListViewAdapter = new TextRightAdapter(context,
                R.drawable.choose_item_right,
                R.drawable.choose_plate_item_selector);
        plateListViewAdapter.setTextSize(15);
        plateListViewAdapter.setSelectedPositionNoNotify(tBlockPosition);
        plateListView.setAdapter(plateListViewAdapter);
        plateListViewAdapter
                .setOnItemClickListener(new TextRightAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        selectCirclePosition = position;
                        // The label comes from childrenItem, which has to match what the right
                        // list shows at this position.
                        showString = childrenItem.get(position);
                        // Unless a listener is set, no distance is computed and the last confirmed
                        // pair is not updated.
                        if (mOnSelectListener != null) {
                            mLastSelectCityPosition = selectCityPosition;
                            mLaseSelectCirclePosition = selectCirclePosition;
                            listbean.get(selectCityPosition).getTownName();
                            float time = 0;
                            float riding = 0;
                            // The plate index picks the minutes; an index above 4 leaves time at
                            // 0.
                            switch (selectCirclePosition) {
                                case 0:
                                    time = 15;
                                    break;
                                case 1:
                                    time = 30;
                                    break;
                                case 2:
                                    time = 45;
                                    break;
                                case 3:
                                    time = 60;
                                    break;
                                case 4:
                                    time = 90;
                                    break;
                            }
                            // Each of towns 0 to 3 has its own linear formula in metres. For
                            // example, town 1 at 45 minutes gives 45*160+300 = 7500, and town 0 at
                            // 15 minutes gives 15*60-220 = 680. Any other town leaves riding at 0.
                            switch (selectCityPosition) {
                                case 0:
                                    riding = time * 60 - 220;
                                    break;
                                case 1:
                                    riding = time * 160 + 300;
                                    break;
                                case 2:
                                    riding = time * 120 - 1700;
                                    break;
                                case 3:
                                    riding = time * 250 - 450;
                                    break;
                            }
                            // Converts metres to kilometres and rounds half up to two decimals, so
                            // 7500 becomes 7.5 and 680 becomes 0.68.
                            BigDecimal mRidingDistance = new BigDecimal(riding / 1000);
                            double setScale = mRidingDistance.setScale(2, mRidingDistance.ROUND_HALF_UP).doubleValue();
                            mOnSelectListener.getValue(selectCityPosition, selectCirclePosition,setScale);
                        }

                    }
                });
        // childrenItem is empty at construction, so showString keeps "不限", and the step below
        // strips it to an empty string.
        if (tBlockPosition < childrenItem.size()) {
            showString = childrenItem.get(tBlockPosition);
        }

        if (showString.contains("不限")) {
            showString = showString.replace("不限", "");
        }
        setDefaultSelect();
    }

    public void setDefaultSelect() {
        // Moves both lists to the default rows; the highlight itself is managed by the adapters.
        regionListView.setSelection(tEaraPosition);
        plateListView.setSelection(tBlockPosition);
    }

    public String getShowText() {

        // Label of the last clicked right-list entry, or an empty string before any such click.
        return showString;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        /**
         * riding is the distance in kilometres, already rounded to two decimals.
         */
        void getValue(int selectCityPosition, int selectCirclePosition,double riding);
    }

    /**
     * Only the highlighted rows change; the list data and the remembered last pair stay as they
     * are.
     */
    public void reSetData(){
        //恢复默认选中第一项
        earaListViewAdapter.setSelectedPosition(0);
        plateListViewAdapter.setSelectedPosition(0);
    }

    /**
     * Sets both highlights and records the pair as the last confirmed one. Afterwards childrenItem
     * is the same list object stored for town 0, so clearing or filling it also changes that entry
     * in children.
     */
    public void setDefaultSelect(int mSelectCityPosition, int mSelectCirclePosition) {
        selectCityPosition = mSelectCityPosition;
        selectCirclePosition = mSelectCirclePosition;
        earaListViewAdapter.setSelectedPosition(mSelectCityPosition);
        plateListViewAdapter.setSelectedPosition(mSelectCirclePosition);
        mLastSelectCityPosition = mSelectCityPosition;
        mLaseSelectCirclePosition = mSelectCirclePosition;
        if (children.size() > 0) {
            childrenItem = children.get(0);
        }
    }

    /**
     * Rolls the view back to the last confirmed pair. The right list gets that town's circle names
     * from children, not the minute labels, and its highlight returns to the last plate index.
     */
    public void reSetToLast() {
        earaListViewAdapter.setSelectedPosition(mLastSelectCityPosition);
        children.get(mLastSelectCityPosition);
        plateListViewAdapter.setData(children.get(mLastSelectCityPosition));
        plateListViewAdapter.setSelectedPosition(mLaseSelectCirclePosition);
        plateListViewAdapter.setSelectedPosition(mLaseSelectCirclePosition);
    }

}

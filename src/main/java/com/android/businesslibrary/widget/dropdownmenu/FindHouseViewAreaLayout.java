/*
 * Two-column region picker: the left list shows towns and the right list shows the circles of the
 * chosen town, and each column starts with an unlimited entry. updateDta fills groups and children
 * from the bean list. Region position p maps to bean index p-1 because position 0 is the unlimited
 * entry. The click listeners set up in init turn list positions back into ids and names and report
 * them through OnSelectListener. The last reported positions are kept so reSetToLast can restore
 * both columns. init runs from the constructors and must come before updateDta, since it creates
 * the adapters that updateDta fills.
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

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 区域选择view
 */
public class FindHouseViewAreaLayout extends LinearLayout {
    /**
     * Town beans in left-column order, without the leading unlimited row, so region position p
     * reads element p-1.
     */
    List<TownDataBean> listbean = new LinkedList<TownDataBean>();
    private ArrayList<String> groups = new ArrayList<String>();
    private LinkedList<String> childrenItem = new LinkedList<String>();
    private ListView regionListView, plateListView;
    /**
     * Circle-name lists keyed by region position. Key 0 holds only the unlimited entry. Key i+1
     * holds town i's names, with an unlimited entry first when the town has circles, and is empty
     * otherwise.
     */
    private SparseArray<LinkedList<String>> children = new SparseArray<LinkedList<String>>();
    private TextLeftAdapter earaListViewAdapter;
    private TextRightAdapter plateListViewAdapter;
    /**
     * Starting positions used by init and setDefaultSelect; both stay 0 in the shown code.
     */
    private int tEaraPosition = 0, tBlockPosition = 0;
    private String showString = "不限";
    private OnSelectListener mOnSelectListener;
    /**
     * The select pair tracks the latest taps, while the mLast/mLase pair records what was last
     * reported to the listener and is what reSetToLast restores.
     */
    private int selectCityPosition, selectCirclePosition, mLastSelectCityPosition, mLaseSelectCirclePosition;

    public FindHouseViewAreaLayout(Context context) {
        super(context);
        init(context);
    }

    public FindHouseViewAreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Rebuilds both columns from scratch. For two towns where the first has circles A and B and
     * the second has none, groups becomes [不限, town1, town2] and children becomes {0:[不限], 1:[不限,
     * A, B], 2:[]}.
     */
    public void updateDta(List<TownDataBean> listbean) {
        this.listbean = listbean;
        // Clearing first stops repeated calls from appending to earlier data, and it puts back the
        // key-0 unlimited entry.
        initeData();
        for (int i = 0; i < listbean.size(); i++) {
            groups.add(listbean.get(i).getTownName());
            List<CircleListBean> infoBeanList = listbean.get(i).getCircleList();
            LinkedList<String> tItem = new LinkedList<String>();
            if (infoBeanList != null && infoBeanList.size() > 0) {
                tItem.add("不限");// 添加一个不限
                for (CircleListBean infobean : infoBeanList) {
                    tItem.add(infobean.getCircleName());
                }
            }
            children.put(i + 1, tItem);
        }

        earaListViewAdapter.setData(groups);
        earaListViewAdapter.setSelectedPosition(0);// 更新后默认选择第一个
        // The right column starts on key 0, matching left selection 0.
        plateListViewAdapter.setData(children.get(0));// 更新数据
        plateListViewAdapter.setSelectedPosition(0);// 更新后默认选择第一个

        plateListViewAdapter.notifyDataSetChanged();
        earaListViewAdapter.notifyDataSetChanged();

    }

    private void initeData() {
        groups.clear();
        childrenItem.clear();
        children.clear();

        LinkedList<String> tItem = new LinkedList<String>();
        groups.add(0, "不限");
        tItem.add("不限");// 添加一个不限
        children.put(0, tItem);
    }

    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_area, this, true);
        regionListView = (ListView) findViewById(R.id.listView);
        plateListView = (ListView) findViewById(R.id.listView2);

        earaListViewAdapter = new TextLeftAdapter(context, R.drawable.choose_item_selected,
                R.drawable.choose_eara_item_selector);
        earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
        regionListView.setAdapter(earaListViewAdapter);
        earaListViewAdapter.setOnItemClickListener(new TextLeftAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Positions with no entry in children leave childrenItem holding its previous
                // content.
                if (position < children.size()) {
                    childrenItem.clear();
                    childrenItem.addAll(children.get(position));
                    plateListViewAdapter.setData(childrenItem);
                    plateListViewAdapter.notifyDataSetChanged();
                    // Clearing the right-column highlight means no circle shows as chosen until
                    // the user taps one.
                    plateListViewAdapter.setSelectedPosition(-1);
                }
                selectCityPosition = position;
                // 如果此区域没有商圈 直接回调所选区域
                if (childrenItem.size()==0){
                    mLastSelectCityPosition = selectCityPosition;
                    // Subtracting one undoes the offset of the leading unlimited row in the left
                    // column.
                    String cityID = listbean.get(selectCityPosition - 1).getId();
                    String cityName = listbean.get(selectCityPosition - 1).getTownName();
                    if (mOnSelectListener != null) {
                        mOnSelectListener.getValue(cityID, null, cityName, "");
                    }
                }
            }
        });
        // At construction children is still empty, so nothing is added here; showString below
        // stays 不限 and is then stripped to an empty string.
        if (tEaraPosition < children.size()) {
            childrenItem.addAll(children.get(tEaraPosition));
        }
        plateListViewAdapter = new TextRightAdapter(context, R.drawable.choose_item_right,
                R.drawable.choose_plate_item_selector);
        plateListViewAdapter.setTextSize(15);
        plateListViewAdapter.setSelectedPositionNoNotify(tBlockPosition);
        plateListView.setAdapter(plateListViewAdapter);
        plateListViewAdapter.setOnItemClickListener(new TextRightAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                selectCirclePosition = position;
                // If the tapped position lies outside the current child list, showString stays
                // unchanged.
                if (childrenItem.size() - 1 >= position) {
                    showString = childrenItem.get(position);
                }

                if (mOnSelectListener != null) {
                    mLastSelectCityPosition = selectCityPosition;
                    mLaseSelectCirclePosition = selectCirclePosition;
                    // Left position 0 is the unlimited row and is reported with null ids and the
                    // name 不限.
                    if (selectCityPosition > 0) {
                        String cityID = listbean.get(selectCityPosition - 1).getId();
                        String cityName = listbean.get(selectCityPosition - 1).getTownName();
                        if (selectCirclePosition == 0) {
                            mOnSelectListener.getValue(cityID, null, cityName, "");
                        } else {
                            // The circle list index is one less than the right position because
                            // position 0 is the prepended unlimited entry; with the example above,
                            // right position 2 under town1 reads circle B.
                            String circleID = listbean.get(selectCityPosition - 1).getCircleList().get(selectCirclePosition - 1).getCircleId();
                            String circlrName = listbean.get(selectCityPosition - 1).getCircleList().get(selectCirclePosition - 1).getCircleName();
                            mOnSelectListener.getValue(cityID, circleID, cityName, circlrName);
                        }

                    } else {
                        mOnSelectListener.getValue(null, null, "不限", "");
                    }
                }
            }
        });
        if (tBlockPosition < childrenItem.size()) {
            showString = childrenItem.get(tBlockPosition);
        }
        // Unlimited text is removed so the display text is empty instead of the placeholder.
        if (showString.contains("不限")) {
            showString = showString.replace("不限", "");
        }
        setDefaultSelect();
    }

    /**
     * Scrolls both lists to the starting positions; the adapters' highlighted rows are left as
     * they are.
     */
    public void setDefaultSelect() {
        regionListView.setSelection(tEaraPosition);
        plateListView.setSelection(tBlockPosition);
    }

    public String getShowText() {

        return showString;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    /**
     * Highlights the first row of each column without changing the right column's data or the
     * last-reported positions.
     */
    public void resetData() {
        earaListViewAdapter.setSelectedPosition(0);
        plateListViewAdapter.setSelectedPosition(0);
    }

    /**
     * 回退到上次的位置
     */
    public void reSetToLast() {
        // Restores the left highlight, then reloads the right column from children for the last
        // reported town so the circle highlight points into the matching list.
        earaListViewAdapter.setSelectedPosition(mLastSelectCityPosition);
        children.get(mLastSelectCityPosition);
        plateListViewAdapter.setData(children.get(mLastSelectCityPosition));// 更新数据
        plateListViewAdapter.setSelectedPosition(mLaseSelectCirclePosition);
        plateListViewAdapter.setSelectedPosition(mLaseSelectCirclePosition);
    }

    /**
     * Unlimited choices arrive with null ids, and circleName is empty whenever no specific circle
     * was chosen.
     */
    public interface OnSelectListener {
        void getValue(String cityId, String circleId, String cityName, String circleName);
    }

}

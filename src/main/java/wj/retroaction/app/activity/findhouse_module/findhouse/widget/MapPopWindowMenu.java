/*
 * Builds a popup filter panel for map-based house search and turns tag selections into query
 * parameters. The constructor inflates one layout, and initFlowTagLayout gives each of seven
 * single-choice tag rows an adapter, a fixed option list and a select listener. Each listener
 * rewrites only its own keys in mSelectTagMap, the one map shared with ClearAllClickListener,
 * which clears it, and SureClickListener, which hands it to the OnSelectListener. Transport mode
 * and travel time feed setDistance, which stores a derived radius; setChuxing lets callers preset
 * both.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.android.businesslibrary.widget.dropdownmenu.FlowTagLayout;
import com.android.businesslibrary.widget.dropdownmenu.FlowTagLayoutMap;
import com.android.businesslibrary.widget.dropdownmenu.OnMapTagSelectListener;
import com.android.businesslibrary.widget.dropdownmenu.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wj.retroaction.app.activity.findhouse_module.R;

public class MapPopWindowMenu extends PopupWindow {
    /**
     * 地图找房刷选条件面板
     */
    private Activity mContext;
    /**
     * Root of the inflated layout; every view lookup in this class goes through it, so it must be
     * set before initFlowTagLayout runs.
     */
    private View mainView;
    private TagAdapter<String> mPriceTagAdapter, mZuZhuleiXingTagAdapter, mHuXingTagAdapter, mZhuangXiuTagAdapter, mApartmentTagAdapter, mChuXingTagAdapter, mTimeTagAdapter;
    /**
     * Package-private so ClearAllClickListener can reload these five; the two private rows below
     * are never reset by clear-all.
     */
    FlowTagLayoutMap flowlayout_price, flowlayout_zuzhuleixing, flowlayout_huxing, flowlayout_zhuangxiu, flowlayout_apartment;
    private FlowTagLayoutMap flowlayout_chuxing, flowlayout_time;
    /**
     * Typed upper and lower price bounds, read only by SureClickListener for its comparison; no
     * code here puts them into mSelectTagMap.
     */
    EditText et_high, et_low;
    /**
     * Index into the four transport options, 0 to 3, set by setChuxing or the transport row; the
     * int default 0 selects the first entry.
     */
    private int chuxingPos;//默认步行
    /**
     * Index into the five travel-time options, 0 to 4, with the same int default of 0.
     */
    private int timePos;//默认15分钟
    /**
     * speed and distance are written only by setDistance; distance is the value stored under
     * radius.
     */
    private int speed;//通行速度
    private int distance;//距离
    /**
     * Null until setOnSelectListener is called; while null, SureClickListener sends nothing.
     */
    OnSelectListener mOnSelectListener;
    /**
     * Query parameters as strings, under the keys radius, startPrice, endPrice, rentalType,
     * roomNum, roomNumHigher, tags, direction and apartmentType; the unrestricted options leave
     * their keys absent.
     */
    Map<String, String> mSelectTagMap = new HashMap<>();

    /**
     * Everything is built eagerly: when the constructor returns, all seven rows hold their options
     * and listeners, and the map stays empty until a tag is chosen or setChuxing runs.
     */
    public MapPopWindowMenu(Activity context, View.OnClickListener cancelListener) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mainView = inflater.inflate(R.layout.map_findhouse_popwindow_layout, null);
        // Must follow the inflation above, because initFlowTagLayout looks up every child view in
        // mainView.
        initFlowTagLayout(cancelListener);
        this.setOutsideTouchable(true);
        // Focusable so the price EditTexts inside the popup can receive keyboard input.
        this.setFocusable(true);
        this.setContentView(mainView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.anim_menu_bottombar);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 初始化流式布局
     */
    private void initFlowTagLayout(View.OnClickListener cancelListener) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.map_findhouse_popwindow_layout, null);
        et_low = (EditText) mainView.findViewById(R.id.et_low);
        et_high = (EditText) mainView.findViewById(R.id.et_high);
        // The cancel control only gets the handler passed in by the caller; this class attaches
        // nothing else to it.
        View cancelView = mainView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(cancelListener);
        flowlayout_price = (FlowTagLayoutMap) mainView.findViewById(R.id.flowlayout_price);
        flowlayout_zuzhuleixing = (FlowTagLayoutMap) mainView.findViewById(R.id.flowlayout_zuzhuleixing);
        flowlayout_huxing = (FlowTagLayoutMap) mainView.findViewById(R.id.flowlayout_huxing);
        flowlayout_zhuangxiu = (FlowTagLayoutMap) mainView.findViewById(R.id.flowlayout_zhuangxiu);
        flowlayout_apartment = (FlowTagLayoutMap) mainView.findViewById(R.id.flowlayout_apartment);
        flowlayout_chuxing = (FlowTagLayoutMap) mainView.findViewById(R.id.flowlayout_chuxing);
        flowlayout_time = (FlowTagLayoutMap) mainView.findViewById(R.id.flowlayout_time);
        /**
         * 出租类型-价格
         */
        mZuZhuleiXingTagAdapter = new TagAdapter<String>(mContext);
        mHuXingTagAdapter = new TagAdapter<String>(mContext);
        mZhuangXiuTagAdapter = new TagAdapter<String>(mContext);
        mApartmentTagAdapter = new TagAdapter<String>(mContext);
        mPriceTagAdapter = new TagAdapter<String>(mContext);
        mChuXingTagAdapter = new TagAdapter<String>(mContext);
        mTimeTagAdapter = new TagAdapter<String>(mContext);
        // Each row gets its own adapter before any data exists, since the init*Data methods below
        // fill adapters already attached to their layouts.
        flowlayout_zuzhuleixing.setAdapter(mZuZhuleiXingTagAdapter);
        flowlayout_huxing.setAdapter(mHuXingTagAdapter);
        flowlayout_zhuangxiu.setAdapter(mZhuangXiuTagAdapter);
        flowlayout_apartment.setAdapter(mApartmentTagAdapter);
        flowlayout_price.setAdapter(mPriceTagAdapter);
        flowlayout_time.setAdapter(mTimeTagAdapter);
        flowlayout_chuxing.setAdapter(mChuXingTagAdapter);
        /**
         * 设置单选模式
         */
        flowlayout_zuzhuleixing.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowlayout_huxing.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowlayout_zhuangxiu.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowlayout_apartment.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowlayout_price.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowlayout_time.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowlayout_chuxing.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // These calls rely on the adapters already being attached and the rows already in single
        // mode.
        initChuxingData();//初始化通行方式数据
        initTimeData();//初始化通行时间数据
        initPriceData();//初始化价格数据
        initZuZhuLeiXingData();//初始化出租类型数据
        initHuXingData();//初始化户型数据
        initZhuangxiuData();//初始化装修数据
        initLeiXingData();//初始化开发商类型数据
        //清除所有选择
        mainView.findViewById(R.id.clearall).setOnClickListener(new ClearAllClickListener(this));
        mainView.findViewById(R.id.sure).setOnClickListener(new SureClickListener(this));
    }


    /**
     * 设置通行方式和通行时间并计算距离
     */
    public void setChuxing(String chuxing, String time) {
        // A null argument throws NullPointerException here; a label matching no option leaves the
        // previous index in place, so only the matched half changes.
        if (chuxing.equals("步行")) {
            this.chuxingPos = 0;
        } else if (chuxing.equals("骑车")) {
            this.chuxingPos = 1;
        } else if (chuxing.equals("公交")) {
            this.chuxingPos = 2;
        } else if (chuxing.equals("驾车")) {
            this.chuxingPos = 3;
        }
        if (time.equals("15分钟")) {
            this.timePos = 0;
        } else if (time.equals("30分钟")) {
            this.timePos = 1;
        } else if (time.equals("45分钟")) {
            this.timePos = 2;
        } else if (time.equals("60分钟")) {
            this.timePos = 3;
        } else if (time.equals("90分钟")) {
            this.timePos = 4;
        }
        // Always recomputes and stores radius, even when neither label matched.
        setDistance();
    }

    /**
     * Derives the radius from mode and time as (minutes * speed + 1000) / 1000 with integer
     * division, i.e. the whole thousands in minutes * speed, plus one. Mode 0 for 15 minutes gives
     * (15 * 70 + 1000) / 1000 = 2050 / 1000 = 2; mode 3 for 90 minutes gives (90 * 450 + 1000) /
     * 1000 = 41500 / 1000 = 41.
     */
    private void setDistance() {
        // An index outside 0 to 3 leaves speed unchanged; while speed is still its default 0, the
        // radius comes out as 1.
        switch (chuxingPos) {
            case 0:
                this.speed = 70;
                break;
            case 1:
                this.speed = 250;
                break;
            case 2:
                this.speed = 200;
                break;
            case 3:
                this.speed = 450;
                break;
        }
        // An index outside 0 to 4 leaves distance unchanged, and that old value is stored again.
        switch (timePos) {
            case 0:
                this.distance = (15 * this.speed + 1000) / 1000;
                break;
            case 1:
                this.distance = (30 * this.speed + 1000) / 1000;
                break;
            case 2:
                this.distance = (45 * this.speed + 1000) / 1000;
                break;
            case 3:
                this.distance = (60 * this.speed + 1000) / 1000;
                break;
            case 4:
                this.distance = (90 * this.speed + 1000) / 1000;
                break;
        }
        // Concatenating with an empty string converts the int to its decimal text.
        mSelectTagMap.put("radius", distance + "");
    }

    /**
     * 出行初始化数据
     */
    private void initChuxingData() {
        // The list doubles as the lookup table: a label's index here becomes chuxingPos, so the
        // order must match the cases 0 to 3 in setDistance and the branches in setChuxing.
        List<String> dataSource = new ArrayList<>();
        dataSource.add("步行");
        dataSource.add("骑车");
        dataSource.add("公交");
        dataSource.add("驾车");
        mChuXingTagAdapter.onlyAddAll(dataSource);
        flowlayout_chuxing.setOnTagSelectListener(new OnMapTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayoutMap parent, List<Integer> selectedList) {
                // Null or empty selections are ignored and leave the map untouched.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i :
                            selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    // radius is removed first and setDistance puts it back only when the label is
                    // found, so an unmatched label leaves no radius at all.
                    mSelectTagMap.remove("radius");
                    int pos = dataSource.indexOf(sb.toString());
                    if (pos >= 0) {
                        chuxingPos = pos;
                        setDistance();
                    }
                }
            }
        });
    }

    /**
     * 通行时间初始化数据
     */
    private void initTimeData() {
        // The order must match the timePos cases 0 to 4 in setDistance and the branches in
        // setChuxing.
        List<String> dataSource = new ArrayList<>();
        dataSource.add("15分钟");
        dataSource.add("30分钟");
        dataSource.add("45分钟");
        dataSource.add("60分钟");
        dataSource.add("90分钟");
        mTimeTagAdapter.onlyAddAll(dataSource);
        flowlayout_time.setOnTagSelectListener(new OnMapTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayoutMap parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i :
                            selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    mSelectTagMap.remove("radius");
                    // contains followed by indexOf does the same lookup that the transport
                    // listener does with indexOf alone; an unmatched label leaves radius removed.
                    if (dataSource.contains(sb.toString())) {
                        timePos = dataSource.indexOf(sb.toString());
                        setDistance();
                    }
                }
            }
        });
    }

    /**
     * 租金初始化数据
     */
    private void initPriceData() {
        // The labels are compared as literal strings in the listener below, so changing one means
        // changing both places.
        List<String> dataSource = new ArrayList<>();
        dataSource.add("1500元以下");
        dataSource.add("1500-2000元");
        dataSource.add("2000-2500元");
        dataSource.add("2500-4000元");
        dataSource.add("4000元以上");
        dataSource.add("不限");
        mPriceTagAdapter.onlyAddAll(dataSource);
        flowlayout_price.setOnTagSelectListener(new OnMapTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayoutMap parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i :
                            selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    // Both price keys are cleared first, so a new choice never inherits a bound
                    // from the previous one.
                    mSelectTagMap.remove("startPrice");
                    mSelectTagMap.remove("endPrice");
                    // The lowest option sets only endPrice 1500 and the highest only startPrice
                    // 4000, while the middle options set both; the second option, for example,
                    // yields startPrice 1500 and endPrice 2000.
                    if (sb.toString().equals("1500元以下")) {
                        mSelectTagMap.put("endPrice", "1500");
                    } else if (sb.toString().equals("1500-2000元")) {
                        mSelectTagMap.put("startPrice", "1500");
                        mSelectTagMap.put("endPrice", "2000");
                    } else if (sb.toString().equals("2000-2500元")) {
                        mSelectTagMap.put("startPrice", "2000");
                        mSelectTagMap.put("endPrice", "2500");
                    } else if (sb.toString().equals("2500-4000元")) {
                        mSelectTagMap.put("startPrice", "2500");
                        mSelectTagMap.put("endPrice", "4000");
                    } else if (sb.toString().equals("4000元以上")) {
                        mSelectTagMap.put("startPrice", "4000");
                    } else if (sb.toString().equals("不限")) {
                        // These removals repeat the ones above, so the unrestricted option ends
                        // with neither price key.
                        mSelectTagMap.remove("startPrice");
                        mSelectTagMap.remove("endPrice");
                    }
                }
            }
        });
    }

    /**
     * 初始化出租类型数据
     */
    private void initZuZhuLeiXingData() {
        List<String> dataSource = new ArrayList<>();
        dataSource.add("整租");
        dataSource.add("合租");
        dataSource.add("不限");
        mZuZhuleiXingTagAdapter.onlyAddAll(dataSource);
        flowlayout_zuzhuleixing.setOnTagSelectListener(new OnMapTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayoutMap parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i :
                            selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    // Removing first means the unrestricted option ends with no rentalType; the
                    // other two send SHARE or ENTIRE.
                    mSelectTagMap.remove("rentalType");
                    if (sb.toString().equals("合租")) {
                        mSelectTagMap.put("rentalType", "SHARE");
                    } else if (sb.toString().equals("整租")) {
                        mSelectTagMap.put("rentalType", "ENTIRE");
                    } else if (sb.toString().equals("不限")) {
                        mSelectTagMap.remove("rentalType");
                    }
                }
            }
        });
    }

    /**
     * 初始化户型数据
     */
    private void initHuXingData() {
        List<String> dataSource = new ArrayList<>();
        dataSource.add("一室");
        dataSource.add("二室");
        dataSource.add("三室");
        dataSource.add("四室");
        dataSource.add("五室及以上");
        dataSource.add("不限");
        mHuXingTagAdapter.onlyAddAll(dataSource);
        flowlayout_huxing.setOnTagSelectListener(new OnMapTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayoutMap parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i :
                            selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    // roomNum and roomNumHigher never coexist: the first four options set roomNum
                    // 1 to 4, the fifth sets roomNumHigher 5, and the unrestricted option sets
                    // neither.
                    mSelectTagMap.remove("roomNum");
                    mSelectTagMap.remove("roomNumHigher");
                    if (sb.toString().equals("一室")) {
                        mSelectTagMap.put("roomNum", "1");
                    } else if (sb.toString().equals("二室")) {
                        mSelectTagMap.put("roomNum", "2");
                    } else if (sb.toString().equals("三室")) {
                        mSelectTagMap.put("roomNum", "3");
                    } else if (sb.toString().equals("四室")) {
                        mSelectTagMap.put("roomNum", "4");
                    } else if (sb.toString().equals("五室及以上")) {
                        mSelectTagMap.put("roomNumHigher", "5");
                    } else if (sb.toString().equals("不限")) {
                        mSelectTagMap.remove("roomNum");
                        mSelectTagMap.remove("roomNumHigher");
                    }
                }
            }
        });
    }

    /**
     * 初始化装修数据
     */
    private void initZhuangxiuData() {
        List<String> dataSource = new ArrayList<>();
        dataSource.add("独卫");
        dataSource.add("带阳台");
        dataSource.add("朝南");
        dataSource.add("不限");
        mZhuangXiuTagAdapter.onlyAddAll(dataSource);
        flowlayout_zhuangxiu.setOnTagSelectListener(new OnMapTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayoutMap parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i :
                            selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    // One row drives two keys: the first two options set tags to TOILET or BALCONY
                    // and the third sets direction to SOUTH; clearing both first means at most one
                    // of them is present from this row.
                    mSelectTagMap.remove("tags");
                    mSelectTagMap.remove("direction");
                    if (sb.toString().equals("独卫")) {
                        mSelectTagMap.put("tags", "TOILET");
                    } else if (sb.toString().equals("带阳台")) {
                        mSelectTagMap.put("tags", "BALCONY");
                    } else if (sb.toString().equals("朝南")) {
                        mSelectTagMap.put("direction", "SOUTH");
                    } else if (sb.toString().equals("不限")) {
                        mSelectTagMap.remove("tags");
                        mSelectTagMap.remove("direction");
                    }
                }
            }
        });
    }

    /**
     * 初始化开发商类型
     */
    private void initLeiXingData() {
        List<String> dataSource = new ArrayList<>();
        dataSource.add("品牌公寓");
        dataSource.add("服务公寓");
        dataSource.add("不限");
        mApartmentTagAdapter.onlyAddAll(dataSource);
        flowlayout_apartment.setOnTagSelectListener(new OnMapTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayoutMap parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i :
                            selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    // The first option maps to BRAND and the second to MANAGE; the last leaves
                    // apartmentType absent.
                    mSelectTagMap.remove("apartmentType");
                    if (sb.toString().equals("品牌公寓")) {
                        mSelectTagMap.put("apartmentType", "BRAND");
                    } else if (sb.toString().equals("服务公寓")) {
                        mSelectTagMap.put("apartmentType", "MANAGE");
                    } else if (sb.toString().equals("不限")) {
                        mSelectTagMap.remove("apartmentType");
                    }
                }
            }
        });
    }

    /**
     * Called by SureClickListener with mSelectTagMap itself, so any change the receiver makes to
     * the map also changes this panel's state.
     */
    public interface OnSelectListener {
        void getValue(Map<String, String> mSelectTagMap);
    }

    /**
     * Replaces any earlier listener; passing null makes confirm clicks do nothing.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }


    /**
     * 设置通行方式不可见
     */
    public void setVisiableChuXing() {
        // Hides the view with id ll_tongqin; a radius already in mSelectTagMap stays there and is
        // still sent on confirm.
        mainView.findViewById(R.id.ll_tongqin).setVisibility(View.GONE);
    }

}

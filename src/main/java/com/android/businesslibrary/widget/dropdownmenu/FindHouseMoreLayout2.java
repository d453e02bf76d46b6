/*
 * A scrolling filter panel with four single-choice tag groups: rental type, room count, features
 * and orientation, and apartment type. Each group's select listener joins the labels at the
 * selected indexes, removes that group's keys and stores one query value in the shared
 * mSelectTagMap, so the map holds at most one entry per group. The clear button's listener calls
 * resetData. The confirm button's listener reads the map, records each group's chosen index in the
 * mLast*Postion fields and passes the map to mOnSelectListener. resetLastPosition and
 * resetToLastSelectMap later use those fields to restore the selections.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ScrollView;

import com.android.businesslibrary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As a ScrollView it takes the inflated layout as its child, so the tag groups scroll when they
 * are taller than the visible area.
 */
public class FindHouseMoreLayout2 extends ScrollView{
    /**
     * Looked up in init from the inflated layout; each is filled by one of the init*Data methods
     * and paired with one adapter below.
     */
    private FlowTagLayout flowlayout_huxing, flowlayout_zhuangxiu,
            flowlayout_zuzhuleixing,flowlayout_apartment;
    private Context mContext;

    /**
     * The four mLast*Postion fields hold the tag index chosen at the last confirm in each group,
     * or -1 for none. SureClickListener writes them and resetLastPosition reads them. This one is
     * for the rental-type group: 0 for 整租, 1 for 合租.
     */
    int mLastLeiXingPostion =-1;
    //公寓类型
    int mLastApartmentPostion =-1;
    //户型
    int mLastHuXingPostion =-1;
    /**
     * Feature-group index 0 to 4, following the label order 独卫, 带阳台, 智能锁, 有电梯, 朝南, so 朝南 (stored
     * under direction) is 4.
     */
    int mLastZhuangXiuPostion =-1;

    // 适配器
    private TagAdapter<String> mHuXingTagAdapter;
    /**
     * The listeners get labels back from these adapters by index through
     * parent.getAdapter().getItem(i).
     */
    private TagAdapter<String> mZhuangXiuTagAdapter;
    //租住类型
    private TagAdapter<String> mZuZhuleiXingTagAdapter;
    private TagAdapter<String> mApartmentTagAdapter;

    /**
     * Query keys are rentalType, roomNum or roomNumHigher, tags or direction, and apartmentType.
     * It is package-private so both click listeners can read or clear it, and this same object is
     * what the select listener receives.
     */
    Map<String, String> mSelectTagMap = new HashMap<>();

    /**
     * While null, the confirm click does nothing, and the mLast*Postion fields stay unchanged.
     */
    OnSelectListener mOnSelectListener;

    /**
     * Like the other two constructors, this one ends in init, so every instance has its groups
     * filled and its buttons wired before use.
     */
    public FindHouseMoreLayout2(Context context,
                               AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init(context);
    }

    public FindHouseMoreLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    public FindHouseMoreLayout2(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the inflated layout the ScrollView's child. The findViewById
        // calls below find their views only after this step.
        inflater.inflate(R.layout.findhouse_more_layout, this, true);

        flowlayout_zuzhuleixing = (FlowTagLayout) findViewById(R.id.flowlayout_zuzhuleixing);
        flowlayout_huxing = (FlowTagLayout) findViewById(R.id.flowlayout_huxing);
        flowlayout_zhuangxiu = (FlowTagLayout) findViewById(R.id.flowlayout_zhuangxiu);
        flowlayout_apartment = (FlowTagLayout) findViewById(R.id.flowlayout_apartment);

        // 添加适配器
        mZuZhuleiXingTagAdapter = new TagAdapter<>(getContext());
        // Each group gets its own adapter, so the labels of one group never mix with another's.
        mHuXingTagAdapter = new TagAdapter<>(getContext());
        mZhuangXiuTagAdapter = new TagAdapter<>(getContext());
        mApartmentTagAdapter = new TagAdapter<>(getContext());

        flowlayout_zuzhuleixing.setAdapter(mZuZhuleiXingTagAdapter);
        flowlayout_huxing.setAdapter(mHuXingTagAdapter);
        flowlayout_zhuangxiu.setAdapter(mZhuangXiuTagAdapter);
        flowlayout_apartment.setAdapter(mApartmentTagAdapter);

        // Single-choice mode, but the listeners still join every index they receive, and only a
        // single label's text matches a mapping.
        flowlayout_zuzhuleixing.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowlayout_huxing.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowlayout_zhuangxiu.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowlayout_apartment.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);

        // initLeiXingData fills the apartment-type group, not the rental-type group.
        initZuZhuLeiXingData();
        initHuXingData();
        initZhuangxiuData();
        initLeiXingData();

        // The clear button goes through ClearAllClickListener, which ends in resetData on this
        // layout.
        findViewById(R.id.clearall).setOnClickListener(new ClearAllClickListener(this));

        // The confirm button goes through SureClickListener, which reads mSelectTagMap and the
        // position fields of this layout.
        findViewById(R.id.sure).setOnClickListener(new SureClickListener(this));

    }


    /**
     * Only the map is emptied here; the mLast*Postion fields keep the indexes from the last
     * confirm until the next confirm rewrites them.
     */
    public void resetData() {
        flowlayout_zuzhuleixing.reloadData();
        flowlayout_huxing.reloadData();
        flowlayout_zhuangxiu.reloadData();
        flowlayout_apartment.reloadData();
        mSelectTagMap.clear();
    }

    /**
     * Rental-type labels sit at index 0 (整租) and index 1 (合租). Tapping 合租 gives selectedList [1],
     * joined text "合租", and rentalType=SHARE.
     */
    private void initZuZhuLeiXingData() {
        List<String> zujinleixing = new ArrayList<>();
        zujinleixing.add("整租");
        zujinleixing.add("合租");
        mZuZhuleiXingTagAdapter.onlyAddAll(zujinleixing);

        flowlayout_zuzhuleixing.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
                // A null or empty selection, as after deselecting, removes the key so the query no
                // longer filters by rental type.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    mSelectTagMap.remove("rentalType");
                    // Any joined text other than 合租, including 整租, stores ENTIRE.
                    if (sb.toString().equals("合租")) {
                        mSelectTagMap.put("rentalType", "SHARE");
                    } else {
                        mSelectTagMap.put("rentalType", "ENTIRE");
                    }
                } else {
                    mSelectTagMap.remove("rentalType");
                }
            }
        });
    }

    /**
     * Room-count labels map to roomNum 1 to 4, and the fifth label maps to roomNumHigher=5. For
     * example, index 4 joins to "五室及以上" and leaves only roomNumHigher=5 in the map.
     */
    private void initHuXingData() {
        List<String> huxings = new ArrayList<>();
        huxings.add("一室");
        huxings.add("二室");
        huxings.add("三室");
        huxings.add("四室");
        huxings.add("五室及以上");
        mHuXingTagAdapter.onlyAddAll(huxings);
        flowlayout_huxing.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    // Removing both keys before storing keeps one room entry at a time; switching
                    // from 一室 to the fifth label must not leave roomNum=1 beside roomNumHigher=5.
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
                    }else if (sb.toString().equals("五室及以上")){
                        mSelectTagMap.put("roomNumHigher", "5");
                    }
                } else {
                    mSelectTagMap.remove("roomNum");
                    mSelectTagMap.remove("roomNumHigher");
                }
            }
        });
    }

    /**
     * Four feature labels store under tags; 朝南 stores direction=SOURTH. The group shares one
     * selection across both keys.
     */
    private void initZhuangxiuData() {
        List<String> labels = new ArrayList<>();
        labels.add("独卫");
        labels.add("带阳台");
        labels.add("智能锁");
        labels.add("有电梯");
        labels.add("朝南");
        mZhuangXiuTagAdapter.onlyAddAll(labels);

        flowlayout_zhuangxiu.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    // Both keys are cleared first, so picking 朝南 after 独卫 leaves direction=SOURTH
                    // and no tags entry.
                    mSelectTagMap.remove("tags");
                    mSelectTagMap.remove("direction");
                    if (sb.toString().equals("独卫")) {
                        mSelectTagMap.put("tags", "TOILET");
                    } else if (sb.toString().equals("带阳台")) {
                        mSelectTagMap.put("tags", "BALCONY");
                    }else if (sb.toString().equals("朝南")){
                        mSelectTagMap.put("direction", "SOURTH");
                    }else if (sb.toString().equals("智能锁")){
                        mSelectTagMap.put("tags", "SMART_KEY");
                    }else if (sb.toString().equals("有电梯")){
                        mSelectTagMap.put("tags", "HAVE_ELEVATOR");
                    }
                } else {
                    mSelectTagMap.remove("tags");
                    mSelectTagMap.remove("direction");
                }
            }
        });
    }

    /**
     * Apartment labels map 品牌公寓 to BRAND and 服务公寓 to MANAGE. Joined text matching neither leaves
     * no apartmentType after the removal.
     */
    private void initLeiXingData() {
        List<String> leixings = new ArrayList<>();
        leixings.add("品牌公寓");
        leixings.add("服务公寓");
        mApartmentTagAdapter.onlyAddAll(leixings);

        flowlayout_apartment.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    mSelectTagMap.remove("apartmentType");
                    if (sb.toString().equals("品牌公寓")) {
                        mSelectTagMap.put("apartmentType", "BRAND");
                    } else if (sb.toString().equals("服务公寓")) {
                        mSelectTagMap.put("apartmentType", "MANAGE");
                    }
                } else {
                    mSelectTagMap.remove("apartmentType");
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    /**
     * getValue receives mSelectTagMap itself on each confirm, not a copy.
     */
    public interface OnSelectListener {
        void getValue(Map<String, String> map);
    }

    /**
     * This method and the three below switch group containers by id, so a caller can hide or show
     * whole filter groups.
     */
    public void setLeiXingViewGone(){
        findViewById(R.id.ll_leixing).setVisibility(GONE);
    }
    public void setHuXingViewVisible(){
        findViewById(R.id.ll_huxing).setVisibility(VISIBLE);
     }
    public void setChengzuTypeViewGone(){
        findViewById(R.id.ll_chengzuleixing).setVisibility(GONE);
     }
    public void setTeSeTypeViewGone(){
        findViewById(R.id.ll_tese).setVisibility(GONE);
    }
    /**
     * Public variant that fills the room group with clearAndAddAll instead of onlyAddAll. It
     * registers a listener with the same room-key mapping as the private initHuXingData.
     */
    public void initHuXingData(String  type){
        List<String> huxings = new ArrayList<>();
        huxings.add("一室");
        huxings.add("二室");
        huxings.add("三室");
        huxings.add("四室");
        huxings.add("五室及以上");
        mHuXingTagAdapter.clearAndAddAll(huxings);
        flowlayout_huxing.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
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
                    }else if (sb.toString().equals("五室及以上")){
                        mSelectTagMap.put("roomNumHigher", "5");
                    }
                } else {
                 mSelectTagMap.remove("roomNum");
                    mSelectTagMap.remove("roomNumHigher");
                }
            }
        });


    }
    /**
     * 重置到上一次选择位置
     */
    public void resetLastPosition(){
          // An empty map means nothing is selected, so the groups are reset. Otherwise every group
          // gets its stored index. For example, after confirming only 二室, huxing gets 1 and the
          // other three get -1.
          if (mSelectTagMap.size()==0){
            resetData();
          }else{
         flowlayout_zuzhuleixing.setSelectedValue(mLastLeiXingPostion);
             flowlayout_zhuangxiu.setSelectedValue(mLastZhuangXiuPostion);
             flowlayout_apartment.setSelectedValue(mLastApartmentPostion);
              flowlayout_huxing.setSelectedValue(mLastHuXingPostion);
          }


    }
    /**
     * Copies the entries into the existing map object, so holders of that map see the change. The
     * positions restored come from the mLast*Postion fields, not from seletTagMap; a null argument
     * makes putAll throw.
     */
    public  void resetToLastSelectMap(Map<String, String> seletTagMap){
        mSelectTagMap.clear();
        mSelectTagMap.putAll(seletTagMap);
        resetLastPosition();
    }

}

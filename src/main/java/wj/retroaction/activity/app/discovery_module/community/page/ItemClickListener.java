/*
 * Handles a tap on one row of the fragment's activity list by turning the row's activity id into a
 * router URI that opens the detail screen, then reports the tap as an analytics action with the
 * same id.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDong;

/**
 * des:
 * 活动列表的RecyclerView点击事件，点击防抖由AllClickSingleAspect织入
 */
class ItemClickListener extends OnItemClickListener {
    final Fragment_Tab_1_HuoDong fragment;

    ItemClickListener(Fragment_Tab_1_HuoDong fragment) {
        this.fragment = fragment;
    }

    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        Response_HuoDong.ObjBean.ActivityListBean activityListBean = fragment.datas.get(position);
        // The id string is parsed to an int, so a non-numeric id throws NumberFormatException
        // before any navigation. For example, "42" becomes 42, giving the URI ending in
        // huodong_id=42 and the event label "42".
        int id = Integer.valueOf(activityListBean.getActivityId());
        String uri = "scheme://discover/huodong_details_activity?huodong_id=" + id;
        RouterUtil.openActivityByRouter(fragment.mContext, uri);
        SendGaRequectUtil.getInstance().sendAppActionRequest(
                SendGaRequectUtil.getUid(), "ActivityList_Activity_click", id + "");
    }
}

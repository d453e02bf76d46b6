/*
 * Shows the recommended push messages kept in the local database as a list, and opens each one's
 * target when it is tapped. initUiAndListener builds the adapter over mListInfoItem, configures
 * the recycler and loads the data. initData refills that same list from the database in reverse
 * order, and it runs again on onNewIntent and on each "PushBeanEvent" post on the event bus. A tap
 * marks the message read in both the database and the list, and lowers the unread counter kept
 * through SPUtils under "sp_recommend". It then builds a banner bean from the message's jump type
 * and URL and hands it to Event_Home for navigation.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.analysis.AnalysisUtils;
import com.android.businesslibrary.bean.Response_Banner;
import com.android.businesslibrary.bean.pushbean.PushRecommendContentBean;
import com.android.businesslibrary.event.Event_Home;
import com.android.businesslibrary.push.PushBeanEvent;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.message.adapter.RecommendAdapter;

/**
 * 精选推送     消息盒子
 */
@IshangzuApi(openAnimation = -1)
@Router("ishangzu://userinfo/recommend_activity")
public class RecommendActivity extends BaseActivity{


    IshangzuRecycler iszRecycler;
    RecommendAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is built; initData clears and refills this same
     * instance rather than replacing it, so the adapter always sees the current rows.
     */
    List<PushRecommendContentBean> mListInfoItem = new ArrayList<>();
    /**
     * Last database result, already reversed; after a non-empty load it holds the same rows in the
     * same order as mListInfoItem, so the click handler reads the jump type, URL and task id from
     * it by the same position.
     */
    List<PushRecommendContentBean> tempList;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked){
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initInjector() {
        iszRecycler = (IshangzuRecycler) findViewById(R.id.isz_recycler);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setMiddleTitleText("精选推荐")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        iszRecycler = (IshangzuRecycler) findViewById(R.id.isz_recycler);

        initAdapter();

        initRecyclerView();

        initData();

        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PushRecommendContentBean pushRecommendContentBean = mListInfoItem.get(position);
                // Only an unread message (isread 0) lowers the counter, so tapping an already-read
                // message leaves the count unchanged.
                if (pushRecommendContentBean.getIsread() == 0){
                    int number = (int) SPUtils.get("sp_recommend", 0);
                    number--;
                    // Clamps the count at zero: a stored count of 1 drops to 0 and posts
                    // "NEWINFO_OVER"; a stored count of 0 drops to -1, is reset to 0 and posts
                    // again.
                    if (number <= 0){
                        number = 0;
                        EventBus.getDefault().post("NEWINFO_OVER", "NEWINFO_OVER");
                    }
                    SPUtils.put("sp_recommend" , number);
                }
                // The read state is saved to the database so it survives a reload by initData;
                // notifyDataSetChanged at the end of the handler redraws the row.
                pushRecommendContentBean.setIsread(1);
                DBService.getInstance(mContext).updataPushNewInfoBean(pushRecommendContentBean);
                mListInfoItem.set(position,pushRecommendContentBean);

                // Navigation goes through the banner jump path, with only the banner type and URL
                // filled in from tempList at the tapped position.
                Response_Banner.ObjBean bean=new Response_Banner.ObjBean();
                bean.setBanner_type(tempList.get(position).getJumpType());
                bean.setUrl(tempList.get(position).getUrl());
                Event_Home.jumpActionPush(mContext,bean);
                AnalysisUtils.POST_1018("1",pushRecommendContentBean.getPushId()+"","7");
                // Stores the push id as a string in a static field of the share utility, so the
                // value stays set after this screen closes.
                ShareToThirdPartUtil.mFrom_id=pushRecommendContentBean.getPushId()+"";

                SendGaRequectUtil.getInstance(). sendAppActionRequest( SendGaRequectUtil.getUid(), "NewMessageList_Message_click", "taskId:"+ tempList.get(position).getTaskId());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new RecommendAdapter(mContext, R.layout.item_recommend, mListInfoItem);
    }

    private void initRecyclerView() {
        // A zero change duration makes a row refreshed by notifyDataSetChanged after a tap update
        // at once, without a change animation.
        iszRecycler.getmRecyclerView().getItemAnimator().setChangeDuration(0L);
        // Pull-to-refresh and load-more are both off, so the list changes only through initData.
        iszRecycler.setPullRefreshEnabled(false);
        iszRecycler.setLoadingMoreEnabled(false);

        iszRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        iszRecycler.setAnimAdapter(mAdapter, 3);
        iszRecycler.setFooterViewColor(R.color.choose_eara_item_press_color);
    }

    private void initData() {
        tempList = DBService.getInstance(mContext).findAllPushNewInfoBean();
        // A null or empty result leaves the previous rows in place; the empty view appears only
        // when no rows were loaded before.
        if (tempList!=null && tempList.size()>0){
            // Reversed in place, so the rows appear opposite to the query order: records A, B, C
            // show as C, B, A.
            Collections.reverse(tempList);
            mListInfoItem.clear();
            mListInfoItem.addAll(tempList);
        }
        mAdapter.notifyDataSetChanged();

        if(mListInfoItem == null || mListInfoItem.size() == 0) {
            showEmptyView("暂无消息", R.mipmap.icon_no_date_baoxiu);
        }
    }

    @Override
    public void showEmptyView(String msg, int icon) {
        super.showEmptyView(msg, icon);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads when the existing activity receives a new intent instead of being created again.
        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        return getContentView();
    }



    @Subscriber(tag = "PushBeanEvent")
    public void RecommendShowPoint(PushBeanEvent event) {
        initData();
    }

    @Override
    public String getActivityTag() {
        return "NewsMessageList_page";
    }
}

/*
 * Shows the stored push "new information" records in a vertical RecyclerView, or an empty view in
 * its place when there are none. initUiAndListener loads the records from DBService once, reverses
 * them and copies them into pushNewInfoBeanList, which is the list the adapter displays. Each
 * PushBeanEvent from the event bus reloads that list in place and refreshes the adapter.
 * NewInformationItemClickListener reads both pushNewInfoBeanList and beanList by tap position, so
 * the two must stay in the same order.
 */
package wj.retroaction.activity.app.mine_module.message.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.bean.pushbean.PushRecommendContentBean;
import com.android.businesslibrary.push.PushBeanEvent;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.message.adapter.NewInfoAdapter;
import wj.retroaction.activity.app.minemodule.R;

/**
 * 类的用途：最新消息
 */
@Router("scheme://userinfo/new_information_activity")
@IshangzuApi(openAnimation = 4)
public class NewInformationActivity extends BaseActivity<BasePresenter> {

    private static final String TAG = "NewsMessageList_page";
    RecyclerView rv_newinfo;
    View empty_view;
    NewInfoAdapter adapter;
    LinearLayoutManager mLayoutManager;

    /**
     * Holds the latest DBService result after reversal; the click listener reads page type and URL
     * from it by position, so it has to line up with pushNewInfoBeanList.
     */
    List<PushRecommendContentBean> beanList;
    /**
     * The list given to each new NewInfoAdapter; it is filled and cleared in place rather than
     * reassigned, and starts empty so isEmpty can read it before any data arrives.
     */
    List<PushRecommendContentBean> pushNewInfoBeanList = new ArrayList<>();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_newinfo;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("最新消息").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // Both views must be found before initData runs, since isEmpty changes the visibility of
        // each of them.
        rv_newinfo = (RecyclerView) $(R.id.rv_newinfo);
        empty_view = $(R.id.empty_view);

        beanList = DBService.getInstance(mContext).findAllPushNewInfoBean();
        // A null or empty result leaves the list empty, so isEmpty shows the empty view; otherwise
        // rows A, B, C from the database are shown as C, B, A.
        if (beanList != null && beanList.size() > 0) {
            Collections.reverse(beanList);
            pushNewInfoBeanList.addAll(beanList);
        }
        // Runs after the list is filled so the new adapter and the empty check see the loaded
        // records.
        initData();
        rv_newinfo.addOnItemTouchListener(new NewInformationItemClickListener(NewInformationActivity.this));
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Builds a new layout manager and adapter over the same list without querying the database
        // again, so the page shows whatever the list already held.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_newinfo.setLayoutManager(mLayoutManager);
        rv_newinfo.setHasFixedSize(true);
        adapter = new NewInfoAdapter(R.layout.item_newinfo, pushNewInfoBeanList);
        rv_newinfo.setAdapter(adapter);
        isEmpty();
    }


    /**
     * Queries the database again on each PushBeanEvent; only a non-empty result replaces the list,
     * so a null or empty result keeps the previous rows on screen.
     */
    @Subscriber(tag = "PushBeanEvent")
    public void receivePushBeanEvent(PushBeanEvent event) {
        beanList = DBService.getInstance(mContext).findAllPushNewInfoBean();
        if (beanList != null && beanList.size() > 0) {
            Collections.reverse(beanList);
            pushNewInfoBeanList.clear();
            pushNewInfoBeanList.addAll(beanList);
        }
        adapter.notifyDataSetChanged();
        // Runs after the adapter refresh so the empty view follows the new list size.
        isEmpty();
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked){
            case LEFT:{
                finish();
            }
            break;
        }
    }

    /**
     * 获取页面tag
     *
     * @return tag
     */
    @Override
    public String getActivityTag() {
        return TAG;
    }


    @Override
    public void initInjector() {

    }

    /**
     * Shows exactly one of the list and the empty view, going by the size of pushNewInfoBeanList;
     * it is called after each load so visibility tracks the data.
     */
    private void isEmpty() {
        if (pushNewInfoBeanList == null || pushNewInfoBeanList.size() == 0) {
            rv_newinfo.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            rv_newinfo.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
    }
}

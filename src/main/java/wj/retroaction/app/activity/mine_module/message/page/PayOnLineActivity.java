/*
 * Shows the stored payment-reminder push records in a vertical RecyclerView, or an empty view in
 * its place when there are none. initUiAndListener loads the records from DBService, reverses them
 * into pushPayOnLineBeanArrayList, attaches PayOnLineItemClickListener and builds the adapter over
 * that list. Each PushBeanEvent from the event bus reloads the list in place, refreshes the
 * adapter and updates which view is visible. The back button in the title bar finishes the
 * activity.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.bean.pushbean.PushPayOnlineContentBean;
import com.android.businesslibrary.push.PushBeanEvent;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.message.adapter.PayOnLineAdapter;
import wj.retroaction.app.activity.mine_module.R;

/**
 * 类的用途：缴费提醒
 */

@Router("scheme://userinfo/pay_online_activity")
@IshangzuApi(openAnimation = 4)
public class PayOnLineActivity extends BaseActivity<BasePresenter> {

    RecyclerView rv_payonline;
    View empty_view;

    PayOnLineAdapter adapter;
    LinearLayoutManager mLayoutManager;

    /**
     * Latest DBService result after reversal; its contents are copied into
     * pushPayOnLineBeanArrayList, which is what the adapter and click listener use.
     */
    List<PushPayOnlineContentBean> beanList;
    /**
     * The list given to each new PayOnLineAdapter and read by position in
     * PayOnLineItemClickListener; it is filled and cleared in place rather than reassigned.
     */
    List<PushPayOnlineContentBean> pushPayOnLineBeanArrayList = new ArrayList<>();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_payonline;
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

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("缴费提醒").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        rv_payonline = (RecyclerView) $(R.id.rv_payonline);
        empty_view = $(R.id.empty_view);

        beanList = DBService.getInstance(mContext).findAllPayOnline();
        // A null or empty result leaves the list empty so isEmpty shows the empty view; otherwise
        // rows A, B, C from the database are shown as C, B, A.
        if (beanList != null && beanList.size() > 0) {
            Collections.reverse(beanList);
            pushPayOnLineBeanArrayList.addAll(beanList);
        }

        // The listener can be attached before the adapter exists because it only reads the list
        // and adapter when a tap arrives.
        rv_payonline.addOnItemTouchListener(new PayOnLineItemClickListener(PayOnLineActivity.this));

        initData();

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Builds a new layout manager and adapter over the current list without querying the
        // database again.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_payonline.setLayoutManager(mLayoutManager);
        rv_payonline.setHasFixedSize(true);
        adapter = new PayOnLineAdapter(R.layout.item_payonline, pushPayOnLineBeanArrayList);
        rv_payonline.setAdapter(adapter);
        isEmpty();
    }

    /**
     * Queries the database again on each PushBeanEvent; only a non-empty result replaces the list,
     * so a null or empty result keeps the previous rows on screen.
     */
    @Subscriber(tag = "PushBeanEvent")
    public void receivePushBeanEvent(PushBeanEvent event) {
        beanList = DBService.getInstance(mContext).findAllPayOnline();
        if (beanList != null && beanList.size() > 0) {
            Collections.reverse(beanList);
            pushPayOnLineBeanArrayList.clear();
            pushPayOnLineBeanArrayList.addAll(beanList);
        }
        adapter.notifyDataSetChanged();
        isEmpty();
    }

    /**
     * Shows exactly one of the list and the empty view, going by the size of
     * pushPayOnLineBeanArrayList; it is called after every load so visibility follows the data.
     */
    private void isEmpty() {
        if (pushPayOnLineBeanArrayList == null || pushPayOnLineBeanArrayList.size() == 0) {
            rv_payonline.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            rv_payonline.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
    }
}

/*
 * Lists the service notifications saved in the local database, and routes each tapped one to the
 * page for its notice code. initUiAndListener clears the service red point for the current uid,
 * then builds the adapter over mListInfoItem, configures the recycler and loads the data. initData
 * refills that list from the database in reverse order, and it runs again on onNewIntent and on
 * each "service_tag" event-bus post. Two subscriber methods share the "service_tag" tag and both
 * reload the list; one of them also clears the red point, as onDestroy does.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.bean.pushbean.PushNotificationEventBean;
import com.android.businesslibrary.bean.pushbean.ServiceNotificationBean;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.message.adapter.ServiceNotificationAdapter;

/**
 * 服务通知
 */
@IshangzuApi(openAnimation = -1)
@Router("ishangzu://userinfo/service_notification_activity")
public class ServiceNotificationActivity extends BaseActivity {

    /**
     * Notice codes the click handler recognises: 14 opens pay management, 18 opens a cleaning
     * order detail and 19 opens a repair order detail. Any other code opens nothing.
     */
    private static final int PUSH_CODE_ONLINE_PAY_INT = 14;
    private static final int PUSH_CODE_CLEAN_INT = 18;
    private static final int PUSH_CODE_REPAIR_INT = 19;
    IshangzuRecycler iszRecycler;
    ServiceNotificationAdapter mAdapter;
    List<ServiceNotificationBean> mListInfoItem;
    /**
     * Supplies the uid whose service red point is cleared on entry, on destroy and on notification
     * events.
     */
    UserStorage userStorage = new UserStorage();
    List<ServiceNotificationBean> tempList;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_service_notification;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {

        // Only the left (back) button reacts; every other title button falls through and is
        // ignored.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setMiddleTitleText("服务通知")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {

        // The red point is cleared as soon as the screen opens, before the list is built.
        RedPointUtils.setServiceRedPoint(userStorage.getUid(), false);

        iszRecycler = (IshangzuRecycler) findViewById(R.id.isz_recycler);

        initAdapter();

        initRecyclerView();

        initData();

        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Read from tempList, which after initData holds the same rows in the same order
                // as the adapter's list.
                ServiceNotificationBean serviceNotificationBean = tempList.get(position);
                // Stays empty for any code outside the three cases, so such a tap is still
                // reported, but with an empty remark.
                String remarkText = "";
                switch (serviceNotificationBean.getNoticeCode()) {
                    case PUSH_CODE_ONLINE_PAY_INT:
                        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/pay_manage_activity");
                        remarkText = "pay;taskId:"+ tempList.get(position).getTaskId();
                        break;
                    case PUSH_CODE_CLEAN_INT:
                        // The order id goes into the route's query string with order type 0. For
                        // example, order id 123 gives
                        // key_clean_order_id=123&key_clean_order_type=0.
                        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/clean_order_detail_activity?key_clean_order_id=" + serviceNotificationBean.getOrder_id() + "&key_clean_order_type=0");
                        remarkText = "clean;taskId:"+ tempList.get(position).getTaskId();
                        break;
                    case PUSH_CODE_REPAIR_INT:
                        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/repair_order_detail_activity?key_repair_order_id=" + serviceNotificationBean.getOrder_id() + "&key_repair_order_type=0");
                        remarkText = "repair;taskId:"+ tempList.get(position).getTaskId();
                        break;
                }
                // The remark joins a type prefix and the task id, such as "repair;taskId:"
                // followed by the id, or is empty for an unmatched code.
                SendGaRequectUtil.getInstance().  sendAppActionRequest(SendGaRequectUtil.getUid(), "WSN_Notice_click", remarkText);
            }
        });
    }

    private void initAdapter() {
        // The list is created here and shared with the adapter; initData needs this to have run
        // first, since it clears and refills this instance.
        mListInfoItem = new ArrayList<>();
        mAdapter = new ServiceNotificationAdapter(mContext, R.layout.item_service_notification, mListInfoItem);
    }

    private void initRecyclerView() {
        iszRecycler.setPullRefreshEnabled(false);
        iszRecycler.setLoadingMoreEnabled(false);
        iszRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        iszRecycler.setAnimAdapter(mAdapter, 3);
        iszRecycler.setFooterViewColor(R.color.choose_eara_item_press_color);
    }

    @Override
    protected void onDestroy() {
        // Clears the red point again before the activity is destroyed.
        RedPointUtils.setServiceRedPoint(userStorage.getUid(), false);
        super.onDestroy();
    }

    private void initData() {
        // Cleared first, so each load replaces every row; when the query returns nothing, the list
        // stays empty and the empty view is shown.
        mListInfoItem.clear();
        tempList = DBService.getInstance(mContext).findAllPushServiceBean();
        // Reversed in place, so the rows appear opposite to the query order; tempList keeps this
        // reversed order for the click handler.
        Collections.reverse(tempList);
        mListInfoItem.addAll(tempList);
        mAdapter.notifyDataSetChanged();
        if (mListInfoItem == null || mListInfoItem.size() == 0)
            showEmptyView("暂无消息", R.mipmap.icon_no_date_baoxiu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscriber(tag = "service_tag")
    private void refreshData(PushNotificationEventBean eventBean) {
        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        // Uses the view with id service_notification_target rather than the whole content view.
        return findViewById(R.id.service_notification_target);
    }

    @Override
    public void showEmptyView(String msg, int icon) {
        super.showEmptyView(msg, icon);
    }

    @Subscriber(tag = "service_tag")
    public void ServiceShowPoint(PushNotificationEventBean event) {
        RedPointUtils.setServiceRedPoint(userStorage.getUid(), false);
        initData();
    }

    @Override
    public String getActivityTag() {
        return "WSN_Page";
    }
}

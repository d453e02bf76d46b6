/*
 * Shows the details of one repair order and lets the user act on it according to its status.
 * initUiAndListener binds the views, reads the order id and type from the launch parameters and
 * asks the injected presenter for the order. It uses that presenter, so initInjector must already
 * have filled it. The presenter answers through getDetailSuccess, which keeps the bean, fills the
 * texts, the photo strip and a bottom bar of up to three buttons, then attaches the click
 * listeners. Button taps are dispatched on the label each button currently shows. Tagged EventBus
 * posts, pull-to-refresh, new intents and the popup menu re-fetch the order or patch its status
 * and redraw.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.event.RepairForMineRedEvent;
import com.android.businesslibrary.event.RepairOrderRedEvent;
import com.android.businesslibrary.picture.ImagePagerActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairDetailImageAdapter;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairDetailBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairDetailPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairDetailView;

/**
 * --------------------------------------------------------
 * 说明：
 * 报修  -  订单详情（报修）
 * <p>
 * --------------------------------------------------------
 */
@Router(value = "ishangzu://service/repair_order_detail_activity", stringParams = {"key_repair_order_id"}, intParams = {"key_repair_order_type"})
@IshangzuApi(swipeback = true, openAnimation = -1)
public class RepairDetailActivty extends BaseActivity<RepairDetailPresenter> implements IRepairDetailView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    // Returned by getActivityTag.
    private static final String TAG = "RepairOrderDetail_page";
    // Same string as the @Router string parameter. It is read at start and in onNewIntent, and it
    // is also the result key under which the left title button returns the whole bean.
    public static final String KEY_REPAIR_ORDER_ID = "key_repair_order_id";
    // Same string as the @Router int parameter; holds TYPE_NORMAL or TYPE_PUSH.
    public static final String KEY_REPAIR_ORDER_TYPE = "key_repair_order_type";
    // Filled by the Dagger inject call in initInjector and null before it.
    @Inject
    RepairDetailPresenter mRepairDetailPresenter;
    // Built with this activity for both constructor arguments; onClick handles the menu's
    // tv_right_menu_refresh and tv_right_menu_service rows.
    private PopWinWhiteMenu mPopWinWhiteMenu;
    /** The photo strip's tap listener; each load replaces it, so a tap opens the pager once. */
    private OnItemClickListener mImageClickListener;
    public static final int TYPE_NORMAL = 0;
    // Opening with this type clears the stored repair red mark and posts RepairForMineRedEvent,
    // both at start and in onNewIntent.
    public static final int TYPE_PUSH = 1;
    SwipeRefreshLayout swipeLayout;
    ImageView iv_repair_state;
    TextView tv_repair_state;
    TextView tv_order_time;
    LinearLayout ll_repair_order_state;
    TextView tv_repair_type;
    TextView tv_repair_content;
    TextView tv_repair_time;
    TextView tv_repair_contact;
    TextView tv_repair_phone;
    TextView tv_tenement_address;
    TextView tv_service_man;
    TextView tv_order_no;
    TextView tv_repair_create_time;
    //底部操作栏
    TextView btn_operation_1;
    TextView btn_operation_2;
    TextView btn_operation_3;
    LinearLayout ll_bottom_operation;
    //底部图片
    RecyclerView rv_repair_detail;

    // Starts as "" rather than null, so the equals call in updateRed can run before any load.
    String mOrderId = "";
    // Set by getDetailSuccess. The state row and bottom buttons get their listeners only there, so
    // their handlers in onClick always find a loaded bean.
    RepairDetailBean mRepairDetailBean;
    private RepairDetailImageAdapter mRepairDetailImageAdapter;
    private int mType = TYPE_NORMAL;
    // Passed to the presenter's getRepairOrderDetail; true until the first successful load, false
    // afterwards.
    boolean isFirstIn = true;

    @Override
    public void initInjector() {
        // The module receives the activity, and inject fills mRepairDetailPresenter.
        DaggerBaoXiuComponent.builder()
                .applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this))
                .build()
                .inject(this);
        // Paired with unregister in onDestroy; while registered, the @Subscriber methods below
        // receive posts with matching tags.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // Tapping the right image toggles the popup menu in onTitleClickListen.
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("订单详情")
                .setRightImageRes(R.mipmap.icon_repair_detail_more);
    }

    @Override
    public void initUiAndListener() {
        iv_repair_state = $(R.id.iv_repair_state);
        tv_repair_state = $(R.id.tv_repair_state);
        tv_order_time = $(R.id.tv_order_time);
        ll_repair_order_state = $(R.id.ll_repair_order_state);
        tv_repair_type = $(R.id.tv_repair_type);
        tv_repair_content = $(R.id.tv_repair_content);
        tv_repair_time = $(R.id.tv_repair_time);
        tv_repair_contact = $(R.id.tv_repair_contact);
        tv_repair_phone = $(R.id.tv_repair_phone);
        tv_tenement_address = $(R.id.tv_tenement_address);
        tv_service_man = $(R.id.tv_service_man);
        tv_order_no = $(R.id.tv_order_no);
        tv_repair_create_time = $(R.id.tv_repair_create_time);
        swipeLayout = $(R.id.swipeLayout);
        btn_operation_1 = $(R.id.btn_operation_1);
        tv_tenement_address = $(R.id.tv_tenement_address);
        btn_operation_2 = $(R.id.btn_operation_2);
        btn_operation_3 = $(R.id.btn_operation_3);
        ll_bottom_operation = $(R.id.ll_bottom_operation);
        rv_repair_detail = $(R.id.rv_repair_detail);
        swipeLayout.setOnRefreshListener(this);

        mPopWinWhiteMenu = new PopWinWhiteMenu(this, this);

        // Falls back to "" when the parameter is absent, which then becomes the id sent to the
        // presenter.
        mOrderId = getParamsFromActivity(KEY_REPAIR_ORDER_ID, "");
        // The cast gives an int, so the comparison with TYPE_PUSH below is a plain int check.
        mType = ((int) getParamsFromActivity(KEY_REPAIR_ORDER_TYPE, TYPE_NORMAL));

        if (mType == TYPE_PUSH) {
            // Clears the stored red mark and tells listeners of RepairForMineRedEvent to update.
            SPUtils.putObject("sp_repair_order_red", null);
            EventBus.getDefault().post(new RepairForMineRedEvent(), "RepairForMineRedEvent");
        }
        // Opening load; isFirstIn is still true here.
        mRepairDetailPresenter.getRepairOrderDetail(mOrderId, isFirstIn);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads straight from the new intent's extras, so an already running instance switches to
        // the new order id and type.
        mOrderId = intent.getExtras().getString(KEY_REPAIR_ORDER_ID, "");
        mType = intent.getExtras().getInt(KEY_REPAIR_ORDER_TYPE, TYPE_NORMAL);

        if (mType == TYPE_PUSH) {
            SPUtils.putObject("sp_repair_order_red", null);
            EventBus.getDefault().post(new RepairForMineRedEvent(), "RepairForMineRedEvent");
        }
        // Reuses the delayed, dialog-free fetch rather than the opening load.
        onRefresh();
    }

    @Override
    public void getDetailSuccess(RepairDetailBean detailBean) {
        // From now on the menu refresh passes false to the presenter.
        isFirstIn = false;
        mRepairDetailBean = detailBean;
        initPageContent(detailBean);
        // Runs on each success; setOnClickListener replaces the earlier listener, so nothing is
        // attached twice.
        initClickListenter();
    }

    private void initClickListenter() {
        ll_repair_order_state.setOnClickListener(this);
        btn_operation_1.setOnClickListener(this);
        btn_operation_2.setOnClickListener(this);
        btn_operation_3.setOnClickListener(this);
    }

    // Also called by the status subscribers on an already shown page. For that reason the button
    // section below resets every button before choosing new ones.
    private void initPageContent(RepairDetailBean detailBean) {
        tv_repair_state.setText(detailBean.getOrder_status_name());
        tv_order_time.setText(detailBean.getUpdate_time_show());
        // Each field is placed into a format string resource; the bean values are passed through
        // as they are.
        tv_repair_time.setText(getString(R.string.repair_except_date, detailBean.getInvited_date()));
        // Area, type and project names are joined with hyphens, so names X, Y and Z show as
        // "X-Y-Z".
        tv_repair_type.setText(detailBean.getRepairs_area_name()
                + "-" + detailBean.getRepairs_type_name()
                + "-" + detailBean.getRepairs_project_name());
        tv_repair_content.setText(detailBean.getRepairs_reason());
        tv_repair_contact.setText(getString(R.string.clean_customer_name, detailBean.getLinkman_name()));
        tv_repair_phone.setText(getString(R.string.clean_customer_phone, detailBean.getLinkman_phone()));
        tv_tenement_address.setText(getString(R.string.repair_property_address, detailBean.getHouse_address()));
        // When the service name is empty, "暂无" is shown instead.
        tv_service_man.setText(getString(R.string.clean_service_name, StringUtils.isNotEmpty(detailBean.getService_name()) ? detailBean.getService_name() : "暂无"));
        tv_order_no.setText(getString(R.string.clean_order_no, detailBean.getOrder_no()));
        tv_repair_create_time.setText(getString(R.string.clean_create_time, detailBean.getCreate_time()));

        // Only a non-null, non-empty image list builds the horizontal strip. Each load creates a
        // new layout manager and adapter, and a touch listener in place of the last one.
        if (detailBean.getRepairsImgSrcs() != null && detailBean.getRepairsImgSrcs().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_repair_detail.setLayoutManager(linearLayoutManager);
            // The adapter is built over the same image list that the tap listener later hands to
            // the pager.
            mRepairDetailImageAdapter = new RepairDetailImageAdapter(R.layout.item_repair_detail_image, mRepairDetailBean.getRepairsImgSrcs());
            rv_repair_detail.setAdapter(mRepairDetailImageAdapter);
            if (mImageClickListener != null) {
                // Removes the previous load's listener before adding the new one, so a single tap
                // opens only one pager.
                rv_repair_detail.removeOnItemTouchListener(mImageClickListener);
            }
            mImageClickListener = new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Stores the tapped cell's pixel size on a static field of ImagePagerActivity
                    // before starting it, with i being the tapped position.
                    ImagePagerActivity.imageSize = new ImageSize(view.getWidth(), view.getHeight());
                    ImagePagerActivity.startImagePagerActivity(mContext, mRepairDetailBean.getRepairsImgSrcs(), i);
                }
            };
            rv_repair_detail.addOnItemTouchListener(mImageClickListener);
        } else {
            // With no images, the strip is hidden in this branch.
            rv_repair_detail.setVisibility(View.GONE);
        }

        //订单状态  (( WAITINGORDER-待接单  STAYDISTRIBUTION-待分配  WAITINGSERVICE-待维修  STAYACCEPTANCE-待验收  WAITINGEVALUATION-待评价  COMPLETE-已完成  CANCEL-取消))
        btn_operation_1.setVisibility(View.GONE);
        btn_operation_2.setVisibility(View.GONE);
        btn_operation_3.setVisibility(View.GONE);
        ll_bottom_operation.setVisibility(View.VISIBLE);
        switch (detailBean.getOrder_status()) {
            case "WAITINGORDER":
                // The call-steward button appears only when a service phone exists. This pattern
                // repeats in every status.
                if (StringUtils.isNotEmpty(detailBean.getService_phone())) {
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(getString(R.string.clean_call_steward));
                }
                // WAITINGORDER always offers cancel; STAYDISTRIBUTION below offers hurry instead.
                btn_operation_2.setVisibility(View.VISIBLE);
                btn_operation_2.setText(getString(R.string.repair_cancel_order));
                iv_repair_state.setImageResource(R.drawable.clean_order_accept);
                break;
            case "STAYDISTRIBUTION":
                if (StringUtils.isNotEmpty(detailBean.getService_phone())) {
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(getString(R.string.clean_call_steward));
                }
                btn_operation_2.setVisibility(View.VISIBLE);
                btn_operation_2.setText(getString(R.string.repair_hurry_order));
                iv_repair_state.setImageResource(R.drawable.clean_order_accept);
                break;
            case "WAITINGSERVICE":
                if (StringUtils.isNotEmpty(detailBean.getService_phone())) {
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(getString(R.string.clean_call_steward));
                }
                // Call-master needs the supplier person's phone.
                if (StringUtils.isNotEmpty(detailBean.getSupplier_person_phone())) {
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_2.setText(getString(R.string.repair_call_master));
                }
                // If both phones are empty, no button was shown, so the whole bar is hidden. With
                // one phone present the bar stays visible.
                if (StringUtils.isEmpty(detailBean.getService_phone()) && StringUtils.isEmpty(detailBean.getSupplier_person_phone()))
                    ll_bottom_operation.setVisibility(View.GONE);
                iv_repair_state.setImageResource(R.drawable.clean_order_service);
                break;
            case "STAYACCEPTANCE":
                if (StringUtils.isNotEmpty(detailBean.getService_phone())) {
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(getString(R.string.clean_call_steward));
                }
                // STAYACCEPTANCE always shows reject and accept in slots 2 and 3.
                btn_operation_2.setVisibility(View.VISIBLE);
                btn_operation_3.setVisibility(View.VISIBLE);
                btn_operation_2.setText(getString(R.string.repair_order_unaccept));
                btn_operation_3.setText(getString(R.string.repair_order_accept));
                iv_repair_state.setImageResource(R.drawable.clean_order_service);
                break;
            case "WAITINGEVALUATION":
                // WAITINGEVALUATION puts repair-again in slot 1 and evaluate in slot 3.
                // Call-steward moves to slot 2, and onClick handles its label there as well.
                btn_operation_1.setVisibility(View.VISIBLE);
                btn_operation_3.setVisibility(View.VISIBLE);
                btn_operation_1.setText(getString(R.string.repair_order_repair_again));
                btn_operation_3.setText(getString(R.string.clean_query_comment));
                if (StringUtils.isNotEmpty(detailBean.getService_phone())) {
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_2.setText(getString(R.string.clean_call_steward));
                }
                iv_repair_state.setImageResource(R.drawable.clean_order_comment);
                break;
            case "COMPLETE":
                btn_operation_1.setVisibility(View.VISIBLE);
                btn_operation_1.setText(getString(R.string.repair_order_repair_again));
                if (StringUtils.isNotEmpty(detailBean.getService_phone())) {
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_2.setText(getString(R.string.clean_call_steward));
                }
                iv_repair_state.setImageResource(R.drawable.clean_order_complete);
                break;
            case "CANCEL":
                if (StringUtils.isNotEmpty(detailBean.getService_phone())) {
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(getString(R.string.clean_call_steward));
                } else {
                    ll_bottom_operation.setVisibility(View.GONE);
                }
                iv_repair_state.setImageResource(R.drawable.clean_order_cancel);
                break;
        }
    }

    // Any RepairOrderRedEvent clears the red mark and reposts RepairForMineRedEvent. Only an event
    // whose order id equals mOrderId triggers a re-fetch; a null event id simply gives false.
    @Subscriber(tag = "RepairOrderRedEvent")
    private void updateRed(RepairOrderRedEvent bean) {
        SPUtils.putObject("sp_repair_order_red", null);
        EventBus.getDefault().post(new RepairForMineRedEvent(), "RepairForMineRedEvent");
        if (mOrderId.equals(bean.getOrderId())) {
            onRefresh();
        }
    }

    @Override
    public void getDetailfailed() {

    }

    // Copies status, status name and update time from the posted bean into the loaded bean and
    // redraws without a network call. The update time matters because later actions send it back.
    @Override
    public void getOrderStatus(RepairOrderStatusBean repairOrderStatusBean) {
        mRepairDetailBean.setOrder_status(repairOrderStatusBean.getObj().getOrder_status());
        mRepairDetailBean.setOrder_status_name(repairOrderStatusBean.getObj().getOrder_status_name());
        mRepairDetailBean.setUpdate_time(repairOrderStatusBean.getObj().getUpdate_time());
        initPageContent(mRepairDetailBean);
    }

    // The tag is shared with changeState, so one post reaches both methods; this one also copies
    // the update time.
    @Subscriber(tag = "RepairOrderStatusBean")
    private void updateRed(RepairOrderStatusBean bean) {
        getOrderStatus(bean);
    }

    // The bottom buttons are told apart by their shown text. Each case string must match what the
    // string resources used in initPageContent render, or the tap does nothing.
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_repair_order_state) {
            //报修-订单状态
            Bundle bundle = new Bundle();
            // The progress screen receives the order id under the literal key
            // "key_repair_order_id".
            bundle.putString("key_repair_order_id", mRepairDetailBean.getOrder_id());
            openActivity(RepairProgressActivity.class, bundle);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_Status_click");
        } else if (view.getId() == R.id.btn_operation_1) {
            TextView textView = (TextView) view;
            String desc = textView.getText().toString();
            if (StringUtils.isNotEmpty(desc)) {
                switch (desc) {
                    case "联系管家":
                        PhoneCallUtil.callPhone(mContext, mRepairDetailBean.getService_phone());
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_CallButler_click");
                        break;
                    case "返修":
                        //报修-再次报修
                        Bundle bundle = new Bundle();
                        // Repair-again hands the order id and last update time to the repeat
                        // screen.
                        bundle.putString("update_time", mRepairDetailBean.getUpdate_time());
                        bundle.putString("order_id", mRepairDetailBean.getOrder_id());
                        openActivity(RepairRepeatActivity.class, bundle);
                        break;
                }
            }
        } else if (view.getId() == R.id.btn_operation_2) {
            TextView textView = (TextView) view;
            String desc = textView.getText().toString();
            if (StringUtils.isNotEmpty(desc)) {
                switch (desc) {
                    case "联系管家":
                        PhoneCallUtil.callPhone(mContext, mRepairDetailBean.getService_phone());
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_CallButler_click");
                        break;
                    case "取消订单":
                        //取消订单
                        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/repair_cancel_order_activity?type=cancel_order&order_id=" + mRepairDetailBean.getOrder_id()
                                + "&update_time=" + mRepairDetailBean.getUpdate_time());
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Cancel_click");
                        break;
                    case "催单提醒":
                        // The hurry request carries the update time along with the order id.
                        mRepairDetailPresenter.hurryOrder(mRepairDetailBean.getOrder_id(), mRepairDetailBean.getUpdate_time());
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_Reminder_click");
                        break;
                    case "联系师傅":
                        PhoneCallUtil.callPhone(mContext, mRepairDetailBean.getSupplier_person_phone());
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_CellMaintainer_click");
                        break;
                    case "拒绝验收":
                        //拒绝验收
                        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/repair_cancel_order_activity?type=un_accept&order_id=" + mRepairDetailBean.getOrder_id()
                                + "&update_time=" + mRepairDetailBean.getUpdate_time());
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_VerifyRefuse_click");
                        break;
                }
            }
        } else if (view.getId() == R.id.btn_operation_3) {
            TextView textView = (TextView) view;
            String desc = textView.getText().toString();
            if (StringUtils.isNotEmpty(desc)) {
                switch (desc) {
                    case "确认验收":
                        // Accepting sends "Y" and an empty last argument to the presenter.
                        mRepairDetailPresenter.orderAccept(mRepairDetailBean.getOrder_id(), "Y", mRepairDetailBean.getUpdate_time(), "");
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_VerifyConfirm_click");
                        break;
                    case "立即评价":
                        //报修评价
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_INTENT_ACTIVITY", mRepairDetailBean.getOrder_id());
                        // The evaluate screen receives the order id under "KEY_INTENT_ACTIVITY"
                        // and a type of 2.
                        bundle.putInt("type", 2);
                        openActivity(BaoXiuEvaluateActivity.class, bundle);
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_Evaluate_click");
                        break;
                }
            }
        } else if (view.getId() == R.id.tv_right_menu_refresh) {
            mPopWinWhiteMenu.dismiss();
            // Uses the shown dialog path with the current isFirstIn, which is false after any
            // success.
            mRepairDetailPresenter.getRepairOrderDetail(mOrderId, isFirstIn);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_Renovate_click");
        } else if (view.getId() == R.id.tv_right_menu_service) {
            mPopWinWhiteMenu.dismiss();
            // Dials a fixed service number rather than one from the order.
            PhoneCallUtil.callPhone(mContext, "400-000-0000");
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_CallService_click");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fragment_container);
    }

    @Override
    public void onRefresh() {
        // The Handler is created on the calling thread, the main thread here. After 1000 ms it
        // stops the spinner and fetches without a loading dialog, so pull, new intent and matching
        // red events all wait one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
                mRepairDetailPresenter.getRepairOrderDetailWithoutDialog(mOrderId);
            }
        }, 1000);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Reload after a failed load always passes true, whatever isFirstIn holds.
        mRepairDetailPresenter.getRepairOrderDetail(mOrderId, true);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no tagged post reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getRemark() {
        // The order id serves as the remark.
        return mOrderId;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repair_detail_activty;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                // Back returns RESULT_OK with the loaded bean as a Serializable extra, then
                // finishes.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_REPAIR_ORDER_ID, mRepairDetailBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case RIGHT:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderDetail_More_click");
                View view = mTitleBuilder.getRightImageView();
                // The same button toggles the menu: a showing menu is dismissed, otherwise it is
                // shown.
                if (mPopWinWhiteMenu != null && mPopWinWhiteMenu.isShowing()) {
                    mPopWinWhiteMenu.dismiss();
                } else {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // The y offset is the icon's top plus its height minus the menu height. With a
                    // top of 40, an icon height of 56 and a menu height of 20 it gives 76.
                    mPopWinWhiteMenu.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight() - mPopWinWhiteMenu.getHeight());
                }
                break;
        }
    }

    // Receives the same tagged post as the private subscriber above. It copies only status and
    // status name before redrawing.
    @Subscriber(tag = "RepairOrderStatusBean")
    public void changeState(RepairOrderStatusBean repairOrderStatusBean) {
        mRepairDetailBean.setOrder_status(repairOrderStatusBean.getObj().getOrder_status());
        mRepairDetailBean.setOrder_status_name(repairOrderStatusBean.getObj().getOrder_status_name());
        initPageContent(mRepairDetailBean);
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    protected RepairDetailPresenter getChildPresenter() {
        return mRepairDetailPresenter;
    }
}

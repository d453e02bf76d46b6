/*
 * Shows the details of one cleaning order and offers the actions that fit the order's status.
 * initToolBar reads the order id and entry type from the launch parameters, so it must run before
 * initUiAndListener, which binds the views and asks the presenter for the first load. The
 * presenter answers through updateContent, closeRefresh and affirmSuccess. Every click goes from
 * onClick through the single-click aspect and OnClickClosure into onClickAroundBody, which acts on
 * the bean that updateContent stored last. Event bus subscriptions are registered in initInjector
 * and removed in onDestroy, and they reload the page when the order changes elsewhere.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.CleanForMineRedEvent;
import com.android.businesslibrary.event.CleanOrderDetailEvent;
import com.android.businesslibrary.event.CleanQueryRedEvent;
import com.android.businesslibrary.util.PhoneCallUtil;
import com.github.mzule.activityrouter.annotation.Router;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.PopWinWhiteMenu;
import wj.retroaction.activity.app.service_module.clean.bean.CleanOrderDetailBean;
import wj.retroaction.activity.app.service_module.clean.ioc.CleanModule;
import wj.retroaction.activity.app.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanOrderDetailPresenter;
import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderDetailView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 服务中心-家政-订单界面
 */

@Router(value = {"scheme://service/clean_order_detail_activity"},
        intParams = {CleanOrderDetailActivity.KEY_CLEAN_ORDER_TYPE},
        stringParams = {CleanOrderDetailActivity.KEY_CLEAN_ORDER_ID})
@IshangzuApi(openAnimation = 4)
public class CleanOrderDetailActivity extends BaseActivity<CleanOrderDetailPresenter>
        implements ICleanOrderDetailView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    // Tag returned by getActivityTag to identify this page.
    private static final String TAG = "CleanOrderDetail_page";
    // Used as a router parameter, an intent extra, the result bundle key in callBack, and the
    // extra handed to the progress and complaint screens.
    public static final String KEY_CLEAN_ORDER_ID = "key_clean_order_id";
    public static final String KEY_CLEAN_ORDER_TYPE = "key_clean_order_type";
    // TYPE_PUSH marks an entry whose red-dot flag is cleared on arrival, and which finishes
    // without setting a result on back.
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PUSH = 1;
    //防重复点击切面使用的onClick连接点信息
    private static JoinPoint.StaticPart sOnClickStaticPart;
    // Entry type from the launch parameters or a new intent; any value other than TYPE_PUSH is
    // handled like TYPE_NORMAL.
    private int mType = TYPE_NORMAL;
    // Starts as an empty bean so callBack has an object to return before any load; updateContent
    // later replaces it with the loaded order.
    private CleanOrderDetailBean mCleanOrderDetailBean = new CleanOrderDetailBean();

    // Filled by the component built in initInjector; every load and the arrival confirmation go
    // through it.
    @Inject
    CleanOrderDetailPresenter mCleanOrderDetailPresenter;
    @Inject
    UserStorage mUserStorage;



    // Order id from the parameters or a new intent, defaulting to the empty string; used for
    // loads, navigation and matching incoming events.
    private String mOrderId;
    // Flag handed to loadOrderDetail: true for the first load and for onReloadClicked, false for
    // onRefresh.
    private Boolean mIsRefresh = true;

    // Right-hand title menu, created in initUiAndListener with this activity as its click
    // listener, so its items reach onClick.
    private PopWinWhiteMenu mPopWinWhiteMenu;
    //UI
    ImageView ivCleanState;
    TextView tvCleanState;
    TextView tvOrderTime;
    TextView tvCleanType;
    TextView tvCleanTime;
    TextView tvCleanContact;
    TextView tvCleanPhone;
    TextView tvTenementAddress;
    TextView tvServiceMan;
    TextView tvOrderNo;
    TextView tvCleanCreateTime;
    SwipeRefreshLayout swipeLayout;

    // Bottom bar holding the three buttons; updateContent first shows or hides it by the service
    // phone, then the status cases may show it again.
    LinearLayout ll_bottom_operation;
    Button btnOperation1; //打电话给管家
    Button btnOperation2; //打电话给保洁员或投诉
    Button btnOperation3; //确认保洁到位或评价

    static {
        // Builds the onClick join point description once, when the class loads, so each click
        // reuses it.
        preClinit();
    }

    // Describes onClick by name, declaring type, parameter and return type; onClick passes the
    // result to Factory.makeJP on every click.
    private static void preClinit() {
        Factory factory = new Factory("CleanOrderDetailActivity.java", CleanOrderDetailActivity.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.service_module.clean.page.CleanOrderDetailActivity", "android.view.View",
                        "v", "", "void"), 177);
    }

    // Injects the presenter and storage through a module bound to this view, then registers for
    // the @Subscriber methods below; onDestroy undoes the registration.
    @Override
    public void initInjector() {
        DaggerICleanComponent.builder().applicationComponent(getApplicationComponent()).cleanModule(new CleanModule(this)).build().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("订单详情")
                .setRightImageRes(R.drawable.icon_right_menu);

        // The id is read here, so initUiAndListener must run after this method for the first load
        // to use it.
        mOrderId = getParamsFromActivity(KEY_CLEAN_ORDER_ID, "");
        mType = (int)getParamsFromActivity(KEY_CLEAN_ORDER_TYPE,TYPE_NORMAL);
        // A push entry clears the stored red-dot object and posts CleanForMineRedEvent so other
        // screens can refresh their badge.
        if (mType == TYPE_PUSH) {
            SPUtils.putObject("sp_clean_order_red", null);
            EventBus.getDefault().post(new CleanForMineRedEvent(),"CleanForMineRedEvent");
        }
    }

    @Override
    public void initUiAndListener() {
        ivCleanState = $(R.id.iv_clean_state);
        tvCleanState = $(R.id.tv_clean_state);
        tvOrderTime = $(R.id.tv_order_time);
        tvCleanType = $(R.id.tv_clean_type);
        tvCleanTime = $(R.id.tv_clean_time);
        tvCleanContact = $(R.id.tv_clean_contact);
        tvCleanPhone = $(R.id.tv_clean_phone);
        tvTenementAddress = $(R.id.tv_tenement_address);
        tvServiceMan = $(R.id.tv_service_man);
        tvOrderNo = $(R.id.tv_order_no);
        tvCleanCreateTime = $(R.id.tv_clean_create_time);
        swipeLayout = $(R.id.swipeLayout);
        ll_bottom_operation = $(R.id.ll_bottom_operation);
        btnOperation1 = $(R.id.btn_operation_1);
        btnOperation2 = $(R.id.btn_operation_2);
        btnOperation3 = $(R.id.btn_operation_3);


        // Tapping the state row opens the progress screen for this order.
        $(R.id.ll_clean_order_state).setOnClickListener(this);
        btnOperation1.setOnClickListener(this);
        btnOperation2.setOnClickListener(this);
        btnOperation3.setOnClickListener(this);
        swipeLayout.setOnRefreshListener(this);

        // Passing this as the listener routes the refresh and customer-service menu items to
        // onClick.
        mPopWinWhiteMenu = new PopWinWhiteMenu(this, this);

        // First load, with mIsRefresh still true.
        mCleanOrderDetailPresenter.loadOrderDetail(mOrderId,mIsRefresh);

    }

    // A reused instance takes the new order id and type from the intent, repeats the push
    // handling, and reloads through onRefresh.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mOrderId = intent.getExtras().getString(KEY_CLEAN_ORDER_ID, "");
        mType = intent.getExtras().getInt(KEY_CLEAN_ORDER_TYPE,TYPE_NORMAL);
        if (mType == TYPE_PUSH) {
            SPUtils.putObject("sp_clean_order_red", null);
            EventBus.getDefault().post(new CleanForMineRedEvent(),"CleanForMineRedEvent");
        }
        onRefresh();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_clean_order_detail;
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }


    @Override
    public String getRemark() {
        // Order id reported as this page's remark.
        return mOrderId;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                callBack();
                break;
            case RIGHT:
                // RIGHT toggles the menu: a visible menu is dismissed, otherwise the menu is
                // placed using the icon's on-screen position.
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_More_click");
                View view = mTitleBuilder.getRightImageView();
                if (mPopWinWhiteMenu != null && mPopWinWhiteMenu.isShowing()) {
                    mPopWinWhiteMenu.dismiss();
                } else {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // y is the icon's top plus its height minus the popup height, so a top of 100,
                    // icon height 48 and popup height 40 give y = 108.
                    mPopWinWhiteMenu.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight() - mPopWinWhiteMenu.getHeight());
                }
                break;
            default:
                break;
        }
    }


    // Except for push entries, returns RESULT_OK with the current bean, stamped with mOrderId,
    // under KEY_CLEAN_ORDER_ID so the caller can find the order; the page then finishes.
    private void callBack() {
        if (mType != TYPE_PUSH) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            mCleanOrderDetailBean.setOrder_id(mOrderId);
            bundle.putSerializable(KEY_CLEAN_ORDER_ID, mCleanOrderDetailBean);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    // Real click handler, static because OnClickClosure calls it with the activity passed in.
    // Buttons 2 and 3 change meaning by status: under SERVICE they call the cleaner and confirm
    // arrival, otherwise they open a complaint and the evaluation page, matching the labels set in
    // updateContent.
    static final void onClickAroundBody(CleanOrderDetailActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.tv_right_menu_refresh) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_Renovate_click");
            activity.mPopWinWhiteMenu.dismiss();
            activity.onRefresh();
        } else if (v.getId() == R.id.tv_right_menu_service) {
            activity.mPopWinWhiteMenu.dismiss();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_CallService_click");
            PhoneCallUtil.callPhone(activity.mContext, "400-000-0000");
        }else if (v.getId() == R.id.ll_clean_order_state) {
            Intent intent = new Intent(activity.mContext, CleanProgressActivity.class);
            intent.putExtra(KEY_CLEAN_ORDER_ID, activity.mOrderId);
            activity.mContext.startActivity(intent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_Status_click");
        } else if (v.getId() == R.id.btn_operation_1) {//打电话给管家
            PhoneCallUtil.callPhone(activity.mContext, activity.mCleanOrderDetailBean.getService_phone());
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_CallButler_click");
        } else if (v.getId() == R.id.btn_operation_2) {//打电话给保洁员(SERVICE)或者投诉
            // Same status test as updateContent, so the action matches the visible label.
            if (activity.mCleanOrderDetailBean.getOrder_status().equals("SERVICE")) {
                PhoneCallUtil.callPhone(activity.mContext, activity.mCleanOrderDetailBean.getSupplier_person_phone());
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_CallCleaner_click");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_CLEAN_ORDER_ID, activity.mOrderId);
                activity.openActivity(CleanComplaintActivity.class, bundle);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_Complaint_click");
            }
        } else if (v.getId() == R.id.btn_operation_3) {//确认保洁到位(SERVICE)或者评价
            if (activity.mCleanOrderDetailBean.getOrder_status().equals("SERVICE")) {
                // Asks the presenter to confirm the cleaner's arrival; success comes back through
                // affirmSuccess.
                activity.mCleanOrderDetailPresenter.loadAffirmCome(activity.mOrderId);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_Confirm_click");
            } else {
                activity.openCommentPage();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_Evaluate_click");
            }
        }
    }

    // Wraps the click in a join point and passes the closure to aroundSingleClick;
    // onClickAroundBody runs only if that advice proceeds through the closure.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            // Argument order {this, v, point} must match the indexes OnClickClosure.run reads.
            aspect.aroundSingleClick(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, is rethrown unchanged, because
            // onClick cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }


    // Stops the spinner at once, then reloads after 1000 ms with mIsRefresh set to false. Called
    // by pull-to-refresh, the menu refresh item, onNewIntent and the event subscribers. The
    // Handler is created on the calling thread, normally the main thread, so the reload runs
    // there.
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsRefresh = false;
                mCleanOrderDetailPresenter.loadOrderDetail(mOrderId,mIsRefresh);
            }
        }, 1000);
    }


    // Reload from the error view: sets mIsRefresh to true, then after 1000 ms stops the spinner
    // and loads again.
    @Override
    public void onReloadClicked() {
        mIsRefresh = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
                mCleanOrderDetailPresenter.loadOrderDetail(mOrderId,mIsRefresh);
            }
        }, 1000);
    }

    // Stores the bean first so later clicks act on this order, then fills the text fields. The
    // button layout depends on the service phone and the status together. For example, an empty
    // service phone with SERVICE status first hides the bar and button 1; the SERVICE case then
    // shows the bar again with the confirm button.
    @Override
    public void updateContent(CleanOrderDetailBean cleanOrderDetailBean) {
        mCleanOrderDetailBean = cleanOrderDetailBean;
        tvCleanState.setText(cleanOrderDetailBean.getOrder_status_desc());
        tvOrderTime.setText(AppCommon.stringToSecondString(cleanOrderDetailBean.getCreate_time_order(), "yyyy/MM/dd HH:mm"));
        tvCleanType.setText(getString(R.string.clean_query_type, cleanOrderDetailBean.getCleaning_type_desc()));
        // With an empty cleaning date, the date view keeps whatever text it had.
        if (StringUtils.isNotEmpty(cleanOrderDetailBean.getCleaning_date()))
            tvCleanTime.setText(getString(R.string.clean_query_date, AppCommon.stringToDateString(cleanOrderDetailBean.getCleaning_date(), "yyyy/MM/dd")));

        tvCleanContact.setText(getString(R.string.clean_customer_name, cleanOrderDetailBean.getCustomer_name()));
        tvCleanPhone.setText(getString(R.string.clean_customer_phone, cleanOrderDetailBean.getPhone()));

        String address = getString(R.string.clean_property_address, cleanOrderDetailBean.getPremName(), cleanOrderDetailBean.getBuildingName(), cleanOrderDetailBean.getUnitName(), cleanOrderDetailBean.getHouseNo());
        // A room number is appended with a suffix, so a room of "2" adds "2房间" after the formatted
        // address.
        if(!StringUtils.isEmpty(cleanOrderDetailBean.getRoomNum()))address = address + cleanOrderDetailBean.getRoomNum() + "房间";
        tvTenementAddress.setText(address);

        // Falls back to "暂无" when no service person is named.
        tvServiceMan.setText(getString(R.string.clean_service_name,StringUtils.isNotEmpty(cleanOrderDetailBean.getService_name())?cleanOrderDetailBean.getService_name():"暂无"));
        tvOrderNo.setText(getString(R.string.clean_order_no, cleanOrderDetailBean.getOrder_no()));
        tvCleanCreateTime.setText(getString(R.string.clean_create_time, AppCommon.stringToSecondString(cleanOrderDetailBean.getCreate_time(), "yyyy/MM/dd HH:mm")));

        if(!StringUtils.isEmpty(cleanOrderDetailBean.getService_phone())){
            ll_bottom_operation.setVisibility(View.VISIBLE);
            btnOperation1.setVisibility(View.VISIBLE);
            btnOperation1.setText(getString(R.string.clean_call_steward));
        }else{
            ll_bottom_operation.setVisibility(View.GONE);
            btnOperation1.setVisibility(View.GONE);
        }
        // With a null status the icon and buttons 2 and 3 keep their previous state.
        if (cleanOrderDetailBean.getOrder_status() != null) {
            switch (cleanOrderDetailBean.getOrder_status()) {
                // Both waiting states hide buttons 2 and 3 and leave the bar as the service-phone
                // check set it.
                case "STAYCONFIRM":
                case "STAYDISTRIBUTION":
                    ivCleanState.setImageResource(R.drawable.clean_order_accept);
                    btnOperation2.setVisibility(View.GONE);
                    btnOperation3.setVisibility(View.GONE);
                    break;
                case "SERVICE":
                    ivCleanState.setImageResource(R.drawable.clean_order_service);
                    ll_bottom_operation.setVisibility(View.VISIBLE);

                    //打电话给保洁员
                    if(!StringUtils.isEmpty(cleanOrderDetailBean.getSupplier_person_phone())){
                        btnOperation2.setVisibility(View.VISIBLE);
                        btnOperation2.setText(getString(R.string.clean_call_clean));
                    }else{
                        btnOperation2.setVisibility(View.GONE);
                    }

                    btnOperation3.setVisibility(View.VISIBLE);
                    btnOperation3.setText(getString(R.string.clean_affirm));
                    break;
                case "EVALUATE":
                    ivCleanState.setImageResource(R.drawable.clean_order_comment);
                    ll_bottom_operation.setVisibility(View.VISIBLE);

                    // The complaint button shows only when is_complaint is exactly "Y".
                    if (cleanOrderDetailBean.getIs_complaint() != null && cleanOrderDetailBean.getIs_complaint().equals("Y")) {
                        btnOperation2.setVisibility(View.VISIBLE);
                        btnOperation2.setText(getString(R.string.clean_query_complaint));
                    }else{
                        btnOperation2.setVisibility(View.GONE);
                    }
                    btnOperation3.setVisibility(View.VISIBLE);
                    btnOperation3.setText(getString(R.string.clean_query_comment));
                    break;
                // The bar is forced visible only when a complaint is possible; otherwise its
                // visibility stays as the service-phone check left it.
                case "COMPLETE":
                    ivCleanState.setImageResource(R.drawable.clean_order_complete);
                    if (cleanOrderDetailBean.getIs_complaint() != null && cleanOrderDetailBean.getIs_complaint().equals("Y")) {
                        ll_bottom_operation.setVisibility(View.VISIBLE);
                        btnOperation2.setVisibility(View.VISIBLE);
                        btnOperation2.setText(getString(R.string.clean_query_complaint));
                    }else{
                        btnOperation2.setVisibility(View.GONE);
                    }
                    btnOperation3.setVisibility(View.GONE);
                    break;
                case "CANCEL":
                    ivCleanState.setImageResource(R.drawable.clean_order_cancel);
                    btnOperation2.setVisibility(View.GONE);
                    btnOperation3.setVisibility(View.GONE);
                    break;
                // Unknown statuses change neither the icon nor the buttons.
                default:
                    break;
            }
        }
    }

    // Reloads whenever a CleaningEvaluateBean is posted under this tag, including the post made by
    // affirmSuccess.
    @Subscriber(tag = "CleaningEvaluateBean")
    private void updateState(CleaningEvaluateBean cleaningEvaluateBean){
        //刷新界面
        onRefresh();
    }

    // Clears the stored red-dot object and notifies badge listeners for any order, but reloads
    // only when the event's order id equals mOrderId.
    @Subscriber(tag = "CleanOrderDetailEvent")
    private void updateRed(CleanOrderDetailEvent cleanOrderDetailEvent){
        SPUtils.putObject("sp_clean_order_red", null);
        EventBus.getDefault().post(new CleanForMineRedEvent(), "CleanForMineRedEvent");
        if(mOrderId.equals(cleanOrderDetailEvent.getOrderId())){
            //刷新界面
            onRefresh();
        }
    }

    // After a confirmed arrival, reloads, posts CleanQueryRedEvent and the evaluation bean to
    // other subscribers, and opens the evaluation page.
    @Override
    public void affirmSuccess(CleaningEvaluateBean cleaningEvaluateBean) {
        //刷新界面
        onRefresh();
        EventBus.getDefault().post(new CleanQueryRedEvent(), "CleanQueryRedEvent");
        EventBus.getDefault().post(cleaningEvaluateBean, "CleaningEvaluateBean");
        //跳转至评价页面
        openCommentPage();
    }

    @Override
    public void closeRefresh() {
        // Called by the presenter to stop the pull-to-refresh spinner.
        swipeLayout.setRefreshing(false);
    }


    // Opens BaoXiuEvaluateActivity with the order id and type 1 under literal keys, which must
    // match the keys that screen reads.
    private void openCommentPage(){
        Bundle bundle = new Bundle();
        bundle.putString("KEY_INTENT_ACTIVITY", mOrderId);
        bundle.putInt("type", 1);
        openActivity(BaoXiuEvaluateActivity.class, bundle);
    }

    @Override
    protected View getLoadingTargetView() {
        // View the base class uses for loading and error states.
        return findViewById(R.id.fragment_container);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
    // return type lets callers write "throw rethrow(t)" to end the method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

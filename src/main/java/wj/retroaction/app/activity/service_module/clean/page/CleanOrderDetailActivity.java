/*
 * Shows one cleaning order's detail. The presenter loads it by order id and hands it to
 * updateContent, which fills the text views and picks the status icon and bottom buttons from the
 * order status string. Clicks on the status row and the three bottom buttons go through onClick to
 * AllClickSingleAspect, which reaches handleClick through CleanOrderDetailActivity$ClickClosure.
 * handleClick acts on mOrderId and mCleanOrderDetailBean, so its actions follow the latest load.
 * Every reload path (pull-down, menu refresh, reload button, new intent, EventBus events, confirm
 * success) waits one second before asking the presenter again. EventBus registration in
 * initInjector is paired with unregistering in onDestroy.
 */
package wj.retroaction.app.activity.service_module.clean.page;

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
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.CleanForMineRedEvent;
import com.android.businesslibrary.event.CleanOrderDetailEvent;
import com.android.businesslibrary.event.CleanQueryRedEvent;
import com.github.mzule.activityrouter.annotation.Router;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.PopWinWhiteMenu;
import wj.retroaction.app.activity.service_module.clean.bean.CleanOrderDetailBean;
import wj.retroaction.app.activity.service_module.clean.ioc.CleanModule;
import wj.retroaction.app.activity.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanOrderDetailPresenter;
import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderDetailView;

/**
 * 保洁单订单详情页面
 */

@IshangzuApi(openAnimation = 4)
@Router(value = {"ishangzu://service/clean_order_detail_activity"}, intParams = CleanOrderDetailActivity.KEY_CLEAN_ORDER_TYPE, stringParams = CleanOrderDetailActivity.KEY_CLEAN_ORDER_ID)
public class CleanOrderDetailActivity extends BaseActivity<CleanOrderDetailPresenter> implements ICleanOrderDetailView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    // Set by CleanOrderDetailActivity_MembersInjector when initInjector calls inject;
    // initUiAndListener calls it directly, so injection must already have happened.
    @Inject
    CleanOrderDetailPresenter mCleanOrderDetailPresenter;
    @Inject
    UserStorage mUserStorage;

    ImageView ivCleanState;//服务状态
    TextView tvCleanState;//服务状态
    TextView tvOrderTime;//报修日期
    TextView tvCleanType;//服务类型
    TextView tvCleanTime;//服务时间
    TextView tvTenementAddress;//房产地址
    TextView tvServiceMan;//服务人员
    TextView tvOrderNo;//订单编号
    TextView tvCleanCreateTime;//报修时间
    // Holds the three buttons; updateContent first sets it from the service-phone check, then some
    // status cases force it visible.
    LinearLayout ll_bottom_operation;
    Button btnOperation1;
    Button btnOperation2;
    Button btnOperation3;
    SwipeRefreshLayout swipeLayout;
    // Built in initUiAndListener, toggled from the title's right image, and dismissed by
    // handleClick before a refresh or a call.
    private PopWinWhiteMenu mPopWinWhiteMenu;


    // The order being shown: read from launch params with an empty-string default and replaced by
    // onNewIntent; it keys every load, the progress, complaint and comment pages, and the result
    // sent back.
    private String mOrderId;
    // Decides whether opening clears the red-dot flag and whether callBack returns a result.
    private int mType = 0;//0-从订单列表进入；1-从推送进入
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PUSH = 1;
    private static final String TAG = "CleanOrderDetail_page";
    // Serves both as the incoming id param and as the key under which callBack returns the whole
    // detail bean; onNewIntent and handleClick use the same literal string.
    public static final String KEY_CLEAN_ORDER_ID = "key_clean_order_id";
    public static final String KEY_CLEAN_ORDER_TYPE = "key_clean_order_type";
    // Starts as an empty bean so handleClick and callBack have an object before the first load;
    // updateContent replaces it.
    private CleanOrderDetailBean mCleanOrderDetailBean = new CleanOrderDetailBean();

    // Passed to loadOrderDetail: true for the first load and after onReloadClicked, false after
    // onRefresh.
    private Boolean mIsRefresh = true;

    // Static description of onClick, built once by the static initializer and combined in each
    // onClick with the current activity and view.
    private static JoinPoint.StaticPart clickJP;

    @Override
    public void initInjector() {
        DaggerICleanComponent.builder()
                .applicationComponent(getApplicationComponent())
                .cleanModule(new CleanModule(this))
                .build()
                .inject(this);
        // Lets the @Subscriber methods below receive their tagged events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("订单详情")
                .setRightImageRes(R.drawable.icon_right_menu);

        // An absent id yields an empty string, which is still passed to the presenter.
        mOrderId = getParamsFromActivity(KEY_CLEAN_ORDER_ID, "");

        // 1-从推送进入，清除红点
        mType = getParamsFromActivity(KEY_CLEAN_ORDER_TYPE, 0);
        // Opening from a push clears the stored red-dot flag and posts CleanForMineRedEvent under
        // the tag of the same name.
        if (mType == TYPE_PUSH){
            SPUtils.putObject("sp_clean_order_red", null);
            EventBus.getDefault().post(new CleanForMineRedEvent(), "CleanForMineRedEvent");
        }

    }

    @Override
    public void initUiAndListener() {
        ivCleanState = $(R.id.iv_clean_state);
        tvCleanState = $(R.id.tv_clean_state);//服务状态
        tvOrderTime = $(R.id.tv_order_time);//报修日期
        tvCleanType = $(R.id.tv_clean_type);//服务类型
        tvCleanTime = $(R.id.tv_clean_time);//服务时间
        tvTenementAddress = $(R.id.tv_tenement_address);//房产地址
        tvServiceMan = $(R.id.tv_service_man);//服务人员
        tvOrderNo = $(R.id.tv_order_no);//订单编号
        tvCleanCreateTime = $(R.id.tv_clean_create_time);//报修时间

        swipeLayout = $(R.id.swipeLayout);// 刷新

        ll_bottom_operation = $(R.id.ll_bottom_operation);
        btnOperation1 = $(R.id.btn_operation_1);
        btnOperation2 = $(R.id.btn_operation_2);
        btnOperation3 = $(R.id.btn_operation_3);

        // The status row and the three buttons share this activity as listener, so all of them go
        // through onClick and the aspect.
        $(R.id.ll_clean_order_state).setOnClickListener(this);
        btnOperation1.setOnClickListener(this);
        btnOperation2.setOnClickListener(this);
        btnOperation3.setOnClickListener(this);
        // 下拉刷新
        swipeLayout.setOnRefreshListener(this);

        // 右上角弹出菜单
        mPopWinWhiteMenu = new PopWinWhiteMenu(this, this);

        // The first load runs at once with mIsRefresh still true, unlike later reloads, which wait
        // one second.
        mCleanOrderDetailPresenter.loadOrderDetail(mOrderId, mIsRefresh);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reuses this instance for another order: id and type come from the new intent's extras,
        // then the push check mirrors initToolBar.
        mOrderId = intent.getExtras().getString("key_clean_order_id", "");
        mType = intent.getExtras().getInt("key_clean_order_type", 0);
        if (mType == TYPE_PUSH){
            SPUtils.putObject("sp_clean_order_red", null);
            EventBus.getDefault().post(new CleanForMineRedEvent(), "CleanForMineRedEvent");
        }

        // Loads the new id after onRefresh's one-second delay.
        onRefresh();
    }

    // Back path: when not opened from a push, returns RESULT_OK with the current detail bean, its
    // order id set to mOrderId, under KEY_CLEAN_ORDER_ID; from a push it only finishes.
    private void callBack() {
        if (mType != TYPE_PUSH) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The same object as mCleanOrderDetailBean, so setOrder_id changes the stored bean
            // too.
            CleanOrderDetailBean cleanOrderDetailBean = mCleanOrderDetailBean;
            cleanOrderDetailBean.setOrder_id(mOrderId);
            bundle.putSerializable(KEY_CLEAN_ORDER_ID, cleanOrderDetailBean);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }


        finish();
    }

    /**
     * 点击处理，由防重复点击切面通过 ClickClosure 调用
     */
    static final void handleClick(CleanOrderDetailActivity activity, View v, JoinPoint joinPoint) {
        // Branches on the view id and ignores ids not listed; each branch records an action event
        // through SendGaRequectUtil with its own name.
        if (v.getId() == R.id.tv_right_menu_refresh) { //刷新
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_Renovate_click");
            activity.mPopWinWhiteMenu.dismiss();
            activity.onRefresh();
        } else if (v.getId() == R.id.tv_right_menu_service) {//联系客服
            activity.mPopWinWhiteMenu.dismiss();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_CallService_click");
            PhoneCallUtil.callPhone(activity.mContext, "400-000-0000");
        } else if (v.getId() == R.id.ll_clean_order_state) {//服务状态 打开进度页面
            // Opens the progress page for this order, passing the id under the same key string.
            Intent intent = new Intent(activity.mContext, CleanProgressActivity.class);
            intent.putExtra("key_clean_order_id", activity.mOrderId);
            activity.mContext.startActivity(intent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_Status_click");
        } else if (v.getId() == R.id.btn_operation_1) {//召唤管家
            // Dials the service phone from the last load; updateContent shows this button only
            // when that phone is non-empty.
            PhoneCallUtil.callPhone(activity.mContext, activity.mCleanOrderDetailBean.getService_phone());
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_CallButler_click");
        } else if (v.getId() == R.id.btn_operation_2) {//投诉详情,保洁电话,投诉
            // Takes the non-service branch if the detail has not loaded a status yet, since the
            // initial bean is empty; the same holds for the third button below.
            if ("SERVICE".equals(activity.mCleanOrderDetailBean.getOrder_status())) {
                // updateContent labels this button from clean_call_clean in SERVICE and from
                // clean_query_complaint in EVALUATE and COMPLETE, matching the two actions here.
                PhoneCallUtil.callPhone(activity.mContext, activity.mCleanOrderDetailBean.getSupplier_person_phone());
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_CallCleaner_click");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("key_clean_order_id", activity.mOrderId);
                activity.openActivity(CleanComplaintActivity.class, bundle);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_Complaint_click");
            }
        } else if (v.getId() == R.id.btn_operation_3) {//工单确认,评价,查看评价
            if ("SERVICE".equals(activity.mCleanOrderDetailBean.getOrder_status())) {
                // In SERVICE, button 3 carries the clean_affirm label and sends the confirmation
                // request for this order through the presenter.
                activity.mCleanOrderDetailPresenter.loadAffirmCome(activity.mOrderId);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_Confirm_click");
            } else {
                // In every other status the button opens the comment page; in EVALUATE it is
                // labelled from clean_query_comment.
                activity.openCommentPage();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_Evaluate_click");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Does not handle the click itself: it packs activity, view and join point into a
        // ClickClosure and passes it to aroundSingleClick, so handleClick runs only when that
        // advice proceeds.
        try {
            // 交给防重复点击切面处理
            JoinPoint joinPoint = Factory.makeJP(clickJP, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundSingleClick(new CleanOrderDetailActivity$ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable from the advice unchanged, although onClick
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Builds the join point describing onClick(View) of this class; the static initializer calls
    // it so clickJP is set before any click.
    private static void initJoinPoints() {
        Factory factory = new Factory("CleanOrderDetailActivity.java", CleanOrderDetailActivity.class);
        clickJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.clean.page.CleanOrderDetailActivity", "android.view.View", "v", "", "void"), 174);
    }

    static {
        initJoinPoints();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Stops the spinner at once, then after one second loads again with mIsRefresh false; new
        // Handler() binds to the calling thread's looper, so this needs a thread with a looper,
        // such as the main thread.
        swipeLayout.setRefreshing(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsRefresh = false;
                mCleanOrderDetailPresenter.loadOrderDetail(mOrderId, mIsRefresh);
            }
        }, 1000);
    }

    @Override
    public void onReloadClicked() {
        // Unlike onRefresh, sets the flag to true and stops the spinner only when the delayed load
        // starts.
        mIsRefresh = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
                mCleanOrderDetailPresenter.loadOrderDetail(mOrderId, mIsRefresh);
            }
        }, 1000);

    }

    @Override
    public void updateContent(CleanOrderDetailBean cleanOrderDetailBean) {
        // 保存数据
        mCleanOrderDetailBean = cleanOrderDetailBean;

        // Keeping the bean above lets handleClick and callBack act on the latest status and phone
        // numbers.
        tvCleanState.setText(cleanOrderDetailBean.getOrder_status_desc());
        tvOrderTime.setText(AppCommon.stringToSecondString(cleanOrderDetailBean.getCreate_time_order(), "yyyy/MM/dd HH:mm"));
        tvCleanType.setText(getString(R.string.clean_query_type, cleanOrderDetailBean.getCleaning_type_desc()));
        // The service date is written only when present, so an empty date leaves the previous text
        // in place.
        if (StringUtils.isNotEmpty(cleanOrderDetailBean.getCleaning_date())) {
            tvCleanTime.setText(getString(R.string.clean_query_date, AppCommon.stringToDateString(cleanOrderDetailBean.getCleaning_date(), "yyyy/MM/dd")));
        }

        // Fills a four-part address format; a non-empty room number is appended followed by 房间,
        // e.g. room "A" adds "A房间".
        String address = getString(R.string.clean_property_address, cleanOrderDetailBean.getPremName(), cleanOrderDetailBean.getBuildingName(),
                cleanOrderDetailBean.getUnitName(), cleanOrderDetailBean.getHouseNo());
        if (!StringUtils.isEmpty(cleanOrderDetailBean.getRoomNum())){
            address = address + cleanOrderDetailBean.getRoomNum() + "房间";
        }
        tvTenementAddress.setText(address);
        // Falls back to 暂无 when no service person name is set.
        tvServiceMan.setText(getString(R.string.clean_service_name, StringUtils.isNotEmpty(cleanOrderDetailBean.getService_name()) ? cleanOrderDetailBean.getService_name() : "暂无"));
        tvOrderNo.setText(getString(R.string.clean_order_no, cleanOrderDetailBean.getOrder_no()));
        tvCleanCreateTime.setText(getString(R.string.clean_create_time, AppCommon.stringToSecondString(cleanOrderDetailBean.getCreate_time(), "yyyy/MM/dd HH:mm")));

        // With a service phone, the bar and button 1 (call steward) show; without one, both hide,
        // and only the status cases below can show the bar again.
        if (!StringUtils.isEmpty(cleanOrderDetailBean.getService_phone())) {
            ll_bottom_operation.setVisibility(View.VISIBLE);
            btnOperation1.setVisibility(View.VISIBLE);
            btnOperation1.setText(getString(R.string.clean_call_steward));
        } else {
            ll_bottom_operation.setVisibility(View.GONE);
            btnOperation1.setVisibility(View.GONE);
        }
        // Without a status, the icon and buttons 2 and 3 keep whatever a previous load set.
        if (cleanOrderDetailBean.getOrder_status() == null) return;
        // Statuses not listed also leave the icon and buttons 2 and 3 unchanged.
        switch (cleanOrderDetailBean.getOrder_status()) {
            case "STAYCONFIRM":
            case "STAYDISTRIBUTION":
                ivCleanState.setImageResource(R.drawable.clean_order_accept);
                btnOperation2.setVisibility(View.GONE);
                btnOperation3.setVisibility(View.GONE);
                break;
            // handleClick tests this same SERVICE string to choose between calling the cleaner and
            // confirming.
            case "SERVICE":
                ivCleanState.setImageResource(R.drawable.clean_order_service);
                ll_bottom_operation.setVisibility(View.VISIBLE);
                // Button 2 appears only when the supplier person's phone is non-empty.
                if (!StringUtils.isEmpty(cleanOrderDetailBean.getSupplier_person_phone())) {
                    btnOperation2.setVisibility(View.VISIBLE);
                    btnOperation2.setText(getString(R.string.clean_call_clean));
                } else {
                    btnOperation2.setVisibility(View.GONE);
                }
                btnOperation3.setVisibility(View.VISIBLE);
                btnOperation3.setText(getString(R.string.clean_affirm));
                break;
            case "EVALUATE":
                ivCleanState.setImageResource(R.drawable.clean_order_comment);
                ll_bottom_operation.setVisibility(View.VISIBLE);
                // The complaint button shows only when is_complaint is exactly "Y"; null or any
                // other value hides it.
                if (cleanOrderDetailBean.getIs_complaint() != null && cleanOrderDetailBean.getIs_complaint().equals("Y")) {
                    btnOperation2.setVisibility(View.VISIBLE);
                    btnOperation2.setText(getString(R.string.clean_query_complaint));
                } else {
                    btnOperation2.setVisibility(View.GONE);
                }
                btnOperation3.setVisibility(View.VISIBLE);
                btnOperation3.setText(getString(R.string.clean_query_comment));
                break;
            case "COMPLETE":
                ivCleanState.setImageResource(R.drawable.clean_order_complete);
                // Only a "Y" complaint flag makes the bar and button 2 visible; otherwise the bar
                // keeps its state from the service-phone check.
                if (cleanOrderDetailBean.getIs_complaint() != null && cleanOrderDetailBean.getIs_complaint().equals("Y")) {
                    ll_bottom_operation.setVisibility(View.VISIBLE);
                    btnOperation2.setVisibility(View.VISIBLE);
                    btnOperation2.setText(getString(R.string.clean_query_complaint));
                } else {
                    btnOperation2.setVisibility(View.GONE);
                }
                btnOperation3.setVisibility(View.GONE);
                break;
            case "CANCEL":
                ivCleanState.setImageResource(R.drawable.clean_order_cancel);
                btnOperation2.setVisibility(View.GONE);
                btnOperation3.setVisibility(View.GONE);
                break;
        }

    }

    // affirmSuccess posts under this same tag, so this screen also receives its own confirmation
    // and refreshes from it.
    @Subscriber(tag = "CleaningEvaluateBean")
    private void updateState(CleaningEvaluateBean cleaningEvaluateBean) {
        onRefresh();
    }

    @Subscriber(tag = "CleanOrderDetailEvent")
    private void updateRed(CleanOrderDetailEvent cleanOrderDetailBean) {
        // Any such event clears the red-dot flag and reposts CleanForMineRedEvent, whichever order
        // it names.
        SPUtils.putObject("sp_clean_order_red", null);
        EventBus.getDefault().post(new CleanForMineRedEvent(), "CleanForMineRedEvent");

        // Reloads only when the event's order id equals the one shown.
        if (mOrderId.equals(cleanOrderDetailBean.getOrderId())) {
            onRefresh();
        }
    }

    /**
     * 工单确认
     *
     * @param cleaningEvaluateBean
     */
    @Override
    public void affirmSuccess(CleaningEvaluateBean cleaningEvaluateBean) {
        // After a confirmation: reload, post CleanQueryRedEvent and the returned bean under tag
        // CleaningEvaluateBean, then open the comment page.
        onRefresh();
        //通知更新红点
        EventBus.getDefault().post(new CleanQueryRedEvent(), "CleanQueryRedEvent");
        EventBus.getDefault().post(cleaningEvaluateBean, "CleaningEvaluateBean");
        openCommentPage();
    }

    @Override
    public void closeRefresh() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives the base class the fragment_container view for its loading display.
        return findViewById(R.id.fragment_container);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initInjector.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_clean_order_detail;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // LEFT leaves through callBack, RIGHT toggles the popup, and MIDDLE does nothing.
        switch (clicked) {
            case MIDDLE:
                break;
            case LEFT:
                callBack();
                break;
            case RIGHT:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderDetail_More_click");
                View v = mTitleBuilder.getRightImageView();
                if (mPopWinWhiteMenu != null && mPopWinWhiteMenu.isShowing()) {
                    mPopWinWhiteMenu.dismiss();
                } else {
                    // Places the popup at the image's screen x and at y = top + height − popup
                    // height, e.g. top 100, height 48 and popup 40 give y 108.
                    int position[] = new int[2];
                    v.getLocationOnScreen(position);
                    mPopWinWhiteMenu.showAtLocation(v, Gravity.NO_GRAVITY, position[0],
                            position[1] + v.getHeight() - mPopWinWhiteMenu.getHeight());
                }
                break;
        }
    }

    @Override
    protected CleanOrderDetailPresenter getChildPresenter() {
        // Hands the injected presenter to BaseActivity.
        return mCleanOrderDetailPresenter;
    }


    // Opens BaoXiuEvaluateActivity with the order id under KEY_INTENT_ACTIVITY and type 1; used by
    // button 3 outside SERVICE and after a confirmation.
    private void openCommentPage() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_INTENT_ACTIVITY", mOrderId);
        bundle.putInt("type", 1);
        openActivity(BaoXiuEvaluateActivity.class, bundle);
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    public String getRemark() {
        return mOrderId;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

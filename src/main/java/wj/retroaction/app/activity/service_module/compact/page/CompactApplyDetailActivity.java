/*
 * Shows one contract application, a sublet, move-out or renewal request picked by the order_id
 * route parameter, and offers the follow-up actions that the loaded data permits.
 * initUiAndListener reads the route parameters, binds the views and asks the injected presenter to
 * load the detail. The presenter answers through getApplyDetailSuccess, which fills the texts,
 * hides every optional section and then shows only those the data calls for. Pull-to-refresh, the
 * menu's refresh item and the CompactRefreshEvent bus tag all reload through onRefresh. Clicks
 * from the bottom buttons, the agreement row and the popup menu enter onClick, which passes them
 * to AllClickSingleAspect; the branching by view id runs in onClick_aroundBody0 by way of the
 * closure class.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.EventBusUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.page.PopWinWhiteMenu;
import wj.retroaction.app.activity.service_module.compact.bean.CompactApplyDetailBean;
import wj.retroaction.app.activity.service_module.compact.event.CompactRefreshEvent;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactApplyDetailPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactApplyDetailView;

/**
 * description: 申请详情
 */

@IshangzuApi(openAnimation = 4)
@Router("ishangzu://service/compact_apply_detail_activity")
public class CompactApplyDetailActivity extends BaseActivity<CompactApplyDetailPresenter> implements ICompactApplyDetailView,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Compared against the from_type route parameter when the back button is pressed; only this
     * value opens the contract detail page before the activity finishes.
     */
    public static final String FROM_APPLY_SUCCESS = "from_apply_success";
    public static final String FROM_DETAIL_HISTORY = "from_detail_history";
    /**
     * Describes the execution of onClick(View) for the click aspect; the static initializer sets
     * it once, before any click can reach onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Filled by initInjector; loads the detail and handles the cancel and look-house requests.
     */
    @Inject
    CompactApplyDetailPresenter mCompactApplyDetailPresenter;
    /**
     * Created in initUiAndListener with this activity as its click listener, so its menu items
     * arrive in onClick.
     */
    private PopWinWhiteMenu mPopWinWhiteMenu;
    /**
     * Taken from the "order_id" parameter, "" when absent; used by every load and by the cancel,
     * record and agreement routes.
     */
    private String mOrderId;
    /**
     * Starts true and is set false after each successful load and on each refresh; onRefresh
     * passes it to loadCompactApplyDetail, so reloads use false while the first load and retry
     * pass true directly.
     */
    private Boolean mRefresh = true;
    private String mFromType;
    private ScrollView scrollView;
    private SwipeRefreshLayout swipeLayout;
    private ImageView iv_apply_state;
    private TextView tv_apply_state;
    private TextView tv_apply_state_desc;
    private TextView tv_apply_type;
    private TextView tv_apply_contact;
    private TextView tv_tenement_address;
    private TextView tv_apply_phone;
    private TextView tv_apply_no;
    private TextView tv_apply_time;
    private TextView tv_apply_date;
    private TextView tv_look_date_label;
    private TextView tv_look_date_desc;
    private RelativeLayout rl_look_date_desc;
    private TextView tv_apply_reason_label;
    private TextView tv_apply_reason;
    private RelativeLayout rl_apply_reason;
    private LinearLayout ll_bottom_operation;
    private TextView tv_operation_cancel;
    private TextView tv_operation_look_house;
    private TextView tv_operation_look_record;
    private RelativeLayout rl_container;
    private LinearLayout ll_content;
    private RelativeLayout rl_relet_agreement;
    /**
     * Stays null until the first successful load; canCancelApply, jumpToHouseDetail and the
     * look-house click read fields from it.
     */
    private CompactApplyDetailBean.ObjBean mCompactApplyDetailBean;

    static {
        ajc$preClinit();
    }

    // join point of onClick, used by the single-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("CompactApplyDetailActivity.java", CompactApplyDetailActivity.class);
        // The signature names onClick with one View parameter v and a void return, so the join
        // point handed to the aspect reports that method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.service_module.compact.page.CompactApplyDetailActivity",
                        "android.view.View", "v", "", "void"), 355);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_apply_detail;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton button) {
        // Back: only FROM_APPLY_SUCCESS opens the contract detail page first; every other type,
        // including the "" default, just finishes.
        switch (button) {
            case LEFT:
                if (FROM_APPLY_SUCCESS.equals(mFromType)) {
                    RouterUtil.openActivityByRouter(mContext, "ishangzu://service/service_compact_detail_activity");
                    finish();
                } else if (FROM_DETAIL_HISTORY.equals(mFromType)) {
                    finish();
                } else {
                    finish();
                }
                break;
            case RIGHT:
                // Logs the menu click, then toggles the popup: a showing menu is dismissed,
                // otherwise it is placed under the title's right icon.
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractApplyDetail_More_click");
                View rightImageView = mTitleBuilder.getRightImageView();
                if (mPopWinWhiteMenu != null && mPopWinWhiteMenu.isShowing()) {
                    mPopWinWhiteMenu.dismiss();
                } else {
                    int[] location = new int[2];
                    rightImageView.getLocationOnScreen(location);
                    // x is the icon's left edge; y is the icon's top plus its height minus the
                    // menu's reported height, e.g. top 100, icon 48 and menu height 48 give y 100.
                    mPopWinWhiteMenu.showAtLocation(rightImageView, Gravity.NO_GRAVITY, location[0], location[1] + rightImageView.getHeight() - mPopWinWhiteMenu.getHeight());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initInjector() {
        // Builds the component from the application component and a CompactModule bound to this
        // view; inject fills mCompactApplyDetailPresenter, which initUiAndListener needs.
        DaggerCompactComponent.builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("申请详情")
                .setRightImageRes(R.drawable.icon_right_menu);
    }

    @Override
    public void initUiAndListener() {
        // Both parameters fall back to "" when the route does not carry them.
        mOrderId = getParamsFromActivity("order_id", "");
        mFromType = getParamsFromActivity("from_type", "");
        // Views are bound before the load starts, so the presenter's callbacks find them ready.
        findView();
        mPopWinWhiteMenu = new PopWinWhiteMenu(this, this);
        // The first load passes true, as the retry in onReloadClicked does.
        mCompactApplyDetailPresenter.loadCompactApplyDetail(mOrderId, true);
        if (scrollView != null) {
            // Pull-to-refresh is allowed only while the scroll view is at its top; at scrollY 120
            // the swipe layout is disabled, so a downward drag scrolls the content instead of
            // reloading.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeLayout != null) {
                        swipeLayout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    /**
     * Binds the detail views; every id here must exist in the layout, because the listeners below
     * are set on the results without null checks.
     */
    private void findView() {
        iv_apply_state = $(R.id.iv_apply_state);
        tv_apply_state = $(R.id.tv_apply_state);
        tv_apply_state_desc = $(R.id.tv_apply_state_desc);
        tv_apply_type = $(R.id.tv_apply_type);
        tv_apply_contact = $(R.id.tv_apply_contact);
        tv_tenement_address = $(R.id.tv_tenement_address);
        tv_apply_phone = $(R.id.tv_apply_phone);
        tv_apply_no = $(R.id.tv_apply_no);
        tv_apply_time = $(R.id.tv_apply_time);
        tv_apply_date = $(R.id.tv_apply_date);
        tv_look_date_label = $(R.id.tv_look_date_label);
        tv_look_date_desc = $(R.id.tv_look_date_desc);
        rl_look_date_desc = $(R.id.rl_look_date_desc);
        tv_apply_reason_label = $(R.id.tv_apply_reason_label);
        tv_apply_reason = $(R.id.tv_apply_reason);
        rl_apply_reason = $(R.id.rl_apply_reason);
        swipeLayout = $(R.id.swipeLayout);
        tv_operation_cancel = $(R.id.tv_operation_cancel);
        tv_operation_look_house = $(R.id.tv_operation_look_house);
        tv_operation_look_record = $(R.id.tv_operation_look_record);
        ll_bottom_operation = $(R.id.ll_bottom_operation);
        rl_container = $(R.id.rl_container);
        ll_content = $(R.id.ll_content);
        rl_relet_agreement = $(R.id.rl_relet_agreement);
        scrollView = $(R.id.scrollView);
        // This activity handles both the refresh gesture and all four clickable views.
        swipeLayout.setOnRefreshListener(this);
        tv_operation_cancel.setOnClickListener(this);
        tv_operation_look_house.setOnClickListener(this);
        tv_operation_look_record.setOnClickListener(this);
        rl_relet_agreement.setOnClickListener(this);
    }

    /**
     * Label of the last loaded application type, sent with the cancel click event; it stays ""
     * until a load, and an unknown type keeps the previous label.
     */
    private String applyType = "";

    @Override
    public void getApplyDetailSuccess(CompactApplyDetailBean.ObjBean bean) {
        // Kept for the routes and presenter calls that run after the load.
        mCompactApplyDetailBean = bean;
        mRefresh = false;
        tv_apply_state.setText(bean.getApplication_status_name());
        tv_apply_state_desc.setText(bean.getApplication_status_desc());
        tv_apply_type.setText(getString(R.string.apply_type, bean.getApplication_type_name()));
        tv_apply_contact.setText(getString(R.string.apply_contact, bean.getLinkman_name()));
        tv_apply_phone.setText(getString(R.string.apply_phone, bean.getLinkman_phone()));
        tv_tenement_address.setText(bean.getHouse_address());
        tv_apply_no.setText(getString(R.string.apply_order_no, bean.getOrder_no()));
        // The creation time is reformatted by AppCommon into the "yyyy/MM/dd HH:mm" pattern.
        tv_apply_time.setText(getString(R.string.apply_create_time, AppCommon.stringToSecondString(bean.getCreate_time(), "yyyy/MM/dd HH:mm")));
        // Every optional section is hidden first, so a refresh whose data drops a section leaves
        // nothing stale on screen.
        setViewGone();
        // Only the exact string "Y" shows the bottom bar with the cancel button.
        if ("Y".equals(bean.getIs_can_cancel())) {
            ll_bottom_operation.setVisibility(View.VISIBLE);
            tv_operation_cancel.setVisibility(View.VISIBLE);
        }
        // A RELET with relet_type "Y" and a non-empty look_date_desc, for example, shows the
        // reason if present, the bottom bar, the record button, the content box and the look-date
        // row.
        switch (bean.getApplication_type()) {
            //转租
            case "RELET":
                applyType = "转租";
                setReason(bean);
                if (StringUtils.isNotEmpty(bean.getRelet_date())) {
                    ll_content.setVisibility(View.VISIBLE);
                    tv_apply_date.setVisibility(View.VISIBLE);
                    tv_apply_date.setText(getString(R.string.apply_relet_date, AppCommon.stringToSecondString(bean.getRelet_date(), "yyyy/MM/dd")));
                }
                if ("Y".equals(bean.getRelet_type())) {
                    ll_bottom_operation.setVisibility(View.VISIBLE);
                    tv_operation_look_record.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(bean.getLook_date_desc())) {
                        ll_content.setVisibility(View.VISIBLE);
                        rl_look_date_desc.setVisibility(View.VISIBLE);
                        tv_look_date_desc.setText(bean.getLook_date_desc());
                    }
                }
                // A sublet still in progress also gets the look-house button.
                if ("IN_APPLICATION".equals(bean.getApplication_status())) {
                    ll_bottom_operation.setVisibility(View.VISIBLE);
                    tv_operation_look_house.setVisibility(View.VISIBLE);
                }
                // The agreement row appears only for sublets whose is_agreement is "Y".
                if ("Y".equals(bean.getIs_agreement())) {
                    rl_relet_agreement.setVisibility(View.VISIBLE);
                }
                break;
            //退租
            case "RENT":
                // A move-out shows the reason and the rent date only; it never shows the
                // look-house, record or agreement controls.
                applyType = "退租";
                setReason(bean);
                if (StringUtils.isNotEmpty(bean.getRent_date())) {
                    ll_content.setVisibility(View.VISIBLE);
                    tv_apply_date.setVisibility(View.VISIBLE);
                    tv_apply_date.setText(getString(R.string.apply_rent_date, AppCommon.stringToSecondString(bean.getRent_date(), "yyyy/MM/dd")));
                }
                break;
            //续签
            case "RENEW":
                // A renewal only sets the label, so all optional sections stay hidden apart from
                // the cancel button.
                applyType = "续签";
                break;
            default:
                break;
        }
        // Each status literal must match the server string exactly; an unmatched status keeps
        // whatever icon was set before.
        switch (bean.getApplication_status()) {
            //进行中
            case "IN_APPLICATION":
                iv_apply_state.setImageResource(R.mipmap.clean_order_service_normal);
                break;
            case "SUCCESSFUL":
                iv_apply_state.setImageResource(R.mipmap.clean_order_complete_normal);
                break;
            case "FAILURE":
                iv_apply_state.setImageResource(R.mipmap.clean_order_fail_normal);
                break;
            case "CANCLED":
                iv_apply_state.setImageResource(R.mipmap.clean_order_cancel_normal);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this page into the event bus, so the subscriber below can receive
        // CompactRefreshEvent.
        return true;
    }

    /**
     * Reloads whenever an event is posted under the "CompactRefreshEvent" tag, the same tag
     * refreshApplyDetail posts.
     */
    @Subscriber(tag = "CompactRefreshEvent")
    public void refresh(CompactRefreshEvent event) {
        onRefresh();
    }

    private void setViewGone() {
        tv_apply_date.setVisibility(View.GONE);
        rl_look_date_desc.setVisibility(View.GONE);
        rl_apply_reason.setVisibility(View.GONE);
        ll_bottom_operation.setVisibility(View.GONE);
        tv_operation_cancel.setVisibility(View.GONE);
        tv_operation_look_house.setVisibility(View.GONE);
        tv_operation_look_record.setVisibility(View.GONE);
        ll_content.setVisibility(View.GONE);
        rl_relet_agreement.setVisibility(View.GONE);
    }

    /**
     * Shared by sublets and move-outs; an empty reason leaves the row hidden as setViewGone left
     * it.
     */
    private void setReason(CompactApplyDetailBean.ObjBean bean) {
        if (StringUtils.isNotEmpty(bean.getApplication_reason())) {
            rl_apply_reason.setVisibility(View.VISIBLE);
            tv_apply_reason.setText(bean.getApplication_reason());
        }
    }

    @Override
    public void closeRefresh() {
        // Ends the swipe spinner that a refresh gesture started.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void canCancelApply() {
        // Builds the cancel route from the order id and the loaded type; order 12 with type RENT
        // gives ...?order_id=12&type=RENT.
        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/compact_cancel_reason_success_activity?order_id=" + mOrderId + "&type=" + mCompactApplyDetailBean.getApplication_type());
    }

    @Override
    public void jumpToHouseDetail() {
        // Opens the house detail with the loaded apartment id and rent type as query parameters.
        RouterUtil.openActivityByRouter(mContext, "ishangzu://findhouse/findhouse_detail_activity?id=" + mCompactApplyDetailBean.getApartment_id() + "&houseDetail=" + mCompactApplyDetailBean.getRent_type());
    }

    @Override
    public void refreshApplyDetail() {
        // Reloads this page, then posts the refresh event so other pages listening on that tag
        // update their contract data.
        onRefresh();
        //监听发起此接口的页面，刷新合同信息
        EventBusUtil.postEventByEventBus(new CompactRefreshEvent(), "CompactRefreshEvent");
    }

    @Override
    public void onRefresh() {
        // Every refresh passes false, unlike the first load and the retry.
        mRefresh = false;
        mCompactApplyDetailPresenter.loadCompactApplyDetail(mOrderId, mRefresh);
    }

    /**
     * Runs the click once the aspect proceeds; it branches on the view id, and each branch logs
     * its own analytics event.
     */
    static final void onClick_aroundBody0(CompactApplyDetailActivity activity, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.tv_right_menu_refresh) {
            // The two menu items dismiss the popup before acting.
            activity.mPopWinWhiteMenu.dismiss();
            activity.onRefresh();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractApplyDetail_Renovate_click");
        } else if (v.getId() == R.id.tv_right_menu_service) {
            activity.mPopWinWhiteMenu.dismiss();
            PhoneCallUtil.callPhone(activity.mContext, activity.getString(R.string.service_phone));
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractApplyDetail_CallService_click");
        } else if (v.getId() == R.id.tv_operation_cancel) {
            // Cancel and look-house go through the presenter instead of routing straight away.
            activity.mCompactApplyDetailPresenter.canCancelApply(activity.mOrderId);
            // The type label is sent with this event so the cancel click can be told apart by
            // application type.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractApplyDetail_Cancel_click", activity.applyType);
        } else if (v.getId() == R.id.tv_operation_look_house) {
            // The look-house button is shown only after a successful load, so the bean is set by
            // the time it can be clicked.
            activity.mCompactApplyDetailPresenter.check_whether_the_housing(activity.mCompactApplyDetailBean.getApartment_id());
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractApplyDetail_House_click");
        } else if (v.getId() == R.id.tv_operation_look_record) {
            RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://service/compact_history_view_record_activity?order_id=" + activity.mOrderId);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractApplyDetail_Follow_click");
        } else if (v.getId() == R.id.rl_relet_agreement) {
            RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://service/compact_sublet_pdf_activity?order_id=" + activity.mOrderId);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractApplyDetail_Protocol_click");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // the click is passed through AllClickSingleAspect, which runs onClick_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order must match the casts in the closure's run method: activity, view, join
            // point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundSingleClick(new CompactApplyDetailActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected CompactApplyDetailPresenter getChildPresenter() {
        return mCompactApplyDetailPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error states are drawn over rl_container.
        return findViewById(R.id.rl_container);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // A retry reloads with true, as the first load does.
        mCompactApplyDetailPresenter.loadCompactApplyDetail(mOrderId, true);
    }


    @Override
    public String getActivityTag() {
        return "RentContractApplyDetail_Page";
    }


    @Override
    public String getRemark() {
        // The remark given to the base class is the order id.
        return mOrderId;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

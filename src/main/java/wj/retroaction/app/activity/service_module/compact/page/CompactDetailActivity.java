/*
 * Shows one rental contract's details. initUiAndListener reads contractId from the launch
 * parameters, binds the views and asks the presenter for the detail. The result arrives in
 * getDetailSuccess, which keeps the bean and fills labels and section visibility. Each click goes
 * to onClick, which wraps the activity, the view and a fresh join point in a ClickClosure and
 * gives it to the single-click aspect; once run, the closure calls handleClick, which branches on
 * the view id to open a web page, a routed screen or a phone call and logs an action. A tagged
 * CompactRefreshEvent and the reload button both fetch the same contract again.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.webview.BaseJsBridgeWebViewActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactDetailBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactPDFBean;
import wj.retroaction.app.activity.service_module.compact.event.CompactRefreshEvent;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactDetailPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactDetailView;

/**
 * 合同详情
 */
@IshangzuApi(swipeback = false, openAnimation = -1)
@Router("ishangzu://service/service_compact_detail_activity")
public class CompactDetailActivity extends
        BaseActivity<CompactDetailPresenter> implements ICompactDetailView,
        View.OnClickListener {
    // Join point describing the execution of onClick, handed to the single-click aspect
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        // Built once for the class: it describes onClick(View) as a method execution, and every
        // join point made in onClick shares it.
        Factory factory = new Factory("CompactDetailActivity.java", CompactDetailActivity.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.service_module.compact.page.CompactDetailActivity",
                        "android.view.View", "view", "", "void"), 199);
    }

    /**
     * Null until the Dagger component in initInjector injects it; every fetch path goes through
     * it.
     */
    @Inject
    CompactDetailPresenter mCompactDetailPresenter;

    private ImageView iv_red_dot_history;
    private RelativeLayout rl_compact_info, rl_compact_history, rl_compact_state;
    private TextView tv_statue, tv_number, tv_address, tv_renter,
            tv_circle_date, tv_sign_date, tv_service_name, tv_xuqian, tv_tuizu,
            tv_zhuanzu;
    private RelativeLayout rl_compact_installment_info;
    private RelativeLayout rl_compact_money_info;

    /**
     * Starts empty and is replaced from the "contractId" launch parameter. It keys every detail
     * fetch, is appended to the routed URLs and is what getRemark reports.
     */
    private String contractId = "";
    /**
     * Null until the first getDetailSuccess. The tv_xuqian, tv_tuizu, tv_zhuanzu, rl_compact_info
     * and tv_service_name branches of handleClick read it.
     */
    CompactDetailBean compactDetailBean;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_detail;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {

        // Only the left title button is handled, and it closes the page; other buttons do nothing.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initInjector() {
        // Builds the compact component from the application component and a CompactModule bound to
        // this view, then injects mCompactDetailPresenter.
        DaggerCompactComponent.builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("合同详情").setLeftDrawable(
                R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // If the parameter is missing, contractId stays empty and the fetch below is still sent
        // with it.
        contractId = getParamsFromActivity("contractId", "");

        rl_compact_state = $(R.id.rl_compact_state);
        iv_red_dot_history = $(R.id.iv_red_dot_history);

        rl_compact_info = $(R.id.rl_compact_info);
        rl_compact_installment_info = $(R.id.rl_compact_installment_info);
        rl_compact_money_info = $(R.id.rl_compact_money_info);
        rl_compact_history = $(R.id.rl_compact_history);
        // Every view registered here routes to this activity's onClick, so handleClick needs a
        // branch for each of these ids.
        rl_compact_info.setOnClickListener(this);
        rl_compact_installment_info.setOnClickListener(this);
        rl_compact_money_info.setOnClickListener(this);
        rl_compact_history.setOnClickListener(this);

        tv_statue = $(R.id.tv_statue);
        tv_number = $(R.id.tv_number);
        tv_address = $(R.id.tv_address);
        tv_renter = $(R.id.tv_renter);
        tv_circle_date = $(R.id.tv_circle_date);
        tv_sign_date = $(R.id.tv_sign_date);
        tv_service_name = $(R.id.tv_service_name);

        tv_xuqian = $(R.id.tv_xuqian);
        tv_tuizu = $(R.id.tv_tuizu);
        tv_zhuanzu = $(R.id.tv_zhuanzu);
        tv_xuqian.setOnClickListener(this);
        tv_tuizu.setOnClickListener(this);
        tv_zhuanzu.setOnClickListener(this);

        tv_service_name.setOnClickListener(this);

        // Sent only after all views are bound, because getDetailSuccess writes straight into them.
        mCompactDetailPresenter.getCompactDetail(contractId);
    }

    @Override
    public void getDetailSuccess(Object t) {
        // The cast expects a CompactDetailBean. The stored bean also backs later clicks.
        compactDetailBean = (CompactDetailBean) t;
        // The labels are filled first; the checks below then set visibility. rl_compact_state is
        // decided twice: it is visible only when isHaveApplicationOrder is not "Y", and the final
        // check hides it when isEffective is not "有效". So "N" with an ineffective contract ends
        // GONE.
        initBasicInfo();

        // 变更
        if ("Y".equals(compactDetailBean.getIsHaveApplicationOrder()))
            rl_compact_state.setVisibility(View.GONE);
        else
            rl_compact_state.setVisibility(View.VISIBLE);

        // Only an exact "Y" shows the red dot on the history row; any other value, null included,
        // hides it.
        if ("Y".equals(compactDetailBean.getIsRedApplicationOrderFollow()))
            iv_red_dot_history.setVisibility(View.VISIBLE);
        else
            iv_red_dot_history.setVisibility(View.GONE);

        // rl_compact_info is shown only for a non-null, non-empty image list, which is what its
        // click branch packs into the PDF bean.
        if (compactDetailBean.getImgObjList() != null
                && compactDetailBean.getImgObjList().size() > 0)
            rl_compact_info.setVisibility(View.VISIBLE);
        else
            rl_compact_info.setVisibility(View.GONE);

        // 合同失效不显示变更record
        if (!"有效".equals(compactDetailBean.getIsEffective()))
            rl_compact_state.setVisibility(View.GONE);
    }

    /**
     * Date fields go through Long.valueOf and AppCommon.getDateStrFormat2 with the pattern
     * yyyy/MM/dd, so the period label reads yyyy/MM/dd-yyyy/MM/dd as start then real due date.
     */
    private void initBasicInfo() {

        tv_statue.setText(compactDetailBean.getIsEffective());
        tv_number.setText(compactDetailBean.getContractNum());
        tv_address.setText(compactDetailBean.getPropertyAddress());
        tv_renter.setText(compactDetailBean.getSignEmployeeRealname());
        tv_circle_date
                .setText(AppCommon.getDateStrFormat2(
                        Long.valueOf(compactDetailBean.getStartDate()),
                        "yyyy/MM/dd")
                        + "-"
                        + AppCommon.getDateStrFormat2(
                        Long.valueOf(compactDetailBean.getRealDueDate()),
                        "yyyy/MM/dd"));
        tv_sign_date.setText(AppCommon.getDateStrFormat2(
                Long.valueOf(compactDetailBean.getSignedDate()), "yyyy/MM/dd"));
        tv_service_name.setText(compactDetailBean.getServiceName());

        // An empty service phone clears all compound drawables; otherwise the call icon sits at
        // the end. This matches the tv_service_name branch, which dials only when a phone is
        // present.
        if (StringUtils.isEmpty(compactDetailBean.getServicePhone()))
            tv_service_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    0, 0, 0);
        else
            tv_service_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    0, R.mipmap.icon_call_phone, 0);

    }

    /**
     * Failure shows nothing and resets nothing, so an earlier bean and its labels stay in place.
     */
    @Override
    public void getDetailFaild() {
    }

    /**
     * Returns true for event bus use; refresh below depends on this to receive
     * CompactRefreshEvent.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Only events posted with this exact tag arrive. The payload is unused and only triggers a new
     * fetch for the same contractId.
     */
    @Subscriber(tag = "CompactRefreshEvent")
    public void refresh(CompactRefreshEvent event) {
        mCompactDetailPresenter.getCompactDetail(contractId);
    }

    /**
     * Runs only through ClickClosure, after the aspect lets the click through. It is static and
     * takes the activity, so it reaches private fields through that reference. The join point is
     * not read. The ids are compared in turn, and an id with no branch does nothing.
     */
    static void handleClick(CompactDetailActivity activity, View view, JoinPoint joinPoint) {

        if ((view.getId() == R.id.tv_xuqian)) {// 续签

            // Phone, name and address are percent-encoded so reserved or non-ASCII characters
            // stay inside their own parameter.
            String router = "/apps/xuqianshenqing/?contract_id=" + activity.contractId
                    + "&contract_phone="
                    + Uri.encode(activity.compactDetailBean.getSignEmployeePhone())
                    + "&contract_name="
                    + Uri.encode(activity.compactDetailBean.getSignEmployeeRealname())
                    + "&contract_address="
                    + Uri.encode(activity.compactDetailBean.getPropertyAddress());

            // jumpToJsWebView puts the fixed host and the city abbreviation in front of this path,
            // which starts with "/apps".
            activity.jumpToJsWebView(router);
            // The action is logged after the page is opened; each branch sends its own action
            // name.
            SendGaRequectUtil.getInstance().sendAppActionRequest(
                    SendGaRequectUtil.getUid(), "RentContractDetail2_Renew_click");

        } else if ((view.getId() == R.id.tv_tuizu)) {// 退租

            // Only an exact "Y" in isNearEnd blocks the page with a one-button dialog whose
            // listener just dismisses it; any other value, null included, opens the page.
            if ("Y".equals(activity.compactDetailBean.getIsNearEnd())) {
                AppCommon.showDialog(activity.mContext, "", "承租剩余天数不足1个月，无法退租", "确定",
                        null, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();

                            }
                        });
            } else {

                // Same parameters as the tv_xuqian link, plus contract_expire taken straight from
                // getRealDueDate.
                String router = "/apps/tuizushenqing/?contract_id=" + activity.contractId
                        + "&contract_phone="
                        + Uri.encode(activity.compactDetailBean.getSignEmployeePhone())
                        + "&contract_name="
                        + Uri.encode(activity.compactDetailBean.getSignEmployeeRealname())
                        + "&contract_address="
                        + Uri.encode(activity.compactDetailBean.getPropertyAddress())
                        + "&contract_expire="
                        + activity.compactDetailBean.getRealDueDate();

                activity.jumpToJsWebView(router);
            }
            // Logged whether or not the dialog blocked the page, unlike the tv_service_name
            // branch, which logs only when it dials.
            SendGaRequectUtil.getInstance().sendAppActionRequest(
                    SendGaRequectUtil.getUid(), "RentContractDetail2_Rent_click");

        } else if ((view.getId() == R.id.tv_zhuanzu)) {// 转租

            // Same isNearEnd rule and dialog as the tv_tuizu branch.
            if ("Y".equals(activity.compactDetailBean.getIsNearEnd())) {
                AppCommon.showDialog(activity.mContext, "", "承租剩余天数不足1个月，无法转租", "确定",
                        null, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();

                            }
                        });
            } else {

                // Same encoded parameters as the tv_xuqian link, plus com taken straight from
                // getSignBody.
                String router = "/apps/zhuanzushenqing/?contract_id=" + activity.contractId
                        + "&contract_phone="
                        + Uri.encode(activity.compactDetailBean.getSignEmployeePhone())
                        + "&contract_name="
                        + Uri.encode(activity.compactDetailBean.getSignEmployeeRealname())
                        + "&contract_address="
                        + Uri.encode(activity.compactDetailBean.getPropertyAddress())
                        + "&com="
                        + activity.compactDetailBean.getSignBody();

                activity.jumpToJsWebView(router);
            }

            // Logged in both cases, as in the tv_tuizu branch.
            SendGaRequectUtil.getInstance().sendAppActionRequest(
                    SendGaRequectUtil.getUid(), "RentContractDetail2_Sublet_click");

        } else if (view.getId() == R.id.rl_compact_info) {// 电子合同

            // Packs the images, contract id, email, a fixed title and a right-button flag into one
            // bean. Gson turns it into JSON, which becomes the params value of the PDF screen's
            // route.
            CompactPDFBean compactPDFBean = new CompactPDFBean();
            compactPDFBean.setImages(activity.compactDetailBean.getImgObjList());
            compactPDFBean.setContractId(activity.compactDetailBean.getContractId());
            compactPDFBean.setEmail(activity.compactDetailBean.getEmail());
            compactPDFBean.setTitle("电子合同");
            compactPDFBean.setShowRight(true);

            Gson gson = new Gson();
            String beanStr = gson.toJson(compactPDFBean);

            RouterUtil.openActivityByRouter(activity.mContext,
                    "ishangzu://service/service_compact_pdf_activity?params=" + beanStr);

            SendGaRequectUtil.getInstance().sendAppActionRequest(
                    SendGaRequectUtil.getUid(), "RentContractDetail2_PDF_click");

        } else if (view.getId() == R.id.rl_compact_installment_info) {// 分期

            // This route and the two below need only contractId, not the loaded bean.
            RouterUtil.openActivityByRouter(activity.mContext,
                    "ishangzu://service/service_compact_installment_activity?contractId="
                            + activity.contractId);

            SendGaRequectUtil.getInstance().sendAppActionRequest(
                    SendGaRequectUtil.getUid(), "RentContractDetail2_Loan_click");

        } else if (view.getId() == R.id.rl_compact_money_info) {// 缴费信息

            RouterUtil.openActivityByRouter(activity.mContext,
                    "ishangzu://service/service_compact_payinfo_activity?contractId="
                            + activity.contractId);

            SendGaRequectUtil.getInstance().sendAppActionRequest(
                    SendGaRequectUtil.getUid(), "RentContractDetail2_Cost_click");

        } else if (view.getId() == R.id.rl_compact_history) {// 租期变更历史

            // CompactDetailHistoryActivity reads this contractId parameter for its own fetch.
            RouterUtil.openActivityByRouter(activity.mContext,
                    "ishangzu://service/service_compact_detail_history_activity?contractId="
                            + activity.contractId);

            SendGaRequectUtil.getInstance().sendAppActionRequest(
                    SendGaRequectUtil.getUid(), "RentContractDetail2_LeaseTerm_click");

        } else if (view.getId() == R.id.tv_service_name) {// 服务人员

            // Dials and logs only when a service phone is present; otherwise the click does
            // nothing.
            if (StringUtils.isNotEmpty(activity.compactDetailBean.getServicePhone())) {
                PhoneCallUtil.callPhone(activity.mContext,
                        activity.compactDetailBean.getServicePhone());

                SendGaRequectUtil.getInstance().sendAppActionRequest(
                        SendGaRequectUtil.getUid(), "RentContractDetail2_HousekeeperTEL_click");
            }

        }


    }

    /**
     * Each click makes a new join point with this activity as both this and target and the view as
     * the only argument.
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The single-click aspect decides whether handleClick runs for this click
            aspect.aroundSingleClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, leaves onClick unchanged. The type
            // argument lets Java treat it as unchecked, and this throw never completes because
            // sneakyThrow always throws.
            throw CompactDetailActivity.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The whole content view is the loading target.
        return getContentView();
    }

    @Override
    protected CompactDetailPresenter getChildPresenter() {
        return mCompactDetailPresenter;
    }

    /**
     * Builds an absolute page address from the fixed host, LocationManager's city abbreviation and
     * the given path, and opens the JS-bridge web view with it under the bundle key "url".
     */
    private void jumpToJsWebView(String url) {

        String webUrl = "https://m.homerent.example/" + LocationManager.getCityNameForAbbr()
                + url;

        Bundle bundle = new Bundle();
        bundle.putString("url", webUrl);

        openActivity(BaseJsBridgeWebViewActivity.class, bundle);
    }

    /**
     * Repeats the same fetch as the first load.
     */
    @Override
    public void onReloadClicked() {
        mCompactDetailPresenter.getCompactDetail(contractId);
    }


    /**
     * A constant page name; getRemark adds the contractId.
     */
    @Override
    public String getActivityTag() {
        return "RentContractDetail2_Page";
    }

    @Override
    public String getRemark() {
        return contractId;
    }

    // Rethrows any throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}

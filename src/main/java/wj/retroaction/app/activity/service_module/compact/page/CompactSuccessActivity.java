/*
 * Shows the result page after a lease request is submitted: it reads a title, a JSON-encoded
 * CompactRenewBean and a reletType from the launch parameters, picks a description text from them,
 * and offers buttons to call the manager or open the apply-detail page. The text choice in
 * initUiAndListener relies on the title field that initToolBar fills. onClick hands each click to
 * AllClickSingleAspect, and handleClick holds the click logic itself. Both the close button and
 * the back key open the lease detail page and finish this one.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.google.gson.Gson;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactRenewBean;
import wj.retroaction.app.activity.service_module.compact.event.CompactRefreshEvent;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSuccessPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSuccessView;

/**
 * 租约申请成功页面
 */

@IshangzuApi(swipeback = false, openAnimation = -1)
@Router("ishangzu://service/service_compact_success_activity")
public class CompactSuccessActivity extends BaseActivity<CompactSuccessPresenter> implements ICompactSuccessView, View.OnClickListener {

    // join point of onClick, used by AllClickSingleAspect
    private static final JoinPoint.StaticPart CLICK_JOIN_POINT;

    static {
        // Builds the static join-point description of onClick once, when the class loads, so each
        // click only has to create its per-call join point from it.
        Factory factory = new Factory("CompactSuccessActivity.java", CompactSuccessActivity.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.service_module.compact.page.CompactSuccessActivity", "android.view.View",
                        "v", "", "void"), 141);
    }

    //跳转到该页面的标题的key
    private final String CONTRACT_TITLE = "contract_title";
    private final String CONTRACT_BEAN = "contract_bean";

    TextView tv_compact_success_title;
    TextView tv_compact_success_des;
    Button btn_compact_success_call;
    Button btn_compact_success_apply;
    /**
     * Set by initToolBar from the launch parameters and compared later to choose the description
     * text.
     */
    String title;

    /**
     * Defaults to empty so the sublet branch is skipped when no reletType is passed; getBean
     * overwrites it.
     */
    String reletType = "";
    /**
     * Stays null when no bean JSON is passed, and then handleClick ignores both buttons.
     */
    CompactRenewBean compactRenewBean;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_success;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case RIGHT:
                back();
                break;
        }
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        title = getParamsFromActivity(CONTRACT_TITLE, "");
        mTitleBuilder
                .setMiddleTitleText(title)
                .setRightText("关闭");
    }

    @Override
    public void initInjector() {
        DaggerCompactComponent.builder().applicationComponent(getApplicationComponent()).compactModule(new CompactModule(this)).build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Posts the refresh event as soon as the page sets up, so subscribers of
        // CompactRefreshEvent learn that a request has just succeeded.
        EventBusUtil.postEventByEventBus(new CompactRefreshEvent(), "CompactRefreshEvent");

        // initView must come before getBean, because getBean changes the call button's visibility.
        initView();
        getBean();

        // Termination and renewal get the same text. For a sublet, "Y" and "N" each get their own
        // text. Any other title, or any other reletType such as an empty one, leaves the layout's
        // default text.
        if ("退租申请".equals(title)) {
            tv_compact_success_des.setText("请等待管家与您联系");
        } else if ("续签申请".equals(title)) {
            tv_compact_success_des.setText("请等待管家与您联系");
        } else if ("转租申请".equals(title) && StringUtils.isNotEmpty(reletType)) {//reletType: 'Y' 或 'N'
            switch (reletType) {
                case "Y":
                    tv_compact_success_des.setText("您的申请已提交\n即将安排管家为您寻找租客");
                    break;
                case "N":
                    tv_compact_success_des.setText("请在找好租客后\n直接联系管家办理转租手续");
                    break;
            }
        }
    }

    private void initView() {
        tv_compact_success_title = (TextView) findViewById(R.id.tv_compact_success_title);
        tv_compact_success_des = (TextView) findViewById(R.id.tv_compact_success_des);
        btn_compact_success_call = (Button) findViewById(R.id.btn_compact_success_call);
        btn_compact_success_apply = (Button) findViewById(R.id.btn_compact_success_apply);

        btn_compact_success_call.setOnClickListener(this);
        btn_compact_success_apply.setOnClickListener(this);
    }

    /**
     * Acts only when a bean was parsed. The call button dials server_manage_phone, and the apply
     * button opens the apply-detail page for the bean's order_id with
     * from_type=from_apply_success. Each button also sends its own tracking action.
     */
    static final void handleClick(CompactSuccessActivity activity, View v, JoinPoint point) {
        if (activity.compactRenewBean != null) {
            if (v.getId() == R.id.btn_compact_success_call) {
                String phoneNum = activity.compactRenewBean.getObj().getServer_manage_phone();
                PhoneCallUtil.callPhone(activity.mContext, phoneNum);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractResult_CellButler_click");
            } else if (v.getId() == R.id.btn_compact_success_apply) {
                RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://service/compact_apply_detail_activity?order_id=" + activity.compactRenewBean.getObj().getOrder_id() + "&from_type=from_apply_success");
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractResult_Detail_click");
            }
        }
    }

    // clicks are routed through AllClickSingleAspect before handleClick runs
    @Override
    public void onClick(View v) {
        // The aspect receives a closure over the activity, the view and the join point, the same
        // arguments handleClick takes. Any Throwable is rethrown unchanged through sneakyThrow.
        try {
            JoinPoint point = Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * description 获取参数实体类
     */
    private void getBean() {
        // A missing or empty bean parameter leaves compactRenewBean null and the call button as
        // the layout defines it.
        String msg = getParamsFromActivity(CONTRACT_BEAN, "");
        if (StringUtils.isNotEmpty(msg)) {
            Gson gson = new Gson();
            compactRenewBean = gson.fromJson(msg, CompactRenewBean.class);
            // The call button is shown only when the parsed bean has a non-empty manager phone.
            if (StringUtils.isNotEmpty(compactRenewBean.getObj().getServer_manage_phone())) {
                btn_compact_success_call.setVisibility(View.VISIBLE);
            } else {
                btn_compact_success_call.setVisibility(View.GONE);
            }
        }
        // Read whether or not a bean was passed, so reletType is set even without one.
        reletType = getParamsFromActivity("reletType", "");
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then back() also opens the lease detail page
        // and calls finish.
        super.onBackPressed();
        back();
    }

    private void back() {
        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/service_compact_detail_activity");
        finish();
    }

    @Override
    public String getActivityTag() {
        return "RentContractResult_Page";
    }

    @Override
    public void checkOnlineSuccess(Object object) {
        // Opens the house detail page for the bean's apartment_id, passing its rent_type as
        // houseDetail; this needs compactRenewBean to have been parsed.
        RouterUtil.openActivityByRouter(mContext, "ishangzu://findhouse/findhouse_detail_activity?id=" + compactRenewBean.getObj().getApartment_id() + "&houseDetail=" + compactRenewBean.getObj().getRent_type());
    }

    @Override
    public void checkOnlineFail(Object object) {

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_compact_success_target);
    }

    @Inject
    CompactSuccessPresenter compactSuccessPresenter;

    @Override
    protected CompactSuccessPresenter getChildPresenter() {
        return compactSuccessPresenter;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it, because the cast to T is
     * erased. It never returns normally, which lets onClick write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

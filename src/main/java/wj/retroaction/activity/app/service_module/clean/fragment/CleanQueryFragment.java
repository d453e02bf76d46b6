/*
 * Shows one cleaning order as a card and turns taps into phone calls, follow-up screens or a
 * confirmation request. newInstance stores a CleanBean in the arguments; initUiAndListener finds
 * the views, registers this fragment as listener, reads the bean back and runs updateContent,
 * which fills texts and picks visible buttons from the order status. Each tap enters onClick,
 * passes through AllClickSingleAspect via a CleanQueryFragmentClickClosure and reaches
 * onClickAroundBody, which dispatches by view id. affirmSuccess updates the shared mCleanBean and
 * redraws; initInjector must run first, since it sets the presenter.
 */
package wj.retroaction.activity.app.service_module.clean.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.util.PhoneCallUtil;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.activity.app.service_module.clean.bean.CleanBean;
import wj.retroaction.activity.app.service_module.clean.ioc.CleanModule;
import wj.retroaction.activity.app.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.activity.app.service_module.clean.page.CleanComplaintActivity;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanQueryFragmentPresenter;
import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryFragmentView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * @desc 清洁
 */
@IshangzuApi(openAnimation = 4)
public class CleanQueryFragment extends BaseFragment<CleanQueryFragmentPresenter> implements ICleanQueryFragmentView, View.OnClickListener {

    /**
     * Set once by the static initializer below and shared by every instance; onClick needs it
     * non-null to build its join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Filled by Dagger during initInjector; only the SERVICE branch of button three uses it.
     */
    @Inject
    CleanQueryFragmentPresenter mCleanQueryFragmentPresenter;
    TextView tvPremName;
    Button btnOperation1;
    Button btnOperation2;
    Button btnOperation3;
    TextView tvAddressDetail;
    TextView tvCleanType;
    Unbinder unbinder;
    TextView tvCleanDate;
    TextView tvCleanState;
    RelativeLayout rv_top;
    LinearLayout rv_bottom;

    /**
     * Set from the arguments in initUiAndListener and read by every click branch; affirmSuccess
     * changes its status fields in place.
     */
    private CleanBean mCleanBean;

    static {
        initStaticParts();
    }

    //onClick 织入防重复点击切面所用的连接点
    private static void initStaticParts() {
        Factory factory = new Factory("CleanQueryFragment.java", CleanQueryFragment.class);
        // Describes onClick as a public method execution taking one View named view and returning
        // void; keep it in step with onClick's declaration, since the aspect receives this
        // description with each click.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.service_module.clean.fragment.CleanQueryFragment", "android.view.View",
                        "view", "", "void"), 165);
    }

    @Override
    public void initInjector() {
        // Builds the component from the application component and a CleanModule bound to this
        // fragment as its view, then injects the presenter field, which stays null until this
        // runs.
        DaggerICleanComponent.builder().applicationComponent(getApplicationComponent())
                .cleanModule(new CleanModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_clean_query;
    }

    @Override
    public void initUiAndListener(View view) {

        tvPremName = $(R.id.tv_prem_name);
        tvAddressDetail = $(R.id.tv_address_detail);
        tvCleanType = $(R.id.tv_clean_type);
        tvCleanDate = $(R.id.tv_clean_date);
        tvCleanState = $(R.id.tv_clean_state);
        btnOperation1 = $(R.id.btn_operation_1);
        btnOperation2 = $(R.id.btn_operation_2);
        btnOperation3 = $(R.id.btn_operation_3);
        rv_top = $(R.id.rv_top);
        rv_bottom = $(R.id.rv_bottom);


        btnOperation1.setOnClickListener(this);
        btnOperation2.setOnClickListener(this);
        btnOperation3.setOnClickListener(this);
        rv_top.setOnClickListener(this);
        rv_bottom.setOnClickListener(this);

        ButterKnife.bind(this, view);

        // getArguments() is dereferenced directly, so the fragment must be created with arguments,
        // as newInstance does; a missing bean only leaves the card unfilled.
        mCleanBean = (CleanBean) getArguments().getSerializable("KEY_INTENT_ACTIVITY");
        if (mCleanBean != null)
            updateContent();

    }

    private void updateContent() {
        tvPremName.setText(mCleanBean.getPremName());
        // Example: houseNo "3" gives "3室" while null or empty adds nothing; the address then reads
        // building, unit, house, room, so "A", "2", "3室", "01" become "A23室01".
        String house = "";
        if (StringUtils.isNotEmpty(mCleanBean.getHouseNo())) {
            house = mCleanBean.getHouseNo() + "室";
        }
        tvAddressDetail.setText(mCleanBean.getBuildingName() + mCleanBean.getUnitName() + house + mCleanBean.getRoomNum());

        tvCleanType.setText(mContext.getString(R.string.clean_query_type, mCleanBean.getCleaning_type_desc()));
        if (StringUtils.isNotEmpty(mCleanBean.getCleaning_date())) {
            tvCleanDate.setText(mContext.getString(R.string.clean_query_date, AppCommon.stringToDateString(mCleanBean.getCleaning_date(), "yyyy/MM/dd")));
        }
        // Html.fromHtml lets the formatted resource string carry styling markup around the status
        // text.
        tvCleanState.setText(Html.fromHtml(mContext.getString(R.string.clean_query_state, mCleanBean.getOrder_status_desc())));

        // Button one depends only on the service phone, so it is settled before the status check
        // and even for unknown statuses.
        if (!StringUtils.isEmpty(mCleanBean.getService_phone())) {
            btnOperation1.setVisibility(View.VISIBLE);
            btnOperation1.setText(getString(R.string.clean_call_steward));
        } else
            btnOperation1.setVisibility(View.GONE);

        // A null status returns before any status branch, leaving buttons two and three as the
        // layout or an earlier call left them.
        if (mCleanBean.getOrder_status() == null)
            return;
        // Statuses not listed fall out of the switch with buttons two and three unchanged.
        switch (mCleanBean.getOrder_status()) {
            case "STAYCONFIRM"://待确认
            case "STAYDISTRIBUTION"://待分配
                btnOperation2.setVisibility(View.GONE);
                btnOperation3.setVisibility(View.GONE);
                break;
            // SERVICE: button two calls the supplier person when a phone is known and button three
            // confirms; onClickAroundBody uses the same status to pick these actions.
            case "SERVICE":
                if (!StringUtils.isEmpty(mCleanBean.getSupplier_person_phone())) {
                    btnOperation2.setVisibility(View.VISIBLE);
                    btnOperation2.setText(getString(R.string.clean_call_clean));
                } else
                    btnOperation2.setVisibility(View.GONE);

                btnOperation3.setVisibility(View.VISIBLE);
                btnOperation3.setText(getString(R.string.clean_affirm));
                break;
            // EVALUATE: button two offers a complaint only when is_complaint is exactly "Y", and
            // button three opens the comment page.
            case "EVALUATE"://待评价
                if (mCleanBean.getIs_complaint() != null && mCleanBean.getIs_complaint().equals("Y")) {
                    btnOperation2.setVisibility(View.VISIBLE);
                    btnOperation2.setText(getString(R.string.clean_query_complaint));
                } else
                    btnOperation2.setVisibility(View.GONE);

                btnOperation3.setVisibility(View.VISIBLE);
                btnOperation3.setText(getString(R.string.clean_query_comment));
                break;

        }
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    /**
     * The key must match the one initUiAndListener reads back, or the card stays empty.
     */
    public static CleanQueryFragment newInstance(CleanBean cleanBean) {
        CleanQueryFragment pane = new CleanQueryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_INTENT_ACTIVITY", cleanBean);
        pane.setArguments(bundle);
        return pane;
    }

    /**
     * Buttons two and three each have two meanings: status SERVICE means call the supplier person
     * or confirm, any other status means complaint or comment, mirroring the visibility set in
     * updateContent. Each action also sends a named analytics event after doing its work.
     */
    static void onClickAroundBody(CleanQueryFragment fragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.btn_operation_1) {
            PhoneCallUtil.callPhone(fragment.mContext, fragment.mCleanBean.getService_phone());//拨打管家电话
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_CellButler_click");

        } else if (view.getId() == R.id.btn_operation_2) {
            if (fragment.mCleanBean.getOrder_status().equals("SERVICE")) {
                PhoneCallUtil.callPhone(fragment.mContext, fragment.mCleanBean.getSupplier_person_phone());//拨打保洁电话
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_CellCleaner_click");

            } else {
                Bundle bundle = new Bundle();
                // The complaint screen receives only the order id, under key_clean_order_id.
                bundle.putString("key_clean_order_id", fragment.mCleanBean.getOrder_id());
                fragment.openActivity(CleanComplaintActivity.class, bundle);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_Complaint_click");

            }
        } else if (view.getId() == R.id.btn_operation_3) {
            if (fragment.mCleanBean.getOrder_status().equals("SERVICE")) {
                // Only sends the request; the card is not redrawn here.
                fragment.mCleanQueryFragmentPresenter.loadAffirmCome(fragment.mCleanBean.getOrder_id());//确认到访
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_Confirm_click");
            } else {
                fragment.openCommentPage();//评论
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_Evaluate_click");


            }
        } else if (view.getId() == R.id.rv_top || view.getId() == R.id.rv_bottom) {
            RouterUtil.openActivityByRouter(fragment.getActivity(), "scheme://service/clean_order_detail_activity?" + "key_clean_order_id=" + fragment.mCleanBean.getOrder_id() +
                    "&" + "key_clean_order_type=0");//订单详情
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_Order_click");


        }
    }

    //点击经防重复点击切面转发到 onClickAroundBody
    @Override
    public void onClick(View view) {
        try {
            // The fragment is passed as both the executing object and the target, with the view as
            // the single argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The array must stay in the order fragment, view, join point, because
            // CleanQueryFragmentClickClosure.run casts its state by these positions.
            Object[] args = {this, view, point};
            aspect.aroundSingleClick(new CleanQueryFragmentClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, is rethrown unchanged.
            throw CleanQueryFragment.<RuntimeException>rethrow(throwable);
        }
    }

    @Override
    public void affirmSuccess(CleaningEvaluateBean bean) {

        // Fields are copied only when the response is for the shown order; is_complaint is set to
        // "Y" so that, in EVALUATE status, the complaint button appears on redraw.
        if (mCleanBean != null && bean != null && bean.getObj() != null && mCleanBean.getOrder_id().equals(bean.getObj().getOrder_id())) {
            mCleanBean.setOrder_status(bean.getObj().getOrder_status());
            mCleanBean.setOrder_status_desc(bean.getObj().getOrder_status_desc());
            mCleanBean.setIs_complaint("Y");
            updateContent();
        }
        // The comment page opens whether or not the response matched the shown order.
        openCommentPage();


    }

    private void openCommentPage() {
        Bundle bundle = new Bundle();
        // BaoXiuEvaluateActivity receives the order id under KEY_INTENT_ACTIVITY together with
        // type 1.
        bundle.putString("KEY_INTENT_ACTIVITY", mCleanBean.getOrder_id());
        bundle.putInt("type", 1);
        openActivity(BaoXiuEvaluateActivity.class, bundle);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Drives the rent-surrender application form: it reads contract id, name, address, phone and
 * expiry from the launch parameters, lets the user pick a reason on another routed page and a
 * surrender date in a year-month-day picker, and submits through the injected presenter. Clicks on
 * the three registered views go through AllClickSingleAspect, whose around advice reaches
 * handleClick via SingleClickClosure. The reason fields are shared state set in onActivityResult
 * and read by handleClick, checkDate and checkEmpty. checkDate only restyles the submit button,
 * while checkEmpty and the expiry-date rule decide whether the presenter is called. On success the
 * result bean travels to a success page as JSON.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactRenewBean;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSurrenderPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderView;

/**
 * @Moudle: 退租申请输入页
 */
@Router("ishangzu://service/service_compact_surrender_activity")
@IshangzuApi(openAnimation = -1, swipeback = false)

public class CompactSurrenderActivity extends BaseActivity<CompactSurrenderPresenter> implements
        ICompactSurrenderView,
        View.OnClickListener,
        TimePickerView.OnTimeSelectListener {
    /**
     * Keys for the launch parameters read in initUiAndListener and for the result extras read in
     * onActivityResult; the reason keys match the literal query names sent in handleClick.
     */
    private final String CONTRACT_ID = "contract_id";
    private final String CONTRACT_NAME = "contract_name";
    private final String CONTRACT_ADDRESS = "contract_address";
    private final String CONTRACT_PHONE = "contract_phone";
    private final String CONTRACT_EXPIRE = "contract_expire";
    private final String CONTRACT_REASON = "contract_reason";
    private final String CONTRACT_REASON_CODE = "contract_reason_code";
    private final String CONTRACT_REASON_CONTENT = "contract_reason_content";

    /**
     * Reason code for surrender at normal contract expiry; choosing it pre-fills the date with the
     * expiry day and makes submit require that exact day.
     */
    private static final String expireResonCode = "RENT_APPLY_NOMALDEADLINE";//合同到期常规退租
    private static final String QITA = "OTHERREASONS";

    /**
     * Set when initInjector runs; handleClick and getChildPresenter use it, so injection has to
     * happen before any click.
     */
    @Inject
    CompactSurrenderPresenter compactSurrenderPresenter;

    TextView tv_compact_surrender_name;
    TextView tv_compact_surrender_address;
    TextView tv_compact_surrender_reason;
    TextView tv_compact_surrender_date;
    MClearEditText et_compact_surrender_phone;//编辑手机号码
    RelativeLayout rl_compact_surrender_reason;
    RelativeLayout rl_compact_surrender_date;
    Button btn_compact_surrender_submit;

    private TimePickerView pvTime;

    String contractId;
    String phone;
    String name;
    String address;
    /**
     * Start as empty strings so the query built in handleClick carries empty values before any
     * reason is chosen.
     */
    String reasonName = "";
    String reasonCode = "";
    String reasonContent = "";
    String contractExpire;
    /**
     * Request code passed when opening the reason page for a result.
     */
    int requstCode = 1212;
    /**
     * Stays 0 until onActivityResult parses contractExpire; the expiry rule in handleClick formats
     * it as yyyy/MM/dd for comparison.
     */
    long realDueDate;//合同到期时间（毫秒），用于校验

    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_surrender;
    }


    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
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
        // Builds the component with the application component and a CompactModule bound to this
        // view, then injects compactSurrenderPresenter.
        DaggerCompactComponent.builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("退租申请").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // Views are bound first because the launch values are written straight into them; the
        // picker is built last and is only needed once the date row is clicked.
        initView();
        contractId = getParamsFromActivity(CONTRACT_ID, "");
        phone = getParamsFromActivity(CONTRACT_PHONE, "");
        name = getParamsFromActivity(CONTRACT_NAME, "");
        address = getParamsFromActivity(CONTRACT_ADDRESS, "");
        contractExpire = getParamsFromActivity(CONTRACT_EXPIRE, "");
        tv_compact_surrender_name.setText(name);
        tv_compact_surrender_address.setText(address);
        et_compact_surrender_phone.setText(phone);
        // Places the cursor after the pre-filled phone number.
        et_compact_surrender_phone.setSelection(phone.length());
        initTimePickerView();
    }

    private void initView() {
        tv_compact_surrender_name = (TextView) findViewById(R.id.tv_compact_surrender_name);
        tv_compact_surrender_address = (TextView) findViewById(R.id.tv_compact_surrender_address);
        tv_compact_surrender_reason = (TextView) findViewById(R.id.tv_compact_surrender_reason);
        tv_compact_surrender_date = (TextView) findViewById(R.id.tv_compact_surrender_date);
        et_compact_surrender_phone = (MClearEditText) findViewById(R.id.et_compact_surrender_phone);
        rl_compact_surrender_reason = (RelativeLayout) findViewById(R.id.rl_compact_surrender_reason);
        rl_compact_surrender_date = (RelativeLayout) findViewById(R.id.rl_compact_surrender_date);
        btn_compact_surrender_submit = (Button) findViewById(R.id.btn_compact_surrender_submit);
        btn_compact_surrender_submit.setOnClickListener(this);
        rl_compact_surrender_reason.setOnClickListener(this);
        rl_compact_surrender_date.setOnClickListener(this);
        // Each edit of the phone number re-evaluates the submit button style.
        et_compact_surrender_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkDate();
            }
        });
    }

    @Override
    public void submitSuccess(Object object) {
        // The presenter's result is cast to CompactRenewBean, serialized with Gson and appended as
        // contract_bean to the success route, with the page title in contract_title.
        CompactRenewBean bean = (CompactRenewBean) object;
        Gson gson = new Gson();
        String beanStr = gson.toJson(bean);
        RouterUtil.openActivityByRouter(mContext,
                "ishangzu://service/service_compact_success_activity" + "?contract_title="
                        + "退租申请&contract_bean="
                        + beanStr);
    }

    @Override
    public void submitFail(Object object) {
    }

    /**
     * 点击事件经由 AllClickSingleAspect 切面分发，实际处理见 handleClick
     */
    @Override
    public void onClick(View v) {
        // Builds the join point for this call, packs the activity, view and join point into a
        // SingleClickClosure and hands it to the aspect's around advice; handleClick runs only if
        // the advice proceeds into the closure. Anything thrown, checked or not, is rethrown
        // unchanged through rethrow.
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AllClickSingleAspect singleClickAspect = AllClickSingleAspect.aspectOf();
            SingleClickClosure singleClickClosure = new SingleClickClosure(new Object[]{this, v,
                    point});
            singleClickAspect.aroundSingleClick(singleClickClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * onClick 的连接点
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Runs at class load so the static join point exists before the first onClick builds a
        // JoinPoint from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CompactSurrenderActivity.java", CompactSurrenderActivity.class);
        // Describes onClick as a public void method-execution join point taking one View named v;
        // if onClick's signature changes, this description has to follow.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.compact.page" +
                ".CompactSurrenderActivity", "android.view.View", "v", "", "void"), 217);
    }

    /**
     * Real click handling, reached only through SingleClickClosure.run; it is static and takes the
     * activity explicitly, so every field is read through activity rather than this.
     */
    static final void handleClick(CompactSurrenderActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.rl_compact_surrender_reason) {
            // Opens the reason page for a result under requstCode, passing reason type RENT and
            // the current code, content and name so the prior choice travels with the request.
            RouterUtil.openActivityByRouter(activity,
                    "ishangzu://service/service_compact_surrender_reason_activity" + "?reasonType=RENT"
                            + "&contract_reason_code=" + activity.reasonCode
                            + "&contract_reason_content=" + activity.reasonContent
                            + "&contract_reason=" + activity.reasonName,
                    activity.requstCode);

        } else if (v.getId() == R.id.rl_compact_surrender_date) {
            // Shows the picker built in initTimePickerView; its choice arrives in onTimeSelect.
            activity.pvTime.show();
        } else if (v.getId() == R.id.btn_compact_surrender_submit) {

            // The submit tap is reported to analytics before validation, so rejected attempts are
            // counted too.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"RentContractApply_Submit_click");
            // checkEmpty returns true only when every field passes, and shows a tip for the first
            // one that fails.
            if (activity.checkEmpty()) {

                String expireDate = AppCommon.getDateStrFormat2(activity.realDueDate, "yyyy/MM/dd");//这是合同到期日
                String selDate = activity.tv_compact_surrender_date.getText().toString();//预约退租日

                // With the normal-expiry reason the date text must equal the expiry formatted as
                // yyyy/MM/dd; for example, if the contract ends on day D and the user picked the
                // day after D, the dialog appears and nothing is sent. Other reasons skip this
                // rule.
                if (expireResonCode.equals(activity.reasonCode) && !selDate.equals(expireDate)) {//合同到期退租申请日是合同到期日才可以
                    AppCommon.showDialog(activity.mContext, "预约退租日", "• 合同正常到期退租申请，预约退租日请与合同到期日一致", "好的", null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                } else {
                    // Sends the contract id, reason code and content, the phone text and the date
                    // text as displayed; the presenter answers through submitSuccess or
                    // submitFail.
                    activity.compactSurrenderPresenter.submitSurrender(activity.contractId,
                            activity.reasonCode,
                            activity.reasonContent,
                            activity.et_compact_surrender_phone.getText().toString(),
                            activity.tv_compact_surrender_date.getText().toString());

                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result is treated as a reason choice, whatever the request code, and
        // replaces all three reason fields.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            reasonName = data.getStringExtra(CONTRACT_REASON);
            reasonCode = data.getStringExtra(CONTRACT_REASON_CODE);
            reasonContent = data.getStringExtra(CONTRACT_REASON_CONTENT);
            if (StringUtils.isNotEmpty(reasonContent)) {
                // With extra content the row reads name;content, so the typed explanation shows
                // next to the reason.
                tv_compact_surrender_reason.setText(reasonName + ";" + reasonContent);
            } else {
                tv_compact_surrender_reason.setText(reasonName);
            }
            // contractExpire is read as epoch milliseconds; if it is blank or not a number,
            // realDueDate keeps its earlier value and the date field is left alone.
            if (StringUtils.isNotEmpty(reasonCode) && StringUtils.isNotEmpty(contractExpire)) {
                try {
                    realDueDate = Long.parseLong(contractExpire);
                    if (expireResonCode.equals(reasonCode)) {
                        // For the normal-expiry reason the date is pre-filled with the expiry day,
                        // so the check in handleClick passes unless the user changes it.
                        String dateString = AppCommon.getDateStrFormat2(realDueDate, "yyyy/MM/dd");
                        tv_compact_surrender_date.setText(dateString);
                    }
                } catch (Exception e) {
                    //到期时间无法解析时忽略
                }
            }
            // Reason and date may both have changed, so the button style is recomputed.
            checkDate();

        }
    }

    private void initTimePickerView() {
        // The picker opens on tomorrow's date, its wheels do not wrap around, and it can be
        // dismissed.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        now.add(Calendar.DAY_OF_MONTH, 1);
        Date tomorrow = now.getTime();
        pvTime.setTime(tomorrow);
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(this);

    }

    @Override
    public void onTimeSelect(Date date) {
        // A selection earlier than the current instant is rejected with a tip, and the picker is
        // moved back to the date already in the field so it reopens there; with an empty field the
        // picker stays where it was.
        if (date.getTime() < System.currentTimeMillis()) {
            showTopTip("期望退租日必须晚于当前日期", R.mipmap.icon_warning);
            String dateStr = tv_compact_surrender_date.getText().toString();
            if (StringUtils.isNotEmpty(dateStr)) {
                pvTime.setTime(AppCommon.stringToDate(dateStr, "yyyy/MM/dd"));
            }
        } else {
            // Accepted dates are written as yyyy/MM/dd, the same pattern the rejection path parses
            // and the expiry rule compares against.
            String dateString = AppCommon.getDateStrFormat(date.getTime(), "yyyy/MM/dd");
            tv_compact_surrender_date.setText(dateString);
            checkDate();
        }
    }

    /**
     * Returns true only when all checks pass: contract id present, reason code and name present,
     * phone exactly 11 characters, date chosen. They run in that order and only the first failure
     * is shown; for example, a 10-character phone gives the phone tip even if the date is also
     * empty.
     */
    private boolean checkEmpty() {
        boolean isEmpty = false;

        if (StringUtils.isEmpty(contractId)) {
            showTopTip("合同ID为空", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(reasonCode)
                || StringUtils.isEmpty(reasonName)) {
            showTopTip("请选择申请原因", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(et_compact_surrender_phone.getText().toString())
                || et_compact_surrender_phone.getText().toString().length() != 11) {
            showTopTip("请填写正确的手机号", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(tv_compact_surrender_date.getText().toString())) {
            showTopTip("请选择预约退租日", R.mipmap.icon_warning);
        } else {
            isEmpty = true;
        }
        return isEmpty;
    }

    private void checkDate() {
        // Only changes the button's look: white text on the enabled shape when reason name, date
        // and an 11-character phone are all present, otherwise white_50 text on the un_enable
        // shape. The button stays clickable either way, so checkEmpty still guards submission.
        if (!StringUtils.isEmpty(reasonName)
                && !StringUtils.isEmpty(tv_compact_surrender_date.getText().toString())
                && !StringUtils.isEmpty(et_compact_surrender_phone.getText().toString())
                && et_compact_surrender_phone.getText().toString().length() == 11) {
            btn_compact_surrender_submit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn_compact_surrender_submit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_conner_ff3366_btn));
        } else {
            btn_compact_surrender_submit.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
            btn_compact_surrender_submit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_conner_ff3366_un_enable_btn));
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_compact_surrender_target);
    }

    @Override
    protected CompactSurrenderPresenter getChildPresenter() {
        return compactSurrenderPresenter;
    }

    @Override
    public String getActivityTag() {
        return "RentContractApply_Page";
    }

    /**
     * 不经声明地重新抛出切面中产生的异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked ones included, leaves
        // here without being declared; the RuntimeException return type only lets callers write
        // throw rethrow(t), and the method never returns.
        throw (T) thrown;
    }
}

/*
 * Collects an account appeal form (account, usual device, reason, contact details and a picked
 * registration date) and submits it through the injected LoginPresenter. Each edit box has a
 * TextWatcher and the date picker has a select listener, and both call checkData. checkData copies
 * the fields into string members and enables the submit button only when all five are non-empty.
 * Clicks go through onClick, which wraps the real handler onClickAroundBody in a closure for
 * AllClickSingleAspect; that handler either submits the cached fields with the current city or
 * opens the date picker. A successful appeal closes this page and opens the success page by route.
 */
package com.android.businesslibrary.login;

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
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.R;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.login.bean.TripartiteBindPhoneBean;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.Date;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Router("ishangzu://userinfo/account_appeal_activity")
@IshangzuApi(swipeback = false, openAnimation = -1)
public class AccountAppealActivity extends BaseActivity<LoginPresenter> implements LoginView, TimePickerView.OnTimeSelectListener, View.OnClickListener {

    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * for every join point that onClick creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Inject
    LoginPresenter loginPresenter;
    MClearEditText et_appeal_account;
    MClearEditText et_appeals_common_device;
    MClearEditText et_appeals_reason;
    TextView tv_appeals_register_time;
    Button btn_appeals_submit;
    RelativeLayout rl_appeals_register_time;
    MClearEditText et_appeals_contact_information;
    private TimePickerView pvTime;
    /**
     * Values captured by checkData on each edit; submit sends these cached copies rather than
     * reading the views, so they are only as fresh as the last checkData call.
     */
    String app_account = "";
    /**
     * Filled from LocationManager at submit time, not by checkData.
     */
    String city_name = "";
    String content = "";
    String register_time = "";
    String user_phone = "";
    String mobile_brand = "";

    static {
        ajc$preClinit();
    }

    /**
     * 创建 onClick 的切点信息
     */
    private static void ajc$preClinit() {
        // Runs from the static initializer, so ajc$tjp_0 is set before any instance can receive a
        // click.
        Factory factory = new Factory("AccountAppealActivity.java", AccountAppealActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.login.AccountAppealActivity",
                        "android.view.View", "v", "", "void"), 197);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_account_appeal;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton titleButton) {
        switch (titleButton) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected LoginPresenter getChildPresenter() {
        return loginPresenter;
    }

    @Override
    public void initInjector() {
        // Builds the Dagger component with this activity as the LoginModule argument and injects
        // loginPresenter; getChildPresenter returns that field, so it is null until this runs.
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .loginModule(new LoginModule(this))
                .build().inject(this);
    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("账号申诉")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // initView must come first because it binds et_appeal_account and attaches the watchers
        // that the lines below rely on.
        initView();
        initTimePickerView();
        String account = getParamsFromActivity("account", "");
        // setText fires the watcher already attached in initView, so checkData runs once here and
        // sets the button state for the prefilled account; when the extra is missing the default
        // is an empty string and the button ends up disabled.
        et_appeal_account.setText(account);
        // Puts the cursor after the prefilled text; a zero length places it at the start.
        et_appeal_account.setSelection(account.length());
    }

    @Override
    public void startLoginRequest() {

    }

    @Override
    public void loginSuccess(Object data) {

    }

    @Override
    public void loginError() {

    }

    @Override
    public void gotoBindPhone(Object data) {

    }

    @Override
    public void passWordLoginFail(String username, String password) {

    }

    @Override
    public void gotoOtherBind(TripartiteBindPhoneBean data) {

    }

    @Override
    public void AppealSuccess(Object data) {
        finish();
        RouterUtil.openActivityByRouter(mContext, "ishangzu://userinfo/account_appeal_success_activity");
    }

    @Override
    public void AppealFail(Object data) {

    }

    @Override
    public String getActivityTag() {
        return "Appeal_page";
    }

    /**
     * 初始化选择时间
     */
    private void initTimePickerView() {
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //默认显示当前日期
        pvTime.setTime(new Date());
        //是否循环滚动
        pvTime.setCyclic(false);
        //是否可以取消
        pvTime.setCancelable(true);
        //设置监听事件
        pvTime.setOnTimeSelectListener(this);
    }

    @Override
    public void onTimeSelect(Date date) {
        // Formats the picked day's millisecond time with the yyyy/MM/dd pattern, so the row shows
        // year, month and day separated by slashes.
        String dateStrFormat = AppCommon.getDateStrFormat(date.getTime(), "yyyy/MM/dd");
        tv_appeals_register_time.setText(dateStrFormat);
        // The date view has no TextWatcher, so checkData is called directly to re-evaluate the
        // button.
        checkData();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        // Each id must exist in activity_account_appeal, or the listener calls further down throw
        // on a null view.
        et_appeal_account = (MClearEditText) findViewById(R.id.et_appeal_account);
        et_appeals_common_device = (MClearEditText) findViewById(R.id.et_appeals_common_device);
        et_appeals_reason = (MClearEditText) findViewById(R.id.et_appeals_reason);
        et_appeals_contact_information = (MClearEditText) findViewById(R.id.et_appeals_contact_information);
        tv_appeals_register_time = (TextView) findViewById(R.id.tv_appeals_register_time);
        btn_appeals_submit = (Button) findViewById(R.id.btn_appeals_submit);
        rl_appeals_register_time = (RelativeLayout) findViewById(R.id.rl_appeals_register_time);
        btn_appeals_submit.setOnClickListener(this);
        rl_appeals_register_time.setOnClickListener(this);
        // A separate watcher per field, each only calling checkData, so any edit re-checks all
        // five values.
        et_appeal_account.addTextChangedListener(new AccountAppealTextWatcher());
        et_appeals_common_device.addTextChangedListener(new AccountAppealTextWatcher());
        et_appeals_reason.addTextChangedListener(new AccountAppealTextWatcher());
        et_appeals_contact_information.addTextChangedListener(new AccountAppealTextWatcher());
        btn_appeals_submit.setOnClickListener(this);
    }


    /**
     * Real click handling, kept static with the activity passed in so the closure can call it; it
     * runs only when that closure is run.
     */
    static final void onClickAroundBody(AccountAppealActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.btn_appeals_submit) {
            // City is read at submit time and is not part of the enable check, so it is whatever
            // LocationManager returns at that moment.
            activity.city_name = LocationManager.getCityName2();
            // Sends the values cached by the last checkData call together with the city just read.
            activity.loginPresenter.submitAccountAppeal(activity.app_account, activity.city_name, activity.content, activity.register_time, activity.user_phone, activity.mobile_brand);
            // Tracking event sent right after the request is started, whatever its result.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Appeal_Submit_click");
        } else if (v.getId() == R.id.rl_appeals_register_time) {
            // Hides the soft keyboard first so it does not cover the picker.
            KeyBoardUtils.closeKeybord(activity.getRootView(), activity.mContext);
            activity.pvTime.show();
        }
    }

    /**
     * 点击事件交由 AllClickSingleAspect 处理
     */
    @Override
    public void onClick(View v) {
        try {
            // Join point for this execution of onClick, with this as both the target and the
            // executing object and v as the argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order must match the casts in AccountAppealActivity$AjcClosure1.run: activity,
            // then view, then join point.
            Object[] os = {this, v, point};
            // The aspect receives the closure instead of the body running directly; anything it
            // throws is passed on unchanged by rethrow$.
            aspect.aroundSingleClick(new AccountAppealActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 对输入框进行监听 是否按钮可以被点击
     */
    private void checkData() {
        // Account and reason are trimmed, so a reason of three spaces becomes empty and keeps the
        // button disabled; contact and device are taken as typed, untrimmed.
        app_account = et_appeal_account.getText().toString().trim();
        content = et_appeals_reason.getText().toString().trim();
        // Register time comes from the text view, which only onTimeSelect sets.
        register_time = tv_appeals_register_time.getText().toString();
        user_phone = et_appeals_contact_information.getText().toString();
        mobile_brand = et_appeals_common_device.getText().toString();
        // All five must be non-empty: for example, filling four fields but leaving contact
        // information blank keeps the button disabled with white_50 text.
        if (!StringUtils.isEmpty(app_account) && !StringUtils.isEmpty(content) && !StringUtils.isEmpty(register_time) && !StringUtils.isEmpty(user_phone) && !StringUtils.isEmpty(mobile_brand)) {
            btn_appeals_submit.setEnabled(true);
            btn_appeals_submit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            btn_appeals_submit.setEnabled(false);
            btn_appeals_submit.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
        }
    }

    /**
     * Throws the given Throwable unchanged, checked or not, without declaring it; the
     * RuntimeException return type only lets callers write throw rethrow$(...), and it never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Inner, non-static class so afterTextChanged can call the activity's checkData.
     */
    class AccountAppealTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit to the field this watcher is attached to.
            checkData();
        }
    }

}

/*
 * Screen for signing a sublease agreement: the user picks a certificate type, enters certificate
 * number, phone and SMS code, and submits. Parameters arrive as a URL-encoded JSON "params" extra
 * and are parsed into a SubletParameterBean. On submit the form values are copied into that bean
 * and sent through the injected CompactSubmitPresenter, while PublicPresenter requests the code. A
 * click on any view registered with this listener goes through onClick, which builds an AspectJ
 * join point and lets AllClickSingleAspect decide whether the static handleClick runs. The text
 * watchers only restyle the submit button; the real gate is the check run on submit.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import activity.app.retroaction.wj.listpopwindow.ListPopWindowFromBottom;
import activity.app.retroaction.wj.listpopwindow.PopBean;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicView;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactRenewBean;
import wj.retroaction.app.activity.service_module.compact.bean.SubletParameterBean;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSubmitPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSubmitView;

/**
 * 签署转租协议提交页面
 */
@Router(value = {"ishangzu://service/service_compact_sublease_agreement_activity"})
@IshangzuApi(swipeback = false, openAnimation = -1)
public class CompactSubmitActivity extends BaseActivity<CompactSubmitPresenter> implements View.OnClickListener, ListPopWindowFromBottom.OnPopItemClickListener, ICompactSubmitView, PublicView {

    // onClick 的连接点信息，点击交由 AllClickSingleAspect 处理
    private static JoinPoint.StaticPart clickStaticPart;

    // Popup entries in a fixed order. onPopItemClick maps positions 0–3 to type codes "1", "2",
    // "4" and "5", so reordering these entries changes which code is sent.
    List<PopBean> pops = new ArrayList<>();
    RelativeLayout rl_compact_submit_type;
    TextView tv_compact_submit_type;
    MClearEditText et_compact_submit_certificates;
    MClearEditText et_compact_submit_phone;
    MClearEditText et_compact_submit_captcha;
    TextView tv_compact_submit_captcha;
    Button btn_submit;
    ListPopWindowFromBottom popWindow;
    // Holds the decoded JSON of the incoming "params" extra; stays "" when none was passed.
    String beanStr = "";//携带的数据（序列化）
    // Taken from the parsed bean and appended to the success-screen URL; stays "" if no params
    // arrived.
    String reletType = "";
    @Inject
    CompactSubmitPresenter compactSubmitPresenter;//P层
    @Inject
    PublicPresenter publicPresenter;//验证码的P层
    // Null when no "params" extra was passed, in which case cheakRequestBean blocks submission
    // with a parameter-error tip.
    SubletParameterBean subletParameterBean;
    /**
     * 证件类型：1=身份证 2=护照 4=台胞证 5=港澳通行证
     */
    String certificatesType;

    static {
        // Runs once at class load, so clickStaticPart exists before any onClick builds a join
        // point from it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CompactSubmitActivity.java", CompactSubmitActivity.class);
        // Static join point describing execution of onClick(View); onClick pairs it with this
        // activity and the clicked view on each click.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.compact.page.CompactSubmitActivity", "android.view.View",
                "v", "", "void"), 143);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_submit;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button reacts, by closing the screen; the other buttons are ignored.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:

                break;
        }
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("签署转租协议").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initInjector() {
        // Fills both @Inject presenters. This must happen before any click, because handleClick
        // calls through both fields.
        DaggerCompactComponent.builder().applicationComponent(getApplicationComponent()).compactModule(new CompactModule(this)).build().inject(this);
        // Registers this activity as the view of the verification-code presenter.
        publicPresenter.attachView(this);
    }

    @Override
    public void initUiAndListener() {
        // Parameters are parsed first so that subletParameterBean and reletType are set before the
        // user can submit.
        initRequestBean();
        initView();
        pops.add(new PopBean("身份证", false));
        pops.add(new PopBean("护照", false));
        pops.add(new PopBean("台胞证", false));
        pops.add(new PopBean("港澳通行证", false));

    }

    private void initView() {
        rl_compact_submit_type = (RelativeLayout) findViewById(R.id.rl_compact_submit_type);
        tv_compact_submit_type = (TextView) findViewById(R.id.tv_compact_submit_type);
        et_compact_submit_certificates = (MClearEditText) findViewById(R.id.et_compact_submit_certificates);
        et_compact_submit_phone = (MClearEditText) findViewById(R.id.et_compact_submit_phone);
        et_compact_submit_captcha = (MClearEditText) findViewById(R.id.et_compact_submit_captcha);
        tv_compact_submit_captcha = (TextView) findViewById(R.id.tv_compact_submit_captcha);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        // Only these three views route into onClick; typing in the fields is handled by the
        // watchers below.
        rl_compact_submit_type.setOnClickListener(this);
        tv_compact_submit_captcha.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        // Each field gets its own watcher instance, and all of them call cheakSubmitBtn.
        et_compact_submit_certificates.addTextChangedListener(new SubmitTextWatcher());
        et_compact_submit_phone.addTextChangedListener(new SubmitTextWatcher());
        et_compact_submit_captcha.addTextChangedListener(new SubmitTextWatcher());
        // Starts in the faded style because every field is empty; the button stays clickable
        // either way.
        btn_submit.setTextColor(ContextCompat.getColor(mContext,R.color.white_50));
        btn_submit.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_conner_ff3366_un_enable_btn));
    }

    // Receives a click only after AllClickSingleAspect lets the closure run. It is static and
    // takes the activity as a parameter so the closure can call it.
    static final void handleClick(CompactSubmitActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.rl_compact_submit_type) {
            activity.showBottomMenu(v, activity.pops);
        } else if (v.getId() == R.id.tv_compact_submit_captcha) {
            // The phone text is passed as typed, without the 11-character check used on submit,
            // together with the label view and the two colours.
            activity.publicPresenter.getVaildateCode(activity.tv_compact_submit_captcha, activity.et_compact_submit_phone.getText().toString(), "relet","#ff3366","#CCCCCC");//获取验证码
        } else if (v.getId() == R.id.btn_submit) {
            // The analytics event is sent on every submit tap, before validation and whatever its
            // result.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"RentContractApplyPDF_Submit_click");
            // Returns false after showing a tip for the first missing or invalid field.
            if (activity.cheakRequestBean()) {
                String idcard = activity.et_compact_submit_certificates.getText().toString();
                // The bean is written before the length check below. A rejected number therefore
                // remains in it until the next submit overwrites it.
                activity.subletParameterBean.setCaptcha(activity.et_compact_submit_captcha.getText().toString());
                activity.subletParameterBean.setCertificate_no(activity.et_compact_submit_certificates.getText().toString());
                activity.subletParameterBean.setCertificate_type(activity.certificatesType);
                activity.subletParameterBean.setPhone(activity.et_compact_submit_phone.getText().toString());
                /**
                 * 证件类型：1=身份证 2=护照 4=台胞证 5=港澳通行证
                 * 护照：至少5位
                 * 身份证：15或18位
                 * 港澳通信证 ：9-11位
                 * 台胞证：8-10位
                 */
                switch (activity.certificatesType){
                    // Length rules per type code, for example: code "1" with 17 characters is
                    // rejected, "4" with 10 passes, and "5" with 12 is rejected.
                    case "1":
                        if (idcard.length() != 18 && idcard.length() != 15) {
                            activity.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                            return;
                        }
                        break;
                    case "2":
                        if (idcard.length() < 5) {
                            activity.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                            return;
                        }
                        break;
                    case "4":
                        if (idcard.length() < 8 || idcard.length() > 10) {
                            activity.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                            return;
                        }
                        break;
                    case "5":
                        if (idcard.length() < 9 || idcard.length() > 11) {
                            activity.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                            return;
                        }
                        break;
                }

                // Reached only after cheakRequestBean and the length rule for the chosen type both
                // pass.
                activity.compactSubmitPresenter.submitSublet(activity.subletParameterBean);//提交签署转租协议
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds a per-click join point from the static part, with this activity as both this
            // and target and the view as the argument.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order must match what CompactSubmitActivity$AjcClosure1.run reads: activity,
            // view, join point.
            Object[] os = {this, v, point};
            // handleClick runs only if the aspect's advice proceeds through this closure.
            aspect.aroundSingleClick(new CompactSubmitActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave onClick unchanged; the leading
            // throw marks this path as ending.
            throw rethrow(thrown);
        }
    }

    @Override
    protected CompactSubmitPresenter getChildPresenter() {
        return compactSubmitPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_compact_submit_target);
    }

    /**
     * pop的显示
     */
    private void showBottomMenu(View view, List<PopBean> pops) {
        // Hides the keyboard, requested through the certificate field, before the popup covers the
        // bottom of the screen.
        KeyBoardUtils.closeKeybord(et_compact_submit_certificates, mContext);
        // A new popup is built on each tap and replaces the previous reference.
        popWindow = new ListPopWindowFromBottom(mContext, this, null, view, pops, "取消", "");
        popWindow.showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * pop 的item的选择监听
     *
     * @param view
     * @param position
     */
    @Override
    public void onPopItemClick(View view, int position) {
        // The position indexes pops, so it must fall within the four entries added in
        // initUiAndListener.
        tv_compact_submit_type.setText(pops.get(position).getTitle());
        // Runs before certificatesType changes; clearing the number below fires the watcher, which
        // runs the button check again.
        cheakSubmitBtn();
        switch (position) {
            case 0:
                // Picking a different type clears the number, while picking the current type again
                // keeps it. For example, going from ID card (code "1") to passport clears the
                // number, but ID card to ID card does not.
                if (!"1".equals(certificatesType)) {
                    et_compact_submit_certificates.setText("");
                }
                certificatesType = "1";
                break;
            case 1:
                if (!"2".equals(certificatesType)) {
                    et_compact_submit_certificates.setText("");
                }
                certificatesType = "2";
                break;
            case 2:
                if (!"4".equals(certificatesType)) {
                    et_compact_submit_certificates.setText("");
                }
                certificatesType = "4";
                break;
            case 3:
                if (!"5".equals(certificatesType)) {
                    et_compact_submit_certificates.setText("");
                }
                certificatesType = "5";
                break;
        }

    }

    /**
     * @param obj 提交签署协议成功
     */
    @Override
    public void submitSuccess(Object obj) {
        //跳转成功界面
        CompactRenewBean compactRenewBean = (CompactRenewBean) obj;
        // The result is cast without a check, so obj must be a CompactRenewBean.
        Gson gson = new Gson();
        String beanStr = gson.toJson(compactRenewBean);
        // The JSON and reletType are concatenated into the router URL as they are, alongside a
        // fixed contract_title.
        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/service_compact_success_activity?contract_title=转租申请&contract_bean=" + beanStr + "&reletType=" + reletType);
    }

    /**
     * 提交签署协议失败
     *
     * @param obj
     */
    @Override
    public void submitFail(Object obj) {
    }

    /**
     * 获取验证码失败
     */
    @Override
    public void getVaildateCodefailed() {

    }

    /**
     * 获取数据成功
     *
     * @param obj
     */
    @Override
    public void getSuccess(Object obj) {
    }

    /**
     * 获取数据失败
     */
    @Override
    public void getFail(Object obj) {

    }


    /**
     * 从activity跳转过来的携带数据
     */
    private void initRequestBean() {
        // Reads the "params" extra, defaulting to "".
        beanStr = getParamsFromActivity("params", "");
        if (StringUtils.isNotEmpty(beanStr)) {
            // Decoded before parsing because the value arrives URL-encoded.
            beanStr = URLDecoder.decode(beanStr);
            Gson gson = new Gson();
            subletParameterBean = gson.fromJson(beanStr, SubletParameterBean.class);
            // Stored here for submitSuccess, which forwards it to the success screen.
            reletType = subletParameterBean.getRelet_type();
        }
    }

    /**
     * 提交前的检验
     */
    private boolean cheakRequestBean() {
        boolean isCheakSuccess = false;
        // The checks run in order and only the first failure shows a tip. For example, a filled
        // form with a 10-digit phone stops at the phone tip, and a missing bean is caught last.
        if (StringUtils.isEmpty(tv_compact_submit_type.getText().toString()) || StringUtils.isEmpty(certificatesType)) {
            showTopTip("请选择证件类型", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(et_compact_submit_certificates.getText().toString())) {
            showTopTip("请输入证件号", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(et_compact_submit_phone.getText().toString()) || et_compact_submit_phone.getText().toString().length() != 11) {
            showTopTip("请填写正确的手机号", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(et_compact_submit_captcha.getText().toString())) {
            showTopTip("请输入验证码", R.mipmap.icon_warning);
        } else if (subletParameterBean == null) {
            // Hit when the screen opened without a "params" extra, leaving the bean null.
            showTopTip("参数错误", R.mipmap.icon_warning);
        } else {
            isCheakSuccess = true;
        }
        return isCheakSuccess;
    }

    // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
    // without wrapping even though onClick declares no checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 监听三个输入框，刷新提交按钮的样式
     */
    class SubmitTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit in the three watched fields re-evaluates the button style.
            cheakSubmitBtn();
        }
    }

    /**
     * 证件类型、证件号、手机号、验证码都已填写时提交按钮显示为可用样式
     */
    private void cheakSubmitBtn() {
        // Only restyles the button and never disables it, so taps with missing fields still reach
        // cheakRequestBean. It tests the type label's text rather than certificatesType.
        if (StringUtils.isNotEmpty(tv_compact_submit_type.getText().toString())
                && StringUtils.isNotEmpty(et_compact_submit_certificates.getText().toString())
                && StringUtils.isNotEmpty(et_compact_submit_phone.getText().toString())
                && StringUtils.isNotEmpty(et_compact_submit_captcha.getText().toString())) {
            btn_submit.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            btn_submit.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_conner_ff3366_btn));
        } else {
            btn_submit.setTextColor(ContextCompat.getColor(mContext,R.color.white_50));
            btn_submit.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_conner_ff3366_un_enable_btn));
        }
    }
}

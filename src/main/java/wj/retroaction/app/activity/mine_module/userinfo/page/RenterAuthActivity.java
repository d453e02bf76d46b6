/*
 * Screen where a renter verifies their identity with a phone number, an ID type and number, and a
 * verification code. A text watcher and the ID-type pop menu switch the submit button on and off,
 * and click handlers call the injected presenters. The setUserInfoSuccess callback then does one
 * of three things: it completes verification by storing the results in UserStorage, opening
 * IdentityInfonActivity, posting RenterAuthEvent and finishing; it prompts for a contract
 * signature; or it shows DialogZuKe listing the phones already bound. A signing page returning
 * with request code 100 and a "true" result also finishes the screen.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import activity.app.retroaction.wj.listpopwindow.ListPopWindowFromBottom;
import activity.app.retroaction.wj.listpopwindow.PopBean;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicView;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.InstallUtils;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.DialogUtil;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.RenterAuthEvent;
import com.android.businesslibrary.webview.WebNormalSignActivity;
import com.android.businesslibrary.widget.DialogZuKe;
import com.github.mzule.activityrouter.annotation.Router;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.bean.AuthBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.SignContractBean;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.DaggerUserInfoComponent;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.UserInfoModule;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter;
import wj.retroaction.app.activity.mine_module.userinfo.view.UserInfoView;

/**
 * 租客认证
 */
@Router("ishangzu://userinfo/renter_auth_activity")
@IshangzuApi(swipeback = true, openAnimation = 4)
public class RenterAuthActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView, PublicView, ListPopWindowFromBottom.OnPopItemClickListener, View.OnClickListener {
    public static final int FROM_RESET_LOCK_PASSWORD = 3001;
    /**
     * Phone field; the btn_vcode listener requires at least 11 characters here before a code is
     * requested.
     */
    MClearEditText yuliu_number;

    RelativeLayout select_leixing;
    MClearEditText zhengjian_num;

    MClearEditText verification_code;
    TextView btn_vcode;
    Button authentication;

    TextView leixing;
    View line_look;

    /**
     * Clicking this opens the renzheng_dialog_layout dialog again; the same dialog appears
     * automatically on first use.
     */
    TextView zhuanshu;

    /**
     * Presenter for authentication calls; also returned by getChildPresenter.
     */
    @Inject
    UserInfoPresenter minePresenter;
    @Inject
    PublicPresenter publicPresenter;
    @Inject
    UserStorage userStorage;
    /**
     * ID-type choices for the bottom pop menu; selectPosition is an index into this list and is
     * sent to the server as the type.
     */
    List<PopBean> pops = new ArrayList<>();
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard while the view still exists, before the base class tears the
        // screen down.
        KeyBoardUtils.closeKeybord(yuliu_number, mContext);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_renter_auth;
    }

    @Override
    protected UserInfoPresenter getChildPresenter() {
        return minePresenter;
    }

    @Override
    public void initInjector() {
        // Dagger fills minePresenter, publicPresenter and userStorage here, so this must run
        // before the next line, which dereferences publicPresenter.
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
        // Registers this activity as the PublicView that publicPresenter reports to.
        publicPresenter.attachView(this);
    }

    TitleBuilder mTitleBuilder;
    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        this.mTitleBuilder = mTitleBuilder;
        mTitleBuilder.setMiddleTitleText("租客认证")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                // finish() does not destroy the activity at once, so the field is still usable for
                // closing the keyboard.
                KeyBoardUtils.closeKeybord(yuliu_number, mContext);
                break;
        }
    }

    private int fromCmd;
    @Override
    public void initUiAndListener() {
        yuliu_number = (MClearEditText) $(R.id.yuliu_number);
        select_leixing = (RelativeLayout) $(R.id.select_leixing);
        zhengjian_num = (MClearEditText) $(R.id.zhengjian_num);
        verification_code = (MClearEditText) $(R.id.verification_code);
        btn_vcode = (TextView) $(R.id.btn_vcode);
        authentication = (Button) $(R.id.authentication);
        leixing = (TextView) $(R.id.leixing);
        line_look = $(R.id.line_look);
        zhuanshu = (TextView) $(R.id.zhuanshu);

        // One watcher is shared by all three fields, so editing any of them re-evaluates whether
        // the submit button is enabled.
        yuliu_number.addTextChangedListener(mTextWatcher);

        zhengjian_num.addTextChangedListener(mTextWatcher);

        verification_code.addTextChangedListener(mTextWatcher);
        // Receives this activity; the btn_0 and btn_1 branches of handleClick dismiss this dialog.
        dialogZuKe = new DialogZuKe(mContext, this);

        select_leixing.setOnClickListener(this);
        zhuanshu.setOnClickListener(this);

        // Insertion order fixes the type codes: 0 身份证, 1 护照, 2 台胞证, 3 港澳通行证.
        pops.add(new PopBean("身份证", false));
        pops.add(new PopBean("护照", false));
        pops.add(new PopBean("台胞证", false));
        pops.add(new PopBean("港澳通行证", false));



        // Verification-code button; its listener checks the phone length before calling
        // publicPresenter.
        btn_vcode.setOnClickListener(new RenterAuthActivity$1(this));

        // Submit button; its listener sends the form through minePresenter.zukeAuth.
        authentication.setOnClickListener(new RenterAuthActivity$2(this));

        // The flag defaults to true, so the guide dialog is shown once on first use and then
        // suppressed by storing false.
        boolean firstTimeUse = (boolean) SPUtils.get("SP_IDENTITY", true);
        if (firstTimeUse) {
            DialogUtil.showDialog(mContext, R.layout.renzheng_dialog_layout);
            SPUtils.put("SP_IDENTITY", false);
        }

    }

    @Override
    public void getVaildateCodefailed() {

    }

    String rentalType;
    String contractNum;

    @Override
    public void setUserInfoSuccess(Object object) {
        // The loading indicator is hidden first, so it closes whichever branch follows, including
        // a null obj, which does nothing else.
        hideDialogLoading();
        mAuthBean = (AuthBean) object;
        if (mAuthBean.getObj() != null) {
            // Both an empty isBind and "N" lead to bindSuccess; any other value means the phone is
            // bound elsewhere, and the dialog listing the bound phones is shown.
            if (StringUtils.isEmpty(mAuthBean.getObj().getIsBind())) {
                bindSuccess(mAuthBean);
            } else {
                if ("N".equals(mAuthBean.getObj().getIsBind())) {
                    bindSuccess(mAuthBean);
                } else {
                    List<String> phoneList = mAuthBean.getObj().getPhoneList();
                    String phoneStr = "";
                    mPhoneRemark = "";
                    // For phones A and B this builds "A\nB\n" for the dialog text and "A,B," for
                    // the remark, which the next step trims to "A,B".
                    for (int i = 0; i < phoneList.size(); i++) {
                        phoneStr += phoneList.get(i) + "\n";
                        mPhoneRemark += phoneList.get(i) + ",";
                    }
                    // An empty list leaves the remark as "", so the trim is skipped.
                    if (mPhoneRemark.endsWith(",")) {
                        mPhoneRemark = mPhoneRemark.substring(0, mPhoneRemark.length() - 1);
                    }
                    dialogZuKe.setContent(phoneStr);
                    dialogZuKe.show();
                }
            }
        }
    }

    /**
     * With a contract (getIsHaveContract == 1) this only shows the sign dialog, and does nothing
     * if there is no contract object. Otherwise it saves the verified status locally, opens
     * IdentityInfonActivity, broadcasts the change and closes this screen.
     */
    private void bindSuccess(AuthBean authBean) {
        if (authBean.getObj().getIsHaveContract() == 1) {//有合同
            SignContractBean signContractBean = authBean.getObj().getSignContractObj();
            if (signContractBean != null) {
                showSignDialog(signContractBean);
            }
        } else {//没有合同，
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            userStorage.setIsCer(authBean.getObj().getIsCer());
            userStorage.setIsRenter(authBean.getObj().getIsRenter());
            userStorage.setRealName(authBean.getObj().getRealname());
            // Stored in milliseconds: IdentityInfonActivity shows it as a date in milliseconds.
            userStorage.setUpdateTime(curDate.getTime());
            userStorage.setCid(authBean.getObj().getCid());
            // The ID number stored locally comes from the input field, not from the response.
            userStorage.setIdCardNum(zhengjian_num.getText().toString());
            Intent intent = new Intent(mContext, IdentityInfonActivity.class);
            mContext.startActivity(intent);

            RenterAuthEvent event = new RenterAuthEvent();
            // Posted with the tag "RenterAuthEvent"; subscribers must register for that same tag
            // to receive it.
            EventBus.getDefault().post(event, "RenterAuthEvent");
            NewSendGaRequectUtil.getInstance().init();
            finish();
        }
    }

    @Override
    public void setBirthdaySuccess(String birthday) {

    }

    @Override
    public void setSexSuccess(int sex) {

    }

    @Override
    public void getNovicePackSuccessed(Object object) {

    }

    @Override
    public void getNovicePackFailed(Object object) {

    }

    /**
     * Null until setUserInfoSuccess runs; the btn_1 branch of handleClick reads its contract data
     * again.
     */
    private AuthBean mAuthBean; //用于记录返回的认证bean
    /**
     * Comma-joined list of bound phones, sent as the analytics label when the user continues
     * binding.
     */
    private String mPhoneRemark = ""; //绑定备注
    @Override
    public void showAuthWarning() {
        // Closes the spinner opened by showHud in the continue-binding path.
        dismissHud();
    }

    /**
     * After every edit to the phone, ID-number or code field, enables the submit button only when
     * all three are non-empty and selectPosition is not -1.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // oldphone holds the phone field and newphone the ID-number field.
            String oldphone = yuliu_number.getText().toString();

            String newphone = zhengjian_num.getText().toString();
            if (oldphone.length() > 0 && newphone.length() > 0 && selectPosition != -1 && verification_code.getText().toString().length()>0) {
                authentication.setEnabled(true);
                authentication.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                // Enabled look: white text on the rounded pink background drawable.
                authentication.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_conner_ff3366_3dp_100));
            } else {
                authentication.setEnabled(false);
                authentication.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
                // Disabled look: half-white text and the current background at alpha 127 of 255,
                // about 50%.
                authentication.getBackground().setAlpha(127);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    DialogZuKe dialogZuKe;


    /**
     * Closes the keyboard on all three fields so it does not cover the menu, then passes this
     * activity as the item listener so the choice arrives in onPopItemClick.
     */
    private void showBottomMenu(View view, List<PopBean> pops) {
        KeyBoardUtils.closeKeybord(yuliu_number, mContext);
        KeyBoardUtils.closeKeybord(zhengjian_num, mContext);
        KeyBoardUtils.closeKeybord(verification_code, mContext);
        ListPopWindowFromBottom popWindow = new ListPopWindowFromBottom(mContext, this, null, view, pops, "取消", "");
        // Anchored at the bottom centre of the root view with no offset.
        popWindow.showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * -1 means no ID type has been picked; the watcher treats it as an incomplete form.
     */
    int selectPosition = -1;

    @Override
    public void onPopItemClick(View view, int position) {
        // Picking a type changes no text, so the watcher does not fire. The same enable rule is
        // therefore repeated here, without the selectPosition test, because a type has just been
        // set.
        selectPosition = position;
        leixing.setText(pops.get(position).getTitle());
        if (yuliu_number.getText().toString().length() > 0 && zhengjian_num.getText().toString().length() > 0 && verification_code.getText().toString().length() > 0) {
            authentication.setEnabled(true);
            authentication.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            authentication.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_conner_ff3366_3dp_100));
        } else {
            authentication.setEnabled(false);
            authentication.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
            authentication.getBackground().setAlpha(127);
        }
    }

    /**
     * Static description of the onClick join point, built once by the static initializer and
     * reused for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RenterAuthActivity.java", RenterAuthActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.mine_module.userinfo.page.RenterAuthActivity", "android.view.View", "view", "", "void"), 210);
    }

    /**
     * Dispatches on the clicked view's id: the ID-type row opens the menu, zhuanshu reopens the
     * guide dialog, btn_0 cancels binding, and btn_1 continues it.
     */
    static final void handleClick(RenterAuthActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.select_leixing) {
            activity.showBottomMenu(v, activity.pops);
        } else if (v.getId() == R.id.zhuanshu) {
            DialogUtil.showDialog(activity.mContext, R.layout.renzheng_dialog_layout);
        } else if (v.getId() == R.id.btn_0) {// 绑定取消
            // GA统计-绑定取消
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_CancelBinding_click");
            // Dismisses only if the dialog is showing.
            if (activity.dialogZuKe.isShowing()) {
                activity.dialogZuKe.dismiss();
            }
        } else if (v.getId() == R.id.btn_1) {// 绑定继续
            // GA统计-绑定继续
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_ContinueBinding_click", activity.mPhoneRemark);
            activity.dialogZuKe.dismiss();
            // Relies on mAuthBean set by setUserInfoSuccess, the only place in this class that
            // shows dialogZuKe.
            if (activity.mAuthBean.getObj().getIsHaveContract() == 1) {//有合同的话
                SignContractBean signContractBean = activity.mAuthBean.getObj().getSignContractObj();
                if (signContractBean != null) {
                    activity.showSignDialog(signContractBean);
                }
            } else {//无合同的话
                // 绑定
                activity.showHud();
                // Same arguments as the submit button's zukeAuth call, but through the unbinding
                // request.
                activity.minePresenter.zukeAuthAndUnbundling(activity.yuliu_number.getText().toString(), activity.selectPosition, activity.zhengjian_num.getText().toString(), activity.verification_code.getText().toString());
            }

        }
    }

    // Routes the click through the single-click aspect before running handleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundSingleClick(new RenterAuthActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; request code 100 is the one showSignDialog uses when
        // it opens the signing page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://签署合同结果
                    if (null != data) {
                        String sign_success = data.getStringExtra("sign_success");
                        // Only the exact string "true" continues; any other value leaves the
                        // screen open.
                        if (StringUtils.filterNull(sign_success).equals("true")) {
                            // The type index is sent as a string, for example passport gives "1".
                            minePresenter.getServiceIsRenter(selectPosition + "", zhengjian_num.getText().toString(), yuliu_number.getText().toString());

                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            // The local flags are set to 1 and the screen finishes right away,
                            // without waiting for the getServiceIsRenter response.
                            userStorage.setIsCer(1);
                            userStorage.setIsRenter(1);
                            userStorage.setUpdateTime(curDate.getTime());
                            userStorage.setIdCardNum(zhengjian_num.getText().toString());
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Statuses 0 and 1 show a dialog that cannot be dismissed and leads to signing, status 2 shows
     * a notice, and any other status shows nothing.
     */
    private void showSignDialog(final SignContractBean signContractBean) {
        switch (signContractBean.getSignStatus()) {
            case 0://开户
            case 1://待签署
                AlertDialog.Builder payDialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                payDialog.setCancelable(false);
                payDialog.setMessage("您有一份待签合同，请先前往签约");
                payDialog.setIcon(R.mipmap.ic_launcher);
                payDialog.setPositiveButton("立即签约",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With NETWORKBANK payment both statuses hand bankUrl to
                                // jumpToAlipay. Otherwise status 0 opens bankUrl and status 1
                                // opens contractUrl in WebNormalSignActivity.
                                if (signContractBean.getSignStatus() == 0) {//开户
                                    if (signContractBean.getPayment_type() != null && signContractBean.getPayment_type().equals("NETWORKBANK")) {
                                        jumpToAlipay(signContractBean.getBankUrl());
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", signContractBean.getBankUrl());
                                        // Request code 100 routes the signing result to
                                        // onActivityResult.
                                        openActivity(WebNormalSignActivity.class, bundle, 100);
                                    }
                                } else if (signContractBean.getSignStatus() == 1) {//待签署
                                    if (signContractBean.getPayment_type() != null && signContractBean.getPayment_type().equals("NETWORKBANK")) {
                                        jumpToAlipay(signContractBean.getBankUrl());
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", signContractBean.getContractUrl());
                                        openActivity(WebNormalSignActivity.class, bundle, 100);
                                    }
                                }
                            }

                        });
                payDialog.setNegativeButton("稍后再试",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        });
                AlertDialog alertDialog = payDialog.create();
                // Together with setCancelable(false), the user can leave only through one of the
                // two buttons.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                break;
            case 2://变更
                AlertDialog.Builder noticeDialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                noticeDialog.setMessage("合同修改中，请稍后重试");
                noticeDialog.setIcon(R.mipmap.ic_launcher);
                noticeDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        });
                AlertDialog noticeAlert = noticeDialog.create();
                noticeAlert.setCanceledOnTouchOutside(false);
                // Skips showing the notice if the activity is already finishing.
                if (!isFinishing()) {
                    noticeAlert.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens an intent URI only when the payment app is detected; otherwise, or when the URI cannot
     * be parsed, it shows the same not-installed tip.
     */
    private void jumpToAlipay(String bankUrl) {
        if (InstallUtils.checkAliPayInstalled(getApplicationContext())) {
            try {
                Intent intent = Intent.parseUri(bankUrl, Intent.URI_INTENT_SCHEME);
                // Clearing component and selector and adding BROWSABLE makes the system resolve
                // the target from the intent's data, not from a component named inside the URI.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addCategory("android.intent.category.BROWSABLE");
                startActivity(intent);
            } catch (URISyntaxException e) {
                showTopTip(getString(R.string.no_install_alipay), R.mipmap.icon_warning);
            }
        } else {
            showTopTip(getString(R.string.no_install_alipay), R.mipmap.icon_warning);
        }
    }

    @Override
    public void getSuccess(Object success) {

    }

    @Override
    public void getFail(Object fail) {

    }

    KProgressHUD hud;
    KProgressHUD mHud;

    private void showHud() {
        // Created on first use and reused afterwards.
        if (hud == null) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            hud.setCancellable(false);
        }
        // Shows the spinner only if it is not already showing, so repeated calls open one spinner.
        if (hud != null && !hud.isShowing()) {
            hud.show();
        }
    }

    private void dismissHud() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

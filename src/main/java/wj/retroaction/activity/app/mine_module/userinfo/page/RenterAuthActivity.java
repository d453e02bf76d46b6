/*
 * Runs the renter verification screen, which collects a phone number, an ID document type picked
 * from a bottom popup, an ID number and an SMS code. The submit button is enabled only when all
 * four are present, and the values go to UserInfoPresenter.zukeAuth. The result comes back in
 * setUserInfoSuccess, which either stores the verification fields in UserStorage, opens
 * IdentityInfonActivity, posts RenterAuthEvent and finishes, or shows a signing dialog when a
 * contract is pending. That dialog opens a web signing page with request code 100, or hands a bank
 * URL to Alipay. onActivityResult handles code 100 and, on a successful signature, marks the user
 * as a renter and finishes. The chosen document type is shared between the popup, the button-state
 * checks and both server calls through selectPosition.
 */
package wj.retroaction.activity.app.mine_module.userinfo.page;

import activity.app.retroaction.wj.listpopwindow.ListPopWindowFromBottom;
import activity.app.retroaction.wj.listpopwindow.PopBean;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicView;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.util.InstallUtils;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.DialogUtil;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.event.RenterAuthEvent;
import com.android.businesslibrary.webview.WebNormalSignActivity;
import com.github.mzule.activityrouter.annotation.Router;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.mine_module.userinfo.bean.AuthBean;
import wj.retroaction.activity.app.mine_module.userinfo.bean.SignContractBean;
import wj.retroaction.activity.app.mine_module.userinfo.ioc.DaggerUserInfoComponent;
import wj.retroaction.activity.app.mine_module.userinfo.ioc.UserInfoModule;
import wj.retroaction.activity.app.mine_module.userinfo.presenter.UserInfoPresenter;
import wj.retroaction.activity.app.mine_module.userinfo.view.UserInfoView;
import wj.retroaction.activity.app.minemodule.R;

@Router("scheme://userinfo/renter_auth_activity")
@IshangzuApi(openAnimation = 4, swipeback = true)
public class RenterAuthActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView, PublicView, ListPopWindowFromBottom.OnPopItemClickListener, View.OnClickListener {
    /**
     * Injected by Dagger in initInjector and used for both the verification submit and the
     * renter-status report after signing.
     */
    @Inject
    UserInfoPresenter minePresenter;
    /**
     * Sends the SMS verification code; it is attached to this view by hand in initInjector.
     */
    @Inject
    PublicPresenter publicPresenter;

    MClearEditText yuliu_number;
    RelativeLayout select_leixing;
    EditText leixing;
    MClearEditText zhengjian_num;
    TitleBuilder mTitleBuilder;
    MClearEditText verification_code;
    Button btn_vcode;
    Button authentication;
    View line_look;


    TextView zhuanshu;


    /**
     * The four document types shown in the bottom popup, in order: ID card, passport, Taiwan
     * compatriot permit, Hong Kong/Macau pass. The list index becomes selectPosition and is sent
     * to the server as the type, so reordering these entries changes what is submitted.
     */
    List<PopBean> pops = new ArrayList<>();
    /**
     * 租契约类型
     */
    String rentalType;

    String contractNum;


    @Override
    public void initInjector() {
        // Injection must finish before attachView below, because publicPresenter is null until the
        // component fills it in.
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
        publicPresenter.attachView(this);
    }

    /**
     * Cached user profile; this screen writes the verification flags, update time and ID number
     * into it after a successful verification or signing.
     */
    @Inject
    UserStorage userStorage;

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        this.mTitleBuilder = mTitleBuilder;
        mTitleBuilder
                .setMiddleTitleText("租客认证")//中间的标题
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public static final int FROM_RESET_LOCK_PASSWORD = 3001;
    private int fromCmd;

    @Override
    public void initUiAndListener() {
        yuliu_number = (MClearEditText) $(R.id.yuliu_number);
        select_leixing = (RelativeLayout) $(R.id.select_leixing);
        zhengjian_num = (MClearEditText) $(R.id.zhengjian_num);
        verification_code = (MClearEditText) $(R.id.verification_code);
        btn_vcode = (Button) $(R.id.btn_vcode);
        authentication = (Button) $(R.id.authentication);
        leixing = (EditText) $(R.id.leixing);
        line_look = $(R.id.line_look);
        zhuanshu = (TextView) $(R.id.zhuanshu);


        // The three text fields share one watcher, so any edit re-evaluates the submit button. The
        // type field is not watched, so a type selection is checked separately in onPopItemClick.
        yuliu_number.addTextChangedListener(mTextWatcher);
        zhengjian_num.addTextChangedListener(mTextWatcher);
        verification_code.addTextChangedListener(mTextWatcher);
        select_leixing.setOnClickListener(this);
        leixing.setOnClickListener(this);
        zhuanshu.setOnClickListener(this);

        pops.add(new PopBean("身份证", false));
        pops.add(new PopBean("护照", false));
        pops.add(new PopBean("台胞证", false));
        pops.add(new PopBean("港澳通行证", false));


        btn_vcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = yuliu_number.getText().toString();
                // Only the length is checked here, so any string of 11 or more characters passes.
                // For example, a 10-digit number shows the error toast and sends no request.
                if (!phoneNum.isEmpty() && phoneNum.length() >= 11) {
                    // The button is passed so the presenter can drive it while the code is being
                    // sent, and "check" is the request type string for this flow.
                    publicPresenter.getVaildateCode(btn_vcode, phoneNum, "check");
                } else {
                    ToastUtil.showToastWithErrorDrawable("手机号有误");
                }

            }
        });
        authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No validation happens at this point; the submit relies on the button being
                // enabled only when all fields and the type are filled. The type is sent as the
                // popup index, and -1 cannot reach here through an enabled button.
                minePresenter.zukeAuth(yuliu_number.getText().toString(), selectPosition, zhengjian_num.getText().toString(), verification_code.getText().toString());
            }
        });
        // SP_IDENTITY defaults to true, so the explanation dialog appears on the first visit only;
        // the flag is then stored as false. Tapping zhuanshu reopens the same dialog at any time.
        boolean firstTimeUse = (boolean) SPUtils.get("SP_IDENTITY", true);
        if (firstTimeUse) {
            DialogUtil.showDialog(mContext, R.layout.renzheng_dialog_layout);
            SPUtils.put("SP_IDENTITY", false);
        }

    }


    /**
     * Empty, because this screen does not use the novice-pack callbacks of its view interfaces.
     */
    @Override
    public void getNovicePackSuccessed(Object object) {

    }

    @Override
    public void getNovicePackFailed(Object object) {

    }


    /**
     * Assigned during construction, so it already exists when initUiAndListener attaches it to the
     * fields.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String oldphone = yuliu_number.getText().toString();
            String newphone = zhengjian_num.getText().toString();
            // All four inputs are required. For example, if the phone, ID and code fields are
            // filled but no type has been picked (selectPosition -1), the button stays disabled.
            if (oldphone.length() > 0 && newphone.length() > 0 && selectPosition != -1
                    && verification_code.getText().toString().length() > 0) {
                authentication.setEnabled(true);
                authentication.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                authentication.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_conner_ff3366_3dp_100));

            } else {

                authentication.setEnabled(false);
                authentication.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
                // The disabled look dims the current background to alpha 127, about half of 255,
                // rather than swapping drawables. Enabling installs a fresh drawable, which
                // restores full opacity.
                authentication.getBackground().setAlpha(127);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                // The keyboard is closed here and again in onDestroy, so it is hidden whichever
                // way the screen goes away.
                finish();
                KeyBoardUtils.closeKeybord(yuliu_number, mContext);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        KeyBoardUtils.closeKeybord(yuliu_number, mContext);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_renter_auth;
    }


    /**
     * -1 means no document type has been chosen yet; only onPopItemClick changes it.
     */
    int selectPosition = -1;

    @Override
    public void onPopItemClick(View view, int position) {

        // Stores the tapped index and shows its title. The button check below repeats the
        // watcher's rule because setting this text does not fire the watcher.
        selectPosition = position;
        leixing.setText(pops.get(position).getTitle());
        if ((!yuliu_number.getText().toString().isEmpty()) && (!zhengjian_num.getText().toString().isEmpty()) && verification_code.getText().toString().length() > 0) {
            authentication.setEnabled(true);

            authentication.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            authentication.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_conner_ff3366_3dp_100));

        } else {
            authentication.setEnabled(false);
            authentication.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
            authentication.getBackground().setAlpha(127);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from the WebNormalSignActivity launches in showSignDialog.
        // filterNull keeps a missing "sign_success" extra from failing the string comparison.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        String sign_success = data.getStringExtra("sign_success");
                        if (StringUtils.filterNull(sign_success).equals("true")) {
                            // Reports the renter status with the type index as a string, for
                            // example "0" for an ID card. It then marks the user certified and a
                            // renter locally. The update time is stored in seconds, so 12345678 ms
                            // becomes 12345.
                            minePresenter.getServiceIsRenter(selectPosition + "", zhengjian_num.getText().toString(), yuliu_number.getText().toString());
                            Date curDate = new Date(System.currentTimeMillis());
                            userStorage.setIsCer(1);
                            userStorage.setIsRenter(1);
                            userStorage.setUpdateTime(curDate.getTime() / 1000L);
                            userStorage.setIdCardNum(zhengjian_num.getText().toString());
                            finish();
                        }
                    }
                    break;
            }
        }
    }


    private void showSignDialog(final SignContractBean signContractBean) {
        // Statuses 0 and 1 share one dialog and status 2 shows an info dialog; any other status
        // shows nothing.
        switch (signContractBean.getSignStatus()) {
            //合同签约
            case 0:
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                // Not cancelable, so the user must choose one of the two buttons to leave it.
                builder.setCancelable(false);
                builder.setMessage("您有一份待签合同，请先前往签约");
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setPositiveButton("立即签约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With payment type NETWORKBANK, both statuses go to Alipay with the bank
                        // URL. Otherwise status 0 loads the bank URL and status 1 loads the
                        // contract URL in the signing web page, with the result returning to
                        // onActivityResult under code 100.
                        if (signContractBean.getSignStatus() == 0) {
                            if (signContractBean.getPayment_type() != null && signContractBean.getPayment_type().equals("NETWORKBANK")) {
                                jumpToAlipay(signContractBean.getBankUrl());
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", signContractBean.getBankUrl());
                                openActivity(WebNormalSignActivity.class, bundle, 100);
                            }
                        }
                        //签约
                        else if (signContractBean.getSignStatus() == 1) {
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
                builder.setNegativeButton("稍后再试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            //合同修改中
            case 2:
                AlertDialog.Builder buildering = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                buildering.setMessage("合同修改中，请稍后重试");
                buildering.setIcon(R.mipmap.ic_launcher);
                buildering.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialoging = buildering.create();
                dialoging.setCanceledOnTouchOutside(false);
                // The info dialog is shown only while the activity is not finishing.
                if (!this.isFinishing()) {
                    dialoging.show();
                }
                break;
        }
    }

    /**
     * Opens a payment URL in Alipay, or shows a toast saying Alipay is not installed.
     */
    private void jumpToAlipay(String url) {
        boolean isInstalled = InstallUtils.checkAliPayInstalled(getApplicationContext());
        if (isInstalled) {
            try {
                // The URL is parsed as an intent URI. The explicit component is then cleared and
                // the browsable category added, so the intent resolves only to activities that
                // accept browsable links. A URI that fails to parse shows the same not-installed
                // toast.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.setComponent(null);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } catch (URISyntaxException e) {
                ToastUtil.showToast(getString(R.string.no_install_alipay));
            }

        } else {
            ToastUtil.showToast(getString(R.string.no_install_alipay));
        }
    }

    /**
     * Called with the verification response. The loading dialog is hidden first, and a response
     * with no obj does nothing more.
     */
    @Override
    public void setUserInfoSuccess(Object msg) {
        hideDialogLoading();
        AuthBean bean = (AuthBean) msg;
        if (bean.getObj() != null) {
            // When a contract exists but carries no signing data, nothing happens and the screen
            // stays open.
            if (bean.getObj().getIsHaveContract() == 1) {
                SignContractBean signContractBean = bean.getObj().getSignContractObj();
                if (signContractBean != null) {
                    showSignDialog(signContractBean);
                }
            } else {
                Date curDate = new Date(System.currentTimeMillis());
                // Server values are copied into storage, while the ID number comes from the input
                // field. The update time uses the same ms-to-seconds division as onActivityResult.
                userStorage.setIsCer(bean.getObj().getIsCer());
                userStorage.setIsRenter(bean.getObj().getIsRenter());
                userStorage.setRealName(bean.getObj().getRealname());
                userStorage.setUpdateTime(curDate.getTime() / 1000L);
                userStorage.setCid(bean.getObj().getCid());
                userStorage.setIdCardNum(zhengjian_num.getText().toString());

                Intent intent = new Intent(mContext, IdentityInfonActivity.class);
                mContext.startActivity(intent);

                RenterAuthEvent event = new RenterAuthEvent();
                // The event is posted under the tag "RenterAuthEvent", so only subscribers
                // registered for that tag receive it.
                EventBus.getDefault().post(event, "RenterAuthEvent");
                NewSendGaRequectUtil.getInstance().init();
                finish();

            }
        }
    }


    /**
     * Hides the keyboard for all three fields so the popup is not covered. Passing this activity
     * as the listener routes item taps back to onPopItemClick.
     */
    private void showBottomMenu(View view, List<PopBean> popBean) {
        KeyBoardUtils.closeKeybord(yuliu_number, mContext);
        KeyBoardUtils.closeKeybord(zhengjian_num, mContext);
        KeyBoardUtils.closeKeybord(verification_code, mContext);
        ListPopWindowFromBottom popWindow = new ListPopWindowFromBottom(mContext, RenterAuthActivity.this, null, view, popBean, "取消", "");
        // Anchored to the bottom centre of the root view with no offset.
        popWindow.showAtLocation(this.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void getVaildateCodefailed() {

    }



    @Override
    public void onClick(View view) {
        // Both the row and the read-only-style type field open the same type menu.
        if ((view.getId() == R.id.select_leixing) || (view.getId() == R.id.leixing)) {
            showBottomMenu(view, pops);

        } else if (view.getId() == R.id.zhuanshu) {
            DialogUtil.showDialog(mContext, R.layout.renzheng_dialog_layout);

        }
    }


}

/*
 * Shows one event sign-up passed in through the launching Intent, lets the user choose WeChat or
 * Alipay, and sends the server's join response on to the matching payment SDK. initUiAndListener
 * binds the views, registers with EventBus, reads the sign-up bean, decides from its status text
 * which panels and title actions appear, and preselects a pay method. The join response reaches
 * joinActionFree or joinActionPay. An Alipay outcome comes back through mHandler2, and a WeChat
 * success arrives as an EventBus event. Both success paths end in jumpAction, which opens the
 * result page and closes this screen. PayWay and detailsBean are shared state that every one of
 * these steps reads.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseActivity2;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.standard.CCC;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.base.standard.OOO;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.pay.taobao.PayResult;
import com.tencent.mm.sdk.openapi.IWXAPI;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.discovery_module.community.DBManager;
import wj.retroaction.activity.app.discovery_module.community.bean.DB_HuoDongItem;
import wj.retroaction.activity.app.discovery_module.community.bean.Params_HuoDongJoin;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongJoin;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongJoinAction;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongManager;
import wj.retroaction.activity.app.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.activity.app.discovery_module.community.ioc.Module_Community;
import wj.retroaction.activity.app.discovery_module.community.pay_common.CommonPay;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_Pay;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetailsJoin;
import wj.retroaction.activity.app.discoverymodule.R;

/**
 * Describe:活动付款
 *
 */
@IshangzuApi(swipeback = true, openAnimation = -1)
public class Activity_HuoDong_Pay_2 extends BaseActivity2<Presenter_HuoDong_Pay> implements View_HuoDongDetailsJoin {

    /**
     * View references, all filled by lookups in initUiAndListener; they stay null until it runs.
     */
    LinearLayout pay_display;
    RelativeLayout pay_display_btn;
    TextView huodong;
    TextView time_ks;
    TextView name;
    TextView phone;
    TextView time_bm;
    TextView price;
    TextView order;
    TextView rentInfo;
    Button payBtn;
    LinearLayout status_layout;
    TextView statustxt;
    ImageView weixin_red;
    ImageView zhifubao_red;
    RelativeLayout weixin;
    RelativeLayout zhifubao;

    //支付回调
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Message codes read by the switch in mHandler2; SDK_PAY_FLAG messages carry a result string
     * in obj.
     */
    public static final int SDK_CHECK_FLAG = 2;

    private String titleName;
    /**
     * Holds "APPWECHAR" or "APPALIPAY" once initUiAndListener has run. It is changed by
     * selectPayType and copied into params whenever a payment is dispatched.
     */
    private String PayWay = "";
    /**
     * Stored by initToolBar so that initUiAndListener can add the right-hand cancel text later,
     * which requires initToolBar to be called first.
     */
    private TitleBuilder titleBuilder;
    private String statusStr;

    @Inject
    Presenter_HuoDong_Pay presenter;

    /**
     * Request parameters built from detailsBean; setupParams fills them, and setDate and
     * joinActionPay refresh the pay way.
     */
    Params_HuoDongJoin params = new Params_HuoDongJoin();

    /**
     * Local store that keeps one activity-to-order-number row for a pending WeChat payment; the
     * row is removed when the WeChat success event arrives.
     */
    private DBManager dBManager;

    /**
     * Sign-up bean from the Intent. joinActionPay later writes the server's join id and order
     * number into it, so jumpAction forwards the newest values.
     */
    private Response_HuoDongManager.ObjBean.JoinActivityListBean detailsBean;

    /**
     * Builds the community component with a module given this view, and fills the injected
     * presenter field.
     */
    @Override
    public void initInjector() {
        //绑定
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this)).build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        titleBuilder = mTitleBuilder;
        titleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("报名");
    }

    @Override
    public void initUiAndListener() {
        pay_display = $(R.id.pay_display);
        pay_display_btn = $(R.id.pay_display_btn);
        huodong = $(R.id.huodong);
        time_ks = $(R.id.time_ks);
        name = $(R.id.name);
        phone = $(R.id.phone);
        time_bm = $(R.id.time_bm);
        price = $(R.id.price);
        order = $(R.id.order);
        rentInfo = $(R.id.rentInfo);
        payBtn = $(R.id.payBtn);

        status_layout = $(R.id.status_layout);
        statustxt = $(R.id.statustxt);

        weixin_red = $(R.id.weixin_red);
        zhifubao_red = $(R.id.zhifubao_red);
        weixin = $(R.id.weixin);
        zhifubao = $(R.id.zhifubao);
        // Set before anything else uses it, since the dialogs, the DBManager and the result Intent
        // all take mContext.
        mContext = this;

        // Needed for the A_WINXIN_PAY_SUCCESS subscriber below; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        dBManager = new DBManager(mContext);

        // The bean travels under the key INTENT_HUODONG_OBJ. When it is absent, the status block
        // and the data fields keep their layout defaults, but a pay method is still preselected
        // below.
        detailsBean = (Response_HuoDongManager.ObjBean.JoinActivityListBean) getIntent().getExtras().get("INTENT_HUODONG_OBJ");

        if (detailsBean != null) {
            statusStr = detailsBean.getJoinStatusText();
            if (statusStr != null) {
                status_layout.setVisibility(View.VISIBLE);
                statustxt.setText(statusStr);
                // Only the "待支付" status shows the payment panel and adds the cancel action. Any
                // other status hides them. A null status is treated as a new sign-up: payment is
                // shown and the status row is hidden.
                if (statusStr.equals("待支付")) {
                    titleBuilder.setRightText("取消");
                    pay_display.setVisibility(View.VISIBLE);
                    pay_display_btn.setVisibility(View.VISIBLE);
                } else {
                    pay_display.setVisibility(View.GONE);
                    pay_display_btn.setVisibility(View.GONE);
                }
            } else {
                pay_display.setVisibility(View.VISIBLE);
                pay_display_btn.setVisibility(View.VISIBLE);
                status_layout.setVisibility(View.GONE);
            }
        }
        //参数配置
        if (detailsBean != null && "APPALIPAY".equals(detailsBean.getPayWay())) {
            PayWay = "APPALIPAY";
            weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay);
            zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
        } else {
            weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
            zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay);
            PayWay = "APPWECHAR";
        }
        payBtn.setOnClickListener(new Activity_HuoDong_Pay_2$2(this));
        weixin.setOnClickListener(new Activity_HuoDong_Pay_2$3(this));

        zhifubao.setOnClickListener(new Activity_HuoDong_Pay_2$4(this));

        // Runs after PayWay has been chosen, so the empty-value default inside setDate is never
        // reached on this path.
        if (detailsBean != null) {
            setDate(detailsBean);
        }
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_huodong_details_join_2;
    }

    @Override
    protected View getLoadingTargetView() {
        return this.findViewById(R.id.rootView_huodong_details_join);
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // LEFT just closes the screen. RIGHT asks for confirmation before cancelling the sign-up.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:

                new AlertDialog.Builder(mContext)
                        .setTitle("取消活动？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //发送请求,再跳转
                                presenter.cancelHuoDong(detailsBean.getActivityJoinId());

                                Activity activity = (Activity) mContext;
                                // Touches the dialog only while the screen is still alive, so it
                                // is never dismissed after finishing has started.
                                if (activity != null && !activity.isFinishing()) {
                                    dialog.cancel();
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity activity = (Activity) mContext;
                        if (activity != null && !activity.isFinishing()) {
                            dialog.cancel();
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showHuoDongJoinDetails(Response_HuoDongJoin response_HuoDongJoin) {
    }

    //免费报名
    @Override
    public void joinActionFree(Response_HuoDongJoinAction response) {
        // The free path keeps the server's order number and passes the whole bean to the result
        // page as one Serializable extra, unlike jumpAction, which sends separate fields.
        detailsBean.setOrderNo(response.getObj().getOrderNo());

        ToastUtil.showToast("报名成功");

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("HUODONG_OBJ", detailsBean);
        openActivity(Activity_HuoDong_PayResultDetails.class, mBundle);
        finish();
    }

    //支付报名
    @Override
    public void joinActionPay(Response_HuoDongJoinAction response) {
        // For a positive cost, WeChat is checked first; if it is missing or too old the method
        // returns with a toast before anything is recorded. A cost of 0 skips the check and still
        // records the ids below.
        if (detailsBean.getCost() > 0) {
            if (PayWay.equals("APPALIPAY")) {
                PayTask alipay = new PayTask(this);
            } else {
                if (!isWXAppInstalledAndSupported(BaseApplication.getInstance().getWeChatApi())) {
                    ToastUtil.showToast("您的当前手机没有安装微信或者更新微信");
                    return;
                }
            }
        }
        // Saved on the bean so that jumpAction and the local record use the ids the server just
        // issued.
        detailsBean.setActivityJoinId(response.getObj().getActivityJoinId());
        detailsBean.setOrderNo(response.getObj().getOrderNo());
        Log.e("[pay]", "joinActionPay=>" + response.getObj().getActivityJoinId());
        Log.e("[pay]", "joinActionPay=>" + response.getObj().getOrderNo());

        if (PayWay.equals("APPWECHAR")) {
            Response_HuoDongJoinAction.ObjBean.WxBean wx = response.getObj().getWx();
            CommonPay.doWxPay(mContext, wx.getNotifyurl(), wx.getPrivateKey(), wx.getAppid(), wx.getMerchantId(), response.getObj().getPrepayId(), 2);
            params.setPayWay(PayWay);

            //保存本地
            dBManager.clear(detailsBean.getActivityId());
            DB_HuoDongItem huoDongItem = new DB_HuoDongItem();
            huoDongItem.setActivityId(detailsBean.getActivityId());
            huoDongItem.setOrderNo(detailsBean.getOrderNo());
            dBManager.add(huoDongItem);

        } else if (PayWay.equals("APPALIPAY")) {
            Response_HuoDongJoinAction.ObjBean.AlipayBean alipay = response.getObj().getAlipay();
            // mHandler2 is passed along with the cost, the key fields and the order number; its
            // SDK_PAY_FLAG case parses the result string found in msg.obj.
            CommonPay.doAliPay(mContext, mHandler2,
                    String.valueOf(detailsBean.getCost()),
                    alipay.getNotifyurl(), alipay.getPublicKey(),
                    alipay.getPrivateKey(), alipay.getAccount(),
                    alipay.getMerchantId(), response.getObj().getOrderNo());
            params.setPayWay(PayWay);
        }
    }

    //判定手机是否安装并支持微信
    private static boolean isWXAppInstalledAndSupported(IWXAPI iwxapi) {
        // Both conditions must hold: the app is present and its installed version supports the
        // API.
        boolean sIsWXAppInstalledAndSupported = iwxapi.isWXAppInstalled()
                && iwxapi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    @Override
    public void cancelHuoDong() {
        // Posts a string under the A_CANCEL_HUODONG_FLUSH tag so subscribers elsewhere can reload,
        // then closes this screen.
        EventBus.getDefault().post("A_CANCEL_HUODONG_FLUSH", "A_CANCEL_HUODONG_FLUSH");
        finish();
    }

    @Override
    public void jumpLogin() {
        // Called when the server requires a login; this screen stays open underneath.
        openActivity(LoginActivity.class);
    }

    /**
     * 支付结果回调
     */
    @CCC
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a successful status moves on to the result page. Every other status shows a
            // toast and leaves this screen open, so the user can pay again.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be a String; any other payload would fail this cast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        jumpAction();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showToast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtil.showToast("取消支付");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG:
                    ToastUtil.showToast("检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    //支付成功后，跳转到支付结果页
    @OOO
    private void jumpAction() {
        // Reads the values joinActionPay stored on the bean, so it must run after a join response
        // has been received.
        int activityId = detailsBean.getActivityId();
        String activityJoinId = detailsBean.getActivityJoinId();
        double cost = detailsBean.getCost();
        String orderNo = detailsBean.getOrderNo();

        Log.e("[pay]", "jumpAction=>" + activityJoinId);
        Log.e("[pay]", "jumpAction=>" + orderNo);

        Bundle mBundle = new Bundle();
        mBundle.putInt("activityId", activityId);
        mBundle.putString("activityJoinId", activityJoinId);
        mBundle.putDouble("cost", cost);
        mBundle.putString("orderNo", orderNo);
        Intent intent = new Intent(mContext, Activity_HuoDong_PayResultDetails.class);
        intent.putExtras(mBundle);
        mContext.startActivity(intent);

        // Closes the pay screen, so going back from the result page does not return to it.
        finish();
    }

    /**
     * 选择支付方式
     */
    @OOO
    final void selectPayType(View view) {
        // The clicked row is told apart by its children: the row that contains weixin_txt selects
        // WeChat, and any other view selects Alipay. The red icon and PayWay always change
        // together.
        TextView weixin_txt = view.findViewById(R.id.weixin_txt);
        if (weixin_txt != null) {
            weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
            zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay);
            PayWay = "APPWECHAR";
        } else {
            zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
            weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay);
            PayWay = "APPALIPAY";
        }
    }

    //填充数据
    @OOO
    private void setDate(Response_HuoDongManager.ObjBean.JoinActivityListBean detailsBean) {
        huodong.setText(detailsBean.getTitle());
        String startTimeStr = detailsBean.getStartTime();  //活动开始时间

        if (startTimeStr != null) {
            // The start time is stored in seconds and multiplied by 1000 for milliseconds, for
            // example "1500000000" becomes 1500000000000. A non-numeric value throws
            // NumberFormatException.
            time_ks.setText("活动开始: " + AppCommon.getDateStrFormat(Long.valueOf(Long.valueOf(startTimeStr) * 1000), "MM月dd日 E HH:mm"));
        }
        name.setText(detailsBean.getRealName());
        phone.setText(detailsBean.getMobilePhone());
        // The join time gets the same seconds-to-milliseconds conversion as the start time.
        time_bm.setText(AppCommon.getDateStrYMD5(Long.valueOf(Long.valueOf(detailsBean.getJoinTime()) * 1000)));
        price.setText("￥" + detailsBean.getCost());
        order.setText(detailsBean.getOrderNo());
        statustxt.setText(detailsBean.getJoinStatusText());
        rentInfo.setText("本次支付:￥ " + detailsBean.getCost());
        // Only a cost of exactly 0 hides the payment panel; the button row stays visible. A paid
        // event makes sure PayWay is never empty before it is copied into params.
        if (detailsBean.getCost() == 0) {
            pay_display.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(PayWay)) {
                PayWay = "APPWECHAR";
            }
            params.setPayWay(PayWay);
        }
    }

    @OOO
    final void setupParams() {
        // Copies every sign-up field from detailsBean into params. The Integer.valueOf in this log
        // line throws if the join id is not numeric.
        Log.e("[pay]", "setupParams=>" + detailsBean.getOrderNo());
        Log.e("[pay]", "setupParams=>" + Integer.valueOf(detailsBean.getActivityJoinId()));

        params.setPayWay(PayWay);
        params.setActivityId(String.valueOf(detailsBean.getActivityId()));
        params.setCost(detailsBean.getCost());
        params.setMobilePhone(detailsBean.getMobilePhone());
        params.setRealName(detailsBean.getRealName());
        params.setTitle(detailsBean.getTitle());
        params.setRemarkOneTitle(detailsBean.getRemarkOneTitle());
        params.setRemarkOneValue(detailsBean.getRemarkOneValue());
        params.setRemarkTwoTitle(detailsBean.getRemarkTwoTitle());
        params.setRemarkTwoValue(detailsBean.getRemarkTwoValue());
        params.setSex(detailsBean.getSex());
        params.setBirthday(detailsBean.getBirthday());
    }

    /**
     * Fired by the A_WINXIN_PAY_SUCCESS event; the string argument is ignored. finish only
     * schedules the close, so the local row for the activity is still deleted after jumpAction
     * returns.
     */
    @Subscriber(tag = "A_WINXIN_PAY_SUCCESS")
    public void refreshDate(String temp) {
        jumpAction();
        dBManager.deleteItemByActivityId(detailsBean.getActivityId());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, so no event is delivered to a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

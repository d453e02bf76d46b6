/*
 * Shows one sign-up record, passed in the intent extra "INTENT_HUODONG_OBJ", and lets the user pay
 * for it with WeChat or Alipay. initUiAndListener reads the record, shows or hides the payment
 * panels based on its status text, and picks a default payment method. The presenter reports back
 * through joinActionFree, joinActionPay and cancelHuoDong. An Alipay result arrives through
 * mHandler, and a WeChat success arrives as the EventBus tag "A_WINXIN_PAY_SUCCESS"; both end in
 * jumpAction, which opens the result page and closes this screen. detailsBean, PayWay and params
 * are shared by all of these paths.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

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
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.pay.taobao.PayResult;
import com.tencent.mm.sdk.openapi.IWXAPI;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.DBManager;
import wj.retroaction.app.activity.discovery_module.community.bean.DB_HuoDongItem;
import wj.retroaction.app.activity.discovery_module.community.bean.Params_HuoDongJoin;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJoin;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJoinAction;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongManager;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.pay_common.CommonPay;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong_Pay;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetailsJoin;

/*
 * 报名
 */
@IshangzuApi(openAnimation = -1, swipeback = true)
public class Activity_HuoDong_Pay_2 extends BaseActivity2<Presenter_HuoDong_Pay> implements View_HuoDongDetailsJoin{

    /**
     * Filled by initInjector; cancelHuoDong on it is answered through this activity's
     * cancelHuoDong callback.
     */
    @Inject
    Presenter_HuoDong_Pay presenter;
    private TitleBuilder titleBuilder;
    private String titleName;
    /**
     * Either "APPWECHAR" or "APPALIPAY". It is seeded from the record in initUiAndListener and
     * changed by selectPayType. joinActionPay reads it to choose the payment branch.
     */
    private String PayWay="";
    private DBManager dBManager;
    /**
     * Record taken from the intent extras. joinActionFree and joinActionPay write the order number
     * and join id back into it, and jumpAction later reads them. It stays null if the extra is
     * absent.
     */
    private Response_HuoDongManager.ObjBean.JoinActivityListBean detailsBean;

    /**
     * Join request fields, filled by setupParams; only payWay is also refreshed in setDate and
     * joinActionPay.
     */
    Params_HuoDongJoin params = new Params_HuoDongJoin();

    private String statusStr;

    @Override
    public void initInjector() {
        // Passes this activity to Module_Community and injects the presenter field.
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this)).build().inject(this);
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            // The right button only has text when the status is "待支付", because initUiAndListener
            // sets it only in that case.
            case RIGHT:
                new AlertDialog.Builder(mContext)
                        .setTitle("取消活动？")
                        .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancels by join id; the presenter's result comes back through
                                // cancelHuoDong, which closes the screen.
                                presenter.cancelHuoDong(detailsBean.getActivityJoinId());

                                // The cast relies on mContext being this activity, which
                                // initUiAndListener assigns. The dialog is cancelled only while
                                // the activity is still alive.
                                Activity activity = (Activity) mContext;
                                if (activity != null && !activity.isFinishing()) {
                                    //sure to close dialog
                                    dialog.cancel();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Activity activity = (Activity) mContext;
                                if (activity != null && !activity.isFinishing()) {
                                    //sure to close dialog
                                    dialog.cancel();
                                }
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        titleBuilder = mTitleBuilder;
        titleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("报名");
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_huodong_details_join_2;
    }

    @Override
    public void initUiAndListener() {
        pay_display=(LinearLayout)$(R.id.pay_display);
        pay_display_btn=(RelativeLayout)$(R.id.pay_display_btn);

        huodong = (TextView)$(R.id.huodong);
        time_ks = (TextView)$(R.id.time_ks);
        name = (TextView)$(R.id.name);
        phone = (TextView)$(R.id.phone);
        time_bm = (TextView)$(R.id.time_bm);
        price = (TextView)$(R.id.price);
        order = (TextView)$(R.id.order);
        rentInfo = (TextView)$(R.id.rentInfo);

        payBtn = (Button)$(R.id.payBtn);

        status_layout = (LinearLayout)$(R.id.status_layout);
        statustxt = (TextView)$(R.id.statustxt);

        weixin_red = (ImageView)$(R.id.weixin_red);
        zhifubao_red = (ImageView)$(R.id.zhifubao_red);

        weixin = (RelativeLayout)$(R.id.weixin);
        zhifubao = (RelativeLayout)$(R.id.zhifubao);

        // Must be set before any dialog or payment call, since those use mContext rather than
        // this.
        mContext = this;
        // Registration is needed for refreshDate to receive the WeChat success tag; it is undone
        // in onDestroy.
        EventBus.getDefault().register(this);
        dBManager = new DBManager(mContext);

        detailsBean = (Response_HuoDongManager.ObjBean.JoinActivityListBean) getIntent().getExtras().get("INTENT_HUODONG_OBJ");
        if(null != detailsBean){
            statusStr = detailsBean.getJoinStatusText();
            // Example: status "待支付" shows the status row, a "取消" title button and both payment
            // panels; any other text hides the panels. A null status shows the panels and hides
            // the status row. titleBuilder is assigned only in initToolBar, so that must have run
            // first.
            if(null != statusStr){
                status_layout.setVisibility(View.VISIBLE);
                statustxt.setText(statusStr);
                if(statusStr.equals("待支付")){
                    titleBuilder.setRightText("取消");
                    pay_display.setVisibility(View.VISIBLE);
                    pay_display_btn.setVisibility(View.VISIBLE);
                }else{
                    pay_display.setVisibility(View.GONE);
                    pay_display_btn.setVisibility(View.GONE);
                }
            }else{
                pay_display.setVisibility(View.VISIBLE);
                pay_display_btn.setVisibility(View.VISIBLE);
                status_layout.setVisibility(View.GONE);
            }
        }

        // WeChat is the default unless the record says "APPALIPAY"; the red icon marks the chosen
        // method.
        if (null != detailsBean && "APPALIPAY".equals(detailsBean.getPayWay())){
            PayWay = "APPALIPAY";
            weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay);
            zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
        }else{
            weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
            zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay);
            PayWay = "APPWECHAR";
        }

        payBtn.setOnClickListener(new Activity_HuoDong_Pay_2$2(this));

        weixin.setOnClickListener(new Activity_HuoDong_Pay_2$3(this));

        zhifubao.setOnClickListener(new Activity_HuoDong_Pay_2$4(this));

        // setDate can hide pay_display again when the cost is zero, overriding the status-based
        // visibility above.
        if(null != detailsBean){
            setDate(detailsBean);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rootView_huodong_details_join);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
    }

    @Override
    public void showHuoDongJoinDetails(Response_HuoDongJoin response_HuoDongJoin) {

    }

    @Override
    public void joinActionFree(Response_HuoDongJoinAction response) {
        // A free join stores only the order number. It passes the whole record under
        // "HUODONG_OBJ", while jumpAction passes separate extras.
        detailsBean.setOrderNo(response.getObj().getOrderNo());

        showTopTip("报名成功", R.mipmap.icon_tipview_success);

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("HUODONG_OBJ",detailsBean );
        openActivity(Activity_HuoDong_PayResultDetails.class, mBundle);
        finish();
    }

    @Override
    public void joinActionPay(Response_HuoDongJoinAction response) {
        // The WeChat check runs only when cost is above zero. If WeChat is missing, the method
        // returns before the ids are stored, so detailsBean keeps its old values.
        if(detailsBean.getCost()>0){
            if(PayWay.equals("APPALIPAY")){
                new PayTask(this);
            } else{
                //判断是否安装微信，是否支持微信支付
                if (!isWXAppInstalledAndSupported(BaseApplication.getInstance().getWeChatApi())) {
                    showTopTip("您的当前手机没有安装微信或者更新微信",R.mipmap.icon_warning);
                    return;
                }
            }
        }
        detailsBean.setActivityJoinId(response.getObj().getActivityJoinId());
        detailsBean.setOrderNo(response.getObj().getOrderNo());
        Log.e("[pay]", "joinActionPay=>" + response.getObj().getActivityJoinId());
        Log.e("[pay]", "joinActionPay=>" + response.getObj().getOrderNo());
        // The branch is chosen by PayWay alone, so it also runs when cost is zero.
        if(PayWay.equals("APPWECHAR")){
            Response_HuoDongJoinAction.ObjBean.WxBean bean = response.getObj().getWx();
            // The WeChat outcome is not returned here; refreshDate handles the
            // "A_WINXIN_PAY_SUCCESS" tag.
            CommonPay.doWxPay(mContext, bean.getNotifyurl(), bean.getPrivateKey(), bean.getAppid(), bean.getMerchantId(), response.getObj().getPrepayId(), 2);

            params.setPayWay(PayWay);

            // Replaces any stored row for this activity with one holding the new order number;
            // refreshDate deletes it after success.
            dBManager.clear(detailsBean.getActivityId());
            DB_HuoDongItem item = new DB_HuoDongItem();
            item.setActivityId(detailsBean.getActivityId());
            item.setOrderNo(detailsBean.getOrderNo());
            dBManager.add(item);
        }else if(PayWay.equals("APPALIPAY")){
            Response_HuoDongJoinAction.ObjBean.AlipayBean bean = response.getObj().getAlipay();
            // mHandler receives the Alipay result. The cost is sent as text, for example 50.0
            // becomes "50.0".
            CommonPay.doAliPay(mContext, mHandler, String.valueOf(detailsBean.getCost()), bean.getNotifyurl(), bean.getPublicKey(),bean.getPrivateKey(),bean.getAccount(), bean.getMerchantId(),response.getObj().getOrderNo());

            params.setPayWay(PayWay);
        }
    }

    /**
     * 判断用户是否安装微信并且是否是支持微信支付的版本
     *
     * @return 已安装微信并且是支持微信支付的版本返回true，否则返回false
     */
    private static boolean isWXAppInstalledAndSupported(IWXAPI api) {
        // Returns true only when WeChat is both installed and supports the payment API.
        if (api.isWXAppInstalled() &&api.isWXAppSupportAPI()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void cancelHuoDong() {

        // The payload equals the tag; other subscribers use it to refresh their lists before this
        // screen closes.
        EventBus.getDefault().post("A_CANCEL_HUODONG_FLUSH", "A_CANCEL_HUODONG_FLUSH");

        finish();
    }

    @Override
    public void jumpLogin() {
        openActivity(LoginActivity.class);
    }


    @OOO
    private void jumpAction() {

        // These values come from detailsBean as last updated by joinActionPay or joinActionFree.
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

        Intent mIntent = new Intent(mContext, Activity_HuoDong_PayResultDetails.class);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);

        // Closing keeps Back from returning to an already paid order.
        finish();
    }

    @OOO
    final void selectPayType(View view) {

        // The clicked view is told apart only by whether it contains weixin_txt; any other view
        // counts as Alipay.
        TextView weixin_txt = (TextView) view.findViewById(R.id.weixin_txt);
        if(weixin_txt != null){
            weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
            zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay);
            PayWay = "APPWECHAR";
        }else{
            zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
            weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay);
            PayWay = "APPALIPAY";
        }
    }

    TextView huodong,time_ks,name,phone,time_bm,price,order,rentInfo,statustxt;
    RelativeLayout weixin,zhifubao;
    Button payBtn;
    ImageView weixin_red,zhifubao_red;
    LinearLayout status_layout,pay_display;
    RelativeLayout pay_display_btn;

    @OOO
    private void setDate(Response_HuoDongManager.ObjBean.JoinActivityListBean detailsBean){
        huodong.setText(detailsBean.getTitle());
        String startTimeStr = detailsBean.getStartTime();
        if(startTimeStr !=null){
            // The start time is in seconds; "1500000000" becomes 1500000000000 ms. Text that is
            // not numeric throws NumberFormatException.
            long time = Long.valueOf(startTimeStr) * 1000;
            String stime = AppCommon.getDateStrFormat(Long.valueOf(time), "MM月dd日 E HH:mm");
            time_ks.setText("活动开始: " + stime);
        }
        name.setText(detailsBean.getRealName());
        phone.setText(detailsBean.getMobilePhone());

        // The join time must be non-null numeric seconds; it is parsed without the check applied
        // to the start time.
        long time1  = Long.valueOf(detailsBean.getJoinTime()) * 1000;
        time_bm.setText(AppCommon.getDateStrYMD5(Long.valueOf(time1)));

        // The double prints with a decimal, so a cost of 20 shows "￥20.0".
        price.setText("￥" + detailsBean.getCost());
        order.setText(detailsBean.getOrderNo());
        statustxt.setText(detailsBean.getJoinStatusText());

        rentInfo.setText("本次支付:￥ "+detailsBean.getCost());

        // An exact zero cost hides the method selector; otherwise PayWay falls back to WeChat if
        // empty and is copied into params.
        if(detailsBean.getCost()==0.0){
            pay_display.setVisibility(View.GONE);
        }else{
            if(StringUtils.isEmpty(PayWay)){
                PayWay = "APPWECHAR";
            }
            params.setPayWay(PayWay);
        }
    }

    @OOO
    final void setupParams() {
        Log.e("[pay]","setupParams=>"+ detailsBean.getOrderNo());
        // Integer.valueOf throws if the join id is null or not numeric, so this log line requires
        // a numeric id.
        Log.e("[pay]","setupParams=>"+ Integer.valueOf(detailsBean.getActivityJoinId()));


        params.setPayWay(PayWay);
        // The activity id is sent as text, while cost is boxed as a Double.
        params.setActivityId(String.valueOf(detailsBean.getActivityId()));
        params.setCost(Double.valueOf(detailsBean.getCost()));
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
     * These are message codes checked by mHandler: 1 carries an Alipay result string and 2 carries
     * a check result.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;

    @CCC
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" means paid and leads to jumpAction. "8000" means still confirming and
                    // stays on the screen. Any other status is reported as cancelled without
                    // navigating.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showTopTip("支付成功", R.mipmap.icon_tipview_success);

                        jumpAction();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showTopTip("支付结果确认中", R.mipmap.icon_warning);
                    } else {
                        showTopTip("取消支付", R.mipmap.icon_warning);
                    }
                    return;
                case SDK_CHECK_FLAG:
                    showTopTip("检查结果为："+msg.obj, R.mipmap.icon_warning);
                    return;
                default:
                    return;
            }
        }
    };

    @Subscriber(tag = "A_WINXIN_PAY_SUCCESS")
    public void refreshDate(String temp) {
        // jumpAction calls finish but returns normally, so the stored order row is still deleted
        // afterwards.
        jumpAction();

        dBManager.deleteItemByActivityId(detailsBean.getActivityId());
    }

    @Override
    protected void onDestroy() {
       // Pairs with the register call in initUiAndListener, so no WeChat event reaches a destroyed
       // activity.
       EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

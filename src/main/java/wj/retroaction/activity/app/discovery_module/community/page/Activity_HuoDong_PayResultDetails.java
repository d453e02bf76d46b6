/*
 * Shows the result of paying for or joining an event. initUiAndListener binds the views, copies
 * four intent extras into fields and hands them to presenter.paySuccessCallBack; the presenter
 * then calls back showPayResult with one join record, which fills every row and posts an EventBus
 * notification. onReloadClicked repeats the same request from the stored fields, so those fields
 * must keep the values read at start-up.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseActivity2;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.CreateQRImage;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongPaySuccess;
import wj.retroaction.activity.app.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.activity.app.discovery_module.community.ioc.Module_Community;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_PayResultDetails;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDong_PayResultDetails;
import wj.retroaction.activity.app.discoverymodule.R;

/**
 * @describe 活动支付结果的详情
 */
@IshangzuApi(openAnimation = -1, swipeback = true)
public class Activity_HuoDong_PayResultDetails extends BaseActivity2<Presenter_HuoDong_PayResultDetails> implements View_HuoDong_PayResultDetails {
    /**
     * Set by the members injector when initInjector calls inject(this); it stays null until then.
     */
    @Inject
    Presenter_HuoDong_PayResultDetails presenter;
    TextView huodong_name;
    TextView huodong_time;
    TextView people;//参与人
    TextView phone;//电话
    TextView date;//报名时间
    TextView order;//订单号
    TextView status;//报名状态
    TextView pay_way;//付款方式
    TextView cost;//费用
    RelativeLayout pay_layout;//付款方式
    View pay_line;
    TextView pingzheng_txt;//电子凭证
    ImageView img;//电子凭证二维码

    /**
     * These four fields hold the intent extras so that a reload can repeat the same
     * paySuccessCallBack request without reading the intent again.
     */
    private String mActivityJoinId;//参与活动的id
    private double mCost;//费用
    private String mOrderNo;//订单号
    private int mActivityId;//活动Id

    @Override
    public void initInjector() {
        // The component is built with a Module_Community bound to this activity, and inject(this)
        // assigns the presenter field.
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent()).module_Community(new Module_Community(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("报名");
    }



    @Override
    public void initUiAndListener() {
        huodong_name = (TextView) $(R.id.huodong_name);
        huodong_time = (TextView) $(R.id.huodong_time);
        img = (ImageView) $(R.id.img);
        people = (TextView) $(R.id.people);
        phone = (TextView) $(R.id.phone);
        date = (TextView) $(R.id.date);
        order = (TextView) $(R.id.order);
        status = (TextView) $(R.id.status);
        pay_way = (TextView) $(R.id.pay_way);
        cost = (TextView) $(R.id.cost);
        pingzheng_txt = (TextView)$(R.id.pingzheng_txt);
        pay_layout = (RelativeLayout)$(R.id.pay_layout);
        pay_line = $(R.id.pay_line);

        mContext = this;
        // Assumes the intent carries extras; a null bundle would throw on the next line. A missing
        // key gives Bundle's defaults: 0 for getInt, 0.0 for getDouble and null for getString.
        Bundle bundle = getIntent().getExtras();
        mActivityId = bundle.getInt("activityId");
        mActivityJoinId = bundle.getString("activityJoinId");
        mCost = bundle.getDouble("cost");
        mOrderNo = bundle.getString("orderNo");

        presenter.paySuccessCallBack(mActivityId,mActivityJoinId, mCost , mOrderNo);

    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rootview_huodong_details_join_result);
    }

    @Override
    public void onReloadClicked() {
        // The base handling runs first, then the original request is sent again with the saved
        // arguments.
        super.onReloadClicked();
        presenter.paySuccessCallBack(mActivityId,mActivityJoinId, mCost , mOrderNo);
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_huodong_details_join_result;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }


    @Override
    public void showPayResult(Response_HuoDongPaySuccess.ObjBean.ActivityJoinObjBean.JoinActivityListBean response) {
        // Type codes "1" to "6" map to category labels; any other code leaves typeinfo empty, so
        // the title row starts with " | ".
        String typeString = StringUtils.filterNull(response.getType());
        String typeinfo = "";
        if(typeString.equals("1")){
            typeinfo = "DIY";
        } else if(typeString.equals("2")){
            typeinfo = "运动";
        } else if(typeString.equals("3")){
            typeinfo = "主题节";
        } else if(typeString.equals("4")){
            typeinfo = "演出";
        }else if(typeString.equals("5")){
            typeinfo = "多人聚会";
        } else if(typeString.equals("6")){
            typeinfo = "下午茶、租客福利";
        }

        huodong_name.setText(typeinfo + " | " + StringUtils.filterNull(response.getTitle()));

        // startTime is a string of seconds and is multiplied by 1000 for the millisecond
        // formatter, so "120" becomes 120000. If it is null or empty, the row keeps its layout
        // text. A non-numeric value throws NumberFormatException.
        if (response.getStartTime() != null && response.getStartTime().length() > 0) {
            huodong_time.setText("活动开始: " + AppCommon.getDateStrFormat(Long.valueOf(Long.valueOf(response.getStartTime()) * 1000), "MM月dd日 E HH:mm"));
        }
        people.setText(StringUtils.filterNull(response.getRealName()));
        phone.setText(StringUtils.filterNull(response.getMobilePhone()));
        // The join time goes to getDateStr without the ×1000 scaling used for startTime above.
        date.setText(AppCommon.getDateStr(Long.valueOf(response.getJoinTime())));
        order.setText(StringUtils.filterNull(response.getOrderNo()));
        // An empty or missing status text falls back to the placeholder "处理中。。。".
        if (response.getJoinStatusText() != null && response.getJoinStatusText().length() > 0) {
            status.setText(response.getJoinStatusText());
        } else {
            status.setText("处理中。。。");
        }

        // Only "APPALIPAY" shows Alipay, and any other non-null value shows WeChat. A null pay way
        // leaves the row text unchanged.
        if(response.getPayWay() != null){
            if(response.getPayWay().equals("APPALIPAY")){
                pay_way.setText("支付宝");
            }else{
                pay_way.setText("微信");
            }
        }

        // The pay-way row and its divider are shown only when the cost is non-zero. A free event
        // hides both, because there was no payment method.
        if(response.getCost() == 0){
            pay_layout.setVisibility(View.GONE);
            pay_line.setVisibility(View.GONE);
        }else{
            pay_layout.setVisibility(View.VISIBLE);
            pay_line.setVisibility(View.VISIBLE);
        }

        if(response.getCost() == 0){
            cost.setText("免费");
        }else{
            cost.setText("￥" + String.valueOf(response.getCost()));
        }

        // A non-empty URL is encoded as a QR bitmap and shown with its label; otherwise the label
        // and the image are both hidden.
        if(response.getUrl() != null && response.getUrl().length() > 0){
            pingzheng_txt.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            img.setImageBitmap(new CreateQRImage().createQRImage(response.getUrl()));
        }else{
            pingzheng_txt.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
        }




        //发送通知刷新我的活动
        EventBus.getDefault().post("A_WINXIN_PAY_SUCCESS_FLUSH", "A_WINXIN_PAY_SUCCESS_FLUSH");
    }


    /**
     * Unregisters this activity from the default EventBus before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}

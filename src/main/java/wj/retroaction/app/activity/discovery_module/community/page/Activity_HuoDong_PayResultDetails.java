/*
 * Shows the result of a paid or free event sign-up. It reads the event id, join id, cost and order
 * number from the launching intent and asks the injected presenter to report the payment. The
 * views are filled when the presenter calls back showPayResult. The same four stored values are
 * sent again on reload, so a failed request can be retried without going back to the previous
 * screen. After the views are filled, a tagged event bus message is posted so that subscribers
 * elsewhere can refresh.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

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

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongPaySuccess;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong_PayResultDetails;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong_PayResultDetails;

@IshangzuApi(openAnimation = -1, swipeback = true)
public class Activity_HuoDong_PayResultDetails extends BaseActivity2<Presenter_HuoDong_PayResultDetails> implements View_HuoDong_PayResultDetails {


    @Override
    public void initInjector() {

        // Builds the community component with this activity as the module argument and injects the
        // presenter field. The presenter must be in place before initUiAndListener calls it.
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent()).module_Community(new Module_Community(this)).build().inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_huodong_details_join_result;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("报名");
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

    @Inject
    Presenter_HuoDong_PayResultDetails presenter;


    TextView huodong_name;
    TextView huodong_time;
    TextView people;
    TextView phone;
    TextView date;
    TextView order;
    TextView status;
    TextView pay_way;
    RelativeLayout pay_layout;
    View pay_line;
    TextView pingzheng_txt;
    TextView cost;

    ImageView img;

    private int mActivityId;
    private String mActivityJoinId;
    private double mCost;
    private String mOrderNo;


    @Override
    public void initUiAndListener() {
        huodong_name = $(R.id.huodong_name);
        huodong_time = $(R.id.huodong_time);
        img = $(R.id.img);
        people = $(R.id.people);
        phone = $(R.id.phone);
        date = $(R.id.date);
        order = $(R.id.order);
        status = $(R.id.status);
        pay_way = $(R.id.pay_way);
        cost = $(R.id.cost);
        pingzheng_txt =$(R.id.pingzheng_txt);
        pay_layout = $(R.id.pay_layout);
        pay_line = $(R.id.pay_line);
        mContext = this;


        //上个界面传递的参数
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, or getExtras returns null and this line throws.
        // The four values are read once and kept in fields so onReloadClicked can resend the same
        // request. A missing key yields 0, 0.0 or null.
        mActivityId = bundle.getInt("activityId");
        mActivityJoinId = bundle.getString("activityJoinId");
        mCost = bundle.getDouble("cost");
        mOrderNo = bundle.getString("orderNo");


        // Only the request starts here; the views stay empty until the presenter calls
        // showPayResult with the join record.
        presenter.paySuccessCallBack(mActivityId, mActivityJoinId, mCost, mOrderNo);


    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rootview_huodong_details_join_result);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        //重新加载的网络方法。
        presenter.paySuccessCallBack(mActivityId, mActivityJoinId, mCost, mOrderNo);
    }

    @Override
    public void showPayResult(Response_HuoDongPaySuccess.ObjBean.ActivityJoinObjBean.JoinActivityListBean response) {

        // Type codes "1" to "6" map to fixed labels. Any other code leaves the label empty, so
        // type "7" with title "Yoga" shows " | Yoga" as the name line.
        String typeinfo ="";
        String typeString = StringUtils.filterNull(response.getType());//1是DIY 2是运动 3是主题节 4是演出 5是多人聚会 6是下午茶、租客福利
        if(typeString.equals("1")){
            typeinfo ="DIY";
        }
        else if(typeString.equals("2")){
            typeinfo ="运动";
        }
        else if(typeString.equals("3")){
            typeinfo ="主题节";
        }
        else if(typeString.equals("4")){
            typeinfo ="演出";

        }
        else if(typeString.equals("5")){
            typeinfo ="多人聚会";

        }
        else if(typeString.equals("6")){
            typeinfo ="下午茶、租客福利";

        }

        huodong_name.setText(typeinfo + " | "+StringUtils.filterNull(response.getTitle()));
        // The start time is a string of seconds, multiplied by 1000 into milliseconds before
        // formatting; for example "1500000000" becomes 1500000000000. A null or empty value leaves
        // the view's text as it was, and a non-numeric value makes Long.valueOf throw.
        if(response.getStartTime()!=null&&response.getStartTime().length()>0){
            huodong_time.setText("活动开始: "+AppCommon.getDateStrFormat(Long.valueOf(Long.valueOf(response.getStartTime())*1000L),"MM月dd日 E HH:mm"));
        }
        people.setText(StringUtils.filterNull(response.getRealName()));
        phone.setText(StringUtils.filterNull(response.getMobilePhone()));
        date.setText(AppCommon.getDateStr(Long.valueOf(response.getJoinTime())));
        order.setText(StringUtils.filterNull(response.getOrderNo()));
        // A missing or empty status text falls back to a fixed pending message.
        if(response.getJoinStatusText()!=null&&response.getJoinStatusText().length()>0){
            status.setText(response.getJoinStatusText());
        }
        else{
            status.setText("处理中。。。");
        }
        // Any non-null pay way other than "APPALIPAY" is shown as WeChat. A null pay way leaves
        // the view unchanged.
        if(response.getPayWay()!=null){
            if(response.getPayWay().equals("APPALIPAY")){
                pay_way.setText("支付宝");
            }
            else{
                pay_way.setText("微信");
            }
        }

        // Cost is compared exactly with 0.0. A free sign-up hides the payment row and its divider
        // and shows the free label. A cost of 12.5 keeps both visible and shows "￥12.5"; note that
        // String.valueOf turns 10 into "10.0".
        if(response.getCost()==0.0){
            pay_layout.setVisibility(View.GONE);
            pay_line.setVisibility(View.GONE);
        }
        else{
            pay_layout.setVisibility(View.VISIBLE);
            pay_line.setVisibility(View.VISIBLE);
        }
        if(response.getCost()==0.0){
            cost.setText("免费");
        }
        else{
            cost.setText("￥"+String.valueOf(response.getCost()));
        }

        // A non-empty URL is encoded into a QR code bitmap, shown together with pingzheng_txt. A
        // null or empty URL hides both views.
        if(response.getUrl()!=null&&response.getUrl().length()>0){
            pingzheng_txt.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            img.setImageBitmap(new CreateQRImage().createQRImage(response.getUrl()));
        }else{
            pingzheng_txt.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
        }

        // 通知支付成功后刷新
        EventBus.getDefault().post("A_WINXIN_PAY_SUCCESS_FLUSH", "A_WINXIN_PAY_SUCCESS_FLUSH");

    }


    @Override
    protected void onDestroy() {
        // Unregisters this activity from the event bus before the base class teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}

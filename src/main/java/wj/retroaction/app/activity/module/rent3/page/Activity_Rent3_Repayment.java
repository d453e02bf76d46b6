/*
 * Lets the user pick an amount to pay toward a trade's owing balance, choose one of two payment
 * channels, and start a repayment request. init reads the trade and a minimum from the Intent,
 * fills the amount field, hint and limits, and attaches touch handlers to the plus and minus
 * buttons. Holding either button runs a background thread that posts a message every 200 ms to
 * myHandler, which steps the amount by one on the main thread. The pay button checks the typed
 * amount against minMoney and limitAmount before payAction builds a JSON payInfoList and passes it
 * to Pay3RequestAction. EventBus registration in init is undone in onDestroy, and a PAY_OVER event
 * closes the screen.
 */
package wj.retroaction.app.activity.module.rent3.page;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.framework.DG_BaseActivity;
import wj.retroaction.app.activity.base.framework.Digua;
import wj.retroaction.app.activity.module.rent2.action.Pay2CommonAction;
import wj.retroaction.app.activity.module.rent2.bean.Bean_Rent2Trade;
import wj.retroaction.app.activity.module.rent3.action.Pay3RequestAction;
import wj.retroaction.app.activity.module.rent3.bean.Bean_PayInfo;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Log;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

@Digua(view = R.layout.activity_rent3_repayment, swipeback = true)
public class Activity_Rent3_Repayment extends DG_BaseActivity {



    private boolean isClick ;
    @ViewInject(R.id.price)
    private TextView price;
    @ViewInject(R.id.tishi_price)
    TextView tishi_price;
    @ViewInject(R.id.user_amount_et)
    private EditText user_amount_et;
    @ViewInject(R.id.button)
    private Button button;

    private int SELECT_PAY_TYPE = 0;      // 0 微信 1 支付宝
    @ViewInject(R.id.weixin)
    private RelativeLayout weixin;
    @ViewInject(R.id.zhifubao)
    private RelativeLayout zhifubao;
    @ViewInject(R.id.weixin_red)
    private ImageView weixin_red;
    @ViewInject(R.id.zhifubao_red)
    private ImageView zhifubao_red;
    private Bean_Rent2Trade item;
    private String mPayType;
    /**
     * Upper bound for the pay check and the plus button: the trade's owing amount, or 0 when no
     * trade was passed.
     */
    private double limitAmount = 0.0;
    /**
     * Lower bound read from the Intent extra, defaulting to 0; the pay check and the minus button
     * compare against this value.
     */
    public double minMoney;
    /**
     * Working value that click_jia and click_jian reload from the text field on every step.
     */
    private double user_amount = 0.0;
    /**
     * Only read in onResume, where it triggers a log line.
     */
    private boolean RESULT_PAY = false;
    @ViewInject(R.id.jia)
    private RelativeLayout jia;
    @ViewInject(R.id.jian)
    private RelativeLayout jian;
    private double low_price;
    private double high_Price;
    /**
     * Written on the main thread by touch events and read in the loops of MiusThread and
     * PlusThread, so volatile makes each write visible to the running loop.
     */
    private volatile boolean isOnLongClick;


    public boolean getRESULT_PAY() {
        return RESULT_PAY;
    }

    public void setRESULT_PAY(boolean RESULT_PAY) {
        this.RESULT_PAY = RESULT_PAY;
    }

    @Override
    public void init() {
        new TitleBuilder(this).setTitleText("支付编辑").setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        item = (Bean_Rent2Trade) intent.getSerializableExtra("Bean_Rent2Trade");
        minMoney = intent.getDoubleExtra("minMoney",0);
        // When the extra is missing the else branch shows zeros and sets limitAmount to 0, so any
        // positive amount fails the pay check, and payAction(item) returns early anyway.
        if(item != null){
            user_amount_et.setText(AppCommon.checkNull(m2(item.getOwingAmount())));

            // The hint text below uses the static Activity_Rent3.minMoney, while validation uses
            // the minMoney field read from the Intent.
            low_price = Activity_Rent3.minMoney;
            high_Price = item.getOwingAmount();
            limitAmount = (item.getOwingAmount());
            // String.valueOf gives the raw double, so 1234.5 shows as "1234.5" here while the
            // field shows "1234.50" from m2.
            price.setText(AppCommon.checkNull(String.valueOf(item.getOwingAmount())));
            tishi_price.setText("本次支付(最少支付"+AppCommon.checkNull(String.valueOf(Activity_Rent3.minMoney))+"元,最高可付"+AppCommon.checkNull(m2(item.getOwingAmount()))+"元)");
        }else{
            user_amount_et.setText("0.00");
            tishi_price.setText("本次支付(最少支付0.00元,最高可付0.00元)");
            limitAmount = 0.0;
            price.setText("0");
        }
        jia.setOnTouchListener(new MyComponentTouch());
        jian.setOnTouchListener(new MyComponentTouch());
        // Moves the cursor to the end of the prefilled amount.
        Editable etext = user_amount_et.getText();
        Selection.setSelection(etext, etext.length());
        // Added after the initial setText, so the prefilled value does not trigger it.
        user_amount_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors every edit into the price label as typed, with no formatting.
                price.setText(s.toString());
            }
        });
    }
    private MiusThread miusThread;
    private PlusThread plusThread;
    /**
     * Turns the touched view's id into a direction name; returning true consumes every event for
     * these views.
     */
    class MyComponentTouch implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()){
                case R.id.jia:
                    onTouchChange("plus",event.getAction());
                    break;
                case R.id.jian:
                    onTouchChange("mius",event.getAction());
                    break;
            }
            return true;
        }
    }
    /**
     * At least one integer digit and exactly two decimals, for example 5 becomes "5.00" and 0.456
     * becomes "0.46".
     */
    private DecimalFormat df = new DecimalFormat( "######0.00" );
    class MiusThread extends Thread{
        @Override
        public void run() {
            // The flag is checked only before each sleep, so a press released within 200 ms still
            // produces one step: DOWN sets the flag, the thread sleeps, posts what=1, then sees
            // the flag cleared and exits.
            while (isOnLongClick){
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }
    class PlusThread extends Thread{
        @Override
        public void run() {
            // Same loop as MiusThread but posts what=2, which myHandler routes to click_jia.
            while (isOnLongClick){
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }
    /**
     * A single isOnLongClick flag is shared by both directions. ACTION_DOWN sets it and starts a
     * new thread, and ACTION_UP or ACTION_CANCEL clears it so the running loop ends after its
     * current sleep.
     */
    private void onTouchChange(String mName, int eventAction) {
        if("mius".equals(mName)){
            if(eventAction == MotionEvent.ACTION_DOWN){
                Log.e("【time】",System.currentTimeMillis()+"");
                miusThread = new MiusThread();
                isOnLongClick = true;
                miusThread.start();
            }else if(eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL){
                if(miusThread!=null){
                    isOnLongClick = false;
                }
            }else if(eventAction == MotionEvent.ACTION_MOVE){
                if(miusThread!=null){
                    isOnLongClick = true;
                }
            }
        }else if("plus".equals(mName)){
            if(eventAction == MotionEvent.ACTION_DOWN){
                plusThread = new PlusThread();
                isOnLongClick = true;
                plusThread.start();
            }else if(eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL){
                if(plusThread!=null){
                    isOnLongClick = false;
                }
            }else if(eventAction == MotionEvent.ACTION_MOVE){
                if(plusThread!=null){
                    isOnLongClick = true;
                }
            }
        }
    }
    @OnClick({R.id.button,R.id.jian,R.id.jia,R.id.weixin,R.id.zhifubao})
    public void click(View view){
        switch (view.getId()){
            case R.id.button:
                // An empty field shows the prompt toast without attempting to parse.
                if (StringUtils.isNotEmpty(user_amount_et.getText().toString())) {
                    Double db;
                    try {
                        // Text such as "." fails to parse; the toast is shown and break leaves the
                        // switch.
                        db = Double.parseDouble(user_amount_et.getText().toString());
                    } catch (NumberFormatException e) {
                        DG_Toast.show("请输入支付金额");
                        break;
                    }
                    // Both bounds are inclusive: with minMoney 100 and limitAmount 500, 50 is
                    // rejected as too small, 600 as too large, and 100 or 500 go on to payAction.
                    if(db<minMoney){
                        DG_Toast.show("支付金额不能小于"+minMoney);
                    }else if(db>limitAmount){
                        DG_Toast.show("不能超过最高可支付");
                    }
                    else{
                        payAction();
                    }
                } else {
                    DG_Toast.show("请输入支付金额");
                }
                break;
            case R.id.jian:
                click_jian(true);
                break;
            case R.id.jia:
                click_jia(true);
                break;
            case R.id.weixin:
                selectPayType(view);
                break;
            case R.id.zhifubao:
                selectPayType(view);
                break;

            default:
                break;

        }
    }
    /**
     * Chooses the channel by whether the clicked layout contains a child with id weixin_txt; the
     * layout without it selects type 1.
     */
    private void selectPayType(View view) {
        TextView weixinTxt = (TextView) view.findViewById(R.id.weixin_txt);
        if (weixinTxt != null) {
            weixin_red.setBackgroundResource(R.drawable.icon_choose_red);
            zhifubao_red.setBackgroundResource(R.drawable.icon_choose_gray);
            SELECT_PAY_TYPE = 0;
        } else {
            weixin_red.setBackgroundResource(R.drawable.icon_choose_gray);
            zhifubao_red.setBackgroundResource(R.drawable.icon_choose_red);
            SELECT_PAY_TYPE = 1;
        }
    }

    private void payAction() {
        // SELECT_PAY_TYPE is only ever set to 0 or 1 here, so mPayType is always assigned before
        // the request is built.
        if(SELECT_PAY_TYPE == 0){
            mPayType = "weixin";
        }else if(SELECT_PAY_TYPE == 1){
            mPayType = "zhifubao";
        }
        payAction(item);
    }
    private void click_jia(boolean oneClick){
        // An empty field counts as 0; other unparsable text throws from Double.valueOf.
        double temp_num = user_amount_et.getText().toString().equals("") ? 0 : Double.valueOf(user_amount_et.getText()
                .toString());
        user_amount = temp_num;
        // At or above the limit the value is clamped to limitAmount with a toast; otherwise one
        // unit is added, for example 12 becomes 13.
        if (user_amount >= limitAmount) {
            user_amount = limitAmount;
            DG_Toast.show("支付金额不能大于"+limitAmount);
        }else{
            if(oneClick){
                user_amount += 1;
            }else{
                user_amount += 1;
            }
        }
        String str = String.valueOf(user_amount);
        // String.valueOf(13.0) is "13.0", which ends in ".0", so the field shows "13"; 13.5 gives
        // "13.5" and is formatted to "13.50".
        if(str !=null && str.substring(str.length()-2,str.length()).equals(".0")){
            user_amount_et.setText(String.valueOf((int)user_amount));
        }else {
            user_amount_et.setText(df.format(user_amount));
        }
    }

    private void click_jian(boolean oneClick){
        double temp_num = user_amount_et.getText().toString().equals("") ? 0 : Double.valueOf(user_amount_et.getText()
                .toString());
        user_amount = temp_num;

        // Steps down only if the result stays at or above minMoney: with minMoney 100, 101 becomes
        // 100, while 100.5 would give 99.5 and only shows the toast.
        if(user_amount - 1 >= minMoney){
            if (user_amount <= 0.00) {
                user_amount = 1;
            }else{
                if(oneClick){
                    user_amount -= 1;
                }else{
                    user_amount -= 1;
                }
            }
            String str = String.valueOf(user_amount);
            if(str !=null && str.substring(str.length()-2,str.length()).equals(".0")){
                user_amount_et.setText(String.valueOf((int)user_amount));
            }else {
                user_amount_et.setText(df.format(user_amount));
            }
        }else{
            DG_Toast.show("支付金额不能小于"+minMoney);
        }

    }
    /**
     * 订单支付
     */
    private void payAction(Bean_Rent2Trade item){
        if(item == null){
            return;
        }
        // The request carries a list holding this single payment entry.
        List<Bean_PayInfo> payInfoList = new ArrayList<Bean_PayInfo>();
        Bean_PayInfo payInfo = new Bean_PayInfo();
        // The entered amount is scaled by 100 and rounded before it is sent, for example "12.50"
        // becomes 1250.0. The unscaled text is also passed separately to the request action.
        payInfo.setAmount((double) Math.round(Double.parseDouble(user_amount_et.getText().toString())*100));
        payInfo.setBusinessTypeDesc(item.getBusinessTypeDesc());
        payInfo.setOrderName(Activity_Rent3.orderName);
        payInfo.setTradeId(item.getTradeId());
        payInfo.setBusinessType(item.getBusinessType());
        payInfoList.add(payInfo);

        // fastjson serializes this as an object whose payInfoList key holds the entry array.
        Map map = new HashMap();
        map.put("payInfoList",payInfoList);
        String mPayInfo = JSONObject.toJSONString(map);

        // Built in repayment mode; init receives the channel, business type, unscaled amount text
        // and several static values from Activity_Rent3, and NETWORK_getOrder then issues the
        // order request.
        Pay3RequestAction pay3RequestAction = new Pay3RequestAction(Pay3RequestAction.REPAY_PAY_ACTION);
        pay3RequestAction.init(context,new Pay2CommonAction(),mPayType,item.getBusinessType()+"",user_amount_et.getText().toString(), Activity_Rent3.contractNum, Activity_Rent3.customerId, Activity_Rent3.orderName, Activity_Rent3.rentalType, Activity_Rent3.signBody, mPayInfo);
        pay3RequestAction.NETWORK_getOrder();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(RESULT_PAY){
            DG_Log.e("=======【onResume】=======");
        }
    }
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the PAY_OVER subscriber registered in init is
        // released with the activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Any event posted with tag PAY_OVER finishes this screen; the string argument is not used.
     */
    @Subscriber(tag = "PAY_OVER")
    public void refreshDate(String date) {
        finish();
    }
    /**
     * Created during activity construction on the main thread, so handleMessage runs there and
     * click_jian and click_jia can update views safely from the background threads' messages.
     */
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    click_jian(false);
                    break;
                case 2:
                    click_jia(false);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Formats an amount with df, for example 1234.5 becomes "1234.50".
     */
    public String m2(double amount) {
        return df.format(amount);
    }
}

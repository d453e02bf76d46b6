/*
 * Binds a list of rent bills to rows that show the fee name, the owing amount, the billing period,
 * a pay button and a due-date hint. getView inflates or recycles a row, then styles the button
 * through showBtnStatus, which reads the shared holder field that getView has just set. A button
 * click copies the bill into static result fields on Activity_Rent3 and then branches. If the
 * static Activity_Rent3.minMoney covers the owing amount, a WeChat/Alipay dialog appears and
 * payAction requests an order. Otherwise, when paying is allowed and something is owed, the
 * repayment screen opens instead.
 */
package wj.retroaction.app.activity.module.rent3.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.rent2.action.Pay2CommonAction;
import wj.retroaction.app.activity.module.rent2.adapter.PaySelectAdapter;
import wj.retroaction.app.activity.module.rent2.bean.Bean_Rent2Trade;
import wj.retroaction.app.activity.module.rent2.bean.Item_PaySelect;
import wj.retroaction.app.activity.module.rent3.action.Pay3RequestAction;
import wj.retroaction.app.activity.module.rent3.bean.Bean_PayInfo;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3_Repayment;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Log;
import wj.retroaction.app.activity.utils.StringUtils;

/**
 * Adapter over a caller-supplied bill list, with one pay-method dialog adapter built once and
 * reused by every row.
 */
public class Adapter_Rent3List extends BaseAdapter {

    private List<Bean_Rent2Trade> datas;
    private Context context;
    /**
     * Holds the holder of the row bound most recently, and showBtnStatus reads its views; it is
     * valid only during the getView call that set it.
     */
    private ViewHolder holder;
    /**
     * Set through setMinMoney and only forwarded to the repayment screen; the click branch
     * compares against the static Activity_Rent3.minMoney instead.
     */
    double minMoney;
    private PaySelectAdapter paySelectAdapter;

    public Adapter_Rent3List(Context context, List<Bean_Rent2Trade> cleaningBean) {
        this.context = context;
        datas = cleaningBean;

        // Item order fixes the dialog positions: index 0 is WeChat and index 1 is Alipay, matching
        // the switch in the click handler.
        List<Item_PaySelect> payItemList = new ArrayList<>();
        Item_PaySelect item1 = new Item_PaySelect();
        item1.setImg(R.drawable.icon_pay_weixin);
        item1.setMsg("APP-微信支付");
        Item_PaySelect item2 = new Item_PaySelect();
        item2.setImg(R.drawable.icon_pay_zhifubao);
        item2.setMsg("APP-支付宝");
        payItemList.add(item1);
        payItemList.add(item2);
        paySelectAdapter = new PaySelectAdapter(context, payItemList);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Bean_Rent2Trade item = (Bean_Rent2Trade) getItem(position);

        // A recycled row reuses its tagged holder, so every view state set below must be set on
        // every bind, because a row can carry state left over from another bill.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_item_rent3, null);

            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.btn_1 = (Button) convertView.findViewById(R.id.btn_1);
            holder.btn_2 = (LinearLayout) convertView.findViewById(R.id.btn_2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // 费用名
        holder.title.setText(StringUtils.filter(item.getBusinessTypeDesc()));

        // 欠款
        String amountString = item.getOwingAmount() + "元";
        // The whole string is coloured red, then a black span covers only the last character, the
        // unit "元"; for 1500.0 that gives "1500.0元", red over 0..7 and black over 6..7.
        SpannableStringBuilder builder = new SpannableStringBuilder(amountString);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
        builder.setSpan(redSpan, 0, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blackSpan, amountString.length() - 1, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.price.setText(builder);

        // 周期
        String zhouqi = AppCommon.getDateStrYMD(item.getStartTime()) + "至" + AppCommon.getDateStrYMD(item.getEndTime());
        holder.date.setText(zhouqi);


        // 缴费按钮状态
        showBtnStatus(item,holder.btn_1);

        // 缴费
        holder.btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 友盟统计
                MobclickAgent.onEvent(context, ClickEventUtils.PayHouseClick);

                DG_Log.e(Activity_Rent3.minMoney+" minMoney");
                DG_Log.e(item.getOwingAmount()+" amount");

                // 结果
                Activity_Rent3.RESULT_PRICE = String.valueOf(item.getOwingAmount());
                Activity_Rent3.RESULT_PRICEDATE = String.valueOf(item.getStatus());
                // The period is reparsed and formatted with getDateStrYMD2, unlike the row text,
                // which uses getDateStrYMD.
                String startTime = AppCommon.getDateStrYMD2(AppCommon.getDate(item.getStartTime()).getTime());
                String endTime = AppCommon.getDateStrYMD2(AppCommon.getDate(item.getEndTime()).getTime());
                Activity_Rent3.RESULT_ZHOUQI = startTime + "至" + endTime;
                Activity_Rent3.RESULT_PAYITEM = String.valueOf(item.getBusinessTypeDesc());


                // The pay dialog opens only when the static minimum is at least the owing amount;
                // for example, with a minimum of 500 and an owing amount of 300, the dialog shows.
                if (Activity_Rent3.minMoney >= item.getOwingAmount()) {

                    dialog = DialogPlus.newDialog(context)
                            .setAdapter(paySelectAdapter)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(DialogPlus dialog, Object o, View view, int position) {
                                    switch (position) {
                                        case 0:// 微信支付
                                            // mPayType is set before payAction because payAction
                                            // passes it into the request.
                                            dialog.dismiss();
                                            mPayType = "weixin";
                                            payAction(item);
                                            break;

                                        case 1:// 支付宝
                                            dialog.dismiss();
                                            mPayType = "zhifubao";
                                            payAction(item);
                                            break;
                                    }
                                }
                            }).setExpanded(false)
                            .setGravity(Gravity.CENTER)
                            .create();
                    dialog.show();

                }else if(Activity_Rent3.isPay){
                    // 引导充值的地方
                    if(item.getOwingAmount()!=0){
                        Intent intent = new Intent(context, Activity_Rent3_Repayment.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Bean_Rent2Trade",item);
                        // Sends the instance minMoney, not the static value tested above.
                        bundle.putDouble("minMoney",minMoney);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }

            }
        });


        // 提示信息
        Date xq=AppCommon.getDate(item.getAmountTime());   // 费单出账日
        // Today comes from the static time held by Activity_Rent3, not from the device clock.
        Date today= Activity_Rent3.currentTime;
        Date start= AppCommon.getDate(item.getStartTime()); // 周期开始日

        // Each branch below tests only the sign of these day differences, and every combination of
        // signs ends in one of the two messages, so the hint text is always replaced on rebind.
        int status_line  = AppCommon.daysOfTwo(start,xq);    // 开始和出账期作比较；
        int d_1 = AppCommon.daysOfTwo(xq, today);       // 出账日 距 当前日期；
        int d_2  = AppCommon.daysOfTwo(start, today);   // 开始日 距 当前日期

        // When the start is on one side of the billing date (status_line > 0), the hint has three
        // outcomes: grey due text, red due text while d_2 is still positive, and the red overdue
        // text once d_2 is zero or less.
        if(status_line >0){
            if (d_1 > 0) {
                holder.content.setTextColor(context.getResources().getColor(R.color.color_head_title));
                holder.content.setText("请在" + AppCommon.checkNull(AppCommon.getDateStrYMD2(xq.getTime())) + "完成缴费");
            } else if (d_1 <= 0 && d_2 > 0) {
                holder.content.setTextColor(context.getResources().getColor(R.color.red));
                holder.content.setText("请在" + AppCommon.checkNull(AppCommon.getDateStrYMD2(xq.getTime())) + "完成缴费");
            }else if(d_2<=0){
                holder.content.setTextColor(context.getResources().getColor(R.color.red));
                holder.content.setText("您已逾期,请尽快续费");
            }
        }else if(status_line==0){
            if (d_1 >= 0) {
                holder.content.setTextColor(context.getResources().getColor(R.color.color_head_title));
                holder.content.setText("请在" + AppCommon.checkNull(AppCommon.getDateStrYMD2(xq.getTime())) + "完成缴费");
            }else if(d_1 <0){
                holder.content.setTextColor(context.getResources().getColor(R.color.red));
                holder.content.setText("您已逾期,请尽快续费");
            }
        }else if(status_line<0){
            if (d_1 >= 0) {
                holder.content.setTextColor(context.getResources().getColor(R.color.color_head_title));
                holder.content.setText("请在" + AppCommon.checkNull(AppCommon.getDateStrYMD2(xq.getTime())) + "完成缴费");
            }else if(d_1 <0){
                holder.content.setTextColor(context.getResources().getColor(R.color.red));
                holder.content.setText("您已逾期,请尽快续费");
            }
        }

        return convertView;
    }

    /**
     * Shared by every row; each click overwrites the dialog, and mPayType holds the method chosen
     * last.
     */
    private DialogPlus dialog;
    private Pay3RequestAction payAction;
    private String mPayType;

    /**
     * Sends one bill as a single-entry payInfoList and asks the request action for an order, using
     * the chosen mPayType and the static contract fields of Activity_Rent3.
     */
    private void payAction(Bean_Rent2Trade item) {
        List<Bean_PayInfo> payInfoList = new ArrayList<>();
        Bean_PayInfo payInfo = new Bean_PayInfo();
        // Converts yuan to fen by rounding instead of truncating: 0.29*100 is 28.999999999999996
        // in double, which Math.round turns into 29, where a plain int cast would give 28.
        payInfo.setAmount( (int) Math.round(item.getOwingAmount()*100)); // 金额换算为分
        payInfo.setBusinessTypeDesc(item.getBusinessTypeDesc());
        payInfo.setOrderName(Activity_Rent3.orderName);
        payInfo.setTradeId(item.getTradeId()); // 交易账单id
        payInfoList.add(payInfo);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("payInfoList", payInfoList);

        // fastjson serialises the map, so the bean's getters decide the field names inside each
        // entry.
        String mPayInfo = JSONObject.toJSONString(map);
        // init must run before NETWORK_getOrder, because it supplies the pay type, amount and
        // contract data for the request.
        Pay3RequestAction pay3RequestAction = new Pay3RequestAction(Pay3RequestAction.NORMAL_PAY_ACTION);
        pay3RequestAction.init(context, new Pay2CommonAction(),
                mPayType,String.valueOf(item.getBusinessType()),String.valueOf(item.getOwingAmount()),
                Activity_Rent3.contractNum,Activity_Rent3.customerId,Activity_Rent3.orderName,
                Activity_Rent3.rentalType,Activity_Rent3.signBody,mPayInfo);
        pay3RequestAction.NETWORK_getOrder();
    }


    /**
     * 按钮的状态显示 ；
     *
     * @param item 费用账单
     * @param btn  支付按钮
     */
    private void showBtnStatus(Bean_Rent2Trade item, Button btn) {
        // Tests the total amount, not the owing amount; a zero total shows the paid badge and
        // hides the price, date and hint, whatever isPay is.
        if (item.getAmount() == 0) {// 费用欠款为0；不可以支付；
            btn.setBackgroundResource(R.drawable.pay_btn_b);
            btn.setText("全部付清");
            btn.setClickable(false);
            btn.setEnabled(false);
            btn.setVisibility(View.GONE);
            holder.btn_2.setVisibility(View.VISIBLE);

            holder.price.setVisibility(View.INVISIBLE);
            holder.date.setVisibility(View.INVISIBLE);
            holder.content.setVisibility(View.INVISIBLE);

        } else {
            btn.setVisibility(View.VISIBLE);
            holder.btn_2.setVisibility(View.GONE);

            if (Activity_Rent3.isPay) {

                // With paying allowed and nothing owed, the row shows the same paid layout, and
                // the return skips the trailing block that would show the button again.
                if (item.getOwingAmount() == 0) {
                    btn.setBackgroundResource(R.drawable.pay_btn_b);
                    btn.setText("全部付清");
                    btn.setClickable(false);
                    btn.setEnabled(false);
                    btn.setVisibility(View.GONE);
                    holder.btn_2.setVisibility(View.VISIBLE);

                    holder.price.setVisibility(View.INVISIBLE);
                    holder.date.setVisibility(View.INVISIBLE);
                    holder.content.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    btn.setBackgroundResource(R.drawable.pay_btn);
                    btn.setText("付款");
                    btn.setClickable(true);
                    btn.setEnabled(true);
                    btn.setVisibility(View.VISIBLE);
                    holder.btn_2.setVisibility(View.GONE);
                }
            } else {
                // When paying is not allowed, the button stays visible but disabled and shows the
                // static payTypeDesc text.
                btn.setBackgroundResource(R.drawable.pay_btn_b);
                btn.setText(Activity_Rent3.payTypeDesc);
                btn.setClickable(false);
                btn.setEnabled(false);
            }

            // Resets visibility that a recycled paid row may have hidden, so the price, date and
            // hint show again.
            btn.setVisibility(View.VISIBLE);
            holder.btn_2.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
            holder.date.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Caches the row views, stored as the row's tag.
     */
    public static class ViewHolder {
        public TextView title;// 费用名称
        public TextView price;// 费用价格
        public TextView date;// 出账周期
        public TextView content;//提示信息
        public Button btn_1;// 支付按钮
        public LinearLayout btn_2;// 已付清标识
    }


    /**
     * Triggers no redraw; the value is read at click time, so it applies to the next click.
     */
    public void setMinMoney(double money){
      minMoney = money;
    }

}

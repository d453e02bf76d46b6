/*
 * Binds a list of rent payment records to rows that show title, status, amount, billing period and
 * a deadline message, and sends the pay button to the repayment screen. getView fills each row
 * through a cached ViewHolder, calls showBtnStatus to set the button, then overrides it for
 * bank-loan items and picks the reminder from three day differences. It shares state with
 * Activity_Rent_Main through static fields: it reads currentTime, hourseName and order details,
 * and writes the RESULT_* fields on every bind and again on each click. setMinMoney and
 * setMinPayMoney should be called before a click, because their values are read only when the
 * button is pressed. payAction builds a JSON payment request and takes the Alipay or WeChat path.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wj.retroaction.app.activity.app.R;
import wj.retroaction.app.activity.app.old_moudle.rent.action.PayCommonAction;
import wj.retroaction.app.activity.app.old_moudle.rent.action.PayRequestAction;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Bean_PayInfo;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Bean_Rent2Trade;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Item_PaySelect;
import wj.retroaction.app.activity.app.old_moudle.rent.page.Activity_Rent_Main;
import wj.retroaction.app.activity.app.old_moudle.rent.page.Activity_Rent_Repayment;

/**
 * 缴费Listview的适配器
 */
public class Adapter_Rent_List extends BaseAdapter {
    private Context context;
    /**
     * The list passed to the constructor is kept by reference, so it must not be null (getCount
     * calls size()), and changes to it show after the adapter is notified.
     */
    private List<Bean_Rent2Trade> datas;

    /**
     * Shared across getView calls, so it always holds the holder of the row bound most recently.
     */
    private ViewHolder holder;
    private PayRequestAction payAction;
    /**
     * Compared against "zhifubao" in payAction; any other value, null included, takes the WeChat
     * branch.
     */
    private String mPayType;


    /**
     * Stores the context and data, then builds a local list of the two payment options, WeChat
     * first and Alipay second.
     */
    public Adapter_Rent_List(Context context,
                             List<Bean_Rent2Trade> cleaningBean) {
        this.context = context;
        this.datas = cleaningBean;
        //初始化支付方式
        List<Item_PaySelect> payItemList = new ArrayList<>();
        Item_PaySelect item1 = new Item_PaySelect();
        item1.setImg(R.mipmap.icon_pay_weixin);
        item1.setMsg("APP-微信支付");
        Item_PaySelect item2 = new Item_PaySelect();
        item2.setImg(R.mipmap.icon_pay_zhifubao);
        item2.setMsg("APP-支付宝");

        payItemList.add(item1);
        payItemList.add(item2);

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
        // The position doubles as the id, so ids follow list order rather than the records
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Bean_Rent2Trade item = (Bean_Rent2Trade) getItem(position);

        // A new row is inflated only when there is no recycled view; otherwise the holder saved as
        // the view's tag is reused, which avoids repeated findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_item_rent3_2, null);
            holder.rentTitle = (TextView) convertView
                    .findViewById(R.id.rentTitle);
            holder.payStatus = (TextView) convertView
                    .findViewById(R.id.payStatus);
            holder.address = (TextView) convertView
                    .findViewById(R.id.address);
            holder.zhouqi = (TextView) convertView
                    .findViewById(R.id.zhouqi);
            holder.price = (TextView) convertView
                    .findViewById(R.id.price);
            holder.rentInfo = (TextView) convertView
                    .findViewById(R.id.rentInfo);
            holder.payBtn = (Button) convertView
                    .findViewById(R.id.payBtn);
            holder.payText = (TextView) convertView
                    .findViewById(R.id.payText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.payStatus.setText(StringUtils.filterNull(item.getStatusDesc()));
        holder.rentTitle.setText(StringUtils.filterNull(item.getBusinessTypeDesc()));
        // The double is appended as is, so 12.5 shows as "￥12.5" and 100 as "￥100.0".
        holder.price.setText("￥" + item.getOwingAmount());
        //获取交易周期
        String zhouqiString = AppCommon.getDateStrFormat2(item.getStartTime(), "yyyy/MM/dd") + "~" +
                AppCommon.getDateStrFormat2(item.getEndTime(), "yyyy/MM/dd");
        // Both ends use the yyyy/MM/dd pattern joined by "~".
        holder.zhouqi.setText(zhouqiString);

        //设置跳转的按钮状态
        showBtnStatus(item, holder.payBtn, holder.payText);

        holder.payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnline_Pay_click");
                // The RESULT_* statics are rewritten here because each bind overwrites them with
                // the last bound row; without this the repayment screen would see the wrong row's
                // values.
                Activity_Rent_Main.RESULT_PRICE = String.valueOf(item.getOwingAmount());
                Activity_Rent_Main.RESULT_PRICEDATE = String.valueOf(item.getStatus());
                String startTime = AppCommon.getDateStrYMD2(AppCommon.getDate(item.getStartTime()).getTime());
                String endTime = AppCommon.getDateStrYMD2(AppCommon.getDate(item.getEndTime()).getTime());
                Activity_Rent_Main.RESULT_ZHOUQI = startTime
                        + "至" + endTime;
                Activity_Rent_Main.RESULT_PAYITEM = String.valueOf(item.getBusinessTypeDesc());

                // The record goes in as a Serializable extra next to the two minimum amounts,
                // which are read from this adapter at click time, not at bind time.
                Intent intent = new Intent(context, Activity_Rent_Repayment.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean_Rent2Trade", item);
                bundle.putDouble("minMoney", minMoney);
                bundle.putDouble("minPayMoney", minPayMoney);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //处理提示信息显示问题
        if (!item.isPay() && "BANKLOANS".equals(item.getPayType())) { //如果当前不支持还款，而且当前类型是银行还款,就直接显示该信息
            holder.rentInfo.setTextColor(context.getResources().getColor(R.color.color_head_title));
            holder.rentInfo.setText("请按银行规定时间还款");

            //银行还款不能再点击
            holder.payBtn.setBackgroundResource(R.drawable.rent_item_btn_gray);
            holder.payBtn.setClickable(false);
            holder.payBtn.setEnabled(false);

        } else {
            // "Now" comes from Activity_Rent_Main.currentTime, not the device clock, so the
            // reminders follow whatever time that field holds.
            Date payDate = AppCommon.getDate(item.getAmountTime());

            Date nowDate = AppCommon
                    .getDate(Activity_Rent_Main.currentTime);

            Date contractDate = AppCommon.getDate(item.getStartTime());
            //合同时间 和 最迟付款日期相差的天数
            int status_line = AppCommon.daysOfTwo(contractDate, payDate);
            //应付款日期，现在时间 相差的天数
            int d_1 = AppCommon.daysOfTwo(payDate, nowDate);
            //在合同日期  减去  现在时间
            int d_2 = AppCommon.daysOfTwo(contractDate, nowDate);
            // Every branch below sets both the text and the color of rentInfo, so a recycled row
            // never keeps the previous row's message.
            if (status_line > 0) {
                // When the first test fails, d_1 is at most zero, so the next two tests split only
                // on d_2 and cover all remaining cases.
                if (d_1 > 0) {
                    //N天提醒
                    holder.rentInfo.setTextColor(context.getResources().getColor(R.color.color_head_title));
                    holder.rentInfo.setText("请在"
                            + AppCommon.checkNull(AppCommon
                            .getDateStrYMD2(Long.valueOf(payDate.getTime())))
                            + "完成缴费");
                } else if (d_1 <= 0 && d_2 > 0) {
                    // N-X天提醒

                    holder.rentInfo.setTextColor(context.getResources().getColor(R.color.red));
                    holder.rentInfo.setText("请在"
                            + AppCommon.checkNull(AppCommon
                            .getDateStrYMD2(Long.valueOf(payDate.getTime())))
                            + "完成缴费");
                } else if (d_2 <= 0) {
                    // 超期 ，尽快支付
                    holder.rentInfo.setTextColor(ContextCompat.getColor(context, R.color.ff3366));
                    holder.rentInfo.setText("您已逾期，请尽快支付哦");
                }
            } else if (status_line == 0) {
                // For zero and negative status_line the rule is the same: a non-negative d_1 gets
                // the neutral deadline, a negative one the overdue message.
                if (d_1 >= 0) {
                    //N天提醒
                    holder.rentInfo.setTextColor(context.getResources().getColor(R.color.color_head_title));
                    holder.rentInfo.setText("请在"
                            + AppCommon.checkNull(AppCommon
                            .getDateStrYMD2(Long.valueOf(payDate.getTime())))
                            + "完成缴费");
                } else if (d_1 < 0) {
                    //超期
                    holder.rentInfo.setTextColor(ContextCompat.getColor(context, R.color.ff3366));
                    holder.rentInfo.setText("您已逾期，请尽快支付哦");
                }
            } else if (status_line < 0) {
                if (d_1 >= 0) {
                    //N天提醒
                    holder.rentInfo.setTextColor(context.getResources().getColor(R.color.color_head_title));
                    holder.rentInfo.setText("请在"
                            + AppCommon.checkNull(AppCommon
                            .getDateStrYMD2(Long.valueOf(payDate.getTime())))
                            + "完成缴费");
                } else if (d_1 < 0) {
                    //超期
                    holder.rentInfo.setTextColor(ContextCompat.getColor(context, R.color.ff3366));
                    holder.rentInfo.setText("您已逾期，请尽快支付哦");
                }
            }

        }
        //给充值模块的数据保存赋值
        holder.address.setText(Activity_Rent_Main.hourseName);
        Activity_Rent_Main.RESULT_PRICE = String.valueOf(item.getOwingAmount());
        Activity_Rent_Main.RESULT_PRICEDATE = String.valueOf(item.getStatus());
        String startTime = AppCommon.getDateStrYMD2(AppCommon.getDate(item
                .getStartTime()).getTime());
        String endTime = AppCommon.getDateStrYMD2(AppCommon.getDate(item
                .getEndTime()).getTime());
        Activity_Rent_Main.RESULT_ZHOUQI = startTime
                + "至" + endTime;
        Activity_Rent_Main.RESULT_PAYITEM = String.valueOf(item.getBusinessTypeDesc());

        return convertView;
    }

    /**
     * 请求支付接口
     */
    private void payAction(Bean_Rent2Trade item) {
        //包装支付信息
        List<Bean_PayInfo> payInfoList = new ArrayList<>();
        // Each call sends a list holding exactly one entry for the given record.
        Bean_PayInfo payInfo = new Bean_PayInfo();
        // The amount is sent as an int in hundredths, rounded to the nearest cent. For example,
        // 12.5 becomes 1250.
        payInfo.setAmount((int) Math.round(item.getOwingAmount() * 100));
        payInfo.setBusinessTypeDesc(item.getBusinessTypeDesc());
        payInfo.setBusinessType(item.getBusinessType());
        payInfo.setOrderName(Activity_Rent_Main.orderName);
        payInfo.setTradeId(item.getTradeId());
        payInfoList.add(payInfo);
        Map map = new HashMap();
        map.put("payInfoList", payInfoList);
        // Serialized with fastjson as an object whose only key, "payInfoList", holds the list, and
        // handed to the request as its last argument.
        String mPayInfo = JSONObject.toJSONString(map);

        //发送网络请求，获取订单号，
        PayRequestAction payRequestAction = new PayRequestAction(PayRequestAction.NORMAL_PAY_ACTION);
        // The order details come from the static fields of Activity_Rent_Main, so they must be set
        // before this runs.
        payRequestAction.init(
                context,
                new PayCommonAction(),
                mPayType,
                item.getBusinessType(),
                String.valueOf(item.getOwingAmount()),
                Activity_Rent_Main.contractNum,
                Activity_Rent_Main.cid,
                Activity_Rent_Main.orderName,
                Activity_Rent_Main.rentalType,
                Activity_Rent_Main.signBody,mPayInfo);

        if ("zhifubao".equals(mPayType)) {
            // The cast requires the adapter's context to be an Activity; any other context throws
            // ClassCastException here.
            PayTask payTask = new PayTask((Activity)context);
        } else {
            //微信支付的话必须得先判断一下微信是否安装
            IWXAPI api = BaseApplication.getInstance().getWeChatApi();
            // The order request is sent only when WeChat is installed and supports the API;
            // otherwise a warning toast is shown and no request is made.
            if (isWXAppInstalledAndSupported(api)) {
                // 发送订单到服务器
                payRequestAction.NETWORK_getOrder();
            } else {
                ToastUtil.showToast("您的当前手机没有安装微信或者更新微信", R.mipmap.icon_warning);
            }
        }
    }

    private static boolean isWXAppInstalledAndSupported(IWXAPI api) {
        boolean sIsWXAppInstalledAndSupported = false;
        // The && short-circuits, so isWXAppSupportAPI is not called when WeChat is not installed.
        sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }


    /**
     * Caches the row's child views so getView can rebind without searching the layout again.
     */
    private static class ViewHolder {
        private TextView rentTitle, payStatus, address, zhouqi, price, rentInfo, payText;
        private Button payBtn;
    }

    /**
     * 设置跳转的按钮状态
     */
    private void showBtnStatus(Bean_Rent2Trade item, Button btn, TextView textView) {

        //默认情况下
        textView.setVisibility(View.GONE);
        btn.setVisibility(View.VISIBLE);

        // The exact double comparison means only an amount of exactly zero counts as paid in full.
        if (item.getOwingAmount() == 0) {
            btn.setBackgroundResource(R.drawable.rent_item_btn_gray);
            btn.setClickable(false);
            btn.setEnabled(false);
            btn.setText("全部付清");

        } else {
            if (item.isPay()) {
                // A payable item whose state text is "处理中" gets a disabled gray button.
                if (item.getPayStateText() != null && "处理中".equals(item.getPayStateText())) {
                    btn.setText("处理中");
                    btn.setBackgroundResource(R.drawable.rent_item_btn_gray);
                    btn.setClickable(false);
                    btn.setEnabled(false);

                } else {
                    // Every state is set again here, because a recycled button may have been
                    // disabled and grayed for an earlier row.
                    btn.setText("支付");
                    btn.setBackgroundResource(R.drawable.shape_conner_ff3366_btn);
                    btn.setVisibility(View.VISIBLE);
                    btn.setClickable(true);
                    btn.setEnabled(true);

                }
            } else {
                // Items that cannot be paid hide the button entirely and show payText in its
                // place.
                textView.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Stays 0.0 until setMinMoney is called; it is read in the click handler, so later calls also
     * affect rows already bound.
     */
    double minMoney;

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    /**
     * Like minMoney, stays 0.0 until its setter is called and is put into the Intent only when a
     * row's button is clicked.
     */
    double minPayMoney;

    public void setMinPayMoney(double minPayMoney) {
        this.minPayMoney = minPayMoney;
    }

}

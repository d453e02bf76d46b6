/*
 * Binds one receivable per row inside the bill-confirmation list: its money type, paid amount,
 * billing period, and whether anything is still owed. PayConfirmAdapter creates one of these per
 * bound bill row and fills it with that bill's receivables. The divider callbacks keep every
 * divider visible with zero margins and return no paint of their own.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillInfoBean;

/**
 * 功能：支付确认账单详情适配器
 */

public class PayConfirmInfoAdapter extends IshangzuRecyclerAdapter<PayBillInfoBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Held softly; convert draws nothing once it has been cleared.
     */
    private SoftReference<Context> mContext;

    public PayConfirmInfoAdapter(Context context, int listitem) {
        super(context, listitem);
        mContext = new SoftReference<Context>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, PayBillInfoBean item) {
        if (mContext == null) {
            return;
        }
        if (mContext.get() == null) {
            return;
        }
        //设置类型
        TextView tv_pay_type = (TextView) holder.convertView.findViewById(R.id.tv_pay_type);
        //设置时间
        TextView tv_pay_date = (TextView) holder.convertView.findViewById(R.id.tv_pay_date);
        //设置金额
        TextView tv_pay_money = (TextView) holder.convertView.findViewById(R.id.tv_pay_money);
        //已结清
        TextView tv_in_full = (TextView) holder.convertView.findViewById(R.id.tv_in_full);
        //继续付款
        TextView tv_remain = (TextView) holder.convertView.findViewById(R.id.tv_remain);

        tv_pay_type.setText(item.getMoney_type_name());
        //设置金额
        String price = StringUtils.subZeroAndDot(String.valueOf(item.getPaid_money()));
        //设置设置金额
        price = mContext.get().getString(R.string.coupon_price, price);
        // The paid amount passes through StringUtils.subZeroAndDot before going into the
        // coupon_price string. The period below shows start and end dates as yyyy/MM/dd through
        // pay_manager_date.
        tv_pay_money.setText(price);

        //设置月份时间
        tv_pay_date.setText(mContext.get().getString(R.string.pay_manager_date, AppCommon.stringToSecondString(item.getStart_date(), "yyyy/MM/dd"), AppCommon.stringToSecondString(item.getEnd_date(), "yyyy/MM/dd")));
        //判断是否收讫
        if (item.getUnpaid_amount() <= 0) {
            // An unpaid amount of zero or less counts as settled, so the settled label shows and
            // the remainder label hides; otherwise the reverse happens, with the remainder
            // formatted into pay_remain. Both labels are set on every bind, so a recycled row does
            // not keep the other state.
            tv_in_full.setVisibility(View.VISIBLE);
            tv_remain.setVisibility(View.GONE);
        } else {
            tv_in_full.setVisibility(View.GONE);
            tv_remain.setVisibility(View.VISIBLE);
            tv_remain.setText(mContext.get().getString(R.string.pay_remain, StringUtils.subZeroAndDot(String.valueOf(item.getUnpaid_amount()))));
        }
    }

    /**
     * 分割线设置
     *
     * @param position
     * @param parent
     * @return
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // Returns null instead of a Paint; these callbacks only take effect where a decoration is
        // built with this adapter as its provider.
        return null;
    }

    /**
     * 是否隐藏分割线
     *
     * @param position
     * @param parent
     * @return
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Never hides a divider, whatever the position.
        return false;
    }

    /**
     * 左边距
     *
     * @param position
     * @param parent
     * @return
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * 右边距
     *
     * @param position
     * @param parent
     * @return
     */
    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}

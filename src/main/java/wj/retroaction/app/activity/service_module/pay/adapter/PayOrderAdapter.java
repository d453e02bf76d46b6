/*
 * Lists paid orders grouped by month. Each row shows the month and its total after a fixed success
 * prefix, then nests a PayOrderItemAdapter listing that month's orders. A new nested adapter and
 * layout manager are created on each bind. The divider callbacks give a 1dp bg_gray line under
 * every row with no margins.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderObjBean;

/**
 * 功能：支付订单适配器
 */

public class PayOrderAdapter extends IshangzuRecyclerAdapter<PayOrderObjBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Held softly so the adapter does not keep the Context reachable.
     */
    private SoftReference<Context> mContext;

    /**
     * Nested list of the row being bound, replaced on every bind.
     */
    IshangzuRecycler ishangzuRecycler;
    public PayOrderAdapter(Context context, int listitem) {
        super(context, listitem);
        mContext = new SoftReference<Context>(context);
    }

    /**
     * The month total is appended to the prefix as the getter returns it, so its formatting comes
     * from the bean.
     */
    @Override
    public void convert(BaseViewHolder holder, int position, PayOrderObjBean item) {
        //设置时间
        holder.setText(R.id.tv_pay_order_time,item.getPay_month());
        //设置钱
        holder.setText(R.id.tv_pay_order_price,"成功支付 ¥ "+item.getMonth_total_amount());

        // A fresh PayOrderItemAdapter per bind means a recycled row never shows the previous
        // month's orders.
        ishangzuRecycler = (IshangzuRecycler) holder.convertView.findViewById(R.id.isz_list_pay_order_item);
        ishangzuRecycler.setLayoutManager(new LinearLayoutManager(mContext.get()));
        PayOrderItemAdapter payOrderItemAdapter =new PayOrderItemAdapter(mContext.get(),R.layout.item_payorder_list_layout);
        ishangzuRecycler.setAdapter(payOrderItemAdapter);
        payOrderItemAdapter.addData(item.getPay_order_list());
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
        // A new 1dp bg_gray Paint on each call.
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_gray));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(), 1.0f));
        return paint;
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
        // Dividers are never hidden, including after the last row.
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

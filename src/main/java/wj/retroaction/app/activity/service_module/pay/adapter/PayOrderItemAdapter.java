/*
 * Binds each payment record into a row showing the completion time, the pay way name and the
 * amount prefixed with "¥ ". The separator line is hidden on the last row. A PayOrderItemAdapter$1
 * listener attached to the row opens that order's details. The divider provider methods return a
 * null paint, hide no divider and use zero margins.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderListBean;

/**
 * 缴费记录的适配器
 */
public class PayOrderItemAdapter extends IshangzuRecyclerAdapter<PayOrderListBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    /**
     * The field is package-visible because PayOrderItemAdapter$1 reads it directly when opening
     * the details screen.
     */
    Context mContext;

    public PayOrderItemAdapter(Context context, int item) {
        super(context, item);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, PayOrderListBean item) {
        holder.setText(R.id.tv_item_pay_order_time, item.getPay_complete_time());
        holder.setText(R.id.tv_item_pay_order_pay_type, item.getPay_way_name());
        holder.setText(R.id.tv_item_pay_order_price, "¥ " + item.getAmount());
        // mDatas is the base adapter's list. With five records, only position 4 hides its
        // view_line.
        if (position == mDatas.size() - 1) {
            holder.setVisible(R.id.view_line, View.GONE);
        } else {
            holder.setVisible(R.id.view_line, View.VISIBLE);
        }
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_pay_order_list_item);
        // A new listener is created on each bind with the current item, so a reused row always
        // opens the order it now shows.
        relativeLayout.setOnClickListener(new PayOrderItemAdapter$1(this, item));
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        return null;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

}

/*
 * Binds each business entry of an order's details into a row that shows its property text. Under
 * that text, a NoScrollListView lists the entry's receipts through a PayOrderDetailsListAdapter.
 * The context is held through a soft reference and handed on to the inner adapter. Dividers
 * between rows are 1dp, bg_gray, full width and never hidden.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.NoScrollListView;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.PayBusinessListBean;

/**
 * 缴费订单详情的内容适配器
 */
public class PayOrderDetailsAdapter extends IshangzuRecyclerAdapter<PayBusinessListBean> implements
        FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {
    private SoftReference<Context> mContext;

    public PayOrderDetailsAdapter(Context context, int item) {
        super(context, item);
        mContext = new SoftReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, PayBusinessListBean item) {
        holder.setText(R.id.tv_pay_order_details_address, item.getHouse_property());
        NoScrollListView noScrollListView = (NoScrollListView) holder.getView(R.id.lv_pay_order_details_item_list);
        // A new list adapter is built on every bind. A reused row therefore always shows the
        // receipts of the item now bound, never those of its previous item.
        noScrollListView.setAdapter(new PayOrderDetailsListAdapter(item.getReceipts_list(), mContext.get()));
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_gray));
        // Stroke width is 1dp converted to pixels for the current display.
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(), 1));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Every divider is shown, and both margins are zero, so each line spans the full width.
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

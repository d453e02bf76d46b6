/*
 * Lists the current bills, one row per PayBillListBean, with the rental address and a nested list
 * bound by a PayOrderCurrentInfoAdapter that is given this adapter and the row position. convert
 * stores the nested list in rv_bill_list and setAdapter uses it right after, so they must run in
 * that order. Each bind replaces the nested adapter, layout manager and divider decoration. This
 * adapter in turn supplies a 10dp bg_page divider between data rows.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillListBean;

/**
 * 功能：当前支付订单适配器
 */

public class PayOrderCurrentAdapter extends IshangzuRecyclerAdapter<PayBillListBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Held softly; convert returns without binding once it is cleared.
     */
    private SoftReference<Context> mContext;

    /**
     * Nested list of the row being bound; it is only meaningful between convert and its setAdapter
     * call.
     */
    private IshangzuRecycler rv_bill_list;

    public PayOrderCurrentAdapter(Context context, int listitem) {
        super(context, listitem);
        mContext = new SoftReference<Context>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, PayBillListBean item) {
        if (mContext == null) {
            return;
        }
        if (mContext.get() == null) {
            return;
        }
        // The checks below use the bean from getData(position), while the address text uses item.
        PayBillListBean payBillListBean = getData(position);

        //租房地址
        TextView tv_pay_manager_address = (TextView) holder.convertView.findViewById(R.id.tv_pay_manager_address);
        rv_bill_list = (IshangzuRecycler) holder.convertView.findViewById(R.id.rv_bill_list);
        // Rows with no receivables clear the address and hide the list, so a recycled view shows
        // nothing from its previous row.
        if (payBillListBean == null || payBillListBean.getReceivable_list() == null
                || payBillListBean.getReceivable_list().size() <= 0) {
            tv_pay_manager_address.setText("");
            rv_bill_list.setVisibility(View.GONE);
            return;
        }
        tv_pay_manager_address.setText(item.getHouse_property());
        rv_bill_list.setVisibility(View.VISIBLE);
        setAdapter(position);
    }

    /**
     * 设置账单详情适配器
     *
     * @param position
     */
    private void setAdapter(int position) {
        // The inner adapter receives this adapter and the position, and a new one is built per
        // bind so the nested list starts empty.
        PayOrderCurrentInfoAdapter mPayOrderCurrentInfoAdapter = new PayOrderCurrentInfoAdapter(mContext.get(), R.layout.item_pay_order_current_info,this,position);
        rv_bill_list.setLayoutManager(new LinearLayoutManager(mContext.get()));
        rv_bill_list.setAnimAdapter(mPayOrderCurrentInfoAdapter, 3);
        //设置分割线颜色
        Object oldDecoration = rv_bill_list.getTag(R.id.rv_bill_list);
        // The decoration added on this view's previous bind is kept in the nested list's tag under
        // the R.id.rv_bill_list key, and is removed through getmRecyclerView before a new one is
        // added.
        if (oldDecoration instanceof RecyclerView.ItemDecoration) {
            rv_bill_list.getmRecyclerView().removeItemDecoration((RecyclerView.ItemDecoration) oldDecoration);
        }
        // The new decoration takes its paint, visibility and margins from the inner adapter.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(mContext.get())
                    .paintProvider(mPayOrderCurrentInfoAdapter)
                    .visibilityProvider(mPayOrderCurrentInfoAdapter)
                    .marginProvider(mPayOrderCurrentInfoAdapter)
                    .build();
        rv_bill_list.addItemDecoration(decoration);
        // Stores the new decoration so the next bind of this view can find and remove it.
        rv_bill_list.setTag(R.id.rv_bill_list, decoration);


        // These checks mirror those in convert, which has already returned for such rows.
        PayBillListBean payBillListBean = getData(position);
        if (payBillListBean == null) {
            return;
        }
        if (payBillListBean.getReceivable_list() == null) {
            return;
        }
        if (payBillListBean.getReceivable_list().size() <= 0) {
            return;
        }
        mPayOrderCurrentInfoAdapter.addData(payBillListBean.getReceivable_list());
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
        // A 10dp bg_page band, built as a new Paint on each call.
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_page));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(), 10.0f));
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
        // Two header rows are assumed before the data, and the data size comes from getDatas. With
        // 4 beans, lastDataIndex is 5: positions 0, 1 and 5 or above are hidden, while 2 to 4 keep
        // a divider.
        int headCount = 2;
        int lastDataIndex = headCount + getDatas().size() - 1;
        //隐藏 HeadView
        if (position < headCount || position >= lastDataIndex) {
            return true;
        }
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

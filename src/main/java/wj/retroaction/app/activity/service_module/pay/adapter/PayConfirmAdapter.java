/*
 * Lists bills to confirm, one row per PayBillListBean. Each row shows the rental address and a
 * nested list of its receivables, bound by a new PayConfirmInfoAdapter. The row count comes from
 * setItemNum, not from the data. convert stores the nested list view in rv_bill_list before
 * setAdapter reads it, so that order must hold. The class also supplies paint, visibility and
 * margins to a horizontal divider decoration.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
 * 功能：支付确认适配器
 */

public class PayConfirmAdapter extends IshangzuRecyclerAdapter<PayBillListBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Held softly so the adapter does not keep the Context reachable; convert returns early once
     * it has been cleared.
     */
    private SoftReference<Context> mContext;

    /**
     * Rows reported to the RecyclerView, also used by shouldHideDivider; it stays zero until
     * setItemNum runs and does not follow how much data is loaded.
     */
    private int itemCount;

    /**
     * Nested list of the row currently being bound; convert sets it and setAdapter reads it right
     * after, so it is only meaningful during one bind.
     */
    private IshangzuRecycler rv_bill_list;

    public PayConfirmAdapter(Context context, int listitem) {
        super(context, listitem);
        mContext = new SoftReference<Context>(context);
    }

    /**
     * 指定显示几条数据
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Returns the count set through setItemNum rather than the data size, so a caller can show
        // fewer rows than are loaded.
        return itemCount;
    }

    /**
     * 设置显示条目个数
     *
     * @param number
     */
    public void setItemNum(int number) {
        this.itemCount = number;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, PayBillListBean item) {
        // Stops without touching any view if the Context was cleared, or if the bill at this
        // position is null or has no receivables.
        if (mContext == null) {
            return;
        }
        if (mContext.get() == null) {
            return;
        }
        // The checks use the bean read through getData(position), while the address text below
        // comes from item.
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

        //租房地址
        TextView tv_pay_manager_address = (TextView) holder.convertView.findViewById(R.id.tv_pay_manager_address);

        View view_line = holder.convertView.findViewById(R.id.view_line);
        ImageView iv_line = (ImageView) holder.convertView.findViewById(R.id.iv_line);

        rv_bill_list = (IshangzuRecycler) holder.convertView.findViewById(R.id.rv_bill_list);
        tv_pay_manager_address.setText(item.getHouse_property());

        // On every bound row the plain divider view is hidden and the image divider is shown.
        view_line.setVisibility(View.GONE);
        iv_line.setVisibility(View.VISIBLE);
        setAdapter(position);
    }

    /**
     * 设置账单详情适配器
     *
     * @param position
     */
    private void setAdapter(int position) {
        // Each bind builds a new inner adapter and layout manager, so the nested list never keeps
        // the receivables of a row it showed before.
        PayConfirmInfoAdapter mPayConfirmInfoAdapter = new PayConfirmInfoAdapter(mContext.get(), R.layout.item_pay_confirm_info);
        rv_bill_list.setLayoutManager(new LinearLayoutManager(mContext.get()));
        rv_bill_list.setAnimAdapter(mPayConfirmInfoAdapter, 3);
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
        mPayConfirmInfoAdapter.addData(payBillListBean.getReceivable_list());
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
        // A 1dp line in bg_gray, built as a new Paint on each call.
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
        // One header row is assumed before the data. With itemCount 3, lastDataIndex is 3:
        // positions 0 and 3 or above are hidden, while 1 and 2 keep a divider.
        int headCount = 1;
        int lastDataIndex = headCount + itemCount - 1;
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

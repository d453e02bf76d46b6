/*
 * Binds each unpaid-bill group into a row showing the property address above a nested
 * IshangzuRecycler of its receivables. For a group with receivables, convert calls setAdapter.
 * That method builds a new PayOrderLateInfoAdapter, gives the nested list a LinearLayoutManager,
 * swaps in a divider decoration, loads the receivables and adds a footer with the group's total.
 * The field rv_no_bill_list is shared state: convert sets it to the current row's list just before
 * setAdapter reads it, so setAdapter only works right when called from there. Dividers between
 * groups are 10dp bg_page blocks, hidden at both ends.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.PayNoBillListBean;

/**
 * 欠缴List中元素的适配器
 */
public class PayOrderLateAdapter extends IshangzuRecyclerAdapter<PayNoBillListBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    private SoftReference<Context> mContext;
    /**
     * Holds the nested list of the row bound most recently, and is overwritten on every bind.
     */
    private IshangzuRecycler rv_no_bill_list;

    public PayOrderLateAdapter(Context context, int listitem) {
        super(context, listitem);
        this.mContext = new SoftReference<Context>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, PayNoBillListBean item) {
        // Once the softly held context is gone, binding is skipped entirely.
        if (mContext == null || mContext.get() == null) {
            return;
        }
        //解析数据
        PayNoBillListBean payNoBillListBean = getData(position);
        // Rows with no receivables clear the address and hide the list, so a recycled view shows
        // nothing from its previous row.
        TextView tv_pay_manager_address = (TextView) holder.convertView.findViewById(R.id.tv_pay_manager_address);
        // This must be assigned before setAdapter runs, because setAdapter acts on this field
        // rather than on a parameter.
        rv_no_bill_list = (IshangzuRecycler) holder.convertView.findViewById(R.id.rv_bill_list);
        // A null group, a null list or an empty list all take the else branch.
        if (payNoBillListBean != null && payNoBillListBean.getReceivable_list() != null && payNoBillListBean.getReceivable_list().size() > 0) {
            tv_pay_manager_address.setText(item.getHouse_property());
            rv_no_bill_list.setVisibility(View.VISIBLE);
            setAdapter(position);
        } else {
            tv_pay_manager_address.setText("");
            rv_no_bill_list.setVisibility(View.GONE);
        }

    }

    private void setAdapter(int position) {
        // A fresh inner adapter is built per bind, so a reused row never shows a previous group's
        // receivables.
        PayOrderLateInfoAdapter mPayOrderLateInfoAdapter = new PayOrderLateInfoAdapter(mContext.get(), R.layout.item_pay_order_late_info);
        //如果需要显示Divider 必须设置LinearLayoutManager
        rv_no_bill_list.setLayoutManager(new LinearLayoutManager(mContext.get()));
        rv_no_bill_list.setAnimAdapter(mPayOrderLateInfoAdapter, 3);
        // The decoration from an earlier bind of this list is replaced, so each list keeps one.
        Object oldDecoration = rv_no_bill_list.getTag(R.id.rv_bill_list);
        if (oldDecoration instanceof RecyclerView.ItemDecoration) {
            rv_no_bill_list.getmRecyclerView().removeItemDecoration((RecyclerView.ItemDecoration) oldDecoration);
        }
        RecyclerView.ItemDecoration divider =
                new HorizontalDividerItemDecoration
                        .Builder(mContext.get())
                        .paintProvider(mPayOrderLateInfoAdapter)
                        .visibilityProvider(mPayOrderLateInfoAdapter)
                        .marginProvider(mPayOrderLateInfoAdapter)
                        .build();
        rv_no_bill_list.addItemDecoration(divider);
        // The decoration is stored under the same tag key that the next bind of this list reads
        // and removes.
        rv_no_bill_list.setTag(R.id.rv_bill_list, divider);

        PayNoBillListBean payNoBillListBean = getData(position);
        if (payNoBillListBean != null && payNoBillListBean.getReceivable_list() != null && payNoBillListBean.getReceivable_list().size() > 0) {
            // The inner adapter is new, so after this call it holds exactly this group's
            // receivables.
            mPayOrderLateInfoAdapter.addData(payNoBillListBean.getReceivable_list());
            // Inflated against the list's parent without attaching, so its layout params resolve
            // correctly before being added as footer; a rebound row's list keeps the footer it has.
            View footView = !rv_no_bill_list.getFootViews().isEmpty() ? rv_no_bill_list.getFootViews().get(0)
                    : LayoutInflater.from(mContext.get()).inflate(R.layout.foot_pay_order_late_info, (ViewGroup) rv_no_bill_list.getParent(), false);
            TextView tv_total_money = (TextView) footView.findViewById(R.id.tv_total_money);
            // The total is first formatted with coupon_price, then embedded in
            // pay_order_late_total_money and parsed with Html.fromHtml, so that resource may
            // contain markup.
            String money = mContext.get().getString(R.string.coupon_price,
                    StringUtils.subZeroAndDot(String.valueOf(payNoBillListBean.getTotal_amount())));
            tv_total_money.setText(Html.fromHtml(mContext.get().getString(R.string.pay_order_late_total_money, money)));
            rv_no_bill_list.addFootView(footView);
        }
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_page));
        // A 10dp bg_page band separates the groups.
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(), 10));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // One header position is assumed. With four groups, index is 4 - 1 + 1 = 4. Position 0 and
        // positions 4 and above are hidden, while positions 1 to 3 get a divider.
        int headViewCount = 1;
        int index = getDatas().size() - 1 + headViewCount ;
         if (position < headViewCount || position >= index){
             return true;
         }else {
             return false;
         }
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

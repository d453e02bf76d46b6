/*
 * Binds contract installment bills to rows. The paid flag picks text colors, the state badge
 * background and a settled or unsettled label. Each row shows the period as current over total,
 * the last repayment date and the amount. Like the history adapter, it also provides a 1dp
 * page-color divider shown under every row, here inset 10dp from the left. Context is held softly
 * and dereferenced on each color, drawable or size lookup.
 */
package wj.retroaction.app.activity.service_module.compact.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;
import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactInstallmentItemBean;

/***
 *  合同账单期数适配器
 */
public class CompactInstallmentAdapter extends IshangzuRecyclerAdapter<CompactInstallmentItemBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Every resource lookup below calls get() on this reference directly, so binding and divider
     * drawing assume the context is still alive.
     */
    private SoftReference<Context> mContext;


    public CompactInstallmentAdapter(Context context, int layoutResId, List<CompactInstallmentItemBean> datas) {
        super(context, layoutResId, datas);
        mContext = new SoftReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, CompactInstallmentItemBean item) {

        TextView tv_qi = (TextView) holder.getView(R.id.tv_qi);
        TextView tv_cycle = (TextView) holder.getView(R.id.tv_cycle);
        TextView tv_rent = (TextView) holder.getView(R.id.tv_rent);
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);

        // The comparison is null-safe. Only the exact value "Y" counts as paid; null or any other
        // value takes the unpaid branch.
        if ("Y".equals(item.getIsPay())) {
            // Paid rows grey out the period, cycle and amount, and give the badge the grey rounded
            // background.
            tv_qi.setTextColor(ContextCompat.getColor(mContext.get(),R.color.compact_installment_gray_color));
            tv_cycle.setTextColor(ContextCompat.getColor(mContext.get(),R.color.compact_installment_gray_color));
            tv_rent.setTextColor(ContextCompat.getColor(mContext.get(),R.color.compact_installment_gray_color));
            tv_state.setTextColor(ContextCompat.getColor(mContext.get(),R.color.compact_installment_state_color));
            tv_state.setBackground(ContextCompat.getDrawable(mContext.get(),R.drawable.shape_conner_gray_white_compact_installment));
            tv_state.setText("已结清");
        } else {
            // Unpaid rows use black for the period and amount, the state color for the cycle line,
            // and the purple rounded badge.
            tv_qi.setTextColor(ContextCompat.getColor(mContext.get(),R.color.black_color));
            tv_cycle.setTextColor(ContextCompat.getColor(mContext.get(),R.color.compact_installment_state_color));
            tv_rent.setTextColor(ContextCompat.getColor(mContext.get(),R.color.black_color));
            tv_state.setTextColor(ContextCompat.getColor(mContext.get(),R.color.zise_normal));
            tv_state.setBackground(ContextCompat.getDrawable(mContext.get(),R.drawable.shape_conner_zise_white));
            tv_state.setText("未结清");
        }
        // The period reads current over total plus a suffix, e.g. current 3 and total 12 give
        // "3/12期".
        tv_qi.setText(item.getCurrentNum()+"/"+item.getTotleNum()+"期");
        // The end time is formatted as a date only, with no hour part, and prefixed with the
        // last-repayment label.
        tv_cycle.setText("最后还款日："+ AppCommon.stringToSecondStringNoHour(item.getEndTime(),"yyyy/MM/dd"));
        // The unit suffix is appended before the call, so subZeroAndDot receives the whole string
        // with the suffix included.
        tv_rent.setText(StringUtils.subZeroAndDot(item.getAmount() + "元"));

    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // Builds a fresh Paint on each call, matching the history adapter's divider color and 1dp
        // width.
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_page));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(), 1));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // No position is ever hidden.
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Left inset of 10dp, which is wider than the 8dp used for contract history rows; there is
        // no right inset.
        return DisplayUtil.dp2px(mContext.get(), 10);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}

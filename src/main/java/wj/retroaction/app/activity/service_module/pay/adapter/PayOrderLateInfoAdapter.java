/*
 * Binds each unpaid receivable inside a group's nested list, showing the fee type name, the
 * amount, the start–end date range and the account reminder. PayOrderLateAdapter creates one
 * instance per group and also passes it to that list's divider decoration as paint, visibility and
 * margin provider. The context is held through a soft reference, and binding stops once it has
 * been cleared.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.PayNoBillInfoBean;

/**
 * 欠缴List中receivable_list的适配器
 */
public class PayOrderLateInfoAdapter extends IshangzuRecyclerAdapter<PayNoBillInfoBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    private SoftReference<Context> mContext;

    public PayOrderLateInfoAdapter(Context context, int listitem) {
        super(context, listitem);
        this.mContext = new SoftReference<Context>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, PayNoBillInfoBean item) {
        // Without a context, the string resources and sp conversion below cannot be resolved, so
        // the row is left as it was.
        if (mContext == null || mContext.get() == null) {
            return;
        }
        TextView tv_pay_type = (TextView) holder.convertView.findViewById(R.id.tv_pay_type);
        TextView tv_pay_date = (TextView) holder.convertView.findViewById(R.id.tv_pay_date);
        TextView tv_pay_money = (TextView) holder.convertView.findViewById(R.id.tv_pay_money);
        TextView tv_late_date = (TextView) holder.convertView.findViewById(R.id.tv_late_date);

        tv_pay_type.setText(item.getMoney_type_name());
        // receivable_money is already text and goes straight to StringUtils.subZeroAndDot, then
        // into the coupon_price resource.
        String price = StringUtils.subZeroAndDot(item.getReceivable_money());
        price = mContext.get().getString(R.string.coupon_price, price);
        Spannable span = new SpannableString(price);
        // Only the first character is set to an absolute 13sp, which needs the formatted string to
        // be non-empty.
        span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext.get(), 13)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pay_money.setText(span);
        // Both dates are reformatted with the yyyy/MM/dd pattern and placed into pay_manager_date.
        tv_pay_date.setText(mContext.get().getString(R.string.pay_manager_date,
                AppCommon.stringToSecondString(item.getStart_date(), "yyyy/MM/dd")
                , AppCommon.stringToSecondString(item.getEnd_date(), "yyyy/MM/dd")));
        // The reminder text is always set and its visibility is never changed, so it appears even
        // when empty.
        tv_late_date.setText(item.getAccount_reminding());
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        // Each divider is a new 1dp bg_gray paint, and none is hidden.
        paint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_gray));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(), 1));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Dividers start 14dp from the left edge and reach the right edge.
        return DisplayUtil.dp2px(mContext.get(), 14);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}

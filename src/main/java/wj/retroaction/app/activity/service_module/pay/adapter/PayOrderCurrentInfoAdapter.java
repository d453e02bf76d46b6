/*
 * Binds each bill line of the current period into a row: a selection icon, an overdue note, the
 * fee type name, a formatted amount and a start–end date range. The icon is clickable only when
 * the item's is_uncheck flag is "Y". In that case a PayInfoOnclick handler receives the outer
 * adapter's data, this list's data and both positions. The context and the outer adapter are held
 * through soft references, and binding stops once the context has been cleared. The same class
 * also supplies paint, visibility and margins to a horizontal divider decoration.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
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
import wj.retroaction.app.activity.service_module.pay.bean.PayBillInfoBean;
import wj.retroaction.app.activity.service_module.pay.onclick.PayInfoOnclick;

/**
 * 本期账单明细List的适配器
 */
public class PayOrderCurrentInfoAdapter extends IshangzuRecyclerAdapter<PayBillInfoBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    private SoftReference<Context> mContext;
    private SoftReference<PayOrderCurrentAdapter> mAdapter;
    /**
     * Index of this nested list's row inside the outer PayOrderCurrentAdapter; it is passed to the
     * click handler together with the row position, so the clicked item can be found at both
     * levels.
     */
    private int mListPosition;

    public PayOrderCurrentInfoAdapter(Context context, int listitem, PayOrderCurrentAdapter adapter, int listPosition) {
        super(context, listitem);
        this.mContext = new SoftReference<Context>(context);
        this.mAdapter = new SoftReference<PayOrderCurrentAdapter>(adapter);
        this.mListPosition = listPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, final int position, PayBillInfoBean item) {
        // Once the softly held context is gone, no view is touched and the row keeps whatever it
        // showed before.
        if (mContext == null || mContext.get() == null) {
            return;
        }
        ImageView iv_pay_select = (ImageView) holder.convertView.findViewById(R.id.iv_pay_select);
        TextView tv_pay_type = (TextView) holder.convertView.findViewById(R.id.tv_pay_type);
        TextView tv_pay_date = (TextView) holder.convertView.findViewById(R.id.tv_pay_date);
        TextView tv_pay_money = (TextView) holder.convertView.findViewById(R.id.tv_pay_money);
        TextView tv_late_date = (TextView) holder.convertView.findViewById(R.id.tv_late_date);
        TextView tv_late_remind = (TextView) holder.convertView.findViewById(R.id.tv_late_remind);

        if ("Y".equals(item.getIs_uncheck())) {
            iv_pay_select.setImageResource(R.mipmap.ic_pay_manager_select);
            // The handler gets the outer adapter's list, this adapter's list, the item and both
            // positions, plus the icon it is attached to.
            iv_pay_select.setOnClickListener(new PayInfoOnclick(mAdapter.get().getDatas(), item, position, mListPosition, iv_pay_select, getDatas()));
        } else {
            iv_pay_select.setImageResource(R.mipmap.ic_pay_manager_not_choose);
            // The listener is cleared explicitly so that a reused holder does not keep the handler
            // from an earlier selectable item.
            iv_pay_select.setOnClickListener(null);
        }

        // There are three cases. An empty reminder hides both texts. When is_overdue is "Y", the
        // reminder goes in tv_late_remind. Otherwise it goes in tv_late_date. Each branch sets
        // both visibilities, so a reused row is fully reset.
        if (StringUtils.isEmpty(item.getOverdue_remiding())) {
            tv_late_date.setVisibility(View.GONE);
            tv_late_remind.setVisibility(View.GONE);
        } else if ("Y".equals(item.getIs_overdue())) {
            tv_late_date.setVisibility(View.GONE);
            tv_late_remind.setVisibility(View.VISIBLE);
            tv_late_remind.setText(item.getOverdue_remiding());
        } else {
            tv_late_remind.setVisibility(View.GONE);
            tv_late_date.setVisibility(View.VISIBLE);
            tv_late_date.setText(item.getOverdue_remiding());
        }

        tv_pay_type.setText(item.getMoney_type_name());
        // The numeric amount is turned into text and run through StringUtils.subZeroAndDot, then
        // placed into the coupon_price string resource.
        String price = StringUtils.subZeroAndDot(String.valueOf(item.getReceivable_money()));
        price = mContext.get().getString(R.string.coupon_price, price);
        Spannable span = new SpannableString(price);
        // Only the character at index 0 gets the absolute 13sp size, and the rest keeps the view's
        // own size. This needs the formatted string to be at least one character long.
        span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext.get(), 13)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pay_money.setText(span);
        // Both dates are converted with AppCommon.stringToSecondString using the yyyy/MM/dd
        // pattern before being placed into the pay_manager_date format.
        tv_pay_date.setText(mContext.get().getString(R.string.pay_manager_date,
                AppCommon.stringToSecondString(item.getStart_date(), "yyyy/MM/dd")
                , AppCommon.stringToSecondString(item.getEnd_date(), "yyyy/MM/dd")));

    }


    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        // A new 1dp bg_gray paint is built on every call and drawn under each row.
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
        // Dividers are inset 44dp from the left and run to the right edge, and none is ever
        // hidden.
        return DisplayUtil.dp2px(mContext.get(), 44);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}

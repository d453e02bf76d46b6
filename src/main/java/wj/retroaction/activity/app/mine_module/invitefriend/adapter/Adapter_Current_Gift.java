/*
 * List adapter that binds each CouponBean to a coupon row showing its batch name, formatted price
 * and type description, and attaches a CurrentGiftClickListener to the row's cover view. The
 * adapter holds the context and one Dialog field, which the click listeners create once and then
 * reuse to show a coupon's usage description.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.mine_module.invitefriend.bean.CouponBean;
import wj.retroaction.activity.app.minemodule.R;

public class Adapter_Current_Gift extends BaseQuickAdapter<CouponBean> {
    private List<CouponBean> datas = new ArrayList<>();
    /**
     * CurrentGiftClickListener reads this context to inflate the dialog layout and to create the
     * Dialog.
     */
    Context mContext;
    /**
     * Every row's listener shares this field, and it stays null until the first coupon click
     * creates the dialog.
     */
    Dialog alertDialog;
    public Adapter_Current_Gift(int layoutResId, List<CouponBean> data, Context context) {
        super(layoutResId,data);
        this.datas=data;
        mContext=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponBean item) {
        TextView nameTv=(TextView)helper.convertView.findViewById(R.id.coupon_name_tv);
        TextView priceTv=(TextView)helper.convertView.findViewById(R.id.coupon_price_tv);
        TextView couponTypeTv=(TextView)helper.convertView.findViewById(R.id.coupon_type_tv);
        View view_cover=helper.convertView.findViewById(R.id.view_cover);
        nameTv.setText(item.getBatchName());
        String price=StringUtils.subZeroAndDot(item.getPrice());
        // The price is inserted into the coupon_price format resource. AbsoluteSizeSpan's int
        // constructor takes pixels, hence the sp2px conversion of 13sp, and only the first
        // character of the formatted text gets that size, so the text must not be empty or setSpan
        // throws.
        price=mContext.getString(R.string.coupon_price,price);
        Spannable span = new SpannableString(price);
        span.setSpan(new AbsoluteSizeSpan(StringUtils.sp2px(mContext,13.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTv.setText(span);
        couponTypeTv.setText(item.getBatchTypeDes());
        view_cover.setOnClickListener(new CurrentGiftClickListener(this,item));
    }

}

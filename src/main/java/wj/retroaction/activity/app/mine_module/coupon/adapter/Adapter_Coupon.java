/*
 * Binds one CouponBean to one row of a coupon list. The type given at construction sets the look
 * of every row. With TYPE_INVALID_COUPON the text turns grey, the left background changes to the
 * expired one, and a used or expired stamp is chosen from the coupon state. Any other type gets
 * the normal colours and no stamp. After that, both kinds fill in the name, date range, price and
 * type text in the same way.
 */
package wj.retroaction.activity.app.mine_module.coupon.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.mine_module.coupon.bean.CouponBean;
import wj.retroaction.activity.app.minemodule.R;

public class Adapter_Coupon extends BaseQuickAdapter<CouponBean> {//优惠券Item适配器

    public static final int TYPE_INVALID_COUPON = 0;//无效的优惠券
    public static final int TYPE_COUPON = 1;//优惠券类型

    private List<CouponBean> datas = new ArrayList<>();

    /**
     * Only TYPE_INVALID_COUPON is checked. Any other value is drawn as a valid coupon.
     */
    private int mType = TYPE_COUPON;//优惠券类型


    /**
     * The type is fixed for the adapter's lifetime, so all rows of one adapter look alike.
     */
    public Adapter_Coupon(int layoutResId, List<CouponBean> data, int type) {
        super(layoutResId, data);
        datas = data;
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // The views are looked up by id from the row's convertView on every bind.
        TextView nameTv = (TextView) helper.convertView.findViewById(R.id.coupon_name_tv);
        TextView validDateTv = (TextView) helper.convertView.findViewById(R.id.coupon_date_tv);
        TextView priceTv = (TextView) helper.convertView.findViewById(R.id.coupon_price_tv);
        TextView couponTypeTv = (TextView) helper.convertView.findViewById(R.id.coupon_type_tv);
        ImageView invalidTypeIv = (ImageView) helper.convertView.findViewById(R.id.coupon_invalid_iv);
        LinearLayout ll_left = (LinearLayout) helper.convertView.findViewById(R.id.ll_left);
        if (mType == TYPE_INVALID_COUPON) {
            nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.invalid_txt_color));
            priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.invalid_txt_color));
            validDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.invalid_txt_color));
            ll_left.setBackgroundResource(R.mipmap.icon_coupon_expired_item_left_bg);
            invalidTypeIv.setVisibility(View.VISIBLE);

            // A state of "hasPutHasUse" shows the used stamp and "hasPutHasOver" shows the expired
            // stamp. A null state or any other value hides the stamp with INVISIBLE, which keeps
            // its space in the layout.
            if (item.getCouponState() != null && item.getCouponState().equals("hasPutHasUse")) {
                invalidTypeIv.setImageResource(R.drawable.ic_coupon_item_used);
            } else if (item.getCouponState() != null && item.getCouponState().equals("hasPutHasOver")) {
                invalidTypeIv.setImageResource(R.mipmap.icon_coupon_item_expired);
            } else {
                invalidTypeIv.setVisibility(View.INVISIBLE);
            }
        } else {
            // Valid rows set every colour and the background themselves, so nothing from the
            // invalid styling stays on them.
            nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.txt_3333));
            priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.coupon_money_text));
            validDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_room));
            invalidTypeIv.setVisibility(View.INVISIBLE);
            ll_left.setBackgroundResource(R.mipmap.icon_coupon_item_left_bg);
        }

        nameTv.setText(item.getBatchName());
        // Start and end times are each formatted with the yyyy/MM/dd pattern and then placed into
        // the coupon_valid_date string.
        validDateTv.setText(mContext.getString(R.string.coupon_valid_date, AppCommon.stringToSecondString(item.getStartTime(), "yyyy/MM/dd"), AppCommon.stringToSecondString(item.getEndTime(), "yyyy/MM/dd")));
        String price = StringUtils.subZeroAndDot(item.getPrice());
        price = mContext.getString(R.string.coupon_price, price);
        Spannable span = new SpannableString(price);
        // Only the first character, from index 0 up to 1, is set to 13sp converted to pixels. The
        // rest of the price keeps the TextView's own size.
        span.setSpan(new AbsoluteSizeSpan(StringUtils.sp2px(mContext, 13)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTv.setText(span);
        couponTypeTv.setText(item.getBatchTypeDes());
    }

}

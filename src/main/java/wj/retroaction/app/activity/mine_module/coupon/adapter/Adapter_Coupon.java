/*
 * RecyclerView adapter for the coupon list. The type given at construction picks one of two styles
 * for every row: the normal style, or the dimmed invalid style with a used or expired stamp.
 * convert sets every color, background and the stamp's visibility on each bind, so recycled rows
 * never keep another row's style. The text fields are then filled the same way in both styles:
 * name, a formatted validity range, the price with its first character resized, and the type
 * description.
 */
package wj.retroaction.app.activity.mine_module.coupon.adapter;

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
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.coupon.bean.CouponBean;

/**
 * 优惠券 Adapter
 */
public class Adapter_Coupon extends BaseQuickAdapter<CouponBean> {

    /**
     * Type codes for mType. Only TYPE_INVALID_COUPON changes the styling; any other value gets the
     * normal style.
     */
    public static final int TYPE_COUPON = 1;
    //失效优惠券
    public static final int TYPE_INVALID_COUPON = 0;
    private List<CouponBean> datas = new ArrayList<>();
    private int mType = TYPE_COUPON;

    /**
     * type is fixed for the adapter's lifetime. A list that mixes valid and invalid coupons needs
     * two adapters.
     */
    public Adapter_Coupon(int layoutResId, List<CouponBean> data, int type) {
        super(layoutResId, data);
        this.datas = data;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean couponBean) {

        TextView coupon_name = (TextView) helper.convertView.findViewById(R.id.coupon_name_tv);
        TextView coupon_date = (TextView) helper.convertView.findViewById(R.id.coupon_date_tv);
        TextView coupon_price = (TextView) helper.convertView.findViewById(R.id.coupon_price_tv);
        TextView coupon_type = (TextView) helper.convertView.findViewById(R.id.coupon_type_tv);
        ImageView coupon_invalid = (ImageView) helper.convertView.findViewById(R.id.coupon_invalid_iv);
        LinearLayout ll_left = (LinearLayout) helper.convertView.findViewById(R.id.ll_left);

        // Invalid coupons get grey text, the expired background and a visible stamp slot.
        if (mType == TYPE_INVALID_COUPON) {
            coupon_name.setTextColor(ContextCompat.getColor(mContext, R.color.invalid_txt_color));
            coupon_price.setTextColor(ContextCompat.getColor(mContext, R.color.invalid_txt_color));
            coupon_date.setTextColor(ContextCompat.getColor(mContext, R.color.invalid_txt_color));
            ll_left.setBackgroundResource(R.mipmap.icon_coupon_expired_item_left_bg);
            coupon_invalid.setVisibility(View.VISIBLE);
            // The stamp follows couponState: "hasPutHasUse" shows the used image, "hasPutHasOver"
            // shows the expired image, and a null or any other state makes the slot invisible.
            if (couponBean.getCouponState() != null && couponBean.getCouponState().equals("hasPutHasUse")) {
                //已使用
                coupon_invalid.setImageResource(R.drawable.ic_coupon_item_used);
            } else if (couponBean.getCouponState() != null && couponBean.getCouponState().equals("hasPutHasOver")) {
                //已过期
                coupon_invalid.setImageResource(R.mipmap.icon_coupon_item_expired);
            } else {
                coupon_invalid.setVisibility(View.INVISIBLE);
            }
        } else {
            // Resets every style the invalid branch may have set on a recycled row.
            coupon_name.setTextColor(ContextCompat.getColor(mContext, R.color.txt_3333));
            coupon_price.setTextColor(ContextCompat.getColor(mContext, R.color.coupon_money_text));
            coupon_date.setTextColor(ContextCompat.getColor(mContext, R.color.gray_room));
            coupon_invalid.setVisibility(View.INVISIBLE);
            ll_left.setBackgroundResource(R.mipmap.icon_coupon_item_left_bg);
        }


        coupon_name.setText(couponBean.getBatchName());
        // Start and end times are both converted with the "yyyy/MM/dd" pattern and placed into the
        // coupon_valid_date format string.
        coupon_date.setText(mContext.getString(R.string.coupon_valid_date, AppCommon.stringToSecondString(couponBean.getStartTime(), "yyyy/MM/dd"), AppCommon.stringToSecondString(couponBean.getEndTime(), "yyyy/MM/dd")));
        // The price is passed through subZeroAndDot, then placed into the coupon_price format
        // string.
        String couponPriceStr = StringUtils.subZeroAndDot(couponBean.getPrice());
        couponPriceStr = mContext.getString(R.string.coupon_price, couponPriceStr);
        Spannable couponPriceSpan = new SpannableString(couponPriceStr);
        // Only the span from index 0 to 1 is set to 13sp, so the first character of the formatted
        // price string is drawn at that size. The rest keeps the TextView's own size.
        couponPriceSpan.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 13f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        coupon_price.setText(couponPriceSpan);
        coupon_type.setText(couponBean.getBatchTypeDes());
    }
}

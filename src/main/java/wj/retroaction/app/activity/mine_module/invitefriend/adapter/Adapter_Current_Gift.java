/*
 * Binds coupon items to list rows. Each row shows the batch name, a price string whose first
 * character is drawn at 13sp, and the batch type description. Tapping a row's cover view opens a
 * description dialog with the coupon's name and usage text and logs a click event carrying the
 * batch id. All rows share a single Dialog field: it is created on the first tap, and each later
 * tap swaps in a newly inflated content view. The dialog cannot be cancelled, so its close icon is
 * the way to dismiss it.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.CouponBean;

public class Adapter_Current_Gift extends BaseQuickAdapter<CouponBean> {
    private List<CouponBean> datas = new ArrayList<>();
    Context mContext;
    Dialog alertDialog;

    /**
     * Replaces the empty list created at the declaration with the caller's list reference.
     */
    public Adapter_Current_Gift(int layoutId, List<CouponBean> datas, Context context) {
        super(layoutId, datas);
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        TextView nameTv = (TextView) helper.convertView.findViewById(R.id.coupon_name_tv);
        TextView priceTv = (TextView) helper.convertView.findViewById(R.id.coupon_price_tv);
        TextView couponTypeTv=(TextView) helper.convertView.findViewById(R.id.coupon_type_tv);
        View view_cover=helper.convertView.findViewById(R.id.view_cover);
        nameTv.setText(item.getBatchName());
        // The price goes through StringUtils.subZeroAndDot and is then placed into the
        // coupon_price string resource.
        String price = StringUtils.subZeroAndDot(item.getPrice());

        price = mContext.getString(R.string.coupon_price, price);

        Spannable span = new SpannableString(price);
        // The span runs from index 0 to 1, so only the first character of the formatted price gets
        // the 13sp size, converted to pixels for this context. The rest keeps the TextView's own
        // size.
        span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 13)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTv.setText(span);
        couponTypeTv.setText(item.getBatchTypeDes());
        // A new listener is attached on every bind, so a recycled row always opens the dialog for
        // the item it currently shows.
        view_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View normalView = LayoutInflater.from(mContext).inflate(R.layout.dialog_current_gift_use_desc, null);
                TextView tv_title=(TextView) normalView.findViewById(R.id.tv_title);
                TextView tv_content=(TextView)normalView.findViewById(R.id.tv_content);
                tv_title.setText(item.getBatchName());
                tv_content.setText(item.getUseDesc());
                normalView.findViewById(R.id.iv_coupon_close).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view){
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }

                    }
                });

                // Created lazily on the first tap and reused after that. setContentView below
                // replaces the previous content with the view inflated for this item.
                if (alertDialog == null) {
                    alertDialog = new Dialog(mContext, R.style.dialog);
                }
                alertDialog.setContentView(normalView);
                // With cancelable off, the back key and outside touches do not close the dialog;
                // the close icon's dismiss does.
                alertDialog.setCancelable(false);
                alertDialog.show();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"InviteFriends_Coupon_click",item.getBatch_id());

            }

        });
    }
}

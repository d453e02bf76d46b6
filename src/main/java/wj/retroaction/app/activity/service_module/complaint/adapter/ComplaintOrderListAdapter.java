/*
 * Fills each complaint-order row with its order number, follow-up status, description, first-level
 * category and first image. Text formatting, colours and image loading all use the context held in
 * the weak reference. The status text turns a highlight colour when the raw status is "UNHANDLE"
 * and black otherwise. The image goes through the shared Glide helper together with a default icon
 * resource.
 */
package wj.retroaction.app.activity.service_module.complaint.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.RoundCornersImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderListBean;

public class ComplaintOrderListAdapter extends IshangzuRecyclerAdapter<ComplaintOrderListBean.ObjBean> {
    /**
     * The context is held weakly so this adapter does not by itself keep it alive; every use
     * inside convert goes through get().
     */
    private WeakReference<Context> mWeakReference;

    public ComplaintOrderListAdapter(Context mContext, int mLayoutId, List<ComplaintOrderListBean.ObjBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        mWeakReference = new WeakReference<>(mContext);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ComplaintOrderListBean.ObjBean item) {
        TextView tv_complaint_no = (TextView) holder.convertView.findViewById(R.id.tv_complaint_no);
        TextView tv_complaint_state = (TextView) holder.convertView.findViewById(R.id.tv_complaint_state);
        TextView tv_complaint_desc = (TextView) holder.convertView.findViewById(R.id.tv_complaint_desc);
        TextView tv_complaint_type = (TextView) holder.convertView.findViewById(R.id.tv_complaint_type);
        RoundCornersImageView iv_complaint = (RoundCornersImageView) holder.convertView.findViewById(R.id.iv_complaint);
        // The order number and the category name are inserted into formatted string resources
        // rather than shown raw.
        tv_complaint_no.setText(mWeakReference.get().getString(R.string.complaint_order_no, item.getOrder_no()));
        tv_complaint_state.setText(item.getFollow_status_name());
        tv_complaint_desc.setText(item.getContent());
        tv_complaint_type.setText(mWeakReference.get().getString(R.string.complaint_tenement_type_order, item.getFirst_category_name()));

        // The colour is set in both branches because row views are reused; setting only one case
        // would let a recycled row keep the previous order's colour.
        if (item.getFollow_status().equals("UNHANDLE")) {
            tv_complaint_state.setTextColor(ContextCompat.getColor(mWeakReference.get(), R.color.ff3366));
        } else {
            tv_complaint_state.setTextColor(ContextCompat.getColor(mWeakReference.get(), R.color.black_color));
        }

        iv_complaint.setRadius(10, 10);
        GlideUtils.getInstance().LoadContextBitmap(mWeakReference.get(), item.getFirst_img_src(), iv_complaint,
                R.mipmap.icon_complaint_order_list_default, R.mipmap.icon_complaint_order_list_default,
                GlideUtils.LOAD_BITMAP);
    }
}

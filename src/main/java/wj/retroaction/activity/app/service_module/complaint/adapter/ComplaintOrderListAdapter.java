/*
 * Binds complaint order entries into list rows. The order number and category are formatted
 * through string resources, the follow status name and content are set directly, and the status
 * text is colored by follow status. The first image is loaded through GlideUtils into a
 * rounded-corner view with a default icon. The Context is held only through a WeakReference, and
 * every resource lookup and image load goes through it.
 */
package wj.retroaction.activity.app.service_module.complaint.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.RoundCornersImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderListBean;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * @describe 投诉订单
 */

public class ComplaintOrderListAdapter extends IshangzuRecyclerAdapter<ComplaintOrderListBean.ObjBean> {
    /**
     * Holds the Context weakly so the adapter does not keep it reachable; each use calls get()
     * again.
     */
    private WeakReference<Context> mWeakReference;

    public ComplaintOrderListAdapter(Context context, int listitem, List<ComplaintOrderListBean.ObjBean> mDatas) {
        super(context, listitem, mDatas);
        mWeakReference = new WeakReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ComplaintOrderListBean.ObjBean item) {
        TextView tv_complaint_no = (TextView) holder.convertView.findViewById(R.id.tv_complaint_no);
        TextView tv_complaint_state = (TextView) holder.convertView.findViewById(R.id.tv_complaint_state);
        TextView tv_complaint_desc = (TextView) holder.convertView.findViewById(R.id.tv_complaint_desc);
        TextView tv_complaint_type = (TextView) holder.convertView.findViewById(R.id.tv_complaint_type);
        RoundCornersImageView iv_complaint = (RoundCornersImageView) holder.convertView.findViewById(R.id.iv_complaint);

        // The order number is inserted into the complaint_order_no format string rather than shown
        // raw.
        tv_complaint_no.setText(mWeakReference.get().getString(R.string.complaint_order_no, item.getOrder_no()));
        tv_complaint_state.setText(item.getFollow_status_name());
        tv_complaint_desc.setText(item.getContent());
        tv_complaint_type.setText(mWeakReference.get().getString(R.string.complaint_tenement_type_order, item.getFirst_category_name()));

        // Only the exact status value UNHANDLE is drawn in the ff3366 color; any other status uses
        // black_color.
        if (item.getFollow_status().equals("UNHANDLE")) {
            tv_complaint_state.setTextColor(ContextCompat.getColor(mWeakReference.get(), R.color.ff3366));
        } else {
            tv_complaint_state.setTextColor(ContextCompat.getColor(mWeakReference.get(), R.color.black_color));
        }

        // Both corner radii are set to 10 before loading so the image is drawn rounded; the same
        // default icon is passed for both of GlideUtils' resource arguments.
        iv_complaint.setRadius(10.0F, 10.0F);
        GlideUtils.getInstance().LoadContextBitmap(mWeakReference.get(), item.getFirst_img_src(), iv_complaint, R.mipmap.icon_complaint_order_list_default, R.mipmap.icon_complaint_order_list_default, GlideUtils.LOAD_BITMAP);
    }
}

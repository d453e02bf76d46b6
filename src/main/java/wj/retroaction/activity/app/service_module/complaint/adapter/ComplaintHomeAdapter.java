/*
 * Binds complaint type entries into list rows. Each row's label comes from the item's label name,
 * and a divider line shows under every row except the last.
 */
package wj.retroaction.activity.app.service_module.complaint.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;

import java.util.List;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintTypeListBean;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * @describe 投诉首页
 */

public class ComplaintHomeAdapter extends IshangzuRecyclerAdapter<ComplaintTypeListBean.ComplaintTypeBean> {
    /**
     * Kept alongside the base adapter's copy so convert can compare positions against the list
     * size.
     */
    private List<ComplaintTypeListBean.ComplaintTypeBean> mDatas;

    public ComplaintHomeAdapter(Context context, int listitem, List<ComplaintTypeListBean.ComplaintTypeBean> mDatas) {
        super(context, listitem, mDatas);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ComplaintTypeListBean.ComplaintTypeBean item) {
        TextView tv = (TextView) holder.convertView.findViewById(R.id.tv_type);
        View view_line = holder.convertView.findViewById(R.id.view_line);

        tv.setText(item.getLabel_name());

        // The divider is hidden for position -1, a null list, or the last row and beyond; with
        // three items, rows 0 and 1 show it and row 2 hides it.
        if (position == -1 || mDatas == null || position >= mDatas.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}

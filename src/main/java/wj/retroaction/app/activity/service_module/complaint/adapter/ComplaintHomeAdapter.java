/*
 * Binds complaint-type entries to list rows, setting each row's label text and showing a divider
 * under every row but the last, judged against the same list reference handed to the base adapter.
 */
package wj.retroaction.app.activity.service_module.complaint.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintTypeListBean;

public class ComplaintHomeAdapter extends IshangzuRecyclerAdapter<ComplaintTypeListBean.ComplaintTypeBean> {
    private List<ComplaintTypeListBean.ComplaintTypeBean> mDatas;

    public ComplaintHomeAdapter(Context mContext, int mLayoutId, List<ComplaintTypeListBean.ComplaintTypeBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ComplaintTypeListBean.ComplaintTypeBean item) {
        TextView tv = (TextView) holder.convertView.findViewById(R.id.tv_type);
        View view_line = holder.convertView.findViewById(R.id.view_line);
        tv.setText(item.getLabel_name());
        // The divider hides for position -1, a missing list, or the last row or beyond; with 4
        // items, positions 0 to 2 show the line and position 3 hides it.
        if (position == -1 || mDatas == null || position >= mDatas.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}

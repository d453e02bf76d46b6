/*
 * Binds residential-address search results to list rows, showing each result's residential name
 * and a divider under every row but the last, judged against the list reference also handed to the
 * base adapter.
 */
package wj.retroaction.app.activity.service_module.complaint.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSearchAddressBean;

public class ComplaintSearchAddressAdapter extends IshangzuRecyclerAdapter<ComplaintSearchAddressBean.ObjBean> {
    private List<ComplaintSearchAddressBean.ObjBean> mDatas;

    public ComplaintSearchAddressAdapter(Context mContext, int mLayoutId, List<ComplaintSearchAddressBean.ObjBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ComplaintSearchAddressBean.ObjBean item) {
        TextView tv = (TextView) holder.convertView.findViewById(R.id.tv_type);
        View view_line = holder.convertView.findViewById(R.id.view_line);
        tv.setText(item.getResidential_name());
        // The divider hides for position -1, a missing list, or the final row; with 3 results,
        // rows 0 and 1 keep it and row 2 loses it.
        if (position == -1 || mDatas == null || position >= mDatas.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}

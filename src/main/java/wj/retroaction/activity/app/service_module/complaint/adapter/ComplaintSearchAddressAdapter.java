/*
 * Binds searched residential entries into list rows. Each row shows the item's residential name
 * and a divider under all rows but the last, using the same layout ids, tv_type and view_line, as
 * ComplaintHomeAdapter.
 */
package wj.retroaction.activity.app.service_module.complaint.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;

import java.util.List;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSearchAddressBean;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * @describe 投诉地址搜索
 */

public class ComplaintSearchAddressAdapter extends IshangzuRecyclerAdapter<ComplaintSearchAddressBean.ObjBean> {
    /**
     * The adapter's own reference to the data list, used only for the last-row check in convert.
     */
    private List<ComplaintSearchAddressBean.ObjBean> mDatas;

    public ComplaintSearchAddressAdapter(Context context, int listitem, List<ComplaintSearchAddressBean.ObjBean> mDatas) {
        super(context, listitem, mDatas);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ComplaintSearchAddressBean.ObjBean item) {
        TextView tv = (TextView) holder.convertView.findViewById(R.id.tv_type);
        View view_line = holder.convertView.findViewById(R.id.view_line);

        tv.setText(item.getResidential_name());

        // The divider is hidden for position -1, a null list or the final row; for five results
        // only row 4 hides it.
        if (position == -1 || mDatas == null || position >= mDatas.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}

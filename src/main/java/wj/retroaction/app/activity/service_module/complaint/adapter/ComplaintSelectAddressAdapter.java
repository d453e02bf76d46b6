/*
 * Draws each candidate property address as a row with a selected or unselected icon and a divider
 * under every row except the last. The icon comes from the selector flag on the beans in the list
 * shared with the base adapter. Whatever code flips a bean's flag must rebind that row for the
 * icon to change.
 */
package wj.retroaction.app.activity.service_module.complaint.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSelectAddressBean;

public class ComplaintSelectAddressAdapter extends IshangzuRecyclerAdapter<ComplaintSelectAddressBean.ObjBean> {
    private List<ComplaintSelectAddressBean.ObjBean> mDatas;

    public ComplaintSelectAddressAdapter(Context mContext, int mLayoutId, List<ComplaintSelectAddressBean.ObjBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ComplaintSelectAddressBean.ObjBean item) {
        ImageView iv_select = (ImageView) holder.convertView.findViewById(R.id.iv_select);
        View view_line = holder.convertView.findViewById(R.id.view_line);
        TextView tv_contract_name = (TextView) holder.convertView.findViewById(R.id.tv_name);
        tv_contract_name.setText(item.getProperty_address());
        // With 5 addresses only position 4 hides the divider; visibility is set in both branches
        // because rows are reused.
        if (position == mDatas.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        if (mDatas.get(position).getSelector()) {
            iv_select.setImageResource(R.mipmap.icon_repeat_repair_select);
        } else {
            iv_select.setImageResource(R.mipmap.icon_repeat_repair_unselect);
        }
    }
}

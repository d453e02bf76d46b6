/*
 * Binds selectable addresses into list rows. Each row shows the property address, a divider except
 * on the last row, and a selected or unselected icon chosen from the entry's selector flag.
 */
package wj.retroaction.activity.app.service_module.complaint.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;

import java.util.List;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.activity.app.servicemodule.R;

public class ComplaintSelectAddressAdapter extends IshangzuRecyclerAdapter<ComplaintSelectAddressBean.ObjBean> {
    /**
     * Read directly by convert for the last-row check and the selection flag, so it must hold the
     * same entries the adapter displays.
     */
    private List<ComplaintSelectAddressBean.ObjBean> mDatas;

    public ComplaintSelectAddressAdapter(Context context, int listitem, List<ComplaintSelectAddressBean.ObjBean> mDatas) {
        super(context, listitem, mDatas);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ComplaintSelectAddressBean.ObjBean item) {
        ImageView iv_select = (ImageView) holder.convertView.findViewById(R.id.iv_select);
        View view_line = holder.convertView.findViewById(R.id.view_line);
        TextView tv_contract_name = (TextView) holder.convertView.findViewById(R.id.tv_name);

        tv_contract_name.setText(item.getProperty_address());

        // Compares the position against the list size directly; with four addresses only position
        // 3 hides the divider.
        if (position == mDatas.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        // The flag is read from the list at this position rather than from item, so a row's icon
        // follows whichever entry currently sits at that index.
        if (mDatas.get(position).getSelector()) {
            iv_select.setImageResource(R.mipmap.icon_repeat_repair_select);
        } else {
            iv_select.setImageResource(R.mipmap.icon_repeat_repair_unselect);
        }
    }
}

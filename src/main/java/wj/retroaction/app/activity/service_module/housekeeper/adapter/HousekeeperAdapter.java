/*
 * Binds each housekeeper entry into a recycled list row. It sets the name, joins the addresses
 * into one multi-line text and sizes the address block by how many there are. It also wires the
 * complaint and call buttons to click listeners that carry this adapter and the entry.
 */
package wj.retroaction.app.activity.service_module.housekeeper.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.housekeeper.bean.HousekeeperBean;

/**
 * 管家服务列表适配器
 */
public class HousekeeperAdapter extends BaseQuickAdapter<HousekeeperBean.ObjBean> {


    public HousekeeperAdapter(int layoutResId, List<HousekeeperBean.ObjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HousekeeperBean.ObjBean item) {
        final LinearLayout ll_area = (LinearLayout) helper.convertView.findViewById(R.id.ll_area);
        final TextView call =(TextView) helper.convertView.findViewById(R.id.tv_housekeeper_call);
        TextView complaint = (TextView) helper.convertView.findViewById(R.id.tv_housekeeper_complaint);
        helper.setText(R.id.tv_housekeeper_nickname, StringUtils.extractMessageByRegular(item.getService_name()));
        // Must be non-null, since size() is called on it right away; an empty list gives an empty
        // text and the fixed height.
        final List<String> areaList = item.getProperty_addresses();
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)ll_area.getLayoutParams();
        // Fewer than three addresses, e.g. two lines, get a fixed 80dp block; three or more wrap
        // their content. Both branches write the height, so a recycled row never keeps the
        // previous item's size.
        if (areaList.size()<3){
            params.height = DisplayUtil.dp2px(mContext, 80);
            ll_area.setLayoutParams(params);
        }else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll_area.setLayoutParams(params);
        }
        String area = "";
        final String phoneNum = item.getService_phone();
        // A newline goes between entries only, so ["A","B","C"] becomes "A\nB\nC" with no trailing
        // break.
        for (int i = 0; i < areaList.size(); i++) {
            if (i == areaList.size() - 1) {
                area = area + areaList.get(i);
            } else {
                area = area + areaList.get(i) + "\n";
            }
        }
        helper.setText(R.id.tv_housekeeper_area, area);

        //投诉
        complaint.setOnClickListener(new HousekeeperComplaintClickListener(this, item));

        //拨打电话
        if (StringUtils.isNotEmpty(phoneNum)) {
            call.setEnabled(true);
            call.setOnClickListener(new HousekeeperCallClickListener(this, phoneNum));
        } else {
            call.setEnabled(false);
        }
    }
}

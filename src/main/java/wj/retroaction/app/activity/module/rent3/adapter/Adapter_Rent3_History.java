/*
 * Fills the rows of the payment history from a list of Bean_History_Rent3, reusing the rent2
 * history row layout. Each row shows the pay date formatted by AppCommon.getDateStrYMD, the amount
 * followed by 元, the bill type's description and the house address. Every text part passes through
 * AppCommon.checkNull before it is joined.
 */
package wj.retroaction.app.activity.module.rent3.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.rent3.bean.Bean_History_Rent3;
import wj.retroaction.app.activity.utils.AppCommon;

/** The rows of the payment history: pay date, amount, the bill's type and the house. */
public class Adapter_Rent3_History extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference; after changing the list, the caller must call notifyDataSetChanged for
     * the rows to follow.
     */
    private final List<Bean_History_Rent3> datas;

    public Adapter_Rent3_History(Context context, List<Bean_History_Rent3> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The rent2 history row layout, whose date, money, cycle and address views are filled
            // below; inflated only when there is no recycled view.
            convertView = View.inflate(context, R.layout.listview_item_rent2_history, null);
        }
        // The address is joined as premName + buildingName + "-" + unitName + "-" + houseNo + " "
        // + roomNum. For example, "Garden", "B2", "1", "302" and "A" give "GardenB2-1-302 A". The
        // amount is appended to 元 with no formatting.
        Bean_History_Rent3 item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.date)).setText(AppCommon.getDateStrYMD(item.getPayTime()));
        ((TextView) convertView.findViewById(R.id.money)).setText(item.getAmount() + "元");
        ((TextView) convertView.findViewById(R.id.cycle)).setText(AppCommon.checkNull(item.getBusinessTypeDesc()));
        ((TextView) convertView.findViewById(R.id.address)).setText(AppCommon.checkNull(item.getPremName())
                + AppCommon.checkNull(item.getBuildingName()) + "-" + AppCommon.checkNull(item.getUnitName()) + "-"
                + AppCommon.checkNull(item.getHouseNo()) + " " + AppCommon.checkNull(item.getRoomNum()));
        return convertView;
    }
}

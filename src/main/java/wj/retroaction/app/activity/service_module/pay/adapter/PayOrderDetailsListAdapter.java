/*
 * Feeds a ListView with receipt beans, building a fresh row view on every getView call. Each row
 * gets the fee type name, a start–end date range and an amount prefixed with "¥ ". The separator
 * line is hidden on the last row only.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.ReceiptsListBean;

/**
 * 缴费订单详情的缴费项目详细的适配器
 */
public class PayOrderDetailsListAdapter extends BaseAdapter {
    List<ReceiptsListBean> mList;
    Context mContext;

    public PayOrderDetailsListAdapter(List<ReceiptsListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // mList is read directly, so the list handed to the constructor must not be null.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are simply positions, so they are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View itemView;
        // convertView is ignored and a new view is inflated with no parent each time, so no state
        // carries over between rows.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.item_payorderdetails_list_layout, null);
        View view_line = itemView.findViewById(R.id.view_line);
        TextView tv_pay_order_details_price_type = (TextView) itemView.findViewById(R.id.tv_pay_order_details_price_type);
        TextView tv_pay_order_details_price = (TextView) itemView.findViewById(R.id.tv_pay_order_details_price);
        TextView tv_pay_order_details_time = (TextView) itemView.findViewById(R.id.tv_pay_order_details_time);
        // With three receipts, positions 0 and 1 show the line and position 2 hides it.
        if (position == mList.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        tv_pay_order_details_price_type.setText(mList.get(position).getMoney_type_name());
        // The dates are joined exactly as stored, with a hyphen and no reformatting.
        tv_pay_order_details_time.setText(mList.get(position).getStart_date() + "-" + mList.get(position).getEnd_date());
        tv_pay_order_details_price.setText("¥ " + mList.get(position).getReceipts_money());
        return itemView;
    }
}

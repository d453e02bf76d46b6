/*
 * Shows a fixed list of payments in the same row layout as the trades: the pay way where the trade
 * type goes, then the pay date and the amount, with no status.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.utils.AppCommon;

/** The payments made against one trade: how, when and how much. */
public class FeiYongDetailAdapter extends BaseAdapter {
    private final Context context;
    private final List<TradeDetailListBean> datas;

    public FeiYongDetailAdapter(Context context, List<TradeDetailListBean> datas) {
        this.context = context;
        // A null list becomes empty. The list is final and has no setter, so new payments need a
        // new adapter.
        this.datas = datas == null ? new ArrayList<TradeDetailListBean>() : datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public TradeDetailListBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feiyong, parent, false);
        }
        // The amount is a double joined with "", so 1500 shows as "1500.0".
        TradeDetailListBean payment = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_feiyong_name)).setText(payment.getPayWayDesc());
        ((TextView) convertView.findViewById(R.id.tv_feiyong_date)).setText(AppCommon.getDateStrYMD(payment.getPayTime()));
        ((TextView) convertView.findViewById(R.id.tv_feiyong_money)).setText(payment.getAmount() + "");
        // Payments have no status, so the state column of the shared layout is hidden.
        convertView.findViewById(R.id.tv_feiyong_state).setVisibility(View.GONE);
        return convertView;
    }
}

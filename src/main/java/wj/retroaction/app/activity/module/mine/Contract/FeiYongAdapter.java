/*
 * A ListView adapter over a list of trades that setData can replace. Each row is item_feiyong,
 * filled with the trade's type text, its start and end dates joined by "至", its amount and its
 * status text.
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

/** The trades of a contract (rent, deposit, fees): what, for which period, how much, paid or not. */
public class FeiYongAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final, because setData swaps in a new list.
     */
    private List<TradeListBean> datas;

    public FeiYongAdapter(Context context, List<TradeListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setData(List<TradeListBean> datas) {
        // A null list becomes empty, so the list shows no rows instead of failing in getCount.
        this.datas = datas == null ? new ArrayList<TradeListBean>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public TradeListBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when the list has no row to reuse. All four texts are set below on every
        // call, so a reused row keeps nothing from its previous trade.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feiyong, parent, false);
        }
        TradeListBean trade = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_feiyong_name)).setText(trade.getBusinessTypeDesc());
        ((TextView) convertView.findViewById(R.id.tv_feiyong_date)).setText(AppCommon.getDateStrYMD(trade.getStartTime())
                + "至" + AppCommon.getDateStrYMD(trade.getEndTime()));
        ((TextView) convertView.findViewById(R.id.tv_feiyong_money)).setText(trade.getAmount() + "");
        ((TextView) convertView.findViewById(R.id.tv_feiyong_state)).setText(trade.getStatusDesc());
        return convertView;
    }
}

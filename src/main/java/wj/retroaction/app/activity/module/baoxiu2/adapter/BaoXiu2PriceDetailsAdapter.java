/*
 * Shows each cost item of a repair as one row with its name, count and price. A recycled row is
 * reused when the list offers one, and the item id is simply the position.
 */
package wj.retroaction.app.activity.module.baoxiu2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.baoxiu2.bean.BaoXiu2PriceListItem;

/** The rows of a repair's cost list: part, count and price. */
public class BaoXiu2PriceDetailsAdapter extends BaseAdapter {

    private final Context context;
    private final List<BaoXiu2PriceListItem> datas;

    public BaoXiu2PriceDetailsAdapter(Context context, List<BaoXiu2PriceListItem> datas) {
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
        // A row is inflated only when nothing is recycled. Every field is set again below, so a
        // reused row keeps no stale text.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listview_item_baoxiu2_price, null);
        }
        BaoXiu2PriceListItem item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.pcs)).setText("x" + item.getPcs());
        ((TextView) convertView.findViewById(R.id.price)).setText(item.getPrice() + "元");
        return convertView;
    }
}

/*
 * Turns a list of Item_PaySelect into rows for a dialog list. Each row is inflated from
 * listview_item_pay_select only when no recycled view is given. Its icon comes from getImg and its
 * text from getMsg. Item ids are simply the positions.
 */
package wj.retroaction.app.activity.module.rent2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.rent2.bean.Item_PaySelect;

/** The rows of the pay-channel dialog: each channel's icon and name. */
public class PaySelectAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, so getCount follows the caller's list; the caller must call
     * notifyDataSetChanged after changing it.
     */
    private final List<Item_PaySelect> items;

    public PaySelectAdapter(Context context, List<Item_PaySelect> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout root's own layout params are not applied.
            convertView = View.inflate(context, R.layout.listview_item_pay_select, null);
        }
        // getImg is a drawable resource id, passed as is to setImageResource.
        Item_PaySelect item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.img)).setImageResource(item.getImg());
        ((TextView) convertView.findViewById(R.id.msg)).setText(item.getMsg());
        return convertView;
    }
}

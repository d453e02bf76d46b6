/*
 * Binds a list of repair-history records to ListView rows. getView inflates a row or reuses one,
 * then fills in the order number, the description, the first image and a status label. The label's
 * text and color come from the record's numeric status. Row views are cached in a ViewHolder kept
 * as the row's tag, so findViewById runs only when a row is first inflated.
 */
package wj.retroaction.app.activity.module.baoxiu2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.baoxiu2.bean.BaoXiu2HistoryItem;

public class BaoXiu2HistoryAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear once the
     * adapter is notified. A null list makes getCount throw.
     */
    private List<BaoXiu2HistoryItem> datas;
    private Context context;
    /**
     * Reassigned on every getView call, so it only carries the current row's views within that
     * call.
     */
    private ViewHolder holder;

    public BaoXiu2HistoryAdapter(Context context, List<BaoXiu2HistoryItem> mListDate) {
        this.context = context;
        this.datas = mListDate;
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
        // The position doubles as the id, so an id follows list order rather than naming a record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaoXiu2HistoryItem item = (BaoXiu2HistoryItem) getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_item_baoxiu2_history, null);
            holder.orderCode = (TextView) convertView.findViewById(R.id.orderCode);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.orderCode.setText(item.getOrderNo());
        // Preset so that a status outside 0, 2, 3, 4 and 5 (for example 1) shows the status-0
        // label instead of a recycled row's old text.
        holder.status.setText("待接单");

        List<String> listImg = item.getImgs();
        // Both branches load through Glide, which replaces any request still pending on this
        // recycled ImageView, so an earlier row's image cannot land late over this one. Only the
        // first URL in the list is shown.
        if (listImg != null && listImg.size() > 0) {
            Glide.with(context).load(listImg.get(0)).placeholder(R.drawable.icon_baoxiu_img).into(holder.img);
        } else {
            Glide.with(context).load(R.drawable.icon_baoxiu_img).placeholder(R.drawable.icon_baoxiu_img).into(holder.img);
        }
        holder.content.setText(item.getContent());
        if (item.getStatus() == 0) {
            holder.status.setText("待接单");
            holder.status.setTextColor(Color.RED);
        } else if (item.getStatus() == 2) {
            holder.status.setText("服务中");
            holder.status.setTextColor(Color.RED);
        } else if (item.getStatus() == 3) {
            holder.status.setText("取消订单");
            holder.status.setTextColor(Color.BLACK);
        } else if (item.getStatus() == 4) {
            holder.status.setText("待评价");
            holder.status.setTextColor(Color.RED);
        } else if (item.getStatus() == 5) {
            holder.status.setText("已完成");
            holder.status.setTextColor(Color.BLACK);

        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView orderCode;
        public TextView status;
        public ImageView img;
        public TextView content;

    }
}

/*
 * Renders the follow-up entries of one repair order as list rows. Each row shows the entry's
 * remark and creation date, a details button that opens the part-cost screen with the whole entry,
 * a dial button for the service person's phone, and an evaluation text when the flag is "2". Each
 * visibility is set in both branches of its check, so a recycled row never keeps a button or score
 * from the entry it showed before.
 */
package wj.retroaction.app.activity.module.baoxiu2.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.baoxiu2.bean.BaoXiu2PriceListItem;
import wj.retroaction.app.activity.module.baoxiu2.bean.BaoXiuHistoryFollowList;
import wj.retroaction.app.activity.module.baoxiu2.page.BaoXiu2HistoryPriceDetails;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;

public class BaoXiu2HistoryPgsAdapter extends BaseAdapter {
    private List<BaoXiuHistoryFollowList> datas;
    private Context context;
    /**
     * Reassigned on every getView call; it holds only the views of the row being bound.
     */
    private ViewHolder holder;

    public BaoXiu2HistoryPgsAdapter(Context context, List<BaoXiuHistoryFollowList> mListDate) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaoXiuHistoryFollowList item = (BaoXiuHistoryFollowList) getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_item_baoxiu2_history_details_status, null);
            holder.year = (TextView) convertView.findViewById(R.id.year);
            holder.hour = (TextView) convertView.findViewById(R.id.hour);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.details = (Button) convertView.findViewById(R.id.details);
            holder.score = (TextView) convertView.findViewById(R.id.score);
            holder.phone = (Button) convertView.findViewById(R.id.phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item.getRemark() != null) {
            holder.content.setText(item.getRemark());
        } else {
            holder.content.setText("");
        }

        if (item.getCreatedAt() != null) {
            holder.year.setText(AppCommon.getDateStr(item.getCreatedAt().getTime()));
        } else {
            holder.year.setText("");
        }

        List<BaoXiu2PriceListItem> list = item.getPartCostsList();
        // Any non-null list shows the button, even an empty one; only null hides it.
        if (list != null) {

            holder.details.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind, so a click uses this row's item and not
            // the one a recycled view showed earlier.
            holder.details.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, ClickEventUtils.DetailClick);
                    Intent intent = new Intent(context, BaoXiu2HistoryPriceDetails.class);
                    Bundle bundle = new Bundle();
                    // The whole entry is passed under the key "price_date", which the receiving
                    // screen must use. putSerializable requires the entry type to implement
                    // Serializable.
                    bundle.putSerializable("price_date", item);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            });
        } else {
            holder.details.setVisibility(View.GONE);
        }

        if (item.getServicePersonePhone() != null) {
            // A phone number is not enough to show the button. A remark containing the completion
            // or cancellation text hides it, yet the click listener below is still attached.
            if (item.getRemark() != null && item.getRemark().contains("已完成")) {
                holder.phone.setVisibility(View.GONE);
            } else if (item.getRemark() != null && item.getRemark().contains("取消")) {
                holder.phone.setVisibility(View.GONE);
            } else {
                holder.phone.setVisibility(View.VISIBLE);
            }

            holder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getServicePersonePhone()));
                    // Lets startActivity succeed when the adapter's context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.phone.setVisibility(View.GONE);
        }

        // equals is called on getFlag(), so a null flag throws NullPointerException here. Any
        // value other than "2" hides the score.
        if (item.getFlag().equals("2")) {
            holder.score.setVisibility(View.VISIBLE);
            String pingjiaString = item.getPingjiaString();
            // An empty or null evaluation clears the text the recycled score view last held.
            if (pingjiaString != null && pingjiaString.length() > 0) {
                holder.score.setText(pingjiaString);
            } else {
                holder.score.setText("");
            }

        } else {
            holder.score.setVisibility(View.GONE);
        }

        return convertView;

    }

    public static class ViewHolder {
        public TextView year;
        public TextView hour;
        public TextView content;
        public Button details;
        public TextView score;
        public Button phone;

    }

}

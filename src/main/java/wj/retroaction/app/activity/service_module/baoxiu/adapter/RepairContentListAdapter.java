/*
 * Draws one row per problem label from a list that the screen owns and changes. Ticking happens
 * outside, by setting selector on the beans, after which the screen calls notifyDataSetChanged.
 * That call first re-derives the free-text block's visibility from the whole list and only then
 * redraws the rows, so the block and the tick marks stay in step.
 */
package wj.retroaction.app.activity.service_module.baoxiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaBean;

/**
 * The problems of a repair project, each ticked or not. While a ticked problem's code contains
 * "QITA" (other), the free-text block is shown; otherwise it is hidden and its text cleared.
 */
public class RepairContentListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<RepairAreaBean> mList;
    private final LinearLayout mOtherReason;
    /**
     * Text box inside the free-text block; a refresh that finds no ticked "other" problem wipes
     * it, so unticking that problem loses what was typed.
     */
    private final EmojiconEditText mContent;

    public RepairContentListAdapter(Context context, List<RepairAreaBean> list, LinearLayout otherReason, EmojiconEditText content) {
        mContext = context;
        mList = list;
        mOtherReason = otherReason;
        mContent = content;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; no holder is kept, so the views are looked up
        // again on each call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.repair_content_list_item, parent, false);
        RepairAreaBean item = mList.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getLabel_name());
        ((ImageView) view.findViewById(R.id.iv_select)).setImageResource(item.isSelector()
                ? R.mipmap.icon_repeat_repair_select : R.mipmap.icon_repeat_repair_unselect);
        // Hides the divider under the last row only: with four problems, position 3 has none and
        // positions 0 to 2 keep theirs.
        view.findViewById(R.id.view_line).setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        boolean other = false;
        for (RepairAreaBean bean : mList) {
            // A label without a code never counts as "other"; one ticked match is enough to show
            // the block.
            if (bean.isSelector() && bean.getLabel_type() != null && bean.getLabel_type().contains("QITA")) {
                other = true;
            }
        }
        mOtherReason.setVisibility(other ? View.VISIBLE : View.GONE);
        if (!other) {
            mContent.setText("");
        }
        super.notifyDataSetChanged();
    }
}

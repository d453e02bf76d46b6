/*
 * Shows the reason beans of a list that the screen owns, one row each, with the name and a ticked
 * or unticked icon read from selector. The adapter keeps only a reference to that list, so the
 * screen changes the marks in place and calls notifyDataSetChanged to redraw.
 */
package wj.retroaction.app.activity.service_module.compact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactSelectReasonBean;

/**
 * Single-choice list of application reasons; the screen marks the chosen one (selector) and
 * refreshes the list, and each row shows its mark.
 */
public class CompactSelectReasonAdapter extends BaseAdapter {

    private final List<CompactSelectReasonBean.ObjBean> mList;
    /**
     * Taken once from the context at construction and used for every new row.
     */
    private final LayoutInflater mInflater;

    public CompactSelectReasonAdapter(Context context, List<CompactSelectReasonBean.ObjBean> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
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
        // Reuses a recycled row when one is given; only new rows are inflated.
        View view = convertView != null ? convertView
                : mInflater.inflate(R.layout.item_compact_select_reason, parent, false);
        // Nothing here clears the other beans' marks; keeping a single choice is up to the code
        // that sets selector.
        CompactSelectReasonBean.ObjBean bean = mList.get(position);
        ((TextView) view.findViewById(R.id.tv_reason_name)).setText(bean.getLabel_name());
        ((ImageView) view.findViewById(R.id.iv_reason_select)).setImageResource(bean.isSelector()
                ? R.mipmap.icon_repeat_repair_select : R.mipmap.icon_repeat_repair_unselect);
        // Divider hidden under the last row only, e.g. position 2 of three.
        view.findViewById(R.id.view_line).setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }
}

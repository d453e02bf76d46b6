/*
 * A ListView adapter over UserItem rows in item_myinfo, the layout of the profile rows. Every row
 * shows its icon, shows the subhead only when asked and chooses its dividers, with the image strip
 * hidden.
 */
package wj.retroaction.app.activity.module.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;

/** The rows of the mine tab's list, drawn in the profile rows' layout (item_myinfo). */
public class UserItemAdapter extends BaseAdapter {
    private final Activity context;
    private final List<UserItem> datas;

    public UserItemAdapter(Activity context, List<UserItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public UserItem getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_myinfo, null);
        }
        UserItem item = getItem(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.im_left);
        // Every mine-tab row has an icon, so it is set and shown each time, unlike the optional
        // icon in MyPageAdapter.
        icon.setImageResource(item.getLeftImage());
        icon.setVisibility(View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.iv_left)).setText(item.getLeftText());
        TextView subhead = (TextView) convertView.findViewById(R.id.tv_subhead);
        subhead.setText(item.getSubhead());
        subhead.setVisibility(item.isShowSubhead() ? View.VISIBLE : View.GONE);
        // The right arrow is not touched here, so it shows as the layout defines it.
        convertView.findViewById(R.id.ll_image).setVisibility(View.GONE);
        convertView.findViewById(R.id.v_divider).setVisibility(item.isShowTopDivider() ? View.VISIBLE : View.GONE);
        // Exactly one bottom line shows: vi_lines with a bottom divider, vi_linel without one.
        // Both are set on every call because rows are reused.
        convertView.findViewById(R.id.vi_lines).setVisibility(item.isShowBottomDivider() ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.vi_linel).setVisibility(item.isShowBottomDivider() ? View.GONE : View.VISIBLE);
        return convertView;
    }
}

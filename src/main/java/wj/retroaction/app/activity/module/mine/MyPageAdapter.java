/*
 * A ListView adapter over MyinfoItem rows in the item_myinfo layout. It sets the title, subhead
 * and caption, and shows the left icon only when the item asks for it. It always hides the image
 * strip and the right arrow, so a row offers nothing to edit.
 */
package wj.retroaction.app.activity.module.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;

/** The rows of a user's home page under its header (occupation, tags): shown, not editable. */
public class MyPageAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyinfoItem> datas;

    public MyPageAdapter(Context context, List<MyinfoItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public MyinfoItem getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent only when there is no row to reuse. Every view below is
            // set on each call, so a reused row shows nothing from its previous item.
            convertView = View.inflate(context, R.layout.item_myinfo, null);
        }
        MyinfoItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.iv_left)).setText(item.getLeftText());
        ((TextView) convertView.findViewById(R.id.tv_subhead)).setText(item.getSubhead());
        ((TextView) convertView.findViewById(R.id.tv_caption)).setText(item.getCaption());
        ImageView icon = (ImageView) convertView.findViewById(R.id.im_left);
        if (item.isleftimagexxx()) {
            icon.setImageResource(item.getLeftImage());
            icon.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly, since a reused row may come from an item that showed an icon.
            icon.setVisibility(View.GONE);
        }
        convertView.findViewById(R.id.ll_image).setVisibility(View.GONE);
        convertView.findViewById(R.id.rightarrow).setVisibility(View.GONE);
        convertView.findViewById(R.id.v_divider).setVisibility(item.isShowTopDivider() ? View.VISIBLE : View.GONE);
        // Exactly one of the two bottom lines shows: vi_lines when the item asks for a bottom
        // divider, vi_linel otherwise.
        convertView.findViewById(R.id.vi_lines).setVisibility(item.isShowbootemDivider() ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.vi_linel).setVisibility(item.isShowbootemDivider() ? View.GONE : View.VISIBLE);
        return convertView;
    }
}

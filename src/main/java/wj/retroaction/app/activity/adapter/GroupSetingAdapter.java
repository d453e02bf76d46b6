/*
 * Shows group members as avatar-and-nickname cells in a GridView, ending in a "更多" tile, with at
 * most eight cells. getCount both returns the cell count and stores it in count, which getView
 * uses to find the last cell. getView therefore relies on getCount having run on the current list.
 * Each avatar is sized to a fifth of the grid's inner width.
 */
package wj.retroaction.app.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.login.Friend;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;

public class GroupSetingAdapter extends BaseAdapter {
    private Context context;
    private List<Friend> datas;
    private ImageLoader imageLoader;
    private GridView gv;
    /**
     * Last value computed by getCount; it is zero until getCount first runs.
     */
    private int count = 0;

    public GroupSetingAdapter(Context context, List<Friend> datas, GridView gv) {
        this.context = context;
        this.datas = datas;
        this.gv = gv;
        imageLoader = ImageLoader.getInstance();
    }

    public void setDatas(List<Friend> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (datas.size() >= 7) {
            count = 8;
        } else {
            count = datas.size() + 1;
        }
        // Seven or more members give 8 cells, with positions 0 to 6 for members and 7 for the
        // tile. Fewer members get one extra cell, so 3 members give 4 cells.
        return datas.size() >= 7 ? 8 : datas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, including the tile slot, return null instead of throwing.
        if (datas.size() > 0 && position < datas.size()) {
            return datas.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Views are inflated once and reused through the ViewHolder tag; each bind sets the
            // size, image and text again.
            convertView = View.inflate(context, R.layout.item_group_image, null);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.iv_nickname = (TextView) convertView.findViewById(R.id.iv_nick_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int horizontalSpacing = gv.getHorizontalSpacing();
        // The inner width after padding and four gaps is split into five columns. A width of 1000,
        // spacing of 10 and padding of 20 on each side give (1000 − 40 − 40) / 5 = 184 px.
        int ww = gv.getWidth() - (horizontalSpacing * 4) - gv.getPaddingLeft() - gv.getPaddingRight();
        int w = ww / 5;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);

        holder.iv_image.setLayoutParams(params);
        // 此时position为position是从0开始计算的
        Friend friend = (Friend) getItem(position);
        if (friend != null) {
            imageLoader.displayImage(friend.getAvatar(), holder.iv_image, BOOM_ImageOption.getCircle20ImgOptions());
            holder.iv_nickname.setText(friend.getNickname());
        }
        // The last cell always becomes the tile. With 8 or more members this overwrites the member
        // at position 7, which is then not shown.
        if (position == count - 1) {
            imageLoader.displayImage("drawable://2130903076", holder.iv_image, BOOM_ImageOption.getCircle20ImgOptions());
            holder.iv_nickname.setText("更多");
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView iv_image;
        public TextView iv_nickname;
    }
}

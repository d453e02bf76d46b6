/*
 * Renders MyinfoItem rows into item_contract_detail views for the tenant information list. It
 * reads the caller's list directly, so notifyDataSetChanged after in-place edits is enough to
 * refresh it. getView reuses the cached holder on recycled views and styles each row by its left
 * text. The two section headers get dark text and the other rows light grey, and the occupant
 * header's subhead is coloured by its review-status text.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.mine.MyinfoItem;
import wj.retroaction.app.activity.widget.RoundImageView;

/**
 * 租客信息列表适配器
 */
public class LeaseholderinfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list reference itself, so the activity's clear and add calls show up
     * here.
     */
    private List<MyinfoItem> datas;
    /**
     * Holds the row currently being bound and is overwritten on every getView call.
     */
    private MyinfoItem item;
    private ImageLoader imageLoader;

    public LeaseholderinfoAdapter(Context context, List<MyinfoItem> applicationItems) {
        this.context = context;
        this.datas = applicationItems;
        imageLoader = ImageLoader.getInstance();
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
        // Positions double as ids, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int positon, View convertView, ViewGroup parent) {
        LeaseholderinfoAdapter.ViewHolder holder;
        // Inflates and looks up child views only when no recycled view is offered; the holder
        // travels in the view's tag for later reuse.
        if (convertView == null) {
            holder = new LeaseholderinfoAdapter.ViewHolder();
            convertView = View.inflate(context, R.layout.item_contract_detail, null);
            holder.v_divider = convertView.findViewById(R.id.v_divider);
            holder.ll_content = convertView.findViewById(R.id.ll_content);
            holder.iv_left = (TextView) convertView.findViewById(R.id.iv_left);
            holder.tv_caption = (TextView) convertView.findViewById(R.id.tv_caption);
            holder.tv_subhead = (TextView) convertView.findViewById(R.id.tv_subhead);
            holder.im_leftimage = (ImageView) convertView.findViewById(R.id.im_left);
            holder.vi_lines = convertView.findViewById(R.id.vi_lines);
            holder.vi_linel = convertView.findViewById(R.id.vi_linel);
            convertView.setTag(holder);
        } else {
            holder = (LeaseholderinfoAdapter.ViewHolder) convertView.getTag();
        }
        item = getItem(positon);
        // Matches the exact header strings that LeaseholderInfoActivity writes, so renaming a
        // header in one class requires the same change in the other.
        if (!(item.getLeftText().equals("承租人信息")) && !((item.getLeftText().equals("入住人信息")))) {
            holder.iv_left.setTextColor(context.getResources().getColor(R.color.txt_light_grey));
        } else {
            holder.iv_left.setTextColor(context.getResources().getColor(R.color.txt_3333));
        }

        // The occupant header's subhead is coloured for under review, failed (red) and approved,
        // and uses text size 15; every other row's subhead uses 16.
        if (item.getLeftText().equals("入住人信息")) {
            if (item.getSubhead().equals("审核中")) {
                holder.tv_subhead.setTextColor(context.getResources().getColor(R.color.shenhe_yanse));
            } else if (item.getSubhead().equals("审核失败") ) {
                holder.tv_subhead.setTextColor(context.getResources().getColor(R.color.red));
            } else if (item.getSubhead().equals("审核通过") ) {
                holder.tv_subhead.setTextColor(context.getResources().getColor(R.color.rent_normal));
            }
            holder.tv_subhead.setTextSize(15);
        } else {
            holder.tv_subhead.setTextSize(16);
        }

        holder.iv_left.setText(item.getLeftText());
        holder.tv_subhead.setText(item.getSubhead());
        holder.tv_caption.setText(item.getCaption());

        // Exactly one of the two line views is visible per row, chosen by the bottom-divider flag.
        if (item.isShowbootemDivider()) {
            holder.vi_lines.setVisibility(View.VISIBLE);
            holder.vi_linel.setVisibility(View.GONE);
        } else {
            holder.vi_lines.setVisibility(View.GONE);
            holder.vi_linel.setVisibility(View.VISIBLE);
        }
        holder.v_divider.setVisibility(item.isShowTopDivider() ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private int getColor(int state) {
        return R.color.txt_3333;
    }

    /**
     * Caches the child views found once per inflated row, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView iv_left;
        public TextView tv_subhead;
        public TextView tv_caption;
        public View vi_linel, ll_content;
        public View vi_lines;
        public RoundImageView im_circleImage;
        public ImageView im_leftimage;
        public View v_divider;
        public ImageView rightarrow;
    }
}

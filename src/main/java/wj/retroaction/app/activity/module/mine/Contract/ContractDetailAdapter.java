/*
 * Renders the contract detail rows in a list, one row per MyinfoItem, reusing row views through a
 * ViewHolder kept in each view's tag. It holds the caller's list by reference, so rows the
 * activity appends appear once notifyDataSetChanged is called. getView fills the texts and sets
 * the bottom line and top divider from the item flags. It then styles two rows by their label
 * text: the service manager row gets a phone icon and a highlight color when it has a value, and
 * the contract status row turns red when its value is the valid status.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.mine.MyinfoItem;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.widget.RoundImageView;

/**
 * description：合同详情列表适配器
 */
public class ContractDetailAdapter extends BaseAdapter {
    /**
     * The same list instance the activity fills; the adapter reads it directly on every count and
     * lookup.
     */
    private List<MyinfoItem> datas;
    private Context context;
    private ImageLoader imageLoader;

    public ContractDetailAdapter(Context context, List<MyinfoItem> MyinfoItems) {
        this.context = context;
        this.datas = MyinfoItems;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public MyinfoItem getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    /**
     * Holds the item currently being bound, reassigned on each getView call.
     */
    private MyinfoItem item;

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only for a new row; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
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
            holder = (ViewHolder) convertView.getTag();
        }
        item = getItem(i);
        holder.iv_left.setText(item.getLeftText());
        holder.tv_subhead.setText(item.getSubhead());
        holder.tv_caption.setText(item.getCaption());
        // Exactly one of the two bottom lines is visible in each row, chosen by the item flag.
        if (item.isShowbootemDivider()) {
            holder.vi_lines.setVisibility(View.VISIBLE);
            holder.vi_linel.setVisibility(View.GONE);
        } else {
            holder.vi_lines.setVisibility(View.GONE);
            holder.vi_linel.setVisibility(View.VISIBLE);
        }
        holder.v_divider.setVisibility(item.isShowTopDivider() ? View.VISIBLE : View.GONE);

        // Styles are set on every bind because views are recycled: rows other than the service
        // manager reset the icon and text color, so a reused view does not keep them.
        if (item.getLeftText().equals("服务管家")) {
            if (StringUtils.isNotEmpty(item.getSubhead())) {
                Drawable drawableLeft = ContextCompat.getDrawable(context, R.drawable.service_phone);
                holder.tv_subhead.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                holder.tv_subhead.setCompoundDrawablePadding(15);
                holder.tv_subhead.setTextColor(context.getResources().getColor(R.color.color_baoxiu_line_blue));
            }
        } else {
            holder.tv_subhead.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tv_subhead.setTextColor(context.getResources().getColor(R.color.txt_3333));
        }
        // Runs after the color reset above, so red for the valid status overrides the default text
        // color set for non-manager rows.
        if (item.getLeftText().equals("合同状态")) {
            if (StringUtils.isNotEmpty(item.getSubhead())) {
                if (item.getSubhead().equals("有效")) {
                    holder.tv_subhead.setTextColor(context.getResources().getColor(R.color.red));
                }
            }
        }


        return convertView;
    }

    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    public static class ViewHolder {
        public TextView iv_left;
        public ImageView im_leftimage;
        public TextView tv_caption;
        public TextView tv_subhead;
        public ImageView rightarrow;
        public View ll_content;
        public View vi_lines;
        public View vi_linel;
        public View v_divider;
        public RoundImageView im_circleImage;
    }

}

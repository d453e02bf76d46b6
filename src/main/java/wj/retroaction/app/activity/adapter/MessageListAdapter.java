/*
 * Binds a list of UserMessageBean items to rows inflated from include_messageitem, and reuses each
 * row's child views through a ViewHolder kept in the row's tag. For each position, getView loads
 * the avatar and the target image through the ImageLoader singleton. It picks either a text
 * caption or the tv_message_typezai icon by the message type, and it formats the creation time.
 * setDatas swaps the backing list and asks the attached list view to redraw.
 */
package wj.retroaction.app.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;

import im.yixin.sdk.util.StringUtil;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.UserMessageBean;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.JsonUtil;

/**
 * 类说明：评论适配器
 */
public class MessageListAdapter extends BaseAdapter {

    private Context context;
    private List<UserMessageBean> datas;
    private ImageLoader imageLoader;



    /**
     * The list reference is kept as given, so later changes to it by the caller show up only after
     * notifyDataSetChanged.
     */
    public MessageListAdapter(Context context, List<UserMessageBean> cleaningBean) {
        this.context = context;
        this.datas = cleaningBean;
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Replacing the list and notifying makes the AdapterView call getCount and getView again for
     * the new data.
     */
    public void setDatas(List<UserMessageBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null, because the list view calls this on every layout pass.
        return this.datas.size();
    }

    @Override
    public UserMessageBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay attached to a message when the list
        // changes.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its holder is stored as the tag
        // so that later binds skip every findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.include_messageitem, null);
            holder.nick_img = (ImageView) convertView.findViewById(R.id.nick_img);
            holder.tv_message_nickName = (TextView) convertView.findViewById(R.id.tv_message_nickName);
            holder.tv_message_typeCaption = (EmojiconTextView) convertView.findViewById(R.id.tv_message_typeCaption);
            holder.tv_message_typezai = (ImageView) convertView.findViewById(R.id.tv_message_typezai);
            holder.tv_message_dateTime = (TextView) convertView.findViewById(R.id.tv_message_dateTime);
            holder.tv_targetTitle = (EmojiconTextView) convertView.findViewById(R.id.tv_targetTitle);
            holder.tv_targetImage = (ImageView) convertView.findViewById(R.id.tv_targetImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still shows the previous item, so each view touched below is set in both
        // branches of its condition.
        UserMessageBean messageBean = getItem(position);

        if (messageBean.getActiveAvatar()!=null){
            // This size suffix is added to every avatar URL. When the avatar is null, any pending
            // load is cancelled and the image view is cleared.
            ImageLoader.getInstance().displayImage(messageBean.getActiveAvatar()+"@200h_200w_1e_1c",holder.nick_img, BOOM_ImageOption.getCornerOptions(5));
        }else {
            // Cancelling stops a load started for an earlier item from finishing on this reused
            // image view.
            ImageLoader.getInstance().cancelDisplayTask(holder.nick_img);
            holder.nick_img.setImageDrawable(null);
        }
        // A null nickname is shown as an empty string instead of the text "null".
        holder.tv_message_nickName.setText(messageBean.getActiveNickname()==null?"":messageBean.getActiveNickname());
        if(messageBean.getType()!=null){
            // Type 0 shows the text caption and hides the icon; any other non-null type shows the
            // icon and hides the caption.
            if (messageBean.getType()==0){
                holder.tv_message_typezai.setVisibility(View.GONE);
                holder.tv_message_typeCaption.setVisibility(View.VISIBLE);
                // Example: nickname "A" and content "hi" give "回复 A:hi". A blank nickname shows
                // the content alone, or an empty caption when the content is null.
                if (StringUtil.isBlank(messageBean.getNickname())){
                    if (messageBean.getContent()!=null){
                        holder.tv_message_typeCaption.setText(messageBean.getContent());
                    }else {
                        holder.tv_message_typeCaption.setText("");
                    }
                }else {
                    holder.tv_message_typeCaption.setText("回复 "+messageBean.getNickname()+":"+messageBean.getContent());
                }
            }else {
                holder.tv_message_typezai.setVisibility(View.VISIBLE);
                holder.tv_message_typeCaption.setVisibility(View.GONE);
            }
        }
        // The pattern passed has month, day, hour and minute fields and no year.
        holder.tv_message_dateTime.setText(JsonUtil.transferLongToDate("MM月dd日  HH:mm",messageBean.getCreatedAt()));
        // A target with a main image shows that image and hides the title. Otherwise the title is
        // shown, with null shown as empty.
        if (messageBean.getTargetMainImg()!=null){
            holder.tv_targetTitle.setVisibility(View.GONE);
            holder.tv_targetImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(messageBean.getTargetMainImg(),holder.tv_targetImage);
        }else {
            holder.tv_targetTitle.setVisibility(View.VISIBLE);
            holder.tv_targetImage.setVisibility(View.GONE);
            holder.tv_targetTitle.setText(messageBean.getTargetTitle()==null?"":messageBean.getTargetTitle());
        }

        return convertView;
    }

    /**
     * Holds the seven child views found once per inflated row.
     */
    public static class ViewHolder {
        public ImageView nick_img,tv_message_typezai,tv_targetImage;
        public TextView  tv_message_dateTime, tv_message_nickName;
        public EmojiconTextView tv_message_typeCaption, tv_targetTitle;
    }

}

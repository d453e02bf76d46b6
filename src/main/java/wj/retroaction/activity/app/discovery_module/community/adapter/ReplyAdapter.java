/*
 * Feeds a list view of an article's comments; each row shows the nickname, like count, emoji
 * content, formatted time, avatar, a like icon that reflects isThumbup and, when one exists, the
 * first reply with its author's name. Each like icon gets a ReplyLikeClickListener, which reads
 * the comment by position and asks Presenter_YueDuDetails to like or unlike it. update swaps the
 * contents of the shared list in place and redraws the rows.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.widget.emoji.EmojiUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wj.retroaction.activity.app.discovery_module.community.bean.ReplyBean;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDuDetails;
import wj.retroaction.activity.app.discoverymodule.R;

public class ReplyAdapter extends BaseAdapter {
    List<ReplyBean.ObjBean.ArticleCommentBean> datas;
    /**
     * Scratch field overwritten in every getView with the current row's replies; it holds nothing
     * between rows.
     */
    List<ReplyBean.ObjBean.commentsReplyBean> commentsReplys;
    Context mContext;
    private LayoutInflater listContainer;
    Presenter_YueDuDetails presenter;

    public ReplyAdapter(Context context, List<ReplyBean.ObjBean.ArticleCommentBean> datas, Presenter_YueDuDetails presenter) {
        this.mContext = context;
        this.datas = datas;
        this.presenter = presenter;
        this.listContainer = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returning false here and in isEnabled makes the rows themselves unclickable; only the like
     * icon reacts to taps.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh layout is inflated on every call and the passed view is ignored, so no state
        // from an earlier row can leak into this one.
        view = listContainer.inflate(R.layout.nslv_reply_item, null);
        //--------------------------UI集合
        TextView tv_discover_reply_nick_name = (TextView) view.findViewById(R.id.tv_discover_reply_nick_name);
        TextView tv_discover_reply_like_num = (TextView) view.findViewById(R.id.tv_discover_reply_like_num);
        TextView tv_discover_reply_content = (TextView) view.findViewById(R.id.tv_discover_reply_content);
        TextView tv_discover_reply_time = (TextView) view.findViewById(R.id.tv_discover_reply_time);
        TextView tv_discover_reply_editors = (TextView) view.findViewById(R.id.tv_discover_reply_editors);
        ImageView iv_discover_reply_user_icon = (ImageView) view.findViewById(R.id.iv_discover_reply_user_icon);
        ImageView iv_discover_reply_like_icon = (ImageView) view.findViewById(R.id.iv_discover_reply_like_icon);
        View view_discover_reply = view.findViewById(R.id.view_discover_reply);
        //--------------------------赋值
        try {
            String like_num = datas.get(i).getThumbupCountString();
            tv_discover_reply_nick_name.setText(datas.get(i).getNickname());
            // A count of exactly "0" is shown as empty text, so a comment without likes shows only
            // the icon; any other string, such as "12", is shown unchanged.
            if ("0".equals(like_num)) {
                like_num = "";
            }
            tv_discover_reply_like_num.setText(like_num);
            EmojiUtil.handlerEmojiText(tv_discover_reply_content, datas.get(i).getContent(), mContext);
            tv_discover_reply_time.setText(AppCommon.stringToSecondString(datas.get(i).getTime(),"yyyy/MM/dd HH:mm"));
            commentsReplys = datas.get(i).getCommentsReplys();
            // An isThumbup of 0 shows the empty icon, and any other value shows the solid one.
            iv_discover_reply_like_icon.setImageResource(datas.get(i).getIsThumbup() == 0 ? R.mipmap.icon_reply_like_empty : R.mipmap.icon_reply_like_solid);
            // Only the first reply is shown. For example, the nickname "Ann" and the content "hi"
            // become "Ann:hi", and the "Ann:" prefix and the black color are passed to the emoji
            // helper along with the text.
            if (commentsReplys != null && commentsReplys.size() > 0) {
                tv_discover_reply_editors.setVisibility(View.VISIBLE);
                String replyContent = commentsReplys.get(0).getContent();
                String nick_name = commentsReplys.get(0).getNickname() + ":";
                String content = nick_name + replyContent;
                tv_discover_reply_editors.setText(EmojiUtil.handlerTextToEmojiSpannable(content, mContext, nick_name, R.color.black));
            } else {
                tv_discover_reply_editors.setVisibility(View.GONE);
            }
            loadImage(datas.get(i).getAvatar(), iv_discover_reply_user_icon);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(e.getMessage());
        }

        //--------------------------点赞
        iv_discover_reply_like_icon.setClickable(true);
        // The icon is made clickable on every bind; ReplyLikeClickListener turns that off on a
        // tap, and only a rebind, for example after notifyDataSetChanged, turns it back on.
        iv_discover_reply_like_icon.setOnClickListener(new ReplyLikeClickListener(this, iv_discover_reply_like_icon, i));
        //--------------------------分割线
        if (i == datas.size() - 1)
            view_discover_reply.setVisibility(View.GONE);
        else
            view_discover_reply.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * The same drawable serves as both the placeholder and the error image.
     */
    private void loadImage(String headPath, ImageView headIcon) {
        GlideUtils.getInstance().LoadContextBitmap(mContext, headPath, headIcon, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
    }

    public void update(List<ReplyBean.ObjBean.ArticleCommentBean> datas) {
        // Replaces the contents in place with the new items, whatever their number.
        List<ReplyBean.ObjBean.ArticleCommentBean> newDatas = new ArrayList<>(datas);
        // The copy is taken before clearing so that passing the adapter's own list still works;
        // clearing first would empty the source as well. The list given to the constructor is the
        // one mutated.
        this.datas.clear();
        this.datas.addAll(newDatas);
        // Makes the list view call getView again, so every row is rebuilt and every like icon
        // becomes clickable again.
        notifyDataSetChanged();
    }

}

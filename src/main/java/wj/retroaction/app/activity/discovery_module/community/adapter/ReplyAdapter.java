/*
 * Binds an article's comments to list rows that show a nickname, an avatar, a time, a like count
 * and icon, text with emoji and links, and the first reply beneath the comment. getView inflates a
 * fresh row on every call and fills it from datas by position. Each like icon gets a
 * ReplyLikeClick, which asks Presenter_YueDuDetails to like or unlike the comment. update swaps
 * the list contents in place and asks the list to redraw, which rebinds every visible row.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.widget.emoji.EmojiUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.ReplyBean;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDuDetails;

public class ReplyAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Must not be null. update clears and refills this same instance, so a caller holding the list
     * sees the new contents.
     */
    List<ReplyBean.ObjBean.ArticleCommentBean> datas;
    /**
     * Overwritten with the current item's replies on each getView call, so it only ever holds the
     * replies of the last row bound.
     */
    List<ReplyBean.ObjBean.commentsReplyBean> commentsReplys;
    Presenter_YueDuDetails presenter;
    private LayoutInflater listContainer;   //视图容器

    public ReplyAdapter(Context mContext, List<ReplyBean.ObjBean.ArticleCommentBean> datas, Presenter_YueDuDetails presenter) {
        this.mContext = mContext;
        this.datas = datas;
        this.presenter = presenter;
        this.listContainer = LayoutInflater.from(mContext);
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

    /**
     * Together with isEnabled returning false, this makes rows neither selectable nor clickable as
     * a whole; only child views with listeners react.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is never reused; a new row is inflated on every call, so no state from a
        // previous item can carry over into it.
        View view = listContainer.inflate(R.layout.nslv_reply_item, null);
        TextView tv_discover_reply_nick_name = view.findViewById(R.id.tv_discover_reply_nick_name);
        TextView tv_discover_reply_like_num = view.findViewById(R.id.tv_discover_reply_like_num);
        TextView tv_discover_reply_content = view.findViewById(R.id.tv_discover_reply_content);
        TextView tv_discover_reply_time = view.findViewById(R.id.tv_discover_reply_time);
        TextView tv_discover_reply_editors = view.findViewById(R.id.tv_discover_reply_editors);
        ImageView iv_discover_reply_user_icon = view.findViewById(R.id.iv_discover_reply_user_icon);
        ImageView iv_discover_reply_like_icon = view.findViewById(R.id.iv_discover_reply_like_icon);
        View view_discover_reply = view.findViewById(R.id.view_discover_reply);


        try {
            // A count of exactly "0" is shown as an empty string, so a comment with no likes shows
            // only the icon. Any other string is shown as it is.
            String like_num = datas.get(position).getThumbupCountString();
            tv_discover_reply_nick_name.setText(datas.get(position).getNickname());
            tv_discover_reply_like_num.setText("0".equals(like_num) ? "" : like_num);
            tv_discover_reply_content.setText(EmojiUtil.handlerTextToSpannable(StringUtils.getUrlsInContent(datas.get(position).getContent()),
                    StringUtils.getNumbers(datas.get(position).getContent()), new SpannableStringBuilder(datas.get(position).getContent()), mContext));
            tv_discover_reply_content.setMovementMethod(LinkMovementMethod.getInstance());
            // Copies the displayed text with its spans dropped. Returning false leaves the long
            // click unconsumed.
            tv_discover_reply_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    StringUtils.copyUtil(mContext, tv_discover_reply_content.getText().toString());
                    return false;
                }
            });
            tv_discover_reply_time.setText(AppCommon.stringToSecondString(datas.get(position).getTime(), "yyyy/MM/dd HH:mm"));

            commentsReplys = datas.get(position).getCommentsReplys();
            // An isThumbup of 0 shows the empty like icon; any other value shows the solid one.
            iv_discover_reply_like_icon.setImageResource(datas.get(position).getIsThumbup() == 0 ? R.mipmap.icon_reply_like_empty : R.mipmap.icon_reply_like_solid);
            // Only the first reply is shown, prefixed with its nickname and ": ". For example,
            // nickname "Ann" and content "hi" give "Ann: hi". A null or empty reply list hides
            // this line.
            if (commentsReplys != null && commentsReplys.size() > 0) {
                tv_discover_reply_editors.setVisibility(View.VISIBLE);
                String content = commentsReplys.get(0).getContent();
                String nick_name = commentsReplys.get(0).getNickname() + ": ";

                // The combined text first goes through handlerTextToEmojiSpannable with the
                // nickname prefix and a black color resource. That result then serves as the
                // builder for the URL and number pass.
                tv_discover_reply_editors.setText(EmojiUtil.handlerTextToSpannable(StringUtils.getUrlsInContent(nick_name + content),
                        StringUtils.getNumbers(nick_name + content), EmojiUtil.handlerTextToEmojiSpannable(nick_name + content, mContext, nick_name, R.color.black), mContext));
                tv_discover_reply_editors.setMovementMethod(LinkMovementMethod.getInstance());
                tv_discover_reply_editors.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        StringUtils.copyUtil(mContext, tv_discover_reply_editors.getText().toString());
                        return false;
                    }
                });
            } else {
                tv_discover_reply_editors.setVisibility(View.GONE);
            }

            loadImage(datas.get(position).getAvatar(),iv_discover_reply_user_icon);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ToastUtil.showToast(e.getMessage(), R.mipmap.icon_tipview_failed);
        }

        // Set outside the try, so the like listener and the divider are applied even when binding
        // fails. ReplyLikeClick turns clickability off while a request is sent, and only a later
        // bind of the row turns it back on here.
        iv_discover_reply_like_icon.setClickable(true);
        iv_discover_reply_like_icon.setOnClickListener(new ReplyLikeClick(this, iv_discover_reply_like_icon, position));


        // Only the last row hides its separator; with 2 items, position 1 hides it.
        if (position == (datas.size() - 1)) {
            view_discover_reply.setVisibility(View.GONE);
        } else {
            view_discover_reply.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Passes the same white drawable to both placeholder arguments of GlideUtils.
     */
    private void loadImage(String avatar, ImageView iv) {
        GlideUtils.getInstance().LoadContextBitmap(
                mContext, avatar, iv,
                R.drawable.login_rect_white, R.drawable.login_rect_white,
                GlideUtils.LOAD_BITMAP);
    }


    /**
     * 更新数组
     */
    public void update(List<ReplyBean.ObjBean.ArticleCommentBean> data) {
        // Replaces the contents of datas with those of data. A copy is taken first so that
        // passing the same list instance still works.
        List<ReplyBean.ObjBean.ArticleCommentBean> copy = new ArrayList<>(data);
        datas.clear();
        datas.addAll(copy);
        // Makes the list call getView again for the visible rows, which builds fresh views and
        // makes their like icons clickable again.
        this.notifyDataSetChanged();
    }
}

/*
 * Binds each ArticleCommentBean of the caller's list to one row: nickname, comment text, formatted
 * time and avatar. The list view calls getCount and getItem against that same list, then getView
 * for each visible position. getView reuses a recycled row when it has one and writes every field
 * again.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;

import java.util.List;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDuDetails;

/**
 * 全部评论: one row per comment of the article (name, avatar, time, text).
 */
public class Adapter_CommunityDetailsComment extends BaseAdapter {
    private final Context mContext;
    /**
     * Stored as passed, not copied; getCount and getView read it on every call, so the list must
     * not be null, and changes the caller makes show on the next redraw.
     */
    private final List<Response_YueDuDetails.ObjBean.ArticleCommentBean> datas;

    public Adapter_CommunityDetailsComment(Context context, List<Response_YueDuDetails.ObjBean.ArticleCommentBean> datas) {
        this.mContext = context;
        this.datas = datas;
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
        // The id is only the position, so a row's id changes when comments are added above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only inflates when the list view has no recycled row; a recycled row still shows the
        // previous comment, which is why every view below is set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_item_yuedu_comment, parent, false);
        }
        // Text fields go through filterNull, and an empty time is shown as "" instead of being
        // passed to the formatter with the pattern yyyy/MM/dd HH:mm.
        Response_YueDuDetails.ObjBean.ArticleCommentBean item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_discover_reply_nick_name)).setText(StringUtils.filterNull(item.getNickname()));
        ((TextView) convertView.findViewById(R.id.tv_discover_reply_content)).setText(StringUtils.filterNull(item.getContent()));
        ((TextView) convertView.findViewById(R.id.tv_discover_reply_time)).setText(
                StringUtils.isEmpty(item.getTime()) ? "" : AppCommon.stringToSecondString(item.getTime(), "yyyy/MM/dd HH:mm"));
        // The avatar is loaded on every bind, so a recycled row's old image is replaced; the same
        // drawable is passed for both drawable arguments.
        GlideUtils.getInstance().LoadContextBitmap(mContext, item.getAvatar(),
                (ImageView) convertView.findViewById(R.id.iv_discover_reply_user_icon),
                R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
        return convertView;
    }
}

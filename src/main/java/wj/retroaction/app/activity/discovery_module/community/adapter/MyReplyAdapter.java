/*
 * Binds a list of the user's own replies to rows that show a nickname, an avatar, a formatted
 * time, text with emoji and links, and a status or delete label. getView fills each row from datas
 * by position and reuses rows through a ViewHolder kept in the view's tag. It also attaches a
 * MyReplyDeleteClick to each row. That click calls back into showDialog, and confirming the dialog
 * sends articleId and the reply id to Presenter_Reply.delMyReply. The adapter reads datas directly
 * on every call, so the constructor's list is shared with the caller and must not be null.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import java.util.List;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.MyReplyBean;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_Reply;

public class MyReplyAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This list is also read by MyReplyDeleteClick when a tap happens. An index captured when a
     * row was bound is therefore looked up in whatever this list holds at tap time.
     */
    List<MyReplyBean.ObjBean.CommentListBean> datas;
    Presenter_Reply presenter_Reply;
    /**
     * Sent unchanged with every delete request made from showDialog.
     */
    String articleId;
    /**
     * Because this is a field, each getView call overwrites it; it is only read within the call
     * that set it.
     */
    ViewHolder holder = null;

    public MyReplyAdapter(Context mContext, List<MyReplyBean.ObjBean.CommentListBean> datas, Presenter_Reply presenter_Reply, String articleId) {
        this.mContext = mContext;
        this.datas = datas;
        this.presenter_Reply = presenter_Reply;
        this.articleId = articleId;
        this.listContainer = LayoutInflater.from(mContext);
    }

    /**
     * Created once from the constructor's context and used to inflate every new row.
     */
    private LayoutInflater listContainer;   //视图容器

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; the cache is
     * stored as the row view's tag.
     */
    public static class ViewHolder {
        public TextView tv_discover_my_reply_nick_name;
        public View view_discover_my_reply;
        public TextView tv_discover_my_reply_content;
        public TextView tv_discover_my_reply_time;
        public ImageView iv_discover_my_reply_user_icon;
        public TextView tv_discover_my_reply_del;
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
     * a whole; only child views with their own listeners react.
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

        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // holder is built and tagged. Otherwise the holder stored earlier is reused.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.nslv_my_reply_item, null);
            holder = new ViewHolder();
            holder.tv_discover_my_reply_nick_name = convertView.findViewById(R.id.tv_discover_my_reply_nick_name);
            holder.view_discover_my_reply = convertView.findViewById(R.id.view_discover_my_reply);
            holder.tv_discover_my_reply_content = convertView.findViewById(R.id.tv_discover_my_reply_content);
            holder.tv_discover_my_reply_time = convertView.findViewById(R.id.tv_discover_my_reply_time);
            holder.iv_discover_my_reply_user_icon = convertView.findViewById(R.id.iv_discover_my_reply_user_icon);
            holder.tv_discover_my_reply_del = convertView.findViewById(R.id.tv_discover_my_reply_del);
            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag();//取出ViewHolder对象
        }


        // Any RuntimeException during binding is printed and its message shown as a failure toast.
        // The row is still returned, possibly with only some fields updated from this item.
        try {
            holder.tv_discover_my_reply_nick_name.setText(datas.get(position).getNickname());
            // The raw content is scanned separately for URLs and for numbers. Both results, plus a
            // builder over the same text, go to EmojiUtil, and the spannable it returns becomes
            // the row text.
            holder.tv_discover_my_reply_content.setText(EmojiUtil.handlerTextToSpannable(StringUtils.getUrlsInContent(datas.get(position).getContent()),
                    StringUtils.getNumbers(datas.get(position).getContent()), new SpannableStringBuilder(datas.get(position).getContent()), mContext));
            // Needed so that clickable spans in the spannable react to taps instead of showing as
            // plain text.
            holder.tv_discover_my_reply_content.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tv_discover_my_reply_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Copies the displayed text; toString drops the spans. Returning false leaves
                    // the long click unconsumed.
                    StringUtils.copyUtil(mContext, ((TextView) v).getText().toString());
                    return false;
                }
            });
            holder.tv_discover_my_reply_time.setText(AppCommon.stringToSecondString(datas.get(position).getTime(), "yyyy/MM/dd HH:mm"));

            // An isShow of 1 shows the "selected by the editor" label in gray; any other value
            // shows the blue "delete" label. MyReplyDeleteClick opens the dialog only when isShow
            // is 0.
            if (datas.get(position).getIsShow() == 1) {
                holder.tv_discover_my_reply_del.setText("已被小编选中");
                holder.tv_discover_my_reply_del.setTextColor(Color.parseColor("#8F8E94"));
            } else {
                holder.tv_discover_my_reply_del.setText("删除");
                holder.tv_discover_my_reply_del.setTextColor(Color.parseColor("#0076FF"));
            }

            // A new listener is attached on every bind, replacing the one from the row's previous
            // item. A recycled row therefore always acts on the item at its current position.
            holder.tv_discover_my_reply_del.setOnClickListener(new MyReplyDeleteClick(this, position));

            loadImage(datas.get(position).getAvatar(),holder.iv_discover_my_reply_user_icon);

            // Only the last row hides its separator: with 3 items, position 2 hides it and
            // positions 0 and 1 show it. Visibility is set in both branches because a recycled row
            // may carry the other state.
            if (position == (datas.size() - 1)) {
                holder.view_discover_my_reply.setVisibility(View.GONE);
            } else {
                holder.view_discover_my_reply.setVisibility(View.VISIBLE);
            }

        } catch (RuntimeException e) {
            e.printStackTrace();
            ToastUtil.showToast(e.getMessage(), R.mipmap.icon_tipview_failed);
        }

        return convertView;
    }

    /**
     * Passes the same white drawable to both placeholder arguments of GlideUtils.
     */
    private void loadImage(String avatar,ImageView iv) {
        GlideUtils.getInstance().LoadContextBitmap(
                mContext, avatar, iv,
                R.drawable.login_rect_white, R.drawable.login_rect_white,
                GlideUtils.LOAD_BITMAP);
    }

    /**
     * 展示删除确认Dialog
     */
    final void showDialog(final String id) {

        // setCancelable(false) and setCanceledOnTouchOutside(false) mean neither back nor an
        // outside touch closes the dialog, so only its two buttons do.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage("确定要删除吗？");
        builder.setIcon(com.android.baselibrary.R.mipmap.ic_launcher);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The id is the one captured from the row's item when the dialog opened.
                        // AlertDialog dismisses itself after a button click, so no explicit
                        // dismiss is needed here.
                        presenter_Reply.delMyReply(articleId, id);

                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}

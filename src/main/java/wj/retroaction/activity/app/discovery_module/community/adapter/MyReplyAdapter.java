/*
 * Feeds a list view of the user's own replies; each row shows the nickname, the content with emoji
 * rendered, the formatted time, the avatar and a label that is either a grey selected notice or a
 * blue delete action. Rows are inflated once and then reused through a ViewHolder kept in the
 * view's tag. Tapping the label goes through ReplyDeleteClickListener, which calls back into
 * showDialog with the reply's id. Confirming that dialog asks Presenter_Reply to delete the reply
 * under the stored articleId.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import java.util.List;

import wj.retroaction.activity.app.discovery_module.community.bean.MyReplyBean;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_Reply;
import wj.retroaction.activity.app.discoverymodule.R;

public class MyReplyAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; ReplyDeleteClickListener reads it by position at click time,
     * so an index must still match its row when the label is tapped.
     */
    List<MyReplyBean.ObjBean.CommentListBean> datas;
    private Context mContext;
    private LayoutInflater listContainer;
    /**
     * Scratch slot reassigned on every getView call; it carries no row state from one call to the
     * next.
     */
    ViewHolder holder = null;
    Presenter_Reply presenter_Reply;
    /**
     * Sent with each delete request as the article the listed replies belong to.
     */
    String articleId;


    public MyReplyAdapter(Context context, List<MyReplyBean.ObjBean.CommentListBean> datas, Presenter_Reply presenter_Reply, String articleId) {
        this.mContext = context;
        this.datas = datas;
        this.presenter_Reply = presenter_Reply;
        this.articleId = articleId;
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
     * Returning false here and in isEnabled makes the rows themselves unclickable, so only child
     * views such as the delete label react to taps.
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
        // A null view means no recycled row is available, so the layout is inflated and its
        // children are looked up once and stored in the tag; recycled rows fetch them back from
        // the tag instead.
        if (view == null) {
            view = listContainer.inflate(R.layout.nslv_my_reply_item, null);
            holder = new ViewHolder();
            holder.tv_discover_my_reply_nick_name = (TextView) view.findViewById(R.id.tv_discover_my_reply_nick_name);
            holder.view_discover_my_reply = view.findViewById(R.id.view_discover_my_reply);
            holder.tv_discover_my_reply_content = (TextView) view.findViewById(R.id.tv_discover_my_reply_content);
            holder.tv_discover_my_reply_time = (TextView) view.findViewById(R.id.tv_discover_my_reply_time);
            holder.iv_discover_my_reply_user_icon = (ImageView) view.findViewById(R.id.iv_discover_my_reply_user_icon);
            holder.tv_discover_my_reply_del = (TextView) view.findViewById(R.id.tv_discover_my_reply_del);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // An IOException from any of the binding calls is logged and shown as a toast, and the row
        // is still returned with whatever was set before the failure.
        try {
            holder.tv_discover_my_reply_nick_name.setText(datas.get(i).getNickname());
            EmojiUtil.handlerEmojiText(holder.tv_discover_my_reply_content, datas.get(i).getContent(), mContext);
            holder.tv_discover_my_reply_time.setText(AppCommon.stringToSecondString(datas.get(i).getTime(),"yyyy/MM/dd HH:mm"));
            // An isShow of 1 turns the label into grey text; handleClick only opens the dialog
            // when isShow is 0, so tapping this label does nothing.
            if (datas.get(i).getIsShow() == 1) {
                holder.tv_discover_my_reply_del.setText("已被小编选中");
                holder.tv_discover_my_reply_del.setTextColor(Color.parseColor("#8F8E94"));
            } else {
                holder.tv_discover_my_reply_del.setText("删除");
                holder.tv_discover_my_reply_del.setTextColor(Color.parseColor("#0076FF"));
            }
            // A new listener is set on every bind so a recycled row's label points at its current
            // position, not the one it was last bound to.
            holder.tv_discover_my_reply_del.setOnClickListener(new ReplyDeleteClickListener(this, i));
            loadImage(datas.get(i).getAvatar(), holder.iv_discover_my_reply_user_icon);
            // The divider is hidden under the last row only; with 3 items, position 2 gets GONE
            // and positions 0 and 1 get VISIBLE. Both branches are needed because a recycled row
            // keeps its old visibility.
            if (i == datas.size() - 1)
                holder.view_discover_my_reply.setVisibility(View.GONE);
            else
                holder.view_discover_my_reply.setVisibility(View.VISIBLE);

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(e.getMessage());
        }

        return view;
    }

    public static class ViewHolder {
        public TextView tv_discover_my_reply_nick_name;
        public TextView tv_discover_my_reply_content;
        public View view_discover_my_reply;
        public TextView tv_discover_my_reply_time;
        public ImageView iv_discover_my_reply_user_icon;
        public TextView tv_discover_my_reply_del;
    }

    /**
     * The same drawable serves as both the placeholder and the error image.
     */
    private void loadImage(String headPath, ImageView headIcon) {
        GlideUtils.getInstance().LoadContextBitmap(mContext, headPath, headIcon, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
    }

    /**
     * Builds a modal confirm dialog that the back key cannot cancel, so the user must pick a
     * button. Only the positive button calls delMyReply with articleId and the given reply id; the
     * negative one just dismisses.
     */
    final void showDialog(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage("确定要删除吗？");
        builder.setIcon(com.android.baselibrary.R.mipmap.ic_launcher);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The adapter's own list is not changed here, so the row stays until the list is
                // updated and refreshed.
                presenter_Reply.delMyReply(articleId, id);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();//创建一个对话框
        dialog.setCanceledOnTouchOutside(false);//对话框外不消失
        dialog.show();
    }
}

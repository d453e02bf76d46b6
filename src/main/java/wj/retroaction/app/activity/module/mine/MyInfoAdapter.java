/*
 * Binds a list of profile rows to recycled views. Each row shows a label, caption and subhead, an
 * optional round image on the right, an optional left icon, a right arrow, and top and bottom
 * dividers chosen by the item's flags. A ViewHolder kept in each row's tag saves repeated view
 * lookups. A tap first checks the network, then chooses its action only by row position: rows 0 to
 * 5 each log an analytics event and open an editor or send a broadcast, and row 6 does nothing.
 * Later rows open the authentication guide unless the stored login has both flags set. Rows whose
 * item page is 1 ignore taps.
 */
package wj.retroaction.app.activity.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.module.authguide.AuthenticationActivity;
import wj.retroaction.app.activity.module.login.LoginResponse;
import wj.retroaction.app.activity.module.webview.WebViewActivity;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.widget.RoundImageView;

/**
 * 个人信息Adapter
 */
public class MyInfoAdapter extends BaseAdapter {
    private Context context;
    private List<MyinfoItem> datas;
    /**
     * Every getView call overwrites this shared field, so it holds the last row bound. The click
     * listeners look up their own row by position instead.
     */
    private MyinfoItem item;
    private ImageLoader imageLoader;
    /**
     * The tag code and name given to the constructor are used only when row 4 is tapped, where
     * they are sent to the tag editor.
     */
    private String tgCode;
    private String tgName;

    /**
     * Keeps the caller's list reference, so any change to that list needs notifyDataSetChanged
     * before the view reflects it.
     */
    public MyInfoAdapter(Context context, List<MyinfoItem> datas, String tgCode, String tgName)
    {
        this.context = context;
        this.datas = datas;
        imageLoader = ImageLoader.getInstance();
        this.tgCode=tgCode;
        this.tgName=tgName;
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
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_myinfo, null);
            holder.v_divider = convertView.findViewById(R.id.v_divider);
            holder.ll_content = convertView.findViewById(R.id.ll_content);
            holder.iv_left = (TextView) convertView.findViewById(R.id.iv_left);
            holder.tv_caption = (TextView) convertView.findViewById(R.id.tv_caption);
            holder.tv_subhead = (TextView) convertView.findViewById(R.id.tv_subhead);
            holder.im_circleImage = (RoundImageView) convertView.findViewById(R.id.im_circleImage);
            holder.rightarrow = (ImageView) convertView.findViewById(R.id.rightarrow);
            holder.im_leftimage = (ImageView) convertView.findViewById(R.id.im_left);
            holder.vi_lines = convertView.findViewById(R.id.vi_lines);
            holder.vi_linel = convertView.findViewById(R.id.vi_linel);
            holder.ll_image = (LinearLayout) convertView.findViewById(R.id.ll_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        item = getItem(position);
        holder.iv_left.setText(item.getLeftText());
        holder.tv_subhead.setText(item.getSubhead());
        holder.tv_caption.setText(item.getCaption());
        // Each branch sets visibility explicitly, because a recycled row still has the state of
        // the row it showed before.
        if (item.isShowimage()) {
            holder.ll_image.setVisibility(View.VISIBLE);
            holder.im_circleImage.setVisibility(View.VISIBLE);
            imageLoader.displayImage(item.getRightImg(), holder.im_circleImage, BOOM_ImageOption.getNormalOptions());
        } else {
            holder.im_circleImage.setVisibility(View.GONE);
            // Without a right image, the arrow is reset to its default drawable.
            holder.rightarrow.setImageResource(R.drawable.rightarrow);
            holder.ll_image.setVisibility(View.GONE);
        }
        // A row whose label contains either of these two substrings hides its arrow; every other
        // row shows it.
        if (item.getLeftText().contains("手机") || item.getLeftText().contains("身份")) {
            holder.rightarrow.setVisibility(View.GONE);
        } else {
            holder.rightarrow.setVisibility(View.VISIBLE);
        }
        if (item.isleftimagexxx()) {
            holder.im_leftimage.setImageResource(item.getLeftImage());
            holder.im_leftimage.setVisibility(View.VISIBLE);
        } else {
            holder.im_leftimage.setVisibility(View.GONE);
        }
        // Exactly one bottom line is visible: vi_lines when the item asks for a bottom divider,
        // vi_linel otherwise.
        if (item.isShowbootemDivider()) {
            holder.vi_lines.setVisibility(View.VISIBLE);
            holder.vi_linel.setVisibility(View.GONE);
        }
        else {
            holder.vi_lines.setVisibility(View.GONE);
            holder.vi_linel.setVisibility(View.VISIBLE);
        }
        // The top divider follows the item's flag directly.
        holder.v_divider.setVisibility(item.isShowTopDivider() ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind. The position is captured from this call, and the
        // item is looked up by that position.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Network is checked at tap time; with no network the tap shows only a toast.
                if (!NetworkUtils.isNetWorkAvailable(context)) {
                    DG_Toast.show("天哪，网络有问题");
                } else {
                    // Rows whose item page is 1 ignore taps, whatever their position.
                    if (getItem(position).getPage() == 1) {
                    } else {
                        // Actions depend on position, not on the item's label; for example,
                        // tapping the third row (position 2) opens the sex editor with that row's
                        // subhead.
                        if (position == 0) {
                            MobclickAgent.onEvent(context, ClickEventUtils.HEADUPLOADPUT);
                            // Position 0 starts no screen here; it sends a broadcast with the
                            // "paizhao" action and extra for a receiver elsewhere to handle.
                            Intent intent = new Intent("paizhao");
                            intent.putExtra("paizhao", "paizhao");
                            context.sendBroadcast(intent);
                        } else if (position == 1) {
                            MobclickAgent.onEvent(context, ClickEventUtils.NICKNAMEEDIT);
                            Intent intent = new Intent((Activity) context, EditNickName.class);
                            // Here getItem(1) is the tapped row itself, since position is 1 in
                            // this branch.
                            intent.putExtra("nickName", getItem(1).getSubhead());
                            context.startActivity(intent);
                        } else if (position == 2) {
                            MobclickAgent.onEvent(context, ClickEventUtils.SEXSELECT);
                            Intent intent = new Intent((Activity) context, EditSexActivity.class);
                            intent.putExtra("sex", "" + getItem(2).getSubhead());
                            context.startActivity(intent);
                        } else if (position == 3) {
                            MobclickAgent.onEvent(context, ClickEventUtils.JOBEDIT);
                            Intent intent = new Intent((Activity) context, professionActivity.class);
                            intent.putExtra("profession", getItem(3).getSubhead());
                            context.startActivity(intent);
                        }
                        else if (position == 4) {
                            MobclickAgent.onEvent(context, ClickEventUtils.LABELEDIT);
                            Intent intent = new Intent((Activity) context, TagActivity.class);
                            // The tag name and code come from the constructor, not from the row's
                            // item.
                            intent.putExtra("key_tag_name", tgName);
                            intent.putExtra("key_tag_code", tgCode);
                            context.startActivity(intent);
                        }
                        else if (position == 5) {
                        MobclickAgent.onEvent(context, ClickEventUtils.ADDRESSEDIT);
                            // Position 5 opens the address management page in the web view.
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra(WebViewActivity.KEY_WEBVIEW_URL, "http://www.rental.example/appShop/ManageAddress");
                            context.startActivity(intent);
                    }

                        else if (position == 6) {
                        } else {
                            // Rows past position 6 read the stored login object. When both isCer
                            // and isRenter are 1 the tap does nothing; otherwise the
                            // authentication guide opens with key_enter_guide 6.
                            LoginResponse loginResponse = (LoginResponse) SPUtils.readObject(BaseApplication.context, "sp_login_object");
                            if (loginResponse.getIsCer() == 1 && loginResponse.getIsRenter() == 1) {

                            } else {

                                Bundle bundle = new Bundle();
                                bundle.putInt("key_enter_guide", 6);
                                Intent intent = new Intent(context, AuthenticationActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }

                        }
                    }

                }
            }

        });
        return convertView;
    }


    /**
     * Holds the view references found once per inflated row; it is stored as the row's tag and
     * read back in getView.
     */
    public static class ViewHolder {
        public View v_divider;
        public TextView iv_left;
        public TextView tv_caption;
        public TextView tv_subhead;
        public RoundImageView im_circleImage;
        public ImageView im_leftimage;
        public View ll_content;
        public View vi_lines;
        public ImageView rightarrow;
        public View vi_linel;
        public LinearLayout ll_image;



    }


}

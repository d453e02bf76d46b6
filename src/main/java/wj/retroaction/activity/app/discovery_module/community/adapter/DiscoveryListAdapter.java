/*
 * Binds article records into discovery list rows: image, titles, like state and count, reading or
 * interactive label, view and comment counts, created date and a pinned marker. Each bind attaches
 * three listeners that capture the adapter, the item and, where needed, the position. The row
 * opens the article, the like icon calls the registered ILikeOrDislike, and the share icon opens
 * the share dialog. Those listeners read the adapter's shared fields, so the like listener must be
 * set and the context still reachable for them to act.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.businesslibrary.share.ShareToThirdPartUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_YueDu;
import wj.retroaction.activity.app.discoverymodule.R;

/**
 * 发现页文章列表适配器
 */
public class DiscoveryListAdapter extends IshangzuRecyclerAdapter<Response_YueDu.ObjBean> {
    ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();
    IShareHelper mIShareHelper;
    /**
     * Held weakly so the adapter does not keep its context alive; each use calls get(), which
     * returns null once the context is collected.
     */
    WeakReference<Context> mWeakReference;
    List<Response_YueDu.ObjBean> listDatas = new ArrayList<>();
    /**
     * Set through setLikeListener; while it is null, like taps disable the icon and do nothing
     * else.
     */
    ILikeOrDislike likeListener;
    //用户登录信息记录
    UserStorage mUserStorage = new UserStorage();

    public DiscoveryListAdapter(Context context, int listitem, List<Response_YueDu.ObjBean> mDatas) {
        super(context, listitem, mDatas);
        mWeakReference = new WeakReference<>(context);
        this.listDatas = mDatas;
    }

    @Override
    public void convert(BaseViewHolder helper, int position, Response_YueDu.ObjBean item) {
        ImageView img = helper.convertView.findViewById(R.id
                .img);
        TextView title1 = helper.convertView.findViewById(R.id
                .title1);
        TextView title2 = helper.convertView.findViewById(R.id
                .title2);
        TextView type = helper.convertView.findViewById(R.id
                .type);
        TextView content = helper.convertView.findViewById(R.id
                .content);
        TextView look_num = helper.convertView.findViewById(R.id
                .look_num);
        TextView talk_num = helper.convertView.findViewById(R.id
                .talk_num);
        TextView tv_date = helper.convertView.findViewById(R.id
                .date);
        TextView tv_like = (TextView) helper.convertView.findViewById(R.id.tv_discoverer_like);
        ImageView iv_like = (ImageView) helper.convertView.findViewById(R.id.iv_discoverer_like);
        LinearLayout disItem = (LinearLayout) helper.convertView.findViewById(R.id.ll_discoverer_item);
        disItem.setOnClickListener(new DiscoveryListAdapter$1(this, position, item));
        ImageView share = helper.convertView.findViewById(R.id
                .iv_discoverer_share);
        // The image is loaded with the application context taken from the weak reference, so that
        // context must still be reachable when rows are bound.
        GlideUtils.getInstance().LoadContextBitmap(mWeakReference.get().getApplicationContext(), item
                .getMobileMainImg(), img, R.drawable.white, R.drawable.white, GlideUtils.LOAD_BITMAP);
        // A null or "0" state shows the empty icon and "1" the solid one; any other value leaves
        // the icon a recycled row already had.
        if (item.getIsThumbup() != null) {
            if (item.getIsThumbup().equals("0")) {

                iv_like.setImageResource(R.mipmap.icon_discoverer_like_empty);
            } else if (item.getIsThumbup().equals("1")) {
                iv_like.setImageResource
                        (R.mipmap.icon_discoverer_like_solid);
            }
        } else {
            iv_like.setImageResource(R.mipmap.icon_discoverer_like_empty);
        }

        // The like handler disables the icon while its request is out; a bound row starts enabled.
        iv_like.setEnabled(true);
        iv_like.setOnClickListener(new DiscoveryListAdapter$2(this, iv_like, item, position));
        // A count string of exactly "0" shows no text; anything else, including null, is set as it
        // is.
        if ("0".equals((item.getThumbupCountString()))) {
            tv_like.setText("");
        } else {
            tv_like.setText(item.getThumbupCountString());
        }
        // Comment flag "0" labels the row as reading and "1" as interactive; other values leave
        // the old label.
        if ("0".equals(item.getIsComment())) {
            type.setText("阅读");
        } else if ("1".equals(item.getIsComment())) {
            type.setText("互动");
        }
        title1.setText(StringUtils.filterNull(item.getTitle()));
        title2.setText(StringUtils.filterNull(item.getClassifyName()));

        //为空的时候隐藏
        if (StringUtils.filterNull(item.getViceTitle()).equals("")) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(StringUtils.filterNull(item.getViceTitle()));
        }

        look_num.setText(item.getViewCount() + "");
        talk_num.setText(item.getCommentCount() + "");

        Date converDate = new Date(item.getCreatedAt());
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(converDate);

        int month2 = calendar2.get(Calendar.MONTH) + 1;
        // The created time is passed to the formatter as milliseconds, with no
        // seconds-to-milliseconds scaling.
        tv_date.setText(AppCommon.getDateStrFormat(item.getCreatedAt(), "yyyy-MM-dd"));

        // Only an isTop value of 1 shows the pinned marker; rows are recycled, so the GONE branch
        // is needed to clear it.
        if (item.getIsTop() == 1) {
            helper.setVisible(R.id.rl_top, View.VISIBLE);
        } else {
            helper.setVisible(R.id.rl_top, View.GONE);
        }


        share.setOnClickListener(new DiscoveryListAdapter$3(this, item));

    }

    public void setLikeListener(ILikeOrDislike likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * 点赞取消点赞接口
     */
    public interface ILikeOrDislike {
        /**
         * Called when an item that is not liked is tapped; mKeyID is the item id as text and
         * position is the bound row.
         */
        void like(String mKeyID, String mTargetType, int position);

        void dislike(String mKeyID, String mTargetType, String mThumbupID, int position);
    }
}

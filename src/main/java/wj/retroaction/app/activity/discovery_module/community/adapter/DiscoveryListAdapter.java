/*
 * Binds discovery articles into rows and wires each row's three click targets. convert fills the
 * texts, image, like icon, counts, date and pinned badge, then attaches fresh
 * DiscoveryListAdapter$1, $2 and $3 listeners that carry the item. The listeners read this class's
 * package-private fields: the weak context for routing and sharing, and mUserStorage for the login
 * check. They also use likeListener for like requests, and shareToThirdPartUtil with mIShareHelper
 * for sharing. Like requests go to whatever ILikeOrDislike setLikeListener installed.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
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

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;

public class DiscoveryListAdapter extends IshangzuRecyclerAdapter<Response_YueDu.ObjBean> {


    private Fragment fragment;
    /**
     * Held weakly, so each user calls get() at the moment it needs the context rather than keeping
     * a strong reference.
     */
    WeakReference<Context> mWeakReference;

    ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();

    public DiscoveryListAdapter(Fragment fragment, int listitem, List<Response_YueDu.ObjBean> mDatas) {
        super(fragment.getContext(), listitem, mDatas);
        this.fragment = fragment;
        mWeakReference = new WeakReference<>(fragment.getContext());
        listDatas = mDatas;
    }

    /**
     * This empty-list initializer runs right after super(...) and before the rest of the
     * constructor body, which then replaces it with mDatas, so listDatas ends up as the caller's
     * list.
     */
    List<Response_YueDu.ObjBean> listDatas = new ArrayList<>();

    UserStorage mUserStorage = new UserStorage();

    @Override
    public void convert(BaseViewHolder helper, int position, final Response_YueDu.ObjBean item) {

        ImageView img = (ImageView) helper.convertView.findViewById(R.id.img);
        TextView title1 = (TextView) helper.convertView.findViewById(R.id.title1);
        TextView title2 = (TextView) helper.convertView.findViewById(R.id.title2);
        TextView type = (TextView) helper.convertView.findViewById(R.id.type);
        TextView content = (TextView) helper.convertView.findViewById(R.id.content);
        TextView look_num = (TextView) helper.convertView.findViewById(R.id.look_num);
        TextView talk_num = (TextView) helper.convertView.findViewById(R.id.talk_num);

        TextView tv_date = (TextView) helper.convertView.findViewById(R.id.date);

        TextView tv_like = (TextView) helper.convertView.findViewById(R.id.tv_discoverer_like);//点赞数目
        ImageView iv_like = (ImageView) helper.convertView.findViewById(R.id.iv_discoverer_like); //实心空心点赞
        LinearLayout disItem = (LinearLayout) helper.convertView.findViewById(R.id.ll_discoverer_item);//整个item 点击事件
        //进入详情
        disItem.setOnClickListener(new DiscoveryListAdapter$1(this, position, item));
        ImageView share = (ImageView) helper.convertView.findViewById(R.id.iv_discoverer_share); //分享点击

        GlideUtils.getInstance().LoadContextBitmap(mWeakReference.get().getApplicationContext(), item.getMobileMainImg(), img, R.drawable.white, R.drawable.white, GlideUtils.LOAD_BITMAP);
        // Null or 0 shows the empty heart and 1 the solid one; any other value leaves whatever
        // icon the reused view already had.
        if (item.getIsThumbup() != null) {
            if (item.getIsThumbup().equals("0")) {
                iv_like.setImageResource(R.mipmap.icon_discoverer_like_empty);
            } else if (item.getIsThumbup().equals("1")) {
                iv_like.setImageResource(R.mipmap.icon_discoverer_like_solid);
            }
        } else {
            iv_like.setImageResource(R.mipmap.icon_discoverer_like_empty);
        }
        // The like handler disables this icon while its request is out; each bind enables it again.
        iv_like.setEnabled(true);
        // A new listener on each bind captures this item and position, so taps act on the row's
        // current data.
        iv_like.setOnClickListener(new DiscoveryListAdapter$2(this, iv_like, item, position));


        // A count of exactly 0 is shown as blank text rather than as 0.
        if ("0".equals(item.getThumbupCountString())) {
            tv_like.setText("");
        } else tv_like.setText(item.getThumbupCountString());

        // An isComment of 0 labels the row 阅读 and 1 labels it 互动; other values leave the label
        // unchanged.
        if ("0".equals(item.getIsComment())) {
            type.setText("阅读");
        } else if ("1".equals(item.getIsComment())) {
            type.setText("互动");
        }

        title1.setText(StringUtils.filterNull(item.getTitle()));
        title2.setText(StringUtils.filterNull(item.getClassifyName()));

        // A vice title that filters to the empty string hides the content view instead of showing
        // an empty line.
        if (StringUtils.filterNull(item.getViceTitle()).equals("")) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(StringUtils.filterNull(item.getViceTitle()));
        }

        look_num.setText(item.getViewCount() + "");
        talk_num.setText(item.getCommentCount() + "");


        Date converDate = new Date(item.getCreatedAt());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(converDate);
        calendar.get(Calendar.MONTH);

        // createdAt is formatted exactly as given, with none of the seconds-to-milliseconds
        // scaling that Adapter_HuoDongManager applies to startTime.
        tv_date.setText(AppCommon.getDateStrFormat(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd"));

        // Only an isTop of exactly 1 shows the pinned badge; every other value hides it.
        if (item.getIsTop() == 1) {
            helper.setVisible(R.id.rl_top, View.VISIBLE);
        } else {
            helper.setVisible(R.id.rl_top, View.GONE);
        }

        //分享
        share.setOnClickListener(new DiscoveryListAdapter$3(this, item));

    }

    /**
     * This may be null, and the like listener checks it before each call, so taps send nothing
     * until setLikeListener is called.
     */
    ILikeOrDislike likeListener;

    /**
     * The share listener replaces this on every share tap.
     */
    IShareHelper mIShareHelper;

    /**
     * Like and unlike callbacks; position is the row position captured when the row was bound, and
     * dislike also gets the existing thumbup id.
     */
    public interface ILikeOrDislike {
        void like(String targetId, String targetType, int position);

        void dislike(String target_id, String targetType, String id, int position);
    }

    public void setLikeListener(ILikeOrDislike likeListener) {
        this.likeListener = likeListener;
    }
}

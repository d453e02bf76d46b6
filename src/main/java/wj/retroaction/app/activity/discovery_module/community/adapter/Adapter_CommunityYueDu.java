/*
 * Binds article list entries to RecyclerView rows inside a fragment and styles the gray separators
 * between rows. For each row, convert fills the image, titles, counts, date, pin marker and like
 * icon from the bean. It also wires three taps. Tapping the row opens a detail screen through a
 * router URL that carries the row position and the bean as JSON. Tapping the like icon asks the
 * presenter to like or unlike, and tapping the share icon builds share content and opens a share
 * dialog. A like tap disables the icon, and setLikeEnabled must be called afterwards to make it
 * tappable again.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDu;

/**
 * 发现首页-首页适配器
 */

public class Adapter_CommunityYueDu extends BaseQuickAdapter<Response_YueDu.ObjBean>implements FlexibleDividerDecoration.PaintProvider,FlexibleDividerDecoration.VisibilityProvider,HorizontalDividerItemDecoration.MarginProvider {


    /**
     * Host fragment; it opens the login screen and supplies the activity for sharing.
     */
    BaseFragment mActivity;
    /**
     * Replaced in the constructor by the same list the base adapter holds, so shouldHideDivider's
     * size check sees the rows that are actually shown.
     */
    List<Response_YueDu.ObjBean> data = new ArrayList<>();

    /**
     * The presenter and user storage must be usable before the first bind, because the like
     * listener reads both.
     */
    public Adapter_CommunityYueDu(BaseFragment activity, int layoutResId, List<Response_YueDu.ObjBean> data, Presenter_YueDu mPresenter,UserStorage userStorage) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.data = data;
        this.mPresenter = mPresenter;
        this.mUserStorage = userStorage;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Response_YueDu.ObjBean item) {
        // Captured once per bind and closed over by all three listeners, so each tap reports the
        // position the row had when it was last bound.
        final int position = helper.getAdapterPosition();
        ImageView img = (ImageView) helper.convertView.findViewById(R.id.img);
        TextView title1 = (TextView) helper.convertView.findViewById(R.id.title1);
        TextView title2 = (TextView) helper.convertView.findViewById(R.id.title2);
        TextView type = (TextView) helper.convertView.findViewById(R.id.type);
        TextView content = (TextView) helper.convertView.findViewById(R.id.content);
        TextView look_num = (TextView) helper.convertView.findViewById(R.id.look_num);
        TextView talk_num = (TextView) helper.convertView.findViewById(R.id.talk_num);

        TextView tv_date = (TextView) helper.convertView.findViewById(R.id.date);
        TextView tv_like = (TextView) helper.convertView.findViewById(R.id.tv_discoverer_like);
        // This is a single field overwritten on every bind and on every like tap, so it points at
        // the like icon most recently bound or tapped.
        iv_like = (ImageView) helper.convertView.findViewById(R.id.iv_discoverer_like);
        LinearLayout disItem = (LinearLayout) helper.convertView.findViewById(R.id.ll_discoverer_item);

        disItem.setOnClickListener(new View.OnClickListener() {
            @Override
            // 实现onclick接口
            public void onClick(View v) {
                // The detail screen gets both the list position and the whole bean serialized to
                // JSON in the query string.
                RouterUtil.openActivityByRouter(mContext, "ishangzu://discover/read_more_activity?position=" + position + "&bean=" + JsonUtil.beanToJson(item));
                // Analytics event keyed by the article id.
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ArticleList_Article_click", "" + item.getId());
            }
        });

        ImageView share = (ImageView) helper.convertView.findViewById(R.id.iv_discoverer_share);
        GlideUtils.getInstance().LoadContextBitmap(mContext, item.getMobileMainImg(), img, R.drawable.white, R.drawable.white, GlideUtils.LOAD_BITMAP);
        // A null flag or "0" shows the empty heart and "1" shows the solid one; any other value
        // leaves whatever icon the recycled view last had.
        if (item.getIsThumbup() != null) {
            if (item.getIsThumbup().equals("0")) {
                iv_like.setImageResource(R.mipmap.icon_discoverer_like_empty);
            } else if (item.getIsThumbup().equals("1")) {
                iv_like.setImageResource(R.mipmap.icon_discoverer_like_solid);
            }
        } else {
            iv_like.setImageResource(R.mipmap.icon_discoverer_like_empty);
        }
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            // 实现onclick接口
            public void onClick(View v) {
                // Users who are not logged in go to the login screen and no request is sent.
                if (!mUserStorage.isLogin()) {
                    mActivity.openActivity(LoginActivity.class);
                } else {

                    iv_like = (ImageView) v;
                    // Stays disabled until setLikeEnabled(true) is called, which blocks repeated
                    // taps on this icon.
                    iv_like.setEnabled(false);
                    // 未设置点赞状态时按未点赞处理，与列表中的显示一致
                    if (item.getIsThumbup() == null || item.getIsThumbup().equals("0")) {
                        // The id is made a string by concatenation and sent with the target type
                        // and the bound position.
                        mPresenter.like("" + item.getId(), item.getTargetType(), position);
                    } else if (item.getIsThumbup().equals("1")) {
                        //取消点赞，调取点赞接口
                        mPresenter.disLike("" + item.getId(), item.getTargetType(), item.getThumbupId(), position);
                    }

                }
            }
        });

        // A count of "0" is shown as empty text rather than as a zero.
        if ("0".equals(item.getThumbupCountString())) {
            tv_like.setText("");
        } else {
            tv_like.setText(item.getThumbupCountString());
        }

        // "0" labels the entry as a reading article and "1" as an interactive one; any other value
        // keeps the recycled label.
        if ("0".equals(item.getIsComment())) {
            type.setText("阅读");
        } else if ("1".equals(item.getIsComment())) {
            type.setText("互动");
        }

        title1.setText(StringUtils.filterNull(item.getTitle()));
        title2.setText(StringUtils.filterNull(item.getClassifyName()));
        // The subtitle view is hidden when the subtitle is empty, so a recycled row does not keep
        // an old subtitle visible.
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

        // The creation timestamp is shown as year-month-day.
        tv_date.setText(AppCommon.getDateStrFormat(item.getCreatedAt(), "yyyy-MM-dd"));

        // The pin marker is visible only when isTop is exactly 1.
        if (item.getIsTop() == 1) {
            helper.setVisible(R.id.rl_top, View.VISIBLE);
        } else {
            helper.setVisible(R.id.rl_top, View.GONE);
        }

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            // 实现onclick接口
            public void onClick(View v) {
                //初始化分享内容

                ShareContentBean shareContentBean = new ShareContentBean();
                shareContentBean.setActivity(mActivity.getActivity());
                shareContentBean.setThumbResID(R.mipmap.ic_launcher);
                shareContentBean.setThumbUrl(item.getMobileMainImg());
                shareContentBean.setTitle(item.getTitle());
                // Only an exactly empty subtitle falls back to the fixed description; a null
                // subtitle is passed through as it is.
                shareContentBean.setDescription("".equals(item.getViceTitle()) ? "分享来自示例应用" : item.getViceTitle());
                shareContentBean.setDefaultText("文章分享");
                //0:阅读，1：互动
                String tonPath = "0".equals(item.getIsComment()) ? item.getUrl() + "?" : item.getUrl() + "?&showcomment=true";
                shareContentBean.setTargetUrl(tonPath);
                shareContentBean.setKeytype(item.getId() + "");
                shareContentBean.setFromType(2);

                // A new helper is built on every tap, wired to the listener owned by
                // shareToThirdPartUtil, and it replaces the previous one in mIShareHelper.
                mIShareHelper = new IShareHelper(mActivity.getActivity(), shareToThirdPartUtil.mIShareListener);
                shareToThirdPartUtil.showShareDialog(mContext, shareContentBean, mIShareHelper);

            }
        });
    }

    /**
     * Maps 1 to 12 to upper-case English month names, e.g. 3 gives MARCH; any other value,
     * including 0, gives an empty string.
     */
    private String getMonth(int month) {
        String result = "";
        switch (month) {
            case 1:
                result = "JANUARY";
                break;
            case 2:
                result = "FEBRUARY";
                break;
            case 3:
                result = "MARCH";
                break;
            case 4:
                result = "APRIL";
                break;
            case 5:
                result = "MAY";
                break;
            case 6:
                result = "JUNE";
                break;
            case 7:
                result = "JULY";
                break;
            case 8:
                result = "AUGUST";
                break;
            case 9:
                result = "SEPTEMBER";
                break;
            case 10:
                result = "OCTOBER";
                break;
            case 11:
                result = "NOVEMBER";
                break;
            case 12:
                result = "DECEMBER";
                break;

        }
        return result;
    }

    /**
     * Receives the like and unlike requests sent by the like icon.
     */
    Presenter_YueDu mPresenter;
    UserStorage mUserStorage;
    ImageView iv_like;

    /**
     * Affects the like icon most recently tapped or bound.
     */
    public void setLikeEnabled(boolean enabled) {
        // iv_like stays null until the first row is bound, so calling this earlier throws a
        // NullPointerException.
        iv_like.setEnabled(enabled);
    }

    /**
     * Zero side margins make dividers span the full row width.
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new paint is built on each call; the 30 pixel stroke in the gray background color
        // draws a thick band between articles.
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext, R.color.bg_gray));
        paint.setStrokeWidth(30);
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Hides only the divider below the last row; on an empty list the size minus one is -1,
        // which matches no position.
        return position == data.size() - 1;
    }

    IShareHelper mIShareHelper;
    /**
     * Owns the share dialog and the share listener used by every share tap.
     */
    ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();//分享到第三方的功能
}

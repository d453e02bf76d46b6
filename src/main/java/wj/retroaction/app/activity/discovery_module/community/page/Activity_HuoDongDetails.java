/*
 * Loads one activity through the presenter and fills the detail screen from the answer in
 * showHuoDongDetails. objBean, the last loaded details, is shared by the favourite toggle, sign-up
 * and sharing. Favourite and share do nothing until it is set, and the sign-up button stays
 * disabled until a load decides it may be enabled. The retry button and the pay-success event both
 * call postNet again, which redraws the whole screen, including the head list. The event bus
 * registration made in initUiAndListener is undone in onDestroy.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity2;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.adapter.Adapter_HuoDongDetailsUserHeadImg;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetails;

/**
 * 活动详情: one activity of the list, opened with the int "huodong_id". It can be saved
 * (favourite), shared, and signed up for (Activity_HuoDong_Pay, which takes the details along);
 * an activity with highlights opens them (Activity_HuoDongJingCai).
 */
@IshangzuApi(openAnimation = -1, swipeback = true)
@Router("scheme://discover/huodong_details_activity")
public class Activity_HuoDongDetails extends BaseActivity2<Presenter_HuoDongDetails> implements View_HuoDongDetails {
    /**
     * Returned by getActivityTag.
     */
    private static final String TAG = "ActivityDetails_page";
    /** projectType of an activity in the favourites (2 is a house). */
    private static final int PROJECT_TYPE_ACTIVITY = 1;

    /**
     * presenter and mUserStorage stay null until initInjector runs the Dagger injection.
     */
    @Inject
    Presenter_HuoDongDetails presenter;
    @Inject
    UserStorage mUserStorage;

    ImageView img;
    TextView title, type, time, end_time, address, join_num, cost, favorite, jingcai;
    WebView content;
    Button joinBtn;
    private Adapter_HuoDongDetailsUserHeadImg headAdapter;
    /**
     * The adapter holds this same list, so it is refilled in place and never replaced.
     */
    private List<String> heads = new ArrayList<>();

    /**
     * 0 when the "huodong_id" extra is missing.
     */
    private int mId;
    /**
     * Null until a load returns details, and set back to null when a later answer has no obj.
     */
    private Response_HuoDongDetails.ObjBean objBean;
    ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();
    /**
     * Created in initInjector with the util's listener and closed in onDestroy.
     */
    IShareHelper mIShareHelper;

    @Override
    public void initInjector() {
        // Built before injection. It only needs the util, whose field initialiser has already run.
        mIShareHelper = new IShareHelper(this, shareToThirdPartUtil.mIShareListener);
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this)).build().inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_huodong_details;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("活动详情")
                .setRightText("分享");
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                share();
                break;
            default:
                break;
        }
    }

    @Override
    public void initUiAndListener() {
        img = $(R.id.img);
        title = $(R.id.title);
        type = $(R.id.type);
        time = $(R.id.time);
        end_time = $(R.id.end_time);
        address = $(R.id.address);
        join_num = $(R.id.join_num);
        cost = $(R.id.cost);
        favorite = $(R.id.favorite);
        jingcai = $(R.id.jingcai);
        content = $(R.id.content);
        joinBtn = $(R.id.joinBtn);
        RecyclerView heads_list = $(R.id.user_head_list);
        heads_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is handed the heads list itself, which is why showHuoDongDetails clears and
        // adds rather than assigning a new list.
        headAdapter = new Adapter_HuoDongDetailsUserHeadImg(this, R.layout.rv_item_huodong_user_head, heads);
        heads_list.setAdapter(headAdapter);
        // Needed so refreshDate receives the pay-success event. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        mId = getParamsFromActivity("huodong_id", 0);
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the details arrive are ignored, since the current favourite state is
                // unknown.
                if (objBean == null) {
                    return;
                }
                // A user who is not logged in is sent to log in, and the favourite state is left
                // as it is.
                if (!mUserStorage.isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                // Blocks double taps while the request runs. showFavorite, reached from
                // huodongFavorite, or huodongFavoriteError turns it back on.
                favorite.setEnabled(false);
                // Sends the wanted new state, not the current one: love 1 (saved) sends 0 to
                // unsave, and anything else sends 1.
                presenter.huodongFavorite(mId, objBean.getLove() == 1 ? 0 : 1, PROJECT_TYPE_ACTIVITY);
            }
        });
        // The view is only visible when the loaded details have hasReview == 1, so this tap cannot
        // happen before a load.
        jingcai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("activityId", mId);
                openActivity(Activity_HuoDongJingCai.class, bundle);
            }
        });
        // Off until showHuoDongDetails finds no reason to block sign-up, which also keeps the tap
        // below from running with a null objBean.
        joinBtn.setEnabled(false);
        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mUserStorage.isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole details object goes along so the pay screen needs no second load.
                bundle.putSerializable("HUODONG_OBJ", objBean);
                openActivity(Activity_HuoDong_Pay.class, bundle);
            }
        });
        postNet();
        // Sent once per screen opening, unlike postNet which reruns on reload.
        presenter.activityStatistics(String.valueOf(mId));
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rootview_huodong_details);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Runs after the base handling of the retry tap so the details are requested again.
        postNet();
    }

    @Override
    public void postNet() {
        presenter.loadDetails(mId);
    }

    @Override
    public void showHuoDongDetails(Response_HuoDongDetails response) {
        // Stored before the null check, so a later empty answer also turns favourite and share
        // back into no-ops.
        objBean = response.getObj();
        if (objBean == null) {
            showEmptyView("暂无数据", R.mipmap.icon_no_date_baoxiu);
            return;
        }
        GlideUtils.getInstance().LoadContextBitmap(mContext, objBean.getMainImg(), img, R.drawable.white, R.drawable.white, GlideUtils.LOAD_BITMAP);
        title.setText(StringUtils.filterNull(objBean.getTitle()));
        type.setText(StringUtils.filterNull(objBean.getTypetext()));
        time.setText("活动开始: " + AppCommon.getDateStrFormat(objBean.getStartTime(), "MM月dd日 E HH:mm"));
        end_time.setText("报名截止至" + AppCommon.getDateStrFormat(objBean.getEndJoinTime(), "MM月dd日"));
        address.setText(StringUtils.filterNull(objBean.getAddress()));
        // With a limit the count shows against it, e.g. 12 joined of 30 gives "12/30人已报名". A limit
        // of 0 or less means no limit and shows "12人已报名".
        join_num.setText(objBean.getLimitNumber() > 0
                ? objBean.getJoinNumber() + "/" + objBean.getLimitNumber() + "人已报名" : objBean.getJoinNumber() + "人已报名");
        // A cost of 0 shows as free, and any other cost is prefixed with the fullwidth yen sign.
        cost.setText(objBean.getCost() == 0 ? "免费" : "\uffe5" + objBean.getCost());
        showFavorite();
        jingcai.setVisibility(objBean.getHasReview() == 1 ? View.VISIBLE : View.GONE);
        // The content is an HTML fragment with no base URL. filterNull keeps a missing content
        // from being passed as null.
        content.loadDataWithBaseURL(null, StringUtils.filterNull(objBean.getContent()), "text/html; charset=utf-8", "utf-8", null);

        // Clearing first means a reload replaces the heads instead of appending duplicates. A null
        // list leaves the row empty.
        heads.clear();
        if (objBean.getUserHeadImgs() != null) {
            heads.addAll(objBean.getUserHeadImgs());
        }
        headAdapter.notifyDataSetChanged();

        // The button says why no sign-up is possible: done already, activity over, list full or
        // sign-up closed.
        String reason = null;
        // The checks run in this order and the first match wins. A joined user sees 已报名 even after
        // the end, and a full list past its deadline shows 名额已满 rather than 报名已截止.
        if (objBean.getIsJoin() == 1) {
            reason = "已报名";
        } else if ("2".equals(objBean.getJoinstatus())) {
            reason = "活动结束";
        } else if (objBean.getLimitNumber() > 0 && objBean.getJoinNumber() >= objBean.getLimitNumber()) {
            reason = "名额已满";
        } else if (objBean.getEndJoinTime() < System.currentTimeMillis()) {
            reason = "报名已截止";
        }
        // Only when no reason was found is the button enabled and labelled for sign-up.
        joinBtn.setEnabled(reason == null);
        joinBtn.setText(reason == null ? "立即报名" : reason);
    }

    /**
     * Re-enables the view as well, which ends the lock set by the favourite tap.
     */
    private void showFavorite() {
        favorite.setEnabled(true);
        favorite.setText(objBean.getLove() == 1 ? "已收藏" : "收藏");
        favorite.setSelected(objBean.getLove() == 1);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void huodongFavorite(String collection_info) {
        // Flips the local flag to the state the tap asked for, so the screen updates without a
        // reload.
        objBean.setLove(objBean.getLove() == 1 ? 0 : 1);
        showFavorite();
        showTopTip(objBean.getLove() == 1 ? "收藏成功" : "已取消收藏", R.mipmap.icon_tipview_success);
    }

    @Override
    public void huodongFavoriteError() {
        // On failure love is left unchanged and only the view is unlocked.
        favorite.setEnabled(true);
        showTopTip("收藏失败", R.mipmap.icon_tipview_failed);
    }

    private void share() {
        // Sharing needs the loaded title, picture and link, so it does nothing before a load.
        if (objBean == null) {
            return;
        }
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.setActivity(this);
        shareContentBean.setThumbResID(R.mipmap.ic_launcher);
        shareContentBean.setThumbUrl(objBean.getMainImg());
        shareContentBean.setTitle(objBean.getTitle());
        shareContentBean.setDescription(StringUtils.filterNull(objBean.getAddress()));
        shareContentBean.setDefaultText("活动分享");
        shareContentBean.setTargetUrl(objBean.getUrl());
        // The activity id goes along as text.
        shareContentBean.setKeytype(mId + "");
        shareContentBean.setFromType(1);
        shareToThirdPartUtil.showShareDialog(mContext, shareContentBean, mIShareHelper);
    }

    /** A sign-up was paid (or a free one made): the head count and the button change. */
    @Subscriber(tag = "A_WINXIN_PAY_SUCCESS_FLUSH")
    public void refreshDate(String temp) {
        postNet();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no pay event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        mIShareHelper.close();
        super.onDestroy();
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}

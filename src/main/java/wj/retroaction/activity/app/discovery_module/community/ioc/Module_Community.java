/*
 * Supplies the community screens' dependencies to Dagger. Each of the eleven constructors takes
 * one view type and stores it. Each @Provides method either returns its stored view or builds a
 * CommunityService from the graph's RequestHelper and Retrofit. A module instance therefore holds
 * exactly one view, and the other ten fields stay null. The factory classes beside it wrap these
 * provide methods in Preconditions.checkNotNull. A component built with this module may only
 * request the view matching the constructor used; any other view makes get fail with a
 * NullPointerException.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_Community;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDong;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetails;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetailsJoin;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongJingCai;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongManager;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDong_PayResultDetails;
import wj.retroaction.activity.app.discovery_module.community.view.View_Reply;
import wj.retroaction.activity.app.discovery_module.community.view.View_YueDu;
import wj.retroaction.activity.app.discovery_module.community.view.View_YueDuDetails;
import wj.retroaction.activity.app.discovery_module.community.view.View_YueDuDetailsCommentList;

/**
 * 社区模块提供器
 */
@dagger.Module
public class Module_Community {
    /**
     * Only the field matching the chosen constructor is assigned, and nothing else writes these
     * fields, so the rest stay null for the module's whole life.
     */
    private View_Community mCommunityView;
    private View_HuoDong mHuoDongView;
    private View_YueDu mYueDuView;
    private View_Reply mView_Reply;
    private View_YueDuDetails mView_YueDuDetails;//阅读详情
    private View_HuoDongDetails mView_HuoDongDetails;//活动详情
    private View_HuoDongDetailsJoin mView_HuoDongDetailsJoin;//活动详情参与
    private View_HuoDongManager mView_HuoDongManager;
    private View_YueDuDetailsCommentList mView_YueDuDetailsCommentList;//阅读详情评论列表
    private View_HuoDong_PayResultDetails mView_HuoDong_PayResultDetails;
    private View_HuoDongJingCai mView_HuoDongJingCai;

    /**
     * The overload is picked by the argument's static type: new Module_Community(aHuoDongView)
     * runs the next constructor, sets only mHuoDongView and leaves mCommunityView null.
     */
    public Module_Community(View_Community view) {
        mCommunityView = view;
    }

    public Module_Community(View_HuoDong view) {
        mHuoDongView = view;
    }

    public Module_Community(View_YueDu view) {
        mYueDuView = view;
    }

    public Module_Community(View_Reply view) {
        mView_Reply = view;
    }

    public Module_Community(View_YueDuDetails view) {
        mView_YueDuDetails = view;
    }

    public Module_Community(View_HuoDongDetails view) {
        mView_HuoDongDetails = view;
    }

    public Module_Community(View_HuoDongDetailsJoin view) {
        mView_HuoDongDetailsJoin = view;
    }

    public Module_Community(View_HuoDongManager view) {
        mView_HuoDongManager = view;
    }

    public Module_Community(View_YueDuDetailsCommentList view) {
        mView_YueDuDetailsCommentList = view;
    }

    public Module_Community(View_HuoDong_PayResultDetails view) {
        this.mView_HuoDong_PayResultDetails = view;
    }

    /**
     * The parameter shares the field's name, so this. is required to assign the field rather than
     * the parameter.
     */
    public Module_Community(View_HuoDongJingCai mView_HuoDongJingCai) {
        this.mView_HuoDongJingCai = mView_HuoDongJingCai;
    }

    /**
     * Returns the stored reference unchanged, which is null unless the View_Reply constructor was
     * used; the matching factory turns that null into a NullPointerException.
     */
    @Provides
    public View_Reply provideViewReply() {
        return mView_Reply;
    }

    @Provides
    public View_Community provideCommunityView() {
        return mCommunityView;
    }

    @Provides
    public View_HuoDong provideHuoDongView() {
        return mHuoDongView;
    }

    @Provides
    public View_YueDu provideYueDuView() {
        return mYueDuView;
    }

    @Provides
    public View_YueDuDetails provideView_YueDuDetails() {
        return mView_YueDuDetails;
    }

    @Provides
    public View_HuoDongDetails provideView_HuoDongDetails() {
        return mView_HuoDongDetails;
    }

    @Provides
    public View_HuoDongDetailsJoin provideView_HuoDongDetailsJoin() {
        return mView_HuoDongDetailsJoin;
    }

    @Provides
    public View_HuoDongManager provideView_HuoDongManager() {
        return mView_HuoDongManager;
    }

    @Provides
    public View_YueDuDetailsCommentList provideView_YueDuDetailsCommentList() {
        return mView_YueDuDetailsCommentList;
    }

    @Provides
    public View_HuoDong_PayResultDetails provideView_HuoDong_PayResultDetails() {
        return mView_HuoDong_PayResultDetails;
    }

    @Provides
    public View_HuoDongJingCai provideView_HuoDongJingCai() {
        return mView_HuoDongJingCai;
    }

    /**
     * Has no scope annotation, so each call constructs a new CommunityService around whatever
     * RequestHelper and Retrofit the component supplies.
     */
    @Provides
    public CommunityService provideCommunityService(RequestHelper mRequestHelper, Retrofit retrofit) {
        return new CommunityService(mRequestHelper, retrofit);
    }
}

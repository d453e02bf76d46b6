/*
 * Supplies the community screens' dependencies to the injection graph: a single view reference
 * handed in through one of eleven constructors, and a CommunityService built from a RequestHelper
 * and a Retrofit. Each per-view factory class in this package calls the matching provide method on
 * a module instance and rejects a null result. Only the view given to the constructor is non-null,
 * so a component built with this module must only ask for that view. The service provider needs no
 * constructor state.
 */
package wj.retroaction.app.activity.discovery_module.community.ioc;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_Community;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetailsJoin;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongJingCai;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongManager;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong_PayResultDetails;
import wj.retroaction.app.activity.discovery_module.community.view.View_Reply;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDu;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetails;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetailsCommentList;

@dagger.Module
public class Module_Community {
    /**
     * Each constructor sets exactly one of these eleven fields. The other ten stay null for the
     * life of the module instance, because nothing else writes them.
     */
    private View_Reply mView_Reply;
    private View_Community mCommunityView;
    private View_HuoDong mHuoDongView;
    private View_YueDu mYueDuView;
    private View_YueDuDetails mView_YueDuDetails;
    private View_HuoDongDetails mView_HuoDongDetails;
    private View_HuoDongDetailsJoin mView_HuoDongDetailsJoin;
    private View_HuoDongManager mView_HuoDongManager;
    private View_YueDuDetailsCommentList mView_YueDuDetailsCommentList;
    private View_HuoDong_PayResultDetails mView_HuoDong_PayResultDetails;
    private View_HuoDongJingCai mView_HuoDongJingCai;

    /**
     * Each constructor binds one screen's view. For example, a module built with a View_Reply
     * returns null from provideCommunityView, and Module_Community_ProvideCommunityViewFactory.get
     * then throws a NullPointerException.
     */
    public Module_Community(View_Reply view_Reply) {
        mView_Reply = view_Reply;
    }

    public Module_Community(View_Community view_Community) {
        mCommunityView = view_Community;
    }

    public Module_Community(View_HuoDong view_HuoDong) {
        this.mHuoDongView = view_HuoDong;
    }

    public Module_Community(View_YueDu view_YueDu) {
        this.mYueDuView = view_YueDu;
    }

    public Module_Community(View_YueDuDetails view_YueDuDetails) {
        this.mView_YueDuDetails = view_YueDuDetails;
    }

    public Module_Community(View_HuoDongDetails view_HuoDongDetails) {
        this.mView_HuoDongDetails = view_HuoDongDetails;
    }

    public Module_Community(View_HuoDongDetailsJoin view_HuoDongDetailsJoin) {
        this.mView_HuoDongDetailsJoin = view_HuoDongDetailsJoin;
    }

    public Module_Community(View_HuoDongManager view_HuoDongManager) {
        this.mView_HuoDongManager = view_HuoDongManager;
    }

    public Module_Community(View_YueDuDetailsCommentList view_YueDuDetailsCommentList) {
        mView_YueDuDetailsCommentList = view_YueDuDetailsCommentList;
    }

    public Module_Community(View_HuoDong_PayResultDetails view_HuoDong_PayResultDetails) {
        mView_HuoDong_PayResultDetails = view_HuoDong_PayResultDetails;
    }

    public Module_Community(View_HuoDongJingCai view_HuoDongJingCai) {
        mView_HuoDongJingCai = view_HuoDongJingCai;
    }

    /**
     * Returns the stored reference itself, so the caller gets the same object that was passed to
     * the constructor. It is null unless the View_Reply constructor was used.
     */
    @Provides
    public View_Reply provideViewReply() {
        return mView_Reply;
    }

    /**
     * Non-null only when the module was built with the View_Community constructor. The same rule
     * holds for each of the view providers below, each paired with its own constructor.
     */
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
     * Creates a new CommunityService on every call from the RequestHelper and Retrofit that the
     * graph supplies. Because it reads no field, it works whichever constructor created the
     * module.
     */
    @Provides
    public CommunityService provideCommunityService(RequestHelper requestHelper, Retrofit retrofit) {
        return new CommunityService(requestHelper, retrofit);
    }
}

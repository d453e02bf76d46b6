/*
 * Hub screen of the mine module: nine buttons, each opening a feature screen or dialog.
 * initInjector fills the presenter and user storage through a Dagger component, and
 * initUiAndListener registers this activity as every button's listener. Each tap goes through
 * onClick into the single-click aspect with a MineModuleActivityClickClosure, and the closure
 * calls handleClick. handleClick picks the target by view id, checks login for the profile and
 * favourites buttons, and sends most taps as named analytics events. The presenter callbacks of
 * UserInfoView are implemented empty.
 */
package wj.retroaction.app.activity.mine_module;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.widget.CommonDialog;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.mine_module.collect.page.MyHouseCollectActivity;
import wj.retroaction.app.activity.mine_module.help_center.page.HelpActivity;
import wj.retroaction.app.activity.mine_module.message.page.MyMessageActivity;
import wj.retroaction.app.activity.mine_module.setting.page.MoreSettingActivity;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.DaggerUserInfoComponent;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.UserInfoModule;
import wj.retroaction.app.activity.mine_module.userinfo.page.UserInfoActivity;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter;
import wj.retroaction.app.activity.mine_module.userinfo.view.UserInfoView;
import wj.retroaction.app.activity.mine_module.userinfo.widget.NovicePacksLinerLinearlayout;
import wj.retroaction.app.activity.mine_module.R;

@IshangzuApi(openAnimation = 4)
public class MineModuleActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView,View.OnClickListener {
    /**
     * Static part shared by every click's join point, filled once by the static initializer below
     * before any instance exists.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private Button btn_invite_friend;
    private Button btn_account_security;
    private Button btn_coupon;
    private Button btn_user_info;
    private Button btn_collect;
    private Button btn_help;
    private Button btn_setting;
    private Button btn_gift;
    private Button btn_message;

    /**
     * Package-private so MineModuleActivity_MembersInjector can assign both fields directly; they
     * are null until initInjector has run.
     */
    @Inject
    UserInfoPresenter mUserInfoPresenter;
    @Inject
    UserStorage mUserStorage;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MineModuleActivity.java", MineModuleActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mine_module.MineModuleActivity",
                "android.view.View", "v", "", "void"), 120);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_mine_module;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clickView) {
        // Only the left title button is handled, closing the screen; any other title button does
        // nothing.
        switch (clickView) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        // The component gets the app-wide component plus a UserInfoModule built with this activity
        // as its view, and inject fills the two fields that handleClick later reads.
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent()).userInfoModule(new UserInfoModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("我的模块");
    }

    @Override
    public void initUiAndListener() {
        // Views are looked up by id from activity_mine_module, the layout returned by
        // getLayoutView, and all nine share this activity as their click listener.
        btn_invite_friend=$(R.id.btn_invite_friend);
        btn_account_security=$(R.id.btn_account_security);
        btn_coupon=$(R.id.btn_coupon);
        btn_user_info=$(R.id.btn_user_info);
        btn_collect=$(R.id.btn_collect);
        btn_help=$(R.id.btn_help);
        btn_setting=$(R.id.btn_setting);
        btn_gift=$(R.id.btn_gift);
        btn_message=$(R.id.btn_message);
        btn_invite_friend.setOnClickListener(this);
        btn_account_security.setOnClickListener(this);
        btn_coupon.setOnClickListener(this);
        btn_user_info.setOnClickListener(this);
        btn_collect.setOnClickListener(this);
        btn_help.setOnClickListener(this);
        btn_setting.setOnClickListener(this);
        btn_gift.setOnClickListener(this);
        btn_message.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view id; an id matching no branch does nothing. Example: a
     * logged-out tap on btn_collect opens LoginActivity and sends no event, while a logged-in tap
     * opens MyHouseCollectActivity and sends "Mind_Favorites_click" with the stored uid. Some
     * events take the uid from SendGaRequectUtil, others from mUserStorage.
     */
    static final void handleClick(MineModuleActivity activity, View v, JoinPoint joinPoint) {
        if(v.getId()==R.id.btn_invite_friend){
            RouterUtil.openActivityByRouter(activity.mContext, "scheme://userinfo/invite_friend_activity",true);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"Mind_InviteFriends_click");
        }else if(v.getId()==R.id.btn_account_security){
            RouterUtil.openActivityByRouter(activity.mContext, "scheme://userinfo/account_security_activity",true);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"Mind_SecurityCenter_click");
        }else if(v.getId()==R.id.btn_coupon){
            RouterUtil.openActivityByRouter(activity.mContext, "scheme://userinfo/coupon_activity",true);
            SendGaRequectUtil.getInstance().sendAppActionRequest(activity.mUserStorage.getUid(),"Mind_Coupon_click");
        }else if(v.getId()==R.id.btn_user_info){
            // The profile button routes to login when signed out and sends no analytics event in
            // either case.
            if (activity.mUserStorage.isLogin()){
                activity.openActivity(UserInfoActivity.class);
            }else {
                activity.openActivity(LoginActivity.class);
            }
        }else if(v.getId()==R.id.btn_collect){
            if(!activity.mUserStorage.isLogin()){
                activity.openActivity(LoginActivity.class);
            }else{
                Intent intent = new Intent(activity.mContext, MyHouseCollectActivity.class);
                activity.mContext.startActivity(intent);
                SendGaRequectUtil.getInstance().sendAppActionRequest(activity.mUserStorage.getUid(),"Mind_Favorites_click");
            }
        }else if(v.getId()==R.id.btn_help){
            Intent intent = new Intent(activity.mContext, HelpActivity.class);
            // The help screen receives the page to load through the "url" extra.
            intent.putExtra("url","http://m.help-center.example/app/help");
            activity.mContext.startActivity(intent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"Mind_HelpCenter_click");
        }else if(v.getId()==R.id.btn_setting){
            Intent intent = new Intent(activity.mContext, MoreSettingActivity.class);
            activity.mContext.startActivity(intent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"Mind_MoreSettings");
        }else if(v.getId()==R.id.btn_gift){
            // Each tap builds a new dialog whose content view is given the injected presenter.
            // This screen's novice pack success and failure callbacks are empty, so the result
            // does not come back here.
            CommonDialog mNoviceRrewardDialog = new CommonDialog(activity.mContext);
            NovicePacksLinerLinearlayout mNovicePacksLinerLinearlayout = new NovicePacksLinerLinearlayout(activity.mContext,activity.mUserInfoPresenter);
            mNoviceRrewardDialog.init(activity.mContext,mNovicePacksLinerLinearlayout,null).show();
        }else if(v.getId()==R.id.btn_message){
            Intent intent = new Intent(activity.mContext, MyMessageActivity.class);
            activity.mContext.startActivity(intent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(activity.mUserStorage.getUid(),"Mind_MyMessage_click");
        }

    }

    // routes the click through the single-click aspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The element order must match the state indexes read by
            // MineModuleActivityClickClosure.run.
            Object[] args = {this, v, joinPoint};
            aspect.aroundSingleClick(new MineModuleActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // onClick cannot declare checked exceptions, so any throwable from the aspect or
            // handler is rethrown as-is.
            throw sneakyThrow(e);
        }
    }

    /**
     * Profile update and novice pack results from the presenter are ignored by this screen.
     */
    @Override
    public void setUserInfoSuccess(Object object) {

    }

    @Override
    public void getNovicePackSuccessed(Object object) {

    }

    @Override
    public void getNovicePackFailed(Object object) {

    }

    // This version's UserInfoView also reports birthday, sex and a refused renter authentication;
    // this screen changes none of them.
    @Override
    public void setBirthdaySuccess(String birthday) {

    }

    @Override
    public void setSexSuccess(int sex) {

    }

    @Override
    public void showAuthWarning() {

    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

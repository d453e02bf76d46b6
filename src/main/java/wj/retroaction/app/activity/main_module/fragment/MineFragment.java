/*
 * Shows the user center screen: a login or profile header, a coupon red dot, a banner, and grids
 * of service and management entries. initUiAndListener binds the views, shows the cached banner
 * and fills both grid adapters from MinePresenter. onResume then sets the header from UserStorage
 * and refreshes every red point. Header clicks pass through AllClickSingleAspect to handleClick,
 * while grid taps go to ServiceItemClickListener and ComprehensiveItemClickListener. The fragment
 * is on EventBus from onAttach to onDestroy, and its subscribers update the login header, coupon,
 * message, repair, cleaning and banner views as events arrive.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.userinfo.LogoutEvent;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.NoScrollGridView;
import com.android.baselibrary.widget.badgeview.MagicRedDotView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.Response_Banner;
import com.android.businesslibrary.bean.pushbean.PushNotificationEventBean;
import com.android.businesslibrary.event.CleanForMineRedEvent;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.event.Event_Home;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.event.RenterAuthEvent;
import com.android.businesslibrary.event.RepairForMineRedEvent;
import com.android.businesslibrary.push.PushBeanEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.example.aop.utils.MPermissionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.main_module.R;
import wj.retroaction.app.activity.main_module.adapter.mine.MineFragmentItemAdapter;
import wj.retroaction.app.activity.main_module.bean.mine.MineFragmentItemBean;
import wj.retroaction.app.activity.main_module.ioc.mine.DaggerMineComponent;
import wj.retroaction.app.activity.main_module.ioc.mine.MineModule;
import wj.retroaction.app.activity.main_module.page.MainActivity;
import wj.retroaction.app.activity.main_module.presenter.mine.MinePresenter;
import wj.retroaction.app.activity.main_module.view.MineView;

/**
 * "我的"
 */

@IshangzuApi(swipeback = false)
public class MineFragment extends BaseFragment<MinePresenter> implements MineView, View.OnClickListener {
    public static final String TAG = "MineFragment";
    /**
     * Static description of the onClick execution. It is built once at class load and passed into
     * every join point that onClick makes.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Filled by initInjector through DaggerMineComponent; supplies the grid data read in
     * initUiAndListener.
     */
    @Inject
    MinePresenter mMinePresenter;
    private ArrayList<MineFragmentItemBean> itemServiceData;
    NoScrollGridView nsgvZukeService;
    MineFragmentItemAdapter mineFragmentServiceAdapter;
    NoScrollGridView nsgvComprehensiveManager;
    MineFragmentItemAdapter mineFragmentComprehensiveAdapter;
    private ArrayList<MineFragmentItemBean> itemComprehensiveData;
    /**
     * Source of the login state, avatar, nickname, uid and isCer flag read by onResume,
     * handleClick and the login subscriber.
     */
    @Inject
    UserStorage mUserStorage;
    ImageView headImage;
    TextView tvMinefragmentTel;
    ImageView ivMoreCoupon;
    TextView tvMinefragmentLogin;
    ImageView ivMinefragmentRent;
    View viewMinefragmentMessageRedpoint;
    ProgressBar progressBar;
    TextView tv_degreeInfo;
    RelativeLayout rl_minefragment_personal_center;
    LinearLayout ll_not_logged_in;

    // 优惠券红点
    MagicRedDotView mrdCouponDot;

    ConvenientBanner mine_fragment_banner;
    /**
     * Image URLs for the banner pages. initBanner clears and refills this list on each call, then
     * hands it to the banner as its page list.
     */
    List<String> images = new ArrayList<>();

    static {
        initStaticParts();
    }

    // AspectJ join point describing onClick(View)
    private static void initStaticParts() {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.fragment.MineFragment",
                        "android.view.View", "view", "", "void"), 318);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDestroy; the @Subscriber methods below receive events only
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserInfoSuccess(Object data) {

    }

    @Override
    public void setUserInfoFailed() {

    }

    @Override
    public void initInjector() {
        // Builds the Mine component with this fragment passed to MineModule, then fills the
        // @Inject fields. Those fields stay null until this runs.
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initUiAndListener(View parentView) {
        headImage = parentView.findViewById(R.id.head_image);
        tvMinefragmentTel = parentView.findViewById(R.id.tv_minefragment_tel);
        mrdCouponDot = parentView.findViewById(R.id.mrd_coupon_dot);
        ivMoreCoupon = parentView.findViewById(R.id.iv_more_coupon);
        tvMinefragmentLogin = parentView.findViewById(R.id.tv_minefragment_login);
        ivMinefragmentRent = parentView.findViewById(R.id.iv_minefragment_rent);
        viewMinefragmentMessageRedpoint = parentView.findViewById(R.id.view_minefragment_message_redpoint);
        nsgvZukeService = parentView.findViewById(R.id.nsgv_zuke_service);
        nsgvComprehensiveManager = parentView.findViewById(R.id.nsgv_comprehensive_manager);
        mine_fragment_banner = (ConvenientBanner) parentView.findViewById(R.id.mine_fragment_banner);
        // The banner is first filled from the cached MY_USER_CENTER_BANNER object, so it can show
        // before any fresh Response_Banner event, and initBanner hides it when the cache is empty.
        // This must follow the banner lookup above, because initBanner uses that view.
        Response_Banner bannerData = SPUtils.getObject("MY_USER_CENTER_BANNER", Response_Banner.class, Constants.TN_UNRELATED_USER);
        initBanner(bannerData);
        rl_minefragment_personal_center = (RelativeLayout) parentView.findViewById(R.id.rl_minefragment_personal_center);
        ll_not_logged_in = (LinearLayout) parentView.findViewById(R.id.ll_not_logged_in);

        progressBar = (ProgressBar) parentView.findViewById(R.id.progressBar);
        tv_degreeInfo = (TextView) parentView.findViewById(R.id.tv_degreeInfo);
        // Every header view below shares this fragment as its listener; handleClick tells them
        // apart by id.
        rl_minefragment_personal_center.setOnClickListener(this);
        parentView.findViewById(R.id.head_image).setOnClickListener(this);
        parentView.findViewById(R.id.tv_login).setOnClickListener(this);
        parentView.findViewById(R.id.tv_minefragment_tel).setOnClickListener(this);
        parentView.findViewById(R.id.iv_message_icon).setOnClickListener(this);
        parentView.findViewById(R.id.rl_minefragment_coupon).setOnClickListener(this);
        parentView.findViewById(R.id.mrd_coupon_dot).setOnClickListener(this);
        parentView.findViewById(R.id.iv_more_coupon).setOnClickListener(this);
        parentView.findViewById(R.id.rl_minefragment_favourite).setOnClickListener(this);

        // Starting count only; onResume replaces it with the stored coupon count through
        // setCouponRedPointNum.
        mrdCouponDot.setUnreadCount(1);

        // 服务
        itemServiceData = mMinePresenter.initServiceData();
        // Adapter positions match the case numbers in ServiceItemClickListener. isShowRepairRed
        // and isShowClearRed later replace entries 3 and 4 in this adapter, so they assume those
        // entries exist.
        mineFragmentServiceAdapter = new MineFragmentItemAdapter(mContext, itemServiceData);
        nsgvZukeService.setAdapter(mineFragmentServiceAdapter);
        nsgvZukeService.setOnItemClickListener(new ServiceItemClickListener(this));


        //综合管理
        itemComprehensiveData = mMinePresenter.initComprehensiveData();
        mineFragmentComprehensiveAdapter = new MineFragmentItemAdapter(mContext, itemComprehensiveData);
        nsgvComprehensiveManager.setAdapter(mineFragmentComprehensiveAdapter);
        // Positions map to the cases in ComprehensiveItemClickListener.handleItemClick.
        nsgvComprehensiveManager.setOnItemClickListener(new ComprehensiveItemClickListener(this));

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(tag = "LoginSuccess")
    private void recMsgLoginSuccess(LoginSuccessEvent event) {
        // Switches the header to the logged-in layout and reloads the avatar, with the default
        // head image passed for both image arguments. The rent icon follows isCer: 1 shows the
        // certified icon, anything else the uncertified one.
        ll_not_logged_in.setVisibility(View.GONE);
        rl_minefragment_personal_center.setVisibility(View.VISIBLE);
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mUserStorage.getAvatar(), headImage,
                R.mipmap.default_head_image, R.mipmap.default_head_image);
        if (mUserStorage.getIsCer() == 1) {
            ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_rent);
        } else {
            ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_unrent);
        }
    }

    @Subscriber(tag = "LogoutEvent")
    private void recMsgLogout(LogoutEvent event) {
        // Restores the logged-out header with the default avatar and the uncertified rent icon.
        ll_not_logged_in.setVisibility(View.VISIBLE);
        rl_minefragment_personal_center.setVisibility(View.GONE);
        headImage.setImageResource(R.mipmap.default_head_image);
        ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_unrent);
    }

    @Subscriber(tag = "RenterAuthEvent")
    private void renterAuthEvent(RenterAuthEvent event) {
        // An auth event sets the certified icon without reading isCer.
        ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_rent);
    }

    /**
     * Dispatches a header click by view id. Favourites and coupons open their screens and send a
     * tracking action; the profile area and the avatar open user info; the message icon opens
     * messages; the login text also opens user info. The phone text, coupon dot and coupon arrow
     * are also registered, but they match no branch, so clicking them does nothing. point is not
     * read.
     */
    static final void handleClick(MineFragment fragment, View view, JoinPoint point) {
        if (view.getId() == R.id.rl_minefragment_favourite) {
            RouterUtil.openActivityByRouter(fragment.mContext, "ishangzu://userinfo/house_collect_activity", true);
            SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(), "Mind_Favorites_click");
        } else if (view.getId() == R.id.rl_minefragment_coupon) {
            RouterUtil.openActivityByRouter(fragment.mContext, "ishangzu://userinfo/coupon_activity", true);
            SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(), "Mind_Coupon_click");
        } else if (view.getId() == R.id.rl_minefragment_personal_center || view.getId() == R.id.head_image) {
            RouterUtil.openActivityByRouter(fragment.mContext, "ishangzu://userinfo/userinfo_activity", true);
        } else if (view.getId() == R.id.iv_message_icon) {
            RouterUtil.openActivityByRouter(fragment.mContext, "ishangzu://userinfo/my_message_activity");
            SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(), "Mind_MyMessage_click");
        } else if (view.getId() == R.id.tv_login) {
            RouterUtil.openActivityByRouter(fragment.mContext, "ishangzu://userinfo/userinfo_activity", true);
        }
    }

    // Clicks run through the single-click aspect, which calls handleClick
    @Override
    public void onClick(View view) {
        try {
            // The join point records this fragment, as both this and target, and the clicked view
            // for the aspect.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The index order must match ClickClosure.run: fragment at 0, view at 1, join point at
            // 2.
            Object[] state = {this, view, point};
            // The aspect runs around the click and reaches handleClick through the closure's run.
            // If it never proceeds, the click has no effect.
            aspect.aroundSingleClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login decides which header layout is visible. The logged-out branch hides the name, the
        // rent icon and the profile area and shows the login prompt instead.
        if (mUserStorage.isLogin()) {
            rl_minefragment_personal_center.setVisibility(View.VISIBLE);
            ll_not_logged_in.setVisibility(View.GONE);
            tvMinefragmentTel.setVisibility(View.VISIBLE);
            ivMinefragmentRent.setVisibility(View.VISIBLE);
            tvMinefragmentLogin.setVisibility(View.GONE);
            // The completeness degree is stored as a string and must parse as an integer. With the
            // default "0", the bar shows 0 and the label reads 0%.
            String degreeInfo = (String) SPUtils.get("SP_MINE_DEGREEINFO", "0");
            progressBar.setProgress(Integer.parseInt(degreeInfo));
            tv_degreeInfo.setText(degreeInfo + "%");
        } else {
            rl_minefragment_personal_center.setVisibility(View.GONE);
            ll_not_logged_in.setVisibility(View.VISIBLE);
            tvMinefragmentTel.setVisibility(View.GONE);
            ivMinefragmentRent.setVisibility(View.GONE);
            tvMinefragmentLogin.setVisibility(View.VISIBLE);
        }
        if (mUserStorage.isLogin()) {
            // Loads the avatar as a circular bitmap, with the default head image for both image
            // arguments. The nickname is written into the phone text view.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mUserStorage.getAvatar(), headImage,
                    R.mipmap.default_head_image, R.mipmap.default_head_image, GlideUtils.LOAD_BITMAP);
            tvMinefragmentTel.setText(mUserStorage.getNickName());
        } else {
            headImage.setImageResource(R.mipmap.default_head_image);
        }
        if (mUserStorage.isLogin()) {
            // 1 means certified; any other value shows the uncertified icon.
            if (mUserStorage.getIsCer() == 1) {
                ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_rent);
            } else {
                ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_unrent);
            }
        }

        // Each resume re-reads every red point from RedPointUtils, so changes made while this
        // screen was hidden show up. 4 is the position passed to MainActivity's badge methods.
        isShowMsgRed();
        setCouponRedPointNum(RedPointUtils.getCouponRedPointNum());
        isShowClearRed();
        isShowRepairRed();
        isShowMineRed(4);
    }

    // 优惠券红点
    private void setCouponRedPointNum(int unReadCount) {
        // A count of 0 hides both the dot and the more-coupon arrow. Counts below 99 show the dot
        // with the number, so 5 shows a dot reading 5. A count of 99 or more, such as 120, hides
        // the dot and shows the arrow instead.
        if (unReadCount == 0) {
            mrdCouponDot.setVisibility(View.GONE);
            ivMoreCoupon.setVisibility(View.GONE);
        } else if (unReadCount < 99) {
            mrdCouponDot.setVisibility(View.VISIBLE);
            ivMoreCoupon.setVisibility(View.GONE);
            mrdCouponDot.setUnreadCount(unReadCount);
        } else {
            mrdCouponDot.setVisibility(View.GONE);
            ivMoreCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens activityPath only for a user who is logged in and certified. The login object comes
     * from the SPUtils cache, not from UserStorage, and if it or the path is null the login screen
     * opens instead. An uncertified user gets a dialog: confirm tracks the choice and opens renter
     * authentication, while cancel tracks it and dismisses the dialog.
     */
    public void openHasAuthActivity(String activityPath) {
        LoginBean object = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (object == null || activityPath == null) {
            RouterUtil.openActivityByRouter(mContext, "ishangzu://userinfo/login_activity");
            return;
        }

        // isCer is read from the nested obj of the cached login object; 1 counts as certified.
        if (object.getObj().getIsCer() == 1) {
            RouterUtil.openActivityByRouter(mContext, activityPath);
        } else {
            AppCommon.showDialog(mContext, "", "亲爱的：" + "\n只有完成身份绑定后，才能确定您可享受服务哦",
                    "去绑定", "下次再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_HintIdentityBinding_confirm");
                            RouterUtil.openActivityByRouter(mContext, "ishangzu://userinfo/renter_auth_activity");
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_HintIdentityBinding_cancel");
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Subscriber(tag = "IM_PUSH")
    public void showPoint_IM(String type) {
        // Adds the count stored under SP_IM_KEFU (default 0) to the IM number in RedPointUtils,
        // then re-checks the message red point.
        Log.e("--->", "【change message】");
        int kefuNum = (int) SPUtils.get("SP_IM_KEFU", 0);
        RedPointUtils.addIMNum(kefuNum);
        isShowMsgRed();
    }


    @Subscriber(tag = "PushBeanEvent")
    public void showPoint_MSG(PushBeanEvent pushBeanEvent) {
        isShowMsgRed();
    }

    /**
     * uid is not read; the red point simply follows RedPointUtils.
     */
    @Subscriber(tag = "IM_PUSH_OVER")
    public void hidePoint(String uid) {
        isShowMsgRed();
    }

    @Subscriber(tag = "CouponGetSuccess")
    private void couponRenPoint(CouponGetSuccessEvent event) {
        // Re-reads the stored coupon count instead of using the event, so the dot shows the stored
        // total.
        setCouponRedPointNum(RedPointUtils.getCouponRedPointNum());
    }

    @Override
    public String getActivityTag() {
        return "Mind_page";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The two updatePage overloads are told apart by event type, and each refreshes only its own
     * grid entry.
     */
    @Subscriber(tag = "CleanForMineRedEvent")
    private void updatePage(CleanForMineRedEvent bean) {
        isShowClearRed();
    }

    @Subscriber(tag = "RepairForMineRedEvent")
    private void updatePage(RepairForMineRedEvent bean) {
        isShowRepairRed();
    }

    //是否需要展示首页消息红点
    private void isShowMsgRed() {
        // The dot next to the message icon follows RedPointUtils alone, whichever event triggered
        // the check.
        if (RedPointUtils.isHaveMessageRedPoint()) {
            viewMinefragmentMessageRedpoint.setVisibility(View.VISIBLE);
        } else {
            viewMinefragmentMessageRedpoint.setVisibility(View.GONE);
        }
    }

    //是否需要展示保洁红点
    private void isShowClearRed() {
        // RedPointUtils decides whether cleaning has a pending red point; entry 4 matches the
        // cleaning case in ServiceItemClickListener.
        boolean isShowCleanRed = RedPointUtils.isHaveClearRedPoint();
        // Replaces entry 4 with a fresh copy so the grid redraws it, with a red point while a
        // cleaning order has news.
        mineFragmentServiceAdapter.removeItem(4);
        mineFragmentServiceAdapter.addItem(4, new MineFragmentItemBean(R.mipmap.icon_minefragment_cleaning, "保洁查询", null, isShowCleanRed ? RedPointUtils.setRedPoint(mContext) : null));
    }

    //是否需要展示报修红点
    private void isShowRepairRed() {
        boolean isShowRepairRed = RedPointUtils.isHaveRepairRedPoint();
        // Same remove-and-add as for cleaning, but at entry 3, the repair case. setRedPoint builds
        // the red point from mContext only when one is pending; otherwise that slot is null.
        mineFragmentServiceAdapter.removeItem(3);
        mineFragmentServiceAdapter.addItem(3, new MineFragmentItemBean(R.mipmap.icon_minefragment_repair, "预约维修", null, isShowRepairRed ? RedPointUtils.setRedPoint(mContext) : null));
    }

    //是否需要展示首页‘我的’页面的红点
    private void isShowMineRed(int position) {
        // The cast requires this fragment to be hosted by MainActivity; position is passed
        // straight to its badge methods.
        MainActivity mainActivity = (MainActivity) getActivity();
        boolean haveMineRedPoint = RedPointUtils.isHaveMineRedPoint();
        if (haveMineRedPoint == true) {
            mainActivity.showBageView(position);
        } else {
            mainActivity.deleteBageView(position);
        }

    }

    //权限处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Base handling runs first, then the same result is passed to MPermissionUtils.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**
         * 调用MPermissionUtils类中的onRequestPermissionsResult()方法
         */
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Rebuilds the entry at index in the given adapter from icon and label. It adds the new tag
     * from RedPointUtils until sp_new_tag_contract is true; ServiceItemClickListener sets that
     * flag on a position 1 tap.
     */
    private void isShowNewTag(MineFragmentItemAdapter adapter, int index, int icon, String service){
        boolean click = (boolean)SPUtils.get("sp_new_tag_contract",false);
        if(click){
            adapter.removeItem(index);
            adapter.addItem(index,new MineFragmentItemBean(icon, service, null, null));
        }else{
            adapter.removeItem(index);
            adapter.addItem(index,new MineFragmentItemBean(icon, service, RedPointUtils.setNewTag(mContext), null));
        }
    }

    /**
     * Service, article and recommendation push events all just re-check the message red point.
     */
    @Subscriber(tag = "service_tag")
    public void ServiceShowPoint(PushNotificationEventBean event) {
        isShowMsgRed();
    }

    @Subscriber(tag = "article_tag")
    public void ArticleShowPoint(PushNotificationEventBean event) {
        isShowMsgRed();
    }

    @Subscriber(tag = "PushBeanEvent")
    public void RecommendShowPoint(PushBeanEvent event) {
        isShowMsgRed();
    }

    /**
     * Also an EventBus subscriber, so a Response_Banner event replaces the pages that were shown
     * from the cache. Null data, a null list or an empty list hides the banner.
     */
    @Subscriber(tag = "Response_Banner")
    private void initBanner(Response_Banner bannerData) {
        if (bannerData == null || bannerData.getObj() == null || bannerData.getObj().size() == 0) {
            mine_fragment_banner.setVisibility(View.GONE);
            return;
        }
        mine_fragment_banner.setVisibility(View.VISIBLE);
        images.clear();
        // Only image URLs go to the banner. The click handler below goes back to bannerData by
        // position to get the jump target and the tracking id.
        for (int i = 0; i < bannerData.getObj().size(); i++) {
            images.add(bannerData.getObj().get(i).getImg());
        }

        // setManualPageable(true) applies for any page count; the branch below then decides auto
        // turning and looping.
        mine_fragment_banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, images)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Event_Home.jumpActionBanner(mContext, bannerData.getObj().get(position));
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_Banner_click", bannerData.getObj().get(position).getId());
                    }
                })
                .setManualPageable(true);
        // With two or more pages, the banner shows indicators, loops and turns every 5000 ms. With
        // one page, it stops turning, hides the points, turns looping off and notifies the pager
        // adapter of the change.
        if (images.size() > 1) {
            mine_fragment_banner.setPageIndicator(new int[]{R.mipmap.icon_home_banner_a, R.mipmap.icon_home_banner_aa})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(5000)
                    .setPointViewVisible(true)
                    .setCanLoop(true);
        } else {
            mine_fragment_banner.stopTurning();
            mine_fragment_banner.setPointViewVisible(false).setCanLoop(false);
            mine_fragment_banner.getViewPager().getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Throws its argument as a generic type that resolves to an unchecked one, so checked
     * throwables from the aspect leave onClick unwrapped. Callers write throw rethrow(...) so the
     * method visibly ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One holder per banner page: createView makes an ImageView that scales to fill its bounds,
     * and UpdateUI loads the page URL into it as a round bitmap through GlideUtils.
     */
    private class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Uses the fragment's mContext rather than the context passed in; the last argument,
            // 2, goes to GlideUtils unchanged.
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext, data, imageView, 2);
        }
    }
}

/*
 * Shows the user's Mine page: login state, avatar, certification icon, message and coupon badges,
 * and two grids of shortcut items supplied by MinePresenter. Dagger fills the injected fields,
 * initUiAndListener looks up views and wires the click listeners, and onResume refreshes the login
 * views, badges and grid items. EventBus subscribers, registered in onAttach and removed in
 * onDestroy, apply login, logout, certification, push and badge changes. Clicks pass through
 * single-click aspects to handleClick or the two grid listeners, and service entries that need
 * certification go through openHasAuthActivity.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseFragment;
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
import com.android.businesslibrary.event.CleanForMineRedEvent;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.event.HaveNewPackageEvent;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.event.RenterAuthEvent;
import com.android.businesslibrary.event.RepairForMineRedEvent;
import com.android.businesslibrary.push.PushBeanEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.android.businesslibrary.widget.CommonDialog;
import com.example.aop.utils.MPermissionUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.mainmodule.MainActivity;
import wj.retroaction.activity.app.mainmodule.R;
import wj.retroaction.activity.app.mainmodule.adapter.mine.MineFragmentItemAdapter;
import wj.retroaction.activity.app.mainmodule.bean.mine.MineFragmentItemBean;
import wj.retroaction.activity.app.mainmodule.ioc.mine.DaggerMineComponent;
import wj.retroaction.activity.app.mainmodule.ioc.mine.MineModule;
import wj.retroaction.activity.app.mainmodule.presenter.mine.MinePresenter;
import wj.retroaction.activity.app.mainmodule.view.MineView;
import wj.retroaction.activity.app.mainmodule.view.NovicePacksLinerLinearlayout;

@IshangzuApi(swipeback = false)
public class    MineFragment extends BaseFragment<MinePresenter> implements MineView, View.OnClickListener {

    /**
     * initUiAndListener asks it for both grids' item lists, and each novice pack layout also
     * receives it.
     */
    @Inject
    MinePresenter mMinePresenter;

    /**
     * Supplies login state, user id, avatar, nickname and the certification flag to this page and
     * to both grid listeners.
     */
    @Inject
    UserStorage mUserStorage;

    private static final String TAG_ = "Mind_page";

    public static final String TAG = "MineFragment";

    /**
     * Set once by ajc$preClinit and reused by each join point that onClick builds.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    ImageView headImage;
    TextView ivPersonaldata;
    MagicRedDotView mrdCouponDot;
    ImageView ivMoreCoupon;
    TextView tvMinefragmentLogin;
    ImageView ivMinefragmentRent;
    View viewMinefragmentMessageRedpoint;
    NoScrollGridView nsgvZukeService;
    NoScrollGridView nsgvComprehensiveManager;
    TextView tvMinefragmentTel;

    /**
     * Items 1, 3 and 6 of the service adapter are replaced in place on each resume to update their
     * badges and the new tag.
     */
    MineFragmentItemAdapter mineFragmentServiceAdapter;
    MineFragmentItemAdapter mineFragmentComprehensiveAdapter;
    private ArrayList<MineFragmentItemBean> itemServiceData;
    private ArrayList<MineFragmentItemBean> itemComprehensiveData;
    /**
     * Replaced by a fresh dialog on each HaveNewPackage event.
     */
    private CommonDialog commonDialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.mainmodule.fragment.MineFragment", "android.view.View", "view", "", "void"), 293);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pairs with the unregister call in onDestroy; the @Subscriber methods receive events only
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserInfoSuccess(Object o) {

    }

    @Override
    public void setUserInfoFailed() {

    }

    /**
     * Assigned only in haveNewPackageEvent. The two novice pack callbacks forward to it, so they
     * expect that event to have arrived first.
     */
    private NovicePacksLinerLinearlayout novicePacksLinerLinearlayout;

    @Override
    public void getNovicePackSuccessed(Object o) {
        novicePacksLinerLinearlayout.getNovicePackSuccessed(o);
    }

    @Override
    public void getNovicePackFailed(Object o) {
        novicePacksLinerLinearlayout.getNovicePackFailed(o);
    }

    @Override
    public void initInjector() {
        // initUiAndListener reads mMinePresenter, so injection must have happened before that
        // method runs.
        DaggerMineComponent.builder().
                applicationComponent(getApplicationComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initUiAndListener(View view) {
        headImage = view.findViewById(R.id.head_image);
        tvMinefragmentTel = view.findViewById(R.id.tv_minefragment_tel);
        ivPersonaldata = view.findViewById(R.id.iv_personaldata);
        mrdCouponDot = view.findViewById(R.id.mrd_coupon_dot);
        ivMoreCoupon = view.findViewById(R.id.iv_more_coupon);
        tvMinefragmentLogin = view.findViewById(R.id.tv_minefragment_login);
        ivMinefragmentRent = view.findViewById(R.id.iv_minefragment_rent);
        viewMinefragmentMessageRedpoint = view.findViewById(R.id.view_minefragment_message_redpoint);
        nsgvZukeService = view.findViewById(R.id.nsgv_zuke_service);
        nsgvComprehensiveManager = view.findViewById(R.id.nsgv_comprehensive_manager);

        // Several views share this fragment as their listener, and handleClick tells them apart by
        // view id.
        view.findViewById(R.id.rl_minefragment_personal_center).setOnClickListener(this);
        view.findViewById(R.id.head_image).setOnClickListener(this);
        view.findViewById(R.id.tv_minefragment_tel).setOnClickListener(this);
        view.findViewById(R.id.iv_personaldata).setOnClickListener(this);
        view.findViewById(R.id.iv_message_icon).setOnClickListener(this);
        view.findViewById(R.id.rl_minefragment_coupon).setOnClickListener(this);
        view.findViewById(R.id.mrd_coupon_dot).setOnClickListener(this);
        view.findViewById(R.id.iv_more_coupon).setOnClickListener(this);
        view.findViewById(R.id.rl_minefragment_favourite).setOnClickListener(this);

        ButterKnife.bind(this, view);

        // This is only a starting value; onResume sets the real count through
        // setCouponRedPointNum.
        mrdCouponDot.setUnreadCount(1);

        // The order of these items defines the positions that MineFragment$1 switches on.
        itemServiceData = mMinePresenter.initServiceData();
        mineFragmentServiceAdapter = new MineFragmentItemAdapter(mContext, itemServiceData);

        nsgvZukeService.setAdapter(mineFragmentServiceAdapter);
        nsgvZukeService.setOnItemClickListener(new MineFragment$1(this));
        itemComprehensiveData = mMinePresenter.initComprehensiveData();
        mineFragmentComprehensiveAdapter = new MineFragmentItemAdapter(mContext, itemComprehensiveData);
        nsgvComprehensiveManager.setAdapter(mineFragmentComprehensiveAdapter);
        nsgvComprehensiveManager.setOnItemClickListener(new MineFragment$2(this));
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Removes the registration made in onAttach before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads the avatar as a circle and shows the rented icon when getIsCer is 1, otherwise the
     * unrented icon.
     */
    @Subscriber(tag = "LoginSuccess")
    private void recMsgLoginSuccess(LoginSuccessEvent event) {
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mUserStorage.getAvatar(),
                headImage, R.mipmap.default_head_image, R.mipmap.default_head_image);
        if (mUserStorage.getIsCer() == 1) {
            ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_rent);
        } else {
            ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_unrent);
        }
    }

    /**
     * Resets the avatar and icon to their defaults; visibilities are set again on the next resume.
     */
    @Subscriber(tag = "LogoutEvent")
    private void recMsgLogout(LogoutEvent event) {
        headImage.setImageResource(R.mipmap.default_head_image);
        ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_unrent);
    }

    @Subscriber(tag = "RenterAuthEvent")
    private void renterAuthEvent(RenterAuthEvent event) {
        ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_rent);
    }


    // Click handling body, run by the single-click aspect around onClick
    static final void handleClick(MineFragment fragment, View view, JoinPoint point) {
        // Ids not matched here are ignored. Three ids share the user info route, and that route is
        // the only one that reports no action event.
        if (view.getId() == R.id.rl_minefragment_favourite) {
            RouterUtil.openActivityByRouter(fragment.mContext, "scheme://userinfo/collect_activity", true);
            SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(), "Mind_Favorites_click");

        } else if (view.getId() == R.id.rl_minefragment_coupon) {
            RouterUtil.openActivityByRouter(fragment.mContext, "scheme://userinfo/coupon_activity", true);
            SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(), "Mind_Coupon_click");

        } else if (view.getId() == R.id.rl_minefragment_personal_center || view.getId() == R.id.head_image ||
                view.getId() == R.id.iv_personaldata) {
            RouterUtil.openActivityByRouter(fragment.mContext, "scheme://userinfo/userinfo_activity", true);

        } else if (view.getId() == R.id.iv_message_icon) {
            RouterUtil.openActivityByRouter(fragment.mContext, "scheme://userinfo/my_message_activity");
            SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(), "Mind_MyMessage_click");

        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The fragment is both this and target, and the clicked view is the only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // MineFragment$AjcClosure1.run reads these slots in this order.
            Object[] args = {this, view, point};
            // AllClickSingleAspect decides whether the closure, and so handleClick, runs.
            aspect.aroundSingleClick(new MineFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged in, the nickname, data and rent views show and the login prompt hides; when
        // logged out, the reverse.
        if (mUserStorage.isLogin()) {
            ivPersonaldata.setVisibility(View.VISIBLE);
            tvMinefragmentTel.setVisibility(View.VISIBLE);
            ivMinefragmentRent.setVisibility(View.VISIBLE);
            tvMinefragmentLogin.setVisibility(View.GONE);
        } else {
            ivPersonaldata.setVisibility(View.GONE);
            tvMinefragmentTel.setVisibility(View.GONE);
            ivMinefragmentRent.setVisibility(View.GONE);
            tvMinefragmentLogin.setVisibility(View.VISIBLE);
        }
        if (mUserStorage.isLogin()) {
            // Logged-in users get their avatar and nickname; everyone else gets the default head
            // image.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mUserStorage.getAvatar(),
                    headImage, R.mipmap.default_head_image, R.mipmap.default_head_image, GlideUtils.LOAD_BITMAP);
            tvMinefragmentTel.setText(mUserStorage.getNickName());
        } else {
            headImage.setImageResource(R.mipmap.default_head_image);
        }

        // The certification icon is updated only when logged in, since the branch above hides it
        // otherwise.
        if (mUserStorage.isLogin()) {
            if (mUserStorage.getIsCer() == 1) {
                ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_rent);
            } else {
                ivMinefragmentRent.setImageResource(R.mipmap.icon_minefragment_unrent);
            }
        }
        // Badges are recomputed on every resume, because counts can change while the page is
        // hidden. The in-place item swaps below rely on the service adapter that initUiAndListener
        // filled.
        isShowMsgRed();
        setCouponRedPointNum(RedPointUtils.getCouponRedPointNum());
        isShowClearRed();
        isShowRepairRed();
        // Passes index 4 unchanged to MainActivity's badge methods.
        isShowMineRed(4);
        // Position 6 is the complaint entry that MineFragment$1 handles in case 6.
        isShowNewTag(mineFragmentServiceAdapter, 6, R.mipmap.icon_minefragment_complaint, "租住投诉");
    }


    /**
     * There are three ranges. A count of 0 hides both views. Any other count below 99 shows the
     * dot with that number, so 5 shows 5. A count of 99 or more hides the dot and shows the
     * more-coupon icon instead.
     */
    private void setCouponRedPointNum(int couponNum) {

        if (couponNum == 0) {
            mrdCouponDot.setVisibility(View.GONE);
            ivMoreCoupon.setVisibility(View.GONE);
        } else if (couponNum < 99) {
            mrdCouponDot.setVisibility(View.VISIBLE);
            ivMoreCoupon.setVisibility(View.GONE);
            mrdCouponDot.setUnreadCount(couponNum);
        } else {
            mrdCouponDot.setVisibility(View.GONE);
            ivMoreCoupon.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reads the login object saved under sp_login_object rather than UserStorage. A missing object
     * or a null url opens the login screen, and a certification value of 1 opens the url. Any
     * other value shows a binding prompt: confirm opens renter authentication and cancel dismisses
     * it, and each choice reports its own action event.
     */
    public void openHasAuthActivity(String url) {
        LoginBean login = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (login != null && url != null) {
            if (login.getObj().getIsCer() == 1) {
                RouterUtil.openActivityByRouter(mContext, url);
            } else {
                AppCommon.showDialog(mContext, "",
                        "亲爱的：\n只有完成身份绑定后，才能确定您可享受服务哦",
                        "去绑定", "下次再说", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_HintIdentityBinding_confirm");
                                RouterUtil.openActivityByRouter(mContext, "scheme://userinfo/renter_auth_activity");
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_HintIdentityBinding_cancel");
                                dialogInterface.dismiss();
                            }
                        });
            }
        } else {
            RouterUtil.openActivityByRouter(mContext, "scheme://userinfo/login_activity");
        }
    }


    @Override
    public String getActivityTag() {
        return TAG_;
    }

    @Subscriber(tag = "IM_PUSH")
    public void showPoint_IM(String str) {
        Log.e("--->", "【change message】");
        // The stored value must be an Integer, because the cast unboxes it; 0 is used when nothing
        // is stored. The count is added to the IM total before the message dot is recomputed.
        int temp = (int) SPUtils.get("SP_IM_KEFU", 0);
        RedPointUtils.addIMNum(temp);
        isShowMsgRed();
    }

    /**
     * Reads nothing from the event and only recomputes the message dot, as hidePoint does.
     */
    @Subscriber(tag = "PushBeanEvent")
    public void showPoint_MSG(PushBeanEvent event) {
        isShowMsgRed();
    }

    @Subscriber(tag = "IM_PUSH_OVER")
    public void hidePoint(String str) {
        isShowMsgRed();
    }

    @Subscriber(tag = "CouponGetSuccess")
    private void couponRenPoint(CouponGetSuccessEvent couponGetSuccessEvent) {
        // Recomputes the coupon badge from RedPointUtils rather than from the event.
        setCouponRedPointNum(RedPointUtils.getCouponRedPointNum());
    }

    @Subscriber(tag = "HaveNewPackage")
    private void haveNewPackageEvent(HaveNewPackageEvent packageEvent) {
        // Each event builds a new dialog and a new layout, replacing the earlier references, and
        // the layout is given the presenter.
        commonDialog = new CommonDialog(mContext);
        novicePacksLinerLinearlayout = new NovicePacksLinerLinearlayout(mContext, mMinePresenter);
        commonDialog.init(mContext, novicePacksLinerLinearlayout, null).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * This method and the next share a name; EventBus tells them apart by tag and event type.
     */
    @Subscriber(tag = "CleanForMineRedEvent")
    private void updatePage(CleanForMineRedEvent event) {
        isShowClearRed();
    }

    @Subscriber(tag = "RepairForMineRedEvent")
    private void updatePage(RepairForMineRedEvent event) {
        isShowRepairRed();
    }

    /**
     * Visibility depends only on RedPointUtils, so any caller can recompute it at any time.
     */
    private void isShowMsgRed() {
        if (RedPointUtils.isHaveMessageRedPoint()) {
            viewMinefragmentMessageRedpoint.setVisibility(View.VISIBLE);
        } else {
            viewMinefragmentMessageRedpoint.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces service item 3 in place, passing a red point view as the bean's fourth argument
     * when a clean badge is pending. Removing and then adding at the same index keeps positions
     * aligned with the MineFragment$1 cases.
     */
    private void isShowClearRed() {
        boolean isShowCleanRed = RedPointUtils.isHaveClearRedPoint();
        if (isShowCleanRed) {
            mineFragmentServiceAdapter.removeItem(3);
            mineFragmentServiceAdapter.addItem(3, new MineFragmentItemBean(R.mipmap.icon_minefragment_cleaning, "保洁查询", null, RedPointUtils.setRedPoint(mContext)));
        } else {
            mineFragmentServiceAdapter.removeItem(3);
            mineFragmentServiceAdapter.addItem(3, new MineFragmentItemBean(R.mipmap.icon_minefragment_cleaning, "保洁查询", null, null));

        }
    }

    /**
     * Uses the same in-place swap for item 1, the repair entry.
     */
    private void isShowRepairRed() {

        boolean isShowRepairRed = RedPointUtils.isHaveRepairRedPoint();
        if (isShowRepairRed) {
            mineFragmentServiceAdapter.removeItem(1);
            mineFragmentServiceAdapter.addItem(1, new MineFragmentItemBean(R.mipmap.icon_minefragment_repair, "预约维修", null, RedPointUtils.setRedPoint(mContext)));
        } else {
            mineFragmentServiceAdapter.removeItem(1);
            mineFragmentServiceAdapter.addItem(1, new MineFragmentItemBean(R.mipmap.icon_minefragment_repair, "预约维修", null, null));

        }
    }

    private void isShowMineRed(int itemposition) {
        // The host must be a MainActivity, since the badge being shown or removed lives there.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (RedPointUtils.isHaveMineRedPoint()) {
            mainActivity.showBageView(itemposition);
        } else {
            mainActivity.deleteBageView(itemposition);
        }
    }

    /**
     * 权限请求结果回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The item gets a new tag view as its third bean argument until sp_newtag is stored as true,
     * and after that a plain item. The red point argument is null either way.
     */
    private void isShowNewTag(MineFragmentItemAdapter adapter, int position, int imgId, String itemname) {
        boolean isClick = (Boolean) SPUtils.get("sp_newtag", false);
        if (isClick) {
            adapter.removeItem(position);
            adapter.addItem(position, new MineFragmentItemBean(imgId, itemname, null, null));
        } else {
            adapter.removeItem(position);
            adapter.addItem(position, new MineFragmentItemBean(imgId, itemname, RedPointUtils.setNewTag(mContext), null));
        }

    }

    /**
     * The unchecked cast to T lets onClick rethrow any throwable unchanged without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

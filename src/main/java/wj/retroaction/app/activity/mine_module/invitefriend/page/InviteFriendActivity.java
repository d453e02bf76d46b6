/*
 * Runs the invite-friends screen: a row of share buttons sends an invitation link built from the
 * user's uid to external targets or shows it as a QR code, and two tabs (current gifts and invited
 * friends) are drawn in one non-scrolling RecyclerView by swapping its adapter. The presenter
 * loads both lists and calls back showCurrentGiftList, showInviteFriendList, showEmptyOrError and
 * showLoadLayout. Each tab keeps its own state code and last error text, and mType records the
 * visible tab. List callbacks for the hidden tab store their data without drawing it, while
 * showEmptyOrError ignores the hidden tab entirely. Switching tabs replays the stored state
 * through initData instead of always fetching again, and every click passes through
 * AllClickSingleAspect before handleClick runs.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.page;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.widget.CommonDialog;
import com.android.businesslibrary.widget.DialogUsingHelp;
import com.android.businesslibrary.widget.QRCodeLinearLayout;
import com.github.mzule.activityrouter.annotation.Router;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.invitefriend.adapter.Adapter_Current_Gift;
import wj.retroaction.app.activity.mine_module.invitefriend.adapter.Adapter_Invite_Friend;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.CouponBean;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendBean;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendGiftBean;
import wj.retroaction.app.activity.mine_module.invitefriend.ioc.DaggerInviteFriendComponent;
import wj.retroaction.app.activity.mine_module.invitefriend.ioc.InviteFriendModule;
import wj.retroaction.app.activity.mine_module.invitefriend.presenter.InviteFriendPresenter;
import wj.retroaction.app.activity.mine_module.invitefriend.view.InviteFriendView;
import wj.retroaction.app.activity.mine_module.invitefriend.widget.InvitationPackageLinerLinearlayout;

/**
 * 邀请好友页面
 */

@Router("ishangzu://userinfo/invite_friend_activity")
@IshangzuApi(openAnimation = 4)
public class InviteFriendActivity extends BaseActivity<InviteFriendPresenter> implements InviteFriendView, View.OnClickListener {
    private final static String TAG = "InviteFriends_page";
    // onClick 的切面连接点
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Injected by DaggerInviteFriendComponent in initInjector; its uid goes into the share link,
     * the QR code link and every click event sent from handleClick.
     */
    @Inject
    UserStorage mUserStorage;
    // 礼物和好友切换控件
    TextView current_gift_tv, invite_friend_tv;
    /**
     * Underlines under the two tab labels; setView shows one and makes the other INVISIBLE rather
     * than GONE, so the tab row keeps its space.
     */
    View current_gift_view, invite_friend_view;
    //礼物和好友对应的RecyclerView
    RecyclerView no_scroll_recycler_view;
    //礼物和好友无数据控件提示
    TextView no_more_data_tv;
    // 数据异常控件
    LinearLayout data_error_ll, loading_layout;
    TextView error_msg;
    Button pager_error_loading_again_btn;
    // 分享控件
    Button share_wechat, share_friend, share_qq, share_microblog, share_qr_code;
    /**
     * Tab containers; their clicks change mType in handleClick.
     */
    RelativeLayout current_gift_ll, invite_friend_ll;
    // Presenter
    @Inject
    InviteFriendPresenter mInviteFriendPresenter;

    // 礼物和好友对应的Adapter
    private Adapter_Current_Gift mCurrentGiftAdapter;
    /**
     * Both adapters are created once in initBottomView and swapped on the single RecyclerView to
     * match the visible tab.
     */
    private Adapter_Invite_Friend mInviteFriendAdapter;
    /**
     * Must exist before mIShareHelper, whose listener is taken from this object's mIShareListener.
     */
    private ShareToThirdPartUtil shareToThirdPartUtil;
    /**
     * Built in initInjector, resumed in onResume, given activity results in onActivityResult and
     * closed in onDestroy.
     */
    private IShareHelper mIShareHelper;
    /**
     * Filled once by initShareData and passed to each of the four showInviteShare calls.
     */
    private ShareContentBean shareContentBean;
    //分享图片url
    private String share_img_url = "http://img.rental.example/share/thumb.jpg";
    //礼物Dialog
    CommonDialog dialog;
    //礼物和好友对应的bean
    private List<CouponBean> mCouponDatas = new ArrayList<>();
    /**
     * Both lists are handed to their adapters at construction and later refilled in place, never
     * reassigned.
     */
    private List<InviteFriendBean> mInviteFriendDatas = new ArrayList<>();
    // 0 为当前礼物，1 为 邀请好友
    private int mType = 0;
    // 当前准备加载数据的页面状态
    private int mCurrentGiftState = 4;
    /**
     * Per-tab load state: 0 after an empty result, 1 after an error that carries a message, 2
     * after any other error, 3 after data arrived, and 4 while loading or before any result; both
     * start at 4 and are set back to 4 in onDestroy.
     */
    private int mInviteFriendState = 4;
    /**
     * Last error text per tab, saved by showEmptyOrError for state 1 so initData can show it again
     * when the user comes back to that tab.
     */
    private String mCurrentErrorMsg, mInviteFriendErrorMsg;

    static {
        // Runs once when the class loads, so clickStaticPart is set before any onClick builds a
        // join point from it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("InviteFriendActivity.java", InviteFriendActivity.class);
        // Describes the execution of onClick(View) returning void; onClick reuses this single
        // static part for every click.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.mine_module.invitefriend.page.InviteFriendActivity", "android.view.View",
                "v", "", "void"), 188);
    }

    /**
     * 右上角按钮，回调的是 TitleButton.RIGHT
     *
     * @param mTitleBuilder title
     */
    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The right image leads to the help dialog through onTitleClickListen; the left drawable's
        // button finishes the activity.
        mTitleBuilder.setMiddleTitleText("邀请好友").setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightImageRes(R.drawable.icon_right_help_selector);
    }

    /**
     * 根据回调的按钮类型 处理不同按钮的实现
     *
     * @param clicked title 按钮类型
     */
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Any other title button falls through with no action.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                showHelpDialog();
                break;
        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initInjector() {
        // Created before injection because mIShareHelper on the next line takes its listener from
        // this object.
        shareToThirdPartUtil = new ShareToThirdPartUtil();
        mIShareHelper = new IShareHelper(this, shareToThirdPartUtil.mIShareListener);
        // Injects mUserStorage and mInviteFriendPresenter; initShareData reads the first and
        // initBottomView the second, so injection has to be done before they run.
        DaggerInviteFriendComponent.builder().applicationComponent(getApplicationComponent())
                .inviteFriendModule(new InviteFriendModule(this)).build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        //初始化控件
        current_gift_tv = $(R.id.current_gift_tv);
        current_gift_view = $(R.id.current_gift_view);
        invite_friend_tv = $(R.id.invite_friend_tv);
        invite_friend_view = $(R.id.invite_friend_view);
        no_scroll_recycler_view = $(R.id.no_scroll_recycler_view);
        no_more_data_tv = $(R.id.no_more_data_tv);
        // 数据异常控件
        data_error_ll = $(R.id.data_error_ll);
        error_msg = $(R.id.error_msg);
        pager_error_loading_again_btn = $(R.id.pager_error_loading_again_btn);
        loading_layout = $(R.id.loading_layout);
        // 分享控件
        share_wechat = $(R.id.share_wechat);
        share_friend = $(R.id.share_friend);
        share_qq = $(R.id.share_qq);
        share_microblog = $(R.id.share_microblog);
        share_qr_code = $(R.id.share_qr_code);
        // 礼物和好友切换
        current_gift_ll = $(R.id.current_gift_ll);
        invite_friend_ll = $(R.id.invite_friend_ll);
        //设置点击事件
        share_wechat.setOnClickListener(this);
        // All seven clickable views share this activity as listener and are told apart by view id
        // in handleClick.
        share_friend.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_microblog.setOnClickListener(this);
        share_qr_code.setOnClickListener(this);
        current_gift_ll.setOnClickListener(this);
        invite_friend_ll.setOnClickListener(this);
        // The share data is built before the list setup, and initBottomView starts the first loads
        // for both tabs.
        initTopView();
        initBottomView();
        // 首次进入邀请好友页面，需要显示帮助对话框
        boolean isShow = (boolean) SPUtils.get("sp_invite_friend_come", true);
        if (isShow) {
            showHelpDialog();
            // Written right after showing, so leaving while the dialog is still open counts as
            // seen.
            SPUtils.put("sp_invite_friend_come", false);
        }
    }

    /**
     * 邀请好友页面：头部
     */
    private void initTopView() {
        //分享数据
        initShareData();
    }

    /**
     * 初始化分享内容
     */
    private void initShareData() {
        // A new bean on each call; the target link ends with the current uid, the same link the QR
        // button encodes.
        shareContentBean = new ShareContentBean();
        // mContext is cast to Activity, so it has to be the activity itself.
        shareContentBean.setActivity((Activity) mContext);
        shareContentBean.setThumbResID(R.mipmap.ic_launcher);
        shareContentBean.setThumbUrl(share_img_url);
        shareContentBean.setTitle("我领取了安栖福利，你也领一份吧！");
        shareContentBean.setDescription("好基友一辈子，收下这份福利吧！");
        shareContentBean.setDefaultText("安栖分享");
        shareContentBean.setTargetUrl("http://m.rental.example/coupon/get?uid=" + mUserStorage.getUid());
        shareContentBean.setFromType(8);
    }

    /**
     * 邀请好友页面：底部内容，使用RecyclerView
     */
    private void initBottomView() {
        // Vertical scrolling is disabled in the layout manager, so the list does not scroll by
        // itself.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        no_scroll_recycler_view.setLayoutManager(layoutManager);
        // The adapters are built around the activity's own lists; the invite adapter also receives
        // the presenter.
        mCurrentGiftAdapter = new Adapter_Current_Gift(R.layout.rv_item_current_gift, mCouponDatas, mContext);
        mInviteFriendAdapter = new Adapter_Invite_Friend(R.layout.rv_item_invite_friend, mInviteFriendDatas, mInviteFriendPresenter);
        // The gift adapter goes first because mType starts at 0.
        no_scroll_recycler_view.setAdapter(mCurrentGiftAdapter);
        // First entry marks the gift tab and, through initData's isFirst branch, requests both
        // lists at once.
        setTabSelection(true, true);
    }

    /**
     * 当前礼物 和 我的邀请tab 点击切换事件
     *
     * @param isCurrentGift 是否为当前礼物 true 当前礼物，false 邀请好友
     * @param isFirst 是否首次进入页面
     */
    private void setTabSelection(boolean isCurrentGift, boolean isFirst) {
        // Tab colors change before data is requested, so the header switches even while the list
        // is still loading.
        setView(isCurrentGift);
        initData(isCurrentGift, isFirst);
    }

    /**
     * 获取数据
     *
     * @param isCurrentGift 是否为当前礼物 true 当前礼物，false 邀请好友
     * @param isFirst 是否首次进入页面
     */
    public void initData(Boolean isCurrentGift, Boolean isFirst) {
        // isFirst requests both lists, with true for the gift list and false for the invite list;
        // isFirst true with isCurrentGift false loads nothing, a combination initBottomView never
        // passes.
        if (isFirst) {
            if (isCurrentGift) {
                mInviteFriendPresenter.loadCurrentGiftList(true);
                mInviteFriendPresenter.loadInviteFriendList(false);
            }
        } else {
            if (isCurrentGift) {
                // Outside the first entry, the tab's stored state decides whether to redraw cached
                // rows, repeat the last message, or fetch again.
                switch (mCurrentGiftState) {
                    // No data last time: the empty prompt appears at once and the list is
                    // requested again with false.
                    case 0:
                        showEmptyOrError(mCurrentGiftState, isCurrentGift, "");
                        mInviteFriendPresenter.loadCurrentGiftList(false);
                        break;
                    // After an error the stored result is shown with the retry button and nothing
                    // is fetched; a new request only starts from that button, and state 2 ignores
                    // the saved text and shows net_error.
                    case 1:
                    case 2:
                        showEmptyOrError(mCurrentGiftState, isCurrentGift, mCurrentErrorMsg);
                        break;
                    // Loaded rows are redrawn from the list at once, then requested again with
                    // false.
                    case 3:
                        isVisible(true, false);
                        no_scroll_recycler_view.setAdapter(mCurrentGiftAdapter);
                        mCurrentGiftAdapter.dataAdded();
                        mInviteFriendPresenter.loadCurrentGiftList(false);
                        break;
                    // State 4 with rows already in the list redraws them; with an empty list the
                    // fetch starts with true.
                    case 4:
                        if (mCouponDatas.size() > 0) {
                            isVisible(true, false);
                            no_scroll_recycler_view.setAdapter(mCurrentGiftAdapter);
                            mCurrentGiftAdapter.dataAdded();
                        } else {
                            mInviteFriendPresenter.loadCurrentGiftList(true);
                        }
                        break;
                }
            } else {
                // Same decisions for the invite tab, using mInviteFriendState, mInviteFriendDatas
                // and mInviteFriendAdapter.
                switch (mInviteFriendState) {
                    case 0:
                        showEmptyOrError(mInviteFriendState, isCurrentGift, "");
                        mInviteFriendPresenter.loadInviteFriendList(false);
                        break;
                    case 1:
                    case 2:
                        showEmptyOrError(mInviteFriendState, isCurrentGift, mInviteFriendErrorMsg);
                        break;
                    case 3:
                        isVisible(true, false);
                        no_scroll_recycler_view.setAdapter(mInviteFriendAdapter);
                        mInviteFriendAdapter.dataAdded();
                        mInviteFriendPresenter.loadInviteFriendList(false);
                        break;
                    // Example: the invite list failed while the gift tab was shown, so
                    // showEmptyOrError returned early, the state stayed 4 and the list is still
                    // empty; opening this tab then fetches it with true.
                    case 4:
                        if (mInviteFriendDatas.size() > 0) {
                            isVisible(true, false);
                            no_scroll_recycler_view.setAdapter(mInviteFriendAdapter);
                            mInviteFriendAdapter.dataAdded();
                        } else {
                            mInviteFriendPresenter.loadInviteFriendList(true);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 页面各控件可见参数设置
     *
     * @param visible 是否有数据
     * @param showLoading 是否处于加载状态
     */
    private void isVisible(boolean visible, boolean showLoading) {
        // Three outcomes: (true, false) shows the list together with no_more_data_tv, (false,
        // false) shows only data_error_ll, and any call with showLoading true shows only
        // loading_layout.
        loading_layout.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        no_scroll_recycler_view.setVisibility(showLoading ? View.GONE : (visible ? View.VISIBLE : View.GONE));
        no_more_data_tv.setVisibility(showLoading ? View.GONE : (visible ? View.VISIBLE : View.GONE));
        data_error_ll.setVisibility(!showLoading && !visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置顶部当前礼物和邀请好友背景颜色及tab下方线颜色
     *
     * @param isCurrent 是否为当前礼物 true 当前礼物，false 邀请好友
     */
    private void setView(boolean isCurrent) {
        // The selected label uses txt_3333 and the other gray_room; exactly one underline is
        // visible.
        current_gift_tv.setTextColor(isCurrent ? ContextCompat.getColor(mContext, R.color.txt_3333) : ContextCompat.getColor(mContext, R.color.gray_room));
        current_gift_view.setVisibility(isCurrent ? View.VISIBLE : View.INVISIBLE);
        invite_friend_tv.setTextColor(isCurrent ? ContextCompat.getColor(mContext, R.color.gray_room) : ContextCompat.getColor(mContext, R.color.txt_3333));
        invite_friend_view.setVisibility(isCurrent ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 当前礼物数据填充
     *
     * @param data 当前礼物数据
     */
    @Override
    public void showCurrentGiftList(List<CouponBean> data) {
        // The state becomes 3 even when this tab is hidden, so a later switch to it redraws from
        // the list right away.
        mCurrentGiftState = 3;
        // Cleared and refilled in place because the gift adapter was built around this same list
        // object; data must not be null or addAll throws.
        mCouponDatas.clear();
        mCouponDatas.addAll(data);
        // Drawn only while the gift tab is visible; otherwise the rows wait for initData.
        if (mType == 0) {
            isVisible(true, false);
            no_scroll_recycler_view.setAdapter(mCurrentGiftAdapter);
            mCurrentGiftAdapter.dataAdded();
        }
    }

    /**
     * 邀请好友数据填充
     *
     * @param data 邀请好友数据
     */
    @Override
    public void showInviteFriendList(List<InviteFriendBean> data) {
        // Same handling as showCurrentGiftList for the invite tab, drawn only when mType is 1.
        mInviteFriendState = 3;
        mInviteFriendDatas.clear();
        mInviteFriendDatas.addAll(data);
        if (mType == 1) {
            isVisible(true, false);
            no_scroll_recycler_view.setAdapter(mInviteFriendAdapter);
            mInviteFriendAdapter.dataAdded();
        }
    }

    /**
     * 根据接口请求的结果状态判断 图片和文字提示
     *
     * @param dataState     当前数据状态 看成功的条件
     * @param isCurrentGift 是否为当前礼物 true 当前礼物，false 邀请好友
     * @param msg           错误异常时，接口错误文字信息提示
     */
    @Override
    public void showEmptyOrError(int dataState, boolean isCurrentGift, String msg) {
        // 只处理当前所选tab的结果
        if (isCurrentGift && mType != 0 || (!isCurrentGift && mType != 1)) {
            // Because && binds tighter than ||, this returns for a gift result while mType is not
            // 0 or an invite result while mType is not 1, and no state or message is stored then.
            return;
        }
        // Past the guard the list is hidden and data_error_ll shown; the text and retry button
        // below depend on dataState.
        isVisible(false, false);
        // Empty result: no retry button, a tab-specific prompt, and state 0 for the reporting tab
        // only.
        if (dataState == 0) {
            pager_error_loading_again_btn.setVisibility(View.GONE);
            // The paired conditional assignments here and in the branches below update the
            // reporting tab's state and write the other tab's value back unchanged.
            mCurrentGiftState = isCurrentGift ? 0 : mCurrentGiftState;
            mInviteFriendState = isCurrentGift ? mInviteFriendState : 0;
            error_msg.setText(isCurrentGift ? "一大波优惠券正在发放..." : "快去邀请好友吧~");
        } else if (dataState == 1) {
            // Error with a message: the text is shown and also saved, so initData can show it
            // again in state 1 without a request.
            pager_error_loading_again_btn.setVisibility(View.VISIBLE);
            error_msg.setText(msg);
            if (isCurrentGift) {
                mCurrentErrorMsg = msg;
            } else {
                mInviteFriendErrorMsg = msg;
            }
            mCurrentGiftState = isCurrentGift ? 1 : mCurrentGiftState;
            mInviteFriendState = isCurrentGift ? mInviteFriendState : 1;
        } else {
            // Any dataState other than 0 or 1 becomes state 2 with the net_error string, and msg
            // is ignored.
            pager_error_loading_again_btn.setVisibility(View.VISIBLE);
            error_msg.setText(R.string.net_error);
            mCurrentGiftState = isCurrentGift ? 2 : mCurrentGiftState;
            mInviteFriendState = isCurrentGift ? mInviteFriendState : 2;
        }
        if (dataState != 0) {
            // Each error result sets a new retry listener bound to the reporting tab, replacing
            // the earlier one on the same button.
            pager_error_loading_again_btn.setOnClickListener(new InviteFriendRetryClickListener(this, isCurrentGift));
        }
    }

    /**
     * 领取礼物dialog弹出框
     *
     * @param data      礼物列表
     * @param batchName 当前礼物来自哪个活动
     */
    @Override
    public void showGiftDialog(ArrayList<InviteFriendGiftBean> data, String batchName) {
        // The content view is built on every call, even when it ends up not shown.
        InvitationPackageLinerLinearlayout mDialog = new InvitationPackageLinerLinearlayout(mContext, batchName, data);
        // One CommonDialog is created on first use and then reused; while it is already showing, a
        // new gift result is not displayed.
        if (dialog == null) {
            dialog = new CommonDialog(mContext, R.style.dialog);
            dialog.init(mContext, mDialog, null).show();
        } else {
            if (!dialog.isShowing()) {
                dialog.init(mContext, mDialog, null).show();
            }
        }
    }

    @Override
    public void showLoadLayout() {
        // Only the visible tab is set to 4, chosen by mType since nothing here says which list is
        // loading; the loading layout is shown either way.
        if (mType == 0) {
            mCurrentGiftState = 4;
        } else {
            mInviteFriendState = 4;
        }
        isVisible(false, true);
    }

    /**
     * 点击礼物，该用户未给客户分享过优惠券，则弹出提示框
     */
    @Override
    public void showDialog() {
        // A new dialog on each call, closed by its single button.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage("很抱歉，他没有给你带来优惠券！")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 显示右上角帮助dialog
     */
    private void showHelpDialog() {
        // Built on every call; the three help strings are listed under the help title.
        DialogUsingHelp dialog = new DialogUsingHelp(this, R.style.dialog);
        ArrayList<CharSequence> contents = new ArrayList<>();
        contents.add(getString(R.string.invite_friend_help_content1));
        contents.add(getString(R.string.invite_friend_help_content2));
        contents.add(getString(R.string.invite_friend_help_content3));
        dialog.setContent(getString(R.string.invite_friend_help_title), contents);
        dialog.show();
    }

    @Override
    protected InviteFriendPresenter getChildPresenter() {
        return mInviteFriendPresenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIShareHelper.resume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results come back through the activity and are passed on to the helper.
        if (mIShareHelper != null) {
            mIShareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        mCurrentGiftState = 4;
        mInviteFriendState = 4;
        mCurrentErrorMsg = "";
        mInviteFriendErrorMsg = "";
        try {
            // A failure closing the share helper is only printed so destroy still finishes.
            mIShareHelper.close();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 页面点击事件的处理
     *
     * @param activity 当前页面
     * @param v 点击控件
     * @param point 切面连接点
     */
    static final void handleClick(InviteFriendActivity activity, View v, JoinPoint point) {
        // View ids are compared in turn; the four share buttons differ only in the number passed
        // to showInviteShare (1 to 4) and the event name sent.
        if (v.getId() == R.id.share_wechat) {
            activity.shareToThirdPartUtil.showInviteShare(1, (Activity) activity.mContext, activity.shareContentBean, activity.mIShareHelper);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                    "InviteFriends_WX_click", activity.mUserStorage.getUid());
        } else if (v.getId() == R.id.share_friend) {
            activity.shareToThirdPartUtil.showInviteShare(2, (Activity) activity.mContext, activity.shareContentBean, activity.mIShareHelper);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                    "InviteFriends_WxMoments_click", activity.mUserStorage.getUid());
        } else if (v.getId() == R.id.share_qq) {
            activity.shareToThirdPartUtil.showInviteShare(3, (Activity) activity.mContext, activity.shareContentBean, activity.mIShareHelper);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                    "InviteFriends_QQ_click", activity.mUserStorage.getUid());
        } else if (v.getId() == R.id.share_microblog) {
            activity.shareToThirdPartUtil.showInviteShare(4, (Activity) activity.mContext, activity.shareContentBean, activity.mIShareHelper);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                    "InviteFriends_Weibo_click", activity.mUserStorage.getUid());
        } else if (v.getId() == R.id.share_qr_code) {
            // The QR button does not use the share helper; it opens a new CommonDialog with a QR
            // code of the uid link also used in initShareData.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                    "InviteFriends_FaceToFace_click", activity.mUserStorage.getUid());
            CommonDialog dialog = new CommonDialog(activity.mContext, R.style.dialog);
            QRCodeLinearLayout qrCodeLinearLayout = new QRCodeLinearLayout(activity.mContext, "http://m.rental.example/coupon/get?uid=" + activity.mUserStorage.getUid());
            dialog.init(activity.mContext, qrCodeLinearLayout, null).show();
        } else if (v.getId() == R.id.current_gift_ll) {
            // A click on the tab already shown does nothing, so repeated taps neither reload nor
            // send an event.
            if (activity.mType != 0) {
                // mType is set before setTabSelection because showEmptyOrError and the list
                // callbacks reached from initData check mType to decide whether to draw.
                activity.mType = 0;
                activity.setTabSelection(true, false);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                        "InviteFriends_PresentGiftTab_click", activity.mUserStorage.getUid());
            }
        } else if (v.getId() == R.id.invite_friend_ll) {
            if (activity.mType != 1) {
                activity.mType = 1;
                activity.setTabSelection(false, false);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                        "InviteFriends_InviteFriendsTab_click", activity.mUserStorage.getUid());
            }
        }
    }

    /**
     * 页面点击事件，经 AllClickSingleAspect 切面后再交给 handleClick
     *
     * @param v 点击控件
     */
    @Override
    public void onClick(View v) {
        // The click is not handled here: the activity, view and join point go into an
        // InviteFriendClickClosure, and handleClick runs when AllClickSingleAspect's around advice
        // proceeds with it.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundSingleClick(new InviteFriendClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect leaves as is; sneakyThrow never returns, so the throw
            // in front of it only ends the catch block.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable object itself is
        // thrown.
        throw (T) thrown;
    }
}

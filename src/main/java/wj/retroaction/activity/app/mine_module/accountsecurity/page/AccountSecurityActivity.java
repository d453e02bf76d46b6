/*
 * Shows the account security screen as a vertical list of five rows built from UserStorage: the
 * phone number (masked), three third-party account bindings and the login password. Dagger fills
 * mUserStorage and the presenter in initInjector, and initUiAndListener then wires the
 * RecyclerView, the click listener and mIShareHelper, which needs the injected presenter's
 * listener. initData rebuilds the rows on every onResume and whenever the presenter reports
 * setUserInfoSuccess, so the list follows the stored binding flags. Third-party results return
 * either through onActivityResult, which forwards them to mIShareHelper, or as an event bus
 * message that is passed to the presenter for binding.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.bean.ListItemInfo;
import com.android.businesslibrary.event.WeiXinGetUserinfoEvent;
import com.github.mzule.activityrouter.annotation.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.mine_module.accountsecurity.adapter.ListQuickAdapter;
import wj.retroaction.activity.app.mine_module.accountsecurity.ioc.AccountSecurityModule;
import wj.retroaction.activity.app.mine_module.accountsecurity.ioc.DaggerAccountSecurityComponent;
import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.AccountSecurityPresenter;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.AccountSecurityView;
import wj.retroaction.activity.app.minemodule.R;

/**
 * Description: 账号安全中心 ,该界面涉及第三方登录(微信,微博,qq) ,绑定手机功能 ,修改或者设置登录密码
 * 请查看:{@link AccountSecurityPresenter  } 文件
 * ClassPath:{@link wj.retroaction.activity.app.mine_module.accountsecurity.page.AccountSecurityActivity }
 */
@Router(value = "scheme://userinfo/account_security_activity")
@IshangzuApi(openAnimation = 4, swipeback = true)
public class AccountSecurityActivity extends BaseActivity<AccountSecurityPresenter> implements AccountSecurityView {
    RecyclerView recyclerView;
    // 布局用的对象
    private List<ListItemInfo> mListInfoItem = new ArrayList<>();
    private ListQuickAdapter mQuickAdapter;

    @Inject
    AccountSecurityPresenter accountSecurityPresenter;
    /**
     * Read by initData and by the click listener to pick each row's text and to decide whether a
     * click starts a binding.
     */
    @Inject
    UserStorage mUserStorage;
    /**
     * Created in initUiAndListener, used by the click listener for two of the third-party logins,
     * and given every activity result in onActivityResult.
     */
    IShareHelper mIShareHelper;

    @Override
    public void initInjector() {
        // Must run before initUiAndListener, which reads accountSecurityPresenter.mIShareListener;
        // the module receives this activity.
        DaggerAccountSecurityComponent.builder().applicationComponent(getApplicationComponent())
                .accountSecurityModule(new AccountSecurityModule(this))
                .build().inject(this);
    }

    @Override
    protected boolean useEventBus() {
        // Without this the @Subscriber method recWeiXinUserinfo below would receive nothing.
        return true;
    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("账号安全").setLeftDrawable(R.mipmap.icon_title_back_black);
    }


    @Override
    public void initUiAndListener() {

        recyclerView = (RecyclerView) $(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);


        // Starts with an empty list; rows appear only once initData runs from onResume.
        mQuickAdapter = new ListQuickAdapter(R.layout.item_userinfo, mListInfoItem);

        // Clicks are dispatched by row position; the mapping from position to action lives in
        // AccountSecurityItemClickListener.
        recyclerView.addOnItemTouchListener(new AccountSecurityItemClickListener(this));
        recyclerView.setAdapter(mQuickAdapter);
        // The adapter itself supplies paint, visibility and margin for each divider.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mQuickAdapter)
                .visibilityProvider(mQuickAdapter)
                .marginProvider(mQuickAdapter)
                .build());


        // Reads a field of the injected presenter, so initInjector must already have run.
        mIShareHelper = new IShareHelper(this , accountSecurityPresenter.mIShareListener);
    }

    private void initData() {
        // Clearing first keeps repeated calls, one per onResume and one per successful update,
        // from appending a second set of rows.
        mListInfoItem.clear();

        // The phone counts as bound only if the flag is set and the stored number is non-empty;
        // every other case shows 未绑定.
        if (mUserStorage.isBindPhone()) {
            String phone = mUserStorage.getMobile();
            if (!StringUtils.isEmpty(phone)) {
                String phoneTemp = phone;
                // Only an 11-character number is masked to its first three and last four
                // characters, so 12345678901 becomes 123****8901; a number of any other length is
                // shown unchanged.
                if (phone.length() == 11) {
                    phoneTemp = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
                }
                mListInfoItem.add(new ListItemInfo(false, false, false, false, true, "", "手机号", phoneTemp,
                        "", R.mipmap.icon_my_message, 2));

            } else {
                mListInfoItem.add(new ListItemInfo(false, false, false, false, true, "", "手机号", "未绑定",
                        "", R.mipmap.icon_my_message, 2));
            }
        } else {
            mListInfoItem.add(new ListItemInfo(false, false, false, false, true, "", "手机号", "未绑定",
                    "", R.mipmap.icon_my_message, 2));
        }

        // For each third-party row a bound account hides the right arrow and the click listener
        // ignores the row, while an unbound account shows the arrow and a click starts the
        // binding.
        if (mUserStorage.isBindWeChat()) {
            ListItemInfo itemInfo = new ListItemInfo(false, false, false, false, true, "", "微信号", "已绑定",
                    "", R.mipmap.icon_action, 2);
            itemInfo.setShowRightArrow(false);
            mListInfoItem.add(itemInfo);
        } else {
            ListItemInfo itemInfo = new ListItemInfo(false, false, false, false, true, "", "微信号", "未绑定",
                    "", R.mipmap.icon_action, 2);
            itemInfo.setShowRightArrow(true);
            mListInfoItem.add(itemInfo);
        }


        if (mUserStorage.isBindWeiBo()) {
            ListItemInfo itemInfo = new ListItemInfo(false, false, false, false, true, "", "微博号", "已绑定",
                    "", R.mipmap.icon_youhui_card, 2);
            itemInfo.setShowRightArrow(false);
            mListInfoItem.add(itemInfo);
        } else {
            ListItemInfo itemInfo = new ListItemInfo(false, false, false, false, true, "", "微博号", "未绑定",
                    "", R.mipmap.icon_youhui_card, 2);
            itemInfo.setShowRightArrow(true);
            mListInfoItem.add(itemInfo);
        }

        if (mUserStorage.isBindQQ()) {
            ListItemInfo itemInfo = new ListItemInfo(false, true, false, false, true, "", "QQ号", "已绑定",
                    "", R.mipmap.icon_mysafe_count, 2);
            itemInfo.setShowRightArrow(false);
            mListInfoItem.add(itemInfo);
        } else {
            ListItemInfo itemInfo = new ListItemInfo(false, true, false, false, true, "", "QQ号", "未绑定",
                    "", R.mipmap.icon_mysafe_count, 2);
            itemInfo.setShowRightArrow(true);
            mListInfoItem.add(itemInfo);
        }

        // The value text 修改 or 设置 follows the same isSetPassword flag that ResetPasswordActivity
        // uses to choose its title.
        if (mUserStorage.isSetPassword()) {
            mListInfoItem.add(new ListItemInfo(false, false, true, false, true, "", "登录密码", "修改",
                    "", R.mipmap.icon_mysafe_count, 2));
        } else {
            mListInfoItem.add(new ListItemInfo(false, false, true, false, true, "", "登录密码", "设置",
                    "", R.mipmap.icon_mysafe_count, 2));
        }

        // Needed because the rows were replaced in the list directly rather than through the
        // adapter.
        mQuickAdapter.notifyDataSetChanged();
    }

    /**
     * 每次回到该页面时刷新绑定状态数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Also picks up changes made in ResetPhoneActivity or ResetPasswordActivity once they
        // close and this screen resumes; it needs mQuickAdapter, so it relies on initUiAndListener
        // having run.
        initData();
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left back button is handled; any other title button is ignored.
        switch (clicked) {
            case LEFT:
                finish();
        }

    }


    /**
     * 接收微信第三方  登录绑定事件
     * @param event
     */
    @Subscriber(tag= "WeiXinGetUserinfoEvent")
    private void recWeiXinUserinfo(WeiXinGetUserinfoEvent event) {

        // Only the event's openid is used, and the binding is tagged with WX.
        accountSecurityPresenter.bindWithOther(event.getOpenid(), "WX");
    }


    //=====================================================================================
    //                                      接收Presenter 的响应
    //=====================================================================================
    @Override
    public void setUserInfoSuccess(Object msg) {
        // Rebuilds the rows from mUserStorage as soon as the presenter reports success.
        initData();
    }

    /**
     * A failure leaves the list as it was.
     */
    @Override
    public void setUserInfoFailed() {

    }

    /**
     * Required by AccountSecurityView; this screen does nothing with either result.
     */
    @Override
    public void getNovicePackSuccessed(Object object) {

    }

    @Override
    public void getNovicePackFailed(Object object) {

    }



    //====================================================================================
    //                                  结束Presenter回调
    //====================================================================================





    //====================================================================================
    //                                  处理Intent的回调 (监听第三方  绑定回调)
    //====================================================================================

    /**
     * 接收第三方SDK的回调
     * @param requestCode       请求码
     * @param resultCode        结果码
     * @param data              请求的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the third-party login result would never reach mIShareHelper.
        mIShareHelper.onActivityResult(requestCode ,resultCode , data);
    }




}

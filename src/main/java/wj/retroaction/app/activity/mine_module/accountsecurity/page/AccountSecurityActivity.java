/*
 * Shows the account-security screen as a five-row list built from UserStorage flags: phone,
 * WeChat, Weibo, QQ and login password, in that fixed order. initInjector fills the presenter and
 * storage, and initUiAndListener wires the RecyclerView, the divider decoration and the
 * position-based click listener. onResume, setUserInfoSuccess and updateUI all rebuild the rows
 * through initData, so the list follows whatever UserStorage holds at that moment. WeChat openids
 * arrive as an event bus message and are bound through the presenter, unbinding goes through a
 * confirm dialog, and activity results are forwarded to IShareHelper.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.page;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.baselibrary.AppCommon;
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

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.accountsecurity.adapter.ListQuickAdapter;
import wj.retroaction.app.activity.mine_module.accountsecurity.ioc.AccountSecurityModule;
import wj.retroaction.app.activity.mine_module.accountsecurity.ioc.DaggerAccountSecurityComponent;
import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.AccountSecurityPresenter;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.AccountSecurityView;

@Router("ishangzu://userinfo/account_security_activity")
@IshangzuApi(openAnimation = 4, swipeback = true)
public class AccountSecurityActivity extends BaseActivity<AccountSecurityPresenter> implements AccountSecurityView {

    RecyclerView recyclerView;
    /**
     * Read directly by AccountSecurityItemClickListener for the Weibo and QQ login calls; it is
     * only created in initUiAndListener, so it is null before that runs.
     */
    IShareHelper mIShareHelper;
    /**
     * Injected fields must stay non-private: AccountSecurityActivity_MembersInjector assigns them
     * directly and the click listener reads them.
     */
    @Inject
    AccountSecurityPresenter accountSecurityPresenter;
    @Inject
    UserStorage mUserStorage;

    private ListQuickAdapter mQuickAdapter;
    /**
     * Backing list shared with mQuickAdapter; initData clears and refills this same object instead
     * of replacing it, so the adapter keeps pointing at current data.
     */
    private List<ListItemInfo> mListInfoItem = new ArrayList<>();

    @Override
    public void initInjector() {
        // Fills accountSecurityPresenter and mUserStorage; both are dereferenced in
        // initUiAndListener and initData, so injection has to be done before either runs.
        DaggerAccountSecurityComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .accountSecurityModule(new AccountSecurityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this screen into the event bus that delivers recWeiXinUserinfo.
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
        // The adapter also acts as paint, visibility and margin provider for the divider
        // decoration below, so it decides divider appearance per row.
        mQuickAdapter = new ListQuickAdapter(R.layout.item_userinfo, mListInfoItem);
        // Clicks are resolved by row position, not row content, so the listener depends on the row
        // order that initData produces.
        recyclerView.addOnItemTouchListener(new AccountSecurityItemClickListener(this));
        recyclerView.setAdapter(mQuickAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mQuickAdapter)
                .visibilityProvider(mQuickAdapter)
                .marginProvider(mQuickAdapter)
                .build());
        // Needs accountSecurityPresenter already injected, since its mIShareListener is handed to
        // the helper here.
        mIShareHelper = new IShareHelper(this, accountSecurityPresenter.mIShareListener);
    }


    /**
     * Rebuilds all five rows from UserStorage and refreshes the adapter; the order phone, WeChat,
     * Weibo, QQ, password must match positions 0 to 4 in AccountSecurityItemClickListener.
     */
    private void initData() {
        ListItemInfo itemInfo;
        mListInfoItem.clear();
        if (mUserStorage.isBindPhone()) {
            String phone = mUserStorage.getMobile();
            if (!StringUtils.isEmpty(phone)) {
                String phoneTemp = phone;
                // Only an 11-character number is masked: 13812345678 becomes 138****5678, keeping
                // the first 3 and last 4 characters; any other length is shown as stored.
                if (phone.length() == 11) {
                    phoneTemp = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
                }
                itemInfo = new ListItemInfo(false, false, false, false, true, "", "手机号", phoneTemp, "", R.mipmap.icon_my_message, 2);
            } else {
                itemInfo = new ListItemInfo(false, false, false, false, true, "", "手机号", "未绑定", "", R.mipmap.icon_my_message, 2);
            }
            mListInfoItem.add(itemInfo);
        } else {
            // 还未绑定
            itemInfo = new ListItemInfo(false, false, false, false, true, "", "手机号", "未绑定", "", R.mipmap.icon_my_message, 2);
            mListInfoItem.add(itemInfo);
        }

        // wechat
        if (mUserStorage.isBindWeChat()) {
            itemInfo = new ListItemInfo(false, false, false, false, true, "", "微信号", "已绑定", "", R.mipmap.icon_action, 2);
            mListInfoItem.add(itemInfo);
        } else {
            itemInfo = new ListItemInfo(false, false, false, false, true, "", "微信号", "未绑定", "", R.mipmap.icon_action, 2);
            mListInfoItem.add(itemInfo);
        }

        if (mUserStorage.isBindWeiBo()) {
            itemInfo = new ListItemInfo(false, false, false, false, true, "", "微博号", "已绑定", "", R.mipmap.icon_youhui_card, 2);
            mListInfoItem.add(itemInfo);
        } else {
            itemInfo = new ListItemInfo(false, false, false, false, true, "", "微博号", "未绑定", "", R.mipmap.icon_youhui_card, 2);
            mListInfoItem.add(itemInfo);
        }

        if (mUserStorage.isBindQQ()) {
            itemInfo = new ListItemInfo(false, true, false, false, true, "", "QQ号", "已绑定", "", R.mipmap.icon_mysafe_count, 2);
            mListInfoItem.add(itemInfo);
        } else {
            itemInfo = new ListItemInfo(false, true, false, false, true, "", "QQ号", "未绑定", "", R.mipmap.icon_mysafe_count, 2);
            mListInfoItem.add(itemInfo);
        }

        // The password row's label switches between modify and set depending on whether a password
        // exists; ResetPasswordActivity makes the same check when it opens.
        if (mUserStorage.isSetPassword()) {
            itemInfo = new ListItemInfo(false, false, true, false, true, "", "登录密码", "修改", "", R.mipmap.icon_mysafe_count, 2);
            mListInfoItem.add(itemInfo);
        } else {
            itemInfo = new ListItemInfo(false, false, true, false, true, "", "登录密码", "设置", "", R.mipmap.icon_mysafe_count, 2);
            mListInfoItem.add(itemInfo);
        }
        mQuickAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume makes UserStorage changes made while another screen was in
        // front show up on return.
        initData();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;

            case RIGHT:
                break;
        }
    }

    @Override
    protected AccountSecurityPresenter getChildPresenter() {
        return accountSecurityPresenter;
    }

    /**
     * Binds the openid from the WeChat event through the presenter under the "WX" key, the same
     * key updateUI and showUnbindDailog use for WeChat.
     */
    @org.simple.eventbus.Subscriber(tag = "WeiXinGetUserinfoEvent")
    private void recWeiXinUserinfo(WeiXinGetUserinfoEvent event) {
        accountSecurityPresenter.bindWithOther(event.getOpenid(), "WX");
    }

    @Override
    public void setUserInfoSuccess(Object msg) {
        initData();
    }

    @Override
    public void setUserInfoFailed() {

    }

    @Override
    public void getNovicePackSuccessed(Object object) {

    }

    @Override
    public void getNovicePackFailed(Object object) {

    }

    @Override
    public void updateUI(String thirdparty) {
        // Keys match those the click listener passes to showUnbindDailog; an unknown key clears no
        // flag but still rebuilds the list.
        switch (thirdparty) {
            case "QQ":
                mUserStorage.unbindQQ();
                break;
            case "WEIBO":
                mUserStorage.unbindWeiBo();
                break;
            case "WX":
                mUserStorage.unbindWeChat();
                break;
            default:
                break;
        }
        initData();
        mQuickAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mIShareHelper is only set in initUiAndListener, hence the null check before forwarding
        // the result.
        if (null != mIShareHelper) {
            mIShareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Package-private so the click listener can call it; only the confirm button's listener sends
     * unbindWithOther, with the key it was given.
     */
    final void showUnbindDailog(final String thirdparty) {
        AppCommon.showDialog(mContext, "", "确定解除绑定？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                accountSecurityPresenter.unbindWithOther(thirdparty);
            }
        });
    }

    @Override
    public String getActivityTag() {
        return "Account_page";
    }
}

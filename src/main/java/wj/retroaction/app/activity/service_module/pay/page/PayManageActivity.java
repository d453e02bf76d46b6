/*
 * Hosts the online payment screen: a title bar with back and history buttons, and a pager of two
 * bill pages under a tab indicator. initToolBar puts the two tab titles into mDataList, and
 * initUiAndListener creates the two fragments, gives them to view_pager, then calls
 * initMagicIndicator. There a CommonNavigator gets a PayManageNavigatorAdapter, which reads count
 * and text from mDataList, and is bound to the pager. Tapping a tab goes through
 * TitleClickListener, which reaches back into this activity's view_pager.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.widget.ControlScrollViewPager;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.adapter.PayManageAdapter;
import wj.retroaction.app.activity.service_module.pay.fragment.PayOrderCurrentFragment;
import wj.retroaction.app.activity.service_module.pay.fragment.PayOrderLateFragment;

/**
 * Opened by its router path; the history button in the title leads to the path declared on
 * PayOrderActivity.
 */
@IshangzuApi(openAnimation = -1,swipeback = false)
@Router("ishangzu://service/pay_manage_activity")
public class PayManageActivity extends BaseActivity {

    private MagicIndicator magic_indicator;

    /**
     * Package-visible so TitleClickListener can call setCurrentItem on it through the navigator
     * adapter.
     */
    ControlScrollViewPager view_pager;

    /**
     * Page order here fixes tab order: index 0 is the current bills fragment, index 1 the late
     * bills fragment.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Package-visible tab titles that PayManageNavigatorAdapter reads for both getCount and each
     * title's text.
     */
    List<String> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_paymanage_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clickResId) {
        // LEFT closes the screen; RIGHT opens the payment history list and records which button
        // led there; other buttons are ignored.
        switch (clickResId){
            case LEFT:
                finish();
                break;
            case RIGHT:
                // This path is the one declared by @Router on PayOrderActivity.
                RouterUtil.openActivityByRouter(mContext, "ishangzu://service/service_pay_order_activity");
                //支付历史记录渠道统计（从不同按钮打开支付历史记录页面）
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"PayOnline_OrderList_click");
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        // The screen has no presenter of its own; each fragment does its own loading.
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("在线缴费")
                .setRightImageSrc(R.drawable.title_right_history_selector);
        // Title order must match fragmentList: "应付账单" labels index 0 and "未出账单" labels index 1,
        // which also picks the statistics event in TitleClickListener.
        mDataList.add("应付账单");
        mDataList.add("未出账单");
    }

    @Override
    public void initUiAndListener() {

        magic_indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        view_pager = (ControlScrollViewPager) findViewById(R.id.view_pager);

        PayOrderCurrentFragment payOrderCurrentFragment = new PayOrderCurrentFragment();
        PayOrderLateFragment payOrderLateFragment =  new PayOrderLateFragment();
        fragmentList.add(payOrderCurrentFragment);
        fragmentList.add(payOrderLateFragment);

        view_pager.setAdapter(new PayManageAdapter(getSupportFragmentManager(),fragmentList));

        // Runs after the pager adapter is set, so the indicator is bound to a pager that already
        // has its two pages.
        initMagicIndicator();
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        //前后项自适应
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new PayManageNavigatorAdapter(this));
        magic_indicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with pager swipes; tab taps move the pager through
        // TitleClickListener instead.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    @Override
    public String getActivityTag() {
        return "PayOnline_page";
    }

}

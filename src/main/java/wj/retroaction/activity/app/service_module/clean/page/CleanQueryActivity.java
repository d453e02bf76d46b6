/*
 * Shows the user's cleaning orders as swipeable cards with a dot indicator, or an empty view when
 * there are none. initInjector injects the user storage and presenter and registers on EventBus.
 * initUiAndListener binds views, refreshes the red dot and shows a help dialog the first time each
 * uid opens the page. It then records that visit in preferences and asks the presenter for the
 * list, which comes back through showCleanList or showEmptyView. Clicks pass through
 * AllClickSingleAspect before onClickBody runs, and EventBus events reload the list or the red dot
 * until onDestroy unregisters.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.businessbean.CleanQueryDialogBean;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.transformer.CardPageTransformer;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.CleanForMineRedEvent;
import com.android.businesslibrary.event.CleanOrderDetailEvent;
import com.android.businesslibrary.event.CleanQueryRedEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.android.businesslibrary.widget.CleanServiceDialog;
import com.android.businesslibrary.widget.adlibrary.utils.DisplayUtil;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.service_module.clean.adapter.CleanQueryAdapter;
import wj.retroaction.activity.app.service_module.clean.bean.CleanBean;
import wj.retroaction.activity.app.service_module.clean.ioc.CleanModule;
import wj.retroaction.activity.app.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanQueryPresenter;
import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 保洁查询页面
 */
@IshangzuApi(openAnimation = 4)
@Router("scheme://service/clean_activity")
public class CleanQueryActivity extends BaseActivity<CleanQueryPresenter> implements ICleanQueryView, View.OnClickListener {

    // join point describing onClick, handed to AllClickSingleAspect
    private static JoinPoint.StaticPart onClickStaticPart = null;
    public static final String TAG = CleanQueryActivity.class.getSimpleName();
    ViewPager vpCleanQuery;
    LinearLayout ll_indicator;
    RelativeLayout llContent;
    LinearLayout llEmpty;
    TextView tvTitle;
    View view_red;

    /**
     * Null until the first showCleanList; initViewPage treats null and empty alike.
     */
    private List<CleanBean> mCleans;
    @Inject
    UserStorage mUserStorage;
    /**
     * Per-uid record of whether that user has opened this page; isShowDialog loads it and setSP
     * writes it back.
     */
    private HashMap<String, Boolean> mUserInfo;
    private CleanQueryDialogBean mCleanQueryInfo;
    private CleanQueryAdapter mCleanAdapter;
    @Inject
    CleanQueryPresenter mCleanQueryPresenter;
    private CardPageTransformer mTransformer;


    /**
     * One dot per card, with the list index matching the pager position.
     */
    private List<ImageView> imageViewList = new ArrayList<>();

    static {
        // The static join-point part is built once when the class loads, so every onClick reuses
        // it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CleanQueryActivity.java", CleanQueryActivity.class);
        // Describes onClick(View) as a method-execution join point; this signature is what the
        // aspect sees for each click.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.service_module.clean.page.CleanQueryActivity", "android.view.View", "view",
                "", "void"), 306);
    }

    @Override
    public void initInjector() {
        DaggerICleanComponent.builder()
                .applicationComponent(getApplicationComponent())
                .cleanModule(new CleanModule(this))
                .build()
                .inject(this);
        // Paired with the unregister in onDestroy; without it the @Subscriber methods below never
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The default toolbar is hidden because the layout supplies its own back button and title
        // (iv_back, tv_title).
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        vpCleanQuery = (ViewPager) $(R.id.vp_clean_query);
        ll_indicator = (LinearLayout) $(R.id.ll_indicator);
        llContent = (RelativeLayout) $(R.id.ll_content);
        llEmpty = (LinearLayout) $(R.id.ll_empty);
        tvTitle = (TextView) $(R.id.tv_title);
        view_red = $(R.id.view_red);

        $(R.id.iv_back).setOnClickListener(this);
        $(R.id.iv_repair_help).setOnClickListener(this);
        $(R.id.iv_repair_history).setOnClickListener(this);
        tvTitle.setText("保洁查询");

        //判断是否显示小红点
        isShowRed();

        // isShowDialog must run before setSP: setSP marks this uid as seen, so in the reverse
        // order the dialog would never show.
        if (isShowDialog()) {
            showHelpDialog();
        }
        //第一次进来标示
        setSP();

        // Created before the load request so that showCleanList can use them when results arrive.
        mCleanAdapter = new CleanQueryAdapter(getSupportFragmentManager());
        mTransformer = new CardPageTransformer();
        mCleanQueryPresenter.loadCleanList();
    }

    private void initViewPage() {
        // Null or empty switches to the empty view and returns before the pager or indicator is
        // touched.
        if (mCleans == null || mCleans.size() == 0) {
            showEmptyView();
            return;
        }
        mCleanAdapter.setCleans(mCleans, this);
        vpCleanQuery.setAdapter(mCleanAdapter);
        vpCleanQuery.setPageTransformer(true, mTransformer);
        // Keeps up to four pages on each side of the current one alive instead of recreating them.
        vpCleanQuery.setOffscreenPageLimit(4);
        // Clears the old dots so that a reload rebuilds the indicator instead of appending to it.
        imageViewList.clear();
        ll_indicator.removeAllViews();
        // A single card gets no indicator; two or more get one dot each.
        if (mCleans.size() > 1) {
            ll_indicator.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 10dp left margin, converted to pixels, spaces the dots apart.
            layoutParams.setMargins(DisplayUtil.dip2px(this, 10f), 0, 0, 0);
            for (int i = 0; i < mCleans.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
                if (i == 0) {
                    imageView.setBackgroundResource(R.mipmap.viewpager_clean_indicator_select);
                } else {
                    imageView.setBackgroundResource(R.mipmap.viewpager_clean_indicator_unselect);
                }
                ll_indicator.addView(imageView, layoutParams);
                imageViewList.add(imageView);
                vpCleanQuery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Every dot is first set to selected, then every index other than position
                        // is switched back, so only the dot at position stays selected. For
                        // example, with 3 cards and position 1, dots 0 and 2 end up unselected.
                        for (int i = 0; i < imageViewList.size(); i++) {
                            imageViewList.get(i).setBackgroundResource(R.mipmap.viewpager_clean_indicator_select);
                            if (position != i) {
                                imageViewList.get(i).setBackgroundResource(R.mipmap.viewpager_clean_indicator_unselect);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        } else {
            ll_indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReloadClicked() {
        mCleanQueryPresenter.loadCleanList();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading and error overlay targets the card container.
        return findViewById(R.id.ll_content);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down so that no event reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_clean_query;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    //判断是否显示引导页
    private boolean isShowDialog() {
        // Same preference key that setSP writes; null when nothing has been stored yet.
        mCleanQueryInfo = SPUtils.getObject("sp_clean_query_come", CleanQueryDialogBean.class);
        if (mCleanQueryInfo == null) {
            return true;
        } else {
            mUserInfo = mCleanQueryInfo.getUserComeInfo();
            if (mUserInfo == null) {
                return true;
            }
            // True when this uid has no entry or a false entry. For example, with stored {uidA:
            // true}, uidA gets false and uidB gets true. The null check runs before the Boolean is
            // unboxed.
            return mUserInfo.get(mUserStorage.getUid()) == null || !mUserInfo.get(mUserStorage.getUid());
        }
    }

    private void showHelpDialog() {
        CleanServiceDialog cleanServiceDialog = new CleanServiceDialog(this, R.style.dialog);
        cleanServiceDialog.setContent(getString(R.string.clean_query_dialog_title)
                , getString(R.string.clean_query_dialog_content1)
                , getString(R.string.clean_query_dialog_content2)
                , ""
                , getString(R.string.clean_query_dialog_content4));
        cleanServiceDialog.show();
    }

    /**
     * Runs only when the aspect lets the click proceed; it branches on view id and ignores any
     * other id.
     */
    static final void onClickBody(CleanQueryActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        } else if (view.getId() == R.id.iv_repair_help) {
            activity.showHelpDialog();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_Help_click");
        } else if (view.getId() == R.id.iv_repair_history) {
            // Hides the local red dot and clears its stored flag, then posts CleanForMineRedEvent
            // so subscribers, including this activity's showRed, refresh before the order list
            // opens.
            activity.view_red.setVisibility(View.GONE);
            SPUtils.putObject("sp_clean_order_red", null);
            EventBus.getDefault().post(new CleanForMineRedEvent(), "CleanForMineRedEvent");
            activity.openActivity(CleanOrderActivity.class);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_OrderList_click");
        }
    }

    // the click body runs through AllClickSingleAspect
    @Override
    public void onClick(View view) {
        try {
            // The join point takes this as both this and target and the view as its argument; the
            // args array order must match the indexes ClickClosure.run reads.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, view, point};
            // The aspect decides whether to proceed; onClickBody runs only through the closure.
            aspect.aroundSingleClick(new ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any throwable is passed out unchanged.
            throw rethrow(throwable);
        }
    }

    //是否显示小红点
    private void isShowRed() {
        boolean haveClearRedPoint = RedPointUtils.isHaveClearRedPoint();
        if (haveClearRedPoint) {
            view_red.setVisibility(View.VISIBLE);
        } else {
            view_red.setVisibility(View.GONE);
        }
    }

    @Subscriber(tag = "CleanQueryRedEvent")
    private void updatePage(CleanQueryRedEvent cleanQueryRedEvent) {
        // A reload re-enters showCleanList or showEmptyView, which rebuilds the pager and dots.
        mCleanQueryPresenter.loadCleanList();
    }

    @Subscriber(tag = "CleanOrderDetailEvent")
    private void updateRed(CleanOrderDetailEvent orderDetailEvent) {
        // Refreshes both the red dot and the card list after an order detail change.
        isShowRed();
        mCleanQueryPresenter.loadCleanList();
    }

    @Subscriber(tag = "CleanForMineRedEvent")
    private void showRed(CleanForMineRedEvent cleanForMineRedEvent) {
        isShowRed();
    }

    @Override
    public String getActivityTag() {
        return "Clean_page";
    }

    /**
     * Marks the current uid as having visited and creates the map or bean when none was loaded.
     * Because isShowDialog loaded the existing map first, other users' entries are kept when it is
     * written back.
     */
    private void setSP() {
        if (mUserInfo == null) {
            mUserInfo = new HashMap<String, Boolean>();
        }
        mUserInfo.put(mUserStorage.getUid(), true);
        if (mCleanQueryInfo == null) {
            mCleanQueryInfo = new CleanQueryDialogBean();
        }
        mCleanQueryInfo.setUserComeInfo(mUserInfo);
        SPUtils.putObject("sp_clean_query_come", mCleanQueryInfo);
    }


    @Override
    public void showCleanList(List<CleanBean> response) {
        // Content is shown first; initViewPage may still switch to the empty view when the list is
        // empty.
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        mCleans = response;
        initViewPage();
    }

    @Override
    public void showEmptyView() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeEmptyView() {
        // Only hides the empty view; the content container's visibility is left as it is.
        llEmpty.setVisibility(View.GONE);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type just lets callers write throw rethrow(...), and nothing is
        // ever returned.
        throw (T) thrown;
    }
}

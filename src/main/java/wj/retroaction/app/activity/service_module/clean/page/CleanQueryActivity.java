/*
 * Lists the user's cleaning orders as swipeable cards in a ViewPager with dot indicators, or shows
 * an empty view when there are none. initInjector injects dependencies and registers for EventBus
 * events, which onDestroy unregisters. initUiAndListener wires the views, shows a help dialog once
 * per user id, and asks the presenter to load the list. The presenter answers through
 * showCleanList or showEmptyView, and the subscribed events trigger reloads. Clicks pass through
 * AllClickSingleAspect's around advice via OnClickClosure before reaching the static handleClick.
 */
package wj.retroaction.app.activity.service_module.clean.page;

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
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.transformer.CardPageTransformer;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.CleanForMineRedEvent;
import com.android.businesslibrary.event.CleanOrderDetailEvent;
import com.android.businesslibrary.event.CleanQueryRedEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.android.businesslibrary.widget.DialogUsingHelp;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.clean.adapter.CleanQueryAdapter;
import wj.retroaction.app.activity.service_module.clean.bean.CleanBean;
import wj.retroaction.app.activity.service_module.clean.ioc.CleanModule;
import wj.retroaction.app.activity.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanQueryPresenter;
import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryView;

@Router(value = {"ishangzu://service/clean_activity"})
@IshangzuApi(openAnimation = 4)
public class CleanQueryActivity extends BaseActivity<CleanQueryPresenter> implements ICleanQueryView, View.OnClickListener {
    // Join point metadata for the click handler woven with the single-click aspect
    private static JoinPoint.StaticPart clickStaticPart;
    public static final String TAG = CleanQueryActivity.class.getSimpleName();
    ViewPager vpCleanQuery;
    LinearLayout ll_indicator;
    RelativeLayout llContent;
    LinearLayout llEmpty;
    TextView tvTitle;
    View view_red;
    private CleanQueryAdapter mCleanAdapter;
    private CardPageTransformer mTransformer;
    @Inject
    CleanQueryPresenter mCleanQueryPresenter;
    // Stays null until the first showCleanList; initViewPage treats null and empty alike.
    private List<CleanBean> mCleans;
    // One dot per card, in page order, so index i here matches pager position i in onPageSelected.
    private List<ImageView> imageViewList = new ArrayList<>();

    // Maps a user id to whether that user has already seen the help dialog. isShowDialog loads it
    // and setSP writes to it, so entries for other users on this device are kept.
    private HashMap<String, Boolean> mUserInfo;
    private CleanQueryDialogBean mCleanQueryInfo;
    @Inject
    UserStorage mUserStorage;

    static {
        // Builds the join point description once, when the class loads, so it exists before any
        // onClick.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CleanQueryActivity.java", CleanQueryActivity.class);
        // Describes the public void onClick(View) method, so the aspect sees each click as an
        // execution of that method on this class.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.clean.page.CleanQueryActivity", "android.view.View", "view",
                "", "void"), 306);
    }

    @Override
    public void initInjector() {
        DaggerICleanComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .cleanModule(new CleanModule(this))
                .build()
                .inject(this);
        // Registration lets the @Subscriber methods below receive tagged events. It must be paired
        // with the unregister in onDestroy so a finished activity is not still referenced by the
        // bus.
        EventBus.getDefault().register(this);

    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The shared toolbar is hidden because this layout has its own back button, title and
        // history icons wired in initUiAndListener.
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
        isShowRed();
       // The check must run before setSP, because setSP marks the current user as having seen the
       // dialog. On a first visit nothing is stored, so the dialog shows. setSP then stores
       // uid=true, and the next visit finds true and skips it.
       if (isShowDialog()){ //需要判断有没有显示过Dialog  缓存
            showHelpDialog();
        }
        setSP();//需要设置显示过Dialog  缓存
        // Adapter and transformer are built once here; initViewPage reuses them on every reload.
        mCleanAdapter = new CleanQueryAdapter(getSupportFragmentManager());
        mTransformer = new CardPageTransformer(0.95f, 0.2f);
        // The result arrives asynchronously in showCleanList or showEmptyView.
        mCleanQueryPresenter.loadCleanList();

    }

    private void initViewPage() {
        // A null list (never loaded) and an empty list both fall through to the empty view.
        if (mCleans != null && mCleans.size() != 0) {
            mCleanAdapter.setCleans(mCleans, this);
            vpCleanQuery.setAdapter(mCleanAdapter);
            vpCleanQuery.setPageTransformer(true, mTransformer);
            // Keeps up to 4 pages on each side of the current one alive, so swiping across a few
            // cards does not recreate their fragments.
            vpCleanQuery.setOffscreenPageLimit(4);
            // Old dots are removed from both the list and the container before rebuilding, so a
            // reload with a different card count shows exactly one dot per card.
            imageViewList.clear();
            ll_indicator.removeAllViews();
            // Dots appear only for two or more cards; a single card hides the indicator row.
            if (mCleans != null && mCleans.size() > 1) {
                ll_indicator.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gives each dot a 10dp left margin. The same params object is passed to addView
                // for every dot.
                params.setMargins(DisplayUtil.dp2px(this, 10), 0, 0, 0);

                for (int i = 0; i < mCleans.size(); i++) {
                    ImageView imageView = new ImageView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
                    imageView.setLayoutParams(layoutParams);
                    // The first dot starts selected and the rest unselected, matching page 0.
                    if (i == 0) {
                        imageView.setBackgroundResource(R.mipmap.viewpager_clean_indicator_select);
                    } else {
                        imageView.setBackgroundResource(R.mipmap.viewpager_clean_indicator_unselect);
                    }
                    ll_indicator.addView(imageView, params);
                    imageViewList.add(imageView);

                    vpCleanQuery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Marks every dot selected, then switches all but the current one back
                            // to unselected. With 3 cards and position 1, dot 1 ends selected and
                            // dots 0 and 2 unselected.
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

        } else {
            // Reached when the presenter delivered null or an empty list through showCleanList.
            showEmptyView();
        }

    }

    @Override
    public void onReloadClicked() {
        mCleanQueryPresenter.loadCleanList();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_content);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_clean_query;
    }

    private boolean isShowDialog() {
        // Reads the same key that setSP writes. A missing bean, a missing map, or no entry for
        // this user all mean the dialog should show.
        mCleanQueryInfo = SPUtils.getObject("sp_clean_query_come", CleanQueryDialogBean.class);
        boolean isShow = true;
        if (mCleanQueryInfo == null) {
            isShow = true;
        } else {
            mUserInfo = mCleanQueryInfo.getUserComeInfo();
            if (mUserInfo == null) {
                isShow = true;
            } else {
                // The null test runs first so the Boolean is never unboxed when null. For example,
                // a map {A:true} with current user B gives null, so the dialog shows; for user A
                // it gives true, so it does not.
                isShow = mUserInfo.get(mUserStorage.getUid()) == null || !mUserInfo.get(mUserStorage.getUid());
            }
        }
        return isShow;
    }

    private void showHelpDialog() {
        // Title plus three content lines, all from string resources; also reused by the help icon
        // in handleClick.
        DialogUsingHelp dialog = new DialogUsingHelp(CleanQueryActivity.this, R.style.dialog);
        List<CharSequence> contents = new ArrayList<>();
        contents.add(getString(R.string.clean_query_dialog_content1));
        contents.add(getString(R.string.clean_query_dialog_content2));
        contents.add(getString(R.string.clean_query_dialog_content3));
        dialog.setContent(getString(R.string.clean_query_dialog_title), contents);
        dialog.show();
    }

    private void isShowRed() {
        boolean showRed = RedPointUtils.isHaveClearRedPoint();
        if (showRed) {
            //有清洁红点
            view_red.setVisibility(View.GONE);
        } else {
            view_red.setVisibility(View.GONE);
        }
    }

    // A CleanQueryRedEvent only reloads the card list.
    @Subscriber(tag = "CleanQueryRedEvent")
    private void updatePage(CleanQueryRedEvent CleanQueryRedEvent) {
        mCleanQueryPresenter.loadCleanList();
    }


    // A CleanOrderDetailEvent refreshes the red-dot view and reloads the list.
    @Subscriber(tag = "CleanOrderDetailEvent")
    private void updateRed(CleanOrderDetailEvent cleanOrderDetailEvent) {
        isShowRed();
        mCleanQueryPresenter.loadCleanList();
    }

    @Subscriber(tag = "CleanForMineRedEvent")
    private void showRed(CleanForMineRedEvent cleanForMineRedEvent) {
        isShowRed();
    }

    // mUserInfo and mCleanQueryInfo still hold what isShowDialog loaded, so only the current
    // user's entry changes. When nothing was stored, both are created fresh here.
    private void setSP() {
        if (mUserInfo == null) {
            mUserInfo = new HashMap<>();
        }

        mUserInfo.put(mUserStorage.getUid(), true);
        if (mCleanQueryInfo == null) {
            mCleanQueryInfo = new CleanQueryDialogBean();
        }
        mCleanQueryInfo.setUserComeInfo(mUserInfo);

        // Writes the whole bean back under the key isShowDialog reads.
        SPUtils.putObject("sp_clean_query_come", mCleanQueryInfo);
    }


    @Override
    public void showCleanList(List<CleanBean> cleans) {
        // Content is made visible before initViewPage, which switches to the empty view itself if
        // the list turns out empty.
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        mCleans = cleans;
        initViewPage();
    }


    @Override
    public void showEmptyView() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);

    }

    @Override
    public void closeEmptyView() {
        llEmpty.setVisibility(View.GONE);
    }

    // Static entry point called only from OnClickClosure.run with the activity and view captured
    // in onClick. It dispatches on the clicked view's id, and any other id does nothing.
    static final void handleClick(CleanQueryActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        } else if (view.getId() == R.id.iv_repair_help) {
            activity.showHelpDialog();
            // The help icon reopens the same dialog shown on first visit and logs a help-click
            // action.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"Clean_Help_click");

        } else if (view.getId() == R.id.iv_repair_history) {

            // Hides the red dot at once, stores null under the order red-dot key, and posts
            // CleanForMineRedEvent before opening the order list. This activity's own showRed
            // subscriber also receives that event.
            activity.view_red.setVisibility(View.GONE);
            SPUtils.putObject("sp_clean_order_red", null);
            EventBus.getDefault().post(new CleanForMineRedEvent(), "CleanForMineRedEvent");
            activity.openActivity(CleanOrderActivity.class);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"Clean_OrderList_click");

        }

    }

    // Routes the click through the single-click aspect, which then runs handleClick
    @Override
    public void onClick(View view) {
        try {
            // The join point carries this activity as both this and target, with the clicked view
            // as its only argument.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order must match what OnClickClosure.run reads: index 0 is the activity, 1 the
            // view, and 2 the join point.
            Object[] args = {this, view, point};
            aspect.aroundSingleClick(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or the handler is rethrown unchanged through
            // sneakyThrow, so checked exceptions escape without being declared or wrapped.
            throw CleanQueryActivity.<RuntimeException>sneakyThrow(throwable);
        }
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

    @Override
    protected CleanQueryPresenter getChildPresenter() {
        return mCleanQueryPresenter;
    }

    @Override
    public String getActivityTag() {
        return "Clean_page";
    }

    // The cast to T is erased at runtime, so the original throwable is thrown as is. The
    // RuntimeException return type exists only so callers can write throw before the call; it
    // never returns.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

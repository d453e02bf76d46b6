/*
 * Drives the home screen: it binds views, sets up the city picker, the banner carousel and click
 * routing, asks the injected presenter for every section, and fills each section when the
 * presenter calls back through the HomeView methods. The selected city is kept in LocationManager,
 * and the ACTION_CITY_ALL_FLUSH event, whose subscriber reloads all sections, ties together the
 * city dialog, the startup city check and the first location fix. Clicks on the fragment's own
 * views pass through the single-click aspect to onClickBody. EventBus registration follows
 * onResume and onPause, and the message and profile red dots are refreshed on resume and on push
 * events.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.util.firstad.AdPresenter;
import com.android.baselibrary.widget.MyTextView;
import com.android.baselibrary.widget.RefreshLayout;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.CurrentLocationBean;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.analysis.AnalysisUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.HomeAdBean;
import com.android.businesslibrary.bean.Response_Banner;
import com.android.businesslibrary.event.Event_Home;
import com.android.businesslibrary.push.PushBeanEvent;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.update.IGetUpdateListener;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.android.businesslibrary.widget.HomeCityDialog;
import com.android.businesslibrary.widget.adlibrary.bean.AdInfo;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.mainmodule.MainActivity;
import wj.retroaction.activity.app.mainmodule.R;
import wj.retroaction.activity.app.mainmodule.bean.home.Item_CitySelect;
import wj.retroaction.activity.app.mainmodule.bean.home.Response_Ad;
import wj.retroaction.activity.app.mainmodule.bean.home.Response_HomeInfo;
import wj.retroaction.activity.app.mainmodule.bean.home.Response_Service;
import wj.retroaction.activity.app.mainmodule.ioc.home.DaggerHomeComponent;
import wj.retroaction.activity.app.mainmodule.ioc.home.HomeModule;
import wj.retroaction.activity.app.mainmodule.presenter.home.HomePresenter;
import wj.retroaction.activity.app.mainmodule.view.HomeView;

/**
 * The helper listener classes in this package read and write the package-private fields directly
 * (mContext, mUserStorage, city, mdialog, noticeDialog, adClick, titlebar_iv_left, cityList), so
 * those fields must keep package access.
 */
@IshangzuApi(openAnimation = -1, swipeback = false)
public class HomeFragment_3_2 extends BaseFragment<HomePresenter> implements HomeView, View.OnClickListener {
    public static final String TAG = "HomeFragment";
    /**
     * Set in initUiAndListener; the click bodies, image loads and helper listeners read it, so
     * they depend on the view having been bound.
     */
    Context mContext;
    /**
     * Created at the end of initUiAndListener; isShowMsgRed binds it to the message icon or
     * removes it.
     */
    BadgeView badgeView;

    private Activity mActivity;
    TextView city;
    ImageView titlebar_iv_left, pinpai_img, nearby_img, tongqin_img, people_img, zhengzu_img, hezu_img;
    TextView localName, people_name;
    RefreshLayout swipeLayout;
    MyTextView people_content;
    LinearLayout titlebar_iv_right, pinpai, zhengzu, hezu;
    ScrollView scrollView;
    /**
     * The latest popup built by showAdDialog; the popup's two listeners and onResume dismiss it.
     */
    Dialog noticeDialog;
    View include_home_product, include_home_article;

    /**
     * Cleared after the first refresLocation call, so the city check, ad load and full refresh
     * there happen once per fragment instance.
     */
    private boolean isFrstLoad = true;
    /**
     * Stay 0.0 until refresLocation sees a location with a non-empty address; the nearby click
     * logs them.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * Replaced by each tap on the city title and dismissed by the dialog's listeners.
     */
    HomeCityDialog mdialog;
    /**
     * Fixed-size list from Arrays.asList; its order must match the position cases in the city
     * dialog's item listener, and loadCity and refresLocation test located cities against it by
     * exact match.
     */
    List<String> cityList = Arrays.asList("杭州", "上海", "南京", "苏州");
    private List<AdInfo> advList = new ArrayList<>();
    AdPresenter adPresenter;

    ConvenientBanner convenientBanner;
    LinearLayout product;

    /**
     * Supplied by initInjector; loadNetDate and initAdDate call it.
     */
    @Inject
    HomePresenter mHomePresenter;
    /**
     * Supplies the uid for most click log calls; also filled by initInjector.
     */
    @Inject
    UserStorage mUserStorage;

    private IGetUpdateListener mIGetUpdateListener;

    private static final String TAG_ = "Index_page";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_home_3_2;
    }

    @Override
    public void initInjector() {
        // Fills the two @Inject fields from the home module built around this view.
        DaggerHomeComponent.builder().applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule(this)).build().inject(this);
    }

    @Override
    public void initUiAndListener(View view) {
        city = (TextView) view.findViewById(R.id.city);
        titlebar_iv_left = (ImageView) view.findViewById(R.id.titlebar_iv_left);
        swipeLayout = (RefreshLayout) view.findViewById(R.id.swipeLayout);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        localName = (TextView) view.findViewById(R.id.localName);
        tongqin_img = (ImageView) view.findViewById(R.id.tongqin_img);
        people_img = (ImageView) view.findViewById(R.id.people_img);
        people_name = (TextView) view.findViewById(R.id.people_name);
        people_content = (MyTextView) view.findViewById(R.id.people_content);
        pinpai_img = (ImageView) view.findViewById(R.id.pinpai_img);
        zhengzu_img = (ImageView) view.findViewById(R.id.zhengzu_img);
        hezu_img = (ImageView) view.findViewById(R.id.hezu_img);
        zhengzu_img = (ImageView) view.findViewById(R.id.zhengzu_img);
        zhengzu = (LinearLayout) view.findViewById(R.id.zhengzu);
        hezu = (LinearLayout) view.findViewById(R.id.hezu);
        zhengzu = (LinearLayout) view.findViewById(R.id.zhengzu);
        pinpai = (LinearLayout) view.findViewById(R.id.pinpai);
        titlebar_iv_right = (LinearLayout) view.findViewById(R.id.titlebar_iv_right);
        nearby_img = (ImageView) view.findViewById(R.id.nearby_img);
        include_home_product = (View) view.findViewById(R.id.include_home_product);
        include_home_article = (View) view.findViewById(R.id.include_home_article);

        //点击事件
        view.findViewById(R.id.nearby_text).setOnClickListener(this);
        view.findViewById(R.id.tongqin_text).setOnClickListener(this);
        // showFindHouseIcon later replaces the listener on these three tiles with dedicated ones
        // that open the matching search.
        view.findViewById(R.id.pinpai).setOnClickListener(this);
        view.findViewById(R.id.zhengzu).setOnClickListener(this);
        view.findViewById(R.id.hezu).setOnClickListener(this);
        view.findViewById(R.id.local_view).setOnClickListener(this);
        view.findViewById(R.id.titlebar_iv_right).setOnClickListener(this);
        view.findViewById(R.id.weituo_btn).setOnClickListener(this);

        // Set before the loads below; callbacks, click bodies and image loads all read mContext.
        mContext = getContext();
        mActivity = getActivity();
        // The host is cast to MainActivity, which throws ClassCastException for any other host;
        // showAd and showAdError report completion through it.
        mIGetUpdateListener = (MainActivity) mActivity;
        // Registered before loadCity posts the refresh event, so refreshDate can receive it.
        EventBus.getDefault().register(this);
        // refresLocation uses it to request the start-page ad on its first call.
        adPresenter = new AdPresenter(getActivity());
        loadCity();

        // Sets up the carousel with the still-empty image list; showBanner refills the pages when
        // banner data arrives.
        initBanner();
        initAdDate();
        loadNetDate();
        // Pull to refresh reloads every section and asks MainActivity to locate again;
        // completeBannerFlush stops the spinner.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNetDate();
                //定位
                MainActivity activity = (MainActivity) getActivity();
                activity.getLocationService();
            }
        });

        // A 5 by 5 circle badge anchored top-right, shown on the message icon by isShowMsgRed.
        badgeView = BadgeFactory.createCircle(getActivity()).setBadgeGravity(Gravity.RIGHT | Gravity.TOP).setBadgeBackground(getResources().getColor(R.color.zise_normal)).setWidthAndHeight(5, 5);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    /**
     * Built once by the static block; each onClick makes a fresh join point from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeFragment_3_2.java", HomeFragment_3_2.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2", "android.view.View", "view", "",
                "void"), 282);
    }

    /**
     * Dispatches by view id; ids without a branch fall through and nothing happens.
     */
    static final void onClickBody(final HomeFragment_3_2 self, View view, JoinPoint jp) {
        if (view.getId() == R.id.nearby_text) {
            //公司找房
            RouterUtil.openActivityByRouter(self.mContext, "scheme://findhouse/findhouse_by_company_activity");
            SendGaRequectUtil.getInstance().sendAppActionRequest(self.mUserStorage.getUid(), "index_Company_click");
        } else if (view.getId() == R.id.tongqin_text) {
            //通勤找房
            RouterUtil.openActivityByRouter(self.mContext, "scheme://findhouse/findhouse_by_commute_activity");
            SendGaRequectUtil.getInstance().sendAppActionRequest(self.mUserStorage.getUid(), "index_TongQin_click");
        } else if (view.getId() == R.id.local_view) {
            //当前位置附近
            CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
            if (currentLocationBean != null) {
                String address = currentLocationBean.getAddress();
                if (StringUtils.isEmpty(address)) {
                    AppCommon.dialog(self.mContext, "无法获取您的位置");
                } else {
                    if (!LocationManager.isInService()) {
                        AppCommon.dialog(self.mContext, "您不在示例服务范围");
                    } else {
                        if (!LocationManager.isInSelectCity()) {
                            AppCommon.dialog(self.mContext, "您不在所选的城市范围内");
                        } else {
                            RouterUtil.openActivityByRouter(self.mContext, "scheme://findhouse/company_list_activity?command=nearby");
                            // Reuses the location label in the log with its prefix swapped, e.g.
                            // '当前所在: X Road' becomes '地点: X Road'.
                            String remarkName = self.localName.getText().toString();
                            if (remarkName.contains("当前所在")) {
                                remarkName = remarkName.replace("当前所在", "地点");
                            }
                            // Logs the coordinates cached by refresLocation, which are still
                            // 0.0,0.0 if it has not yet seen an address.
                            SendGaRequectUtil.getInstance().sendAppActionRequest(self.mUserStorage.getUid(), "index_Near_click", "经纬度:" + self.latitude + "," + self.longitude + ";" + remarkName);
                        }
                    }
                }
            } else {
                AppCommon.dialog(self.mContext, "无法获取您的位置");
            }
        } else if (view.getId() == R.id.titlebar_iv_right) {
            //消息列表
            RouterUtil.openActivityByRouter(self.mContext, "scheme://userinfo/my_message_activity");
            SendGaRequectUtil.getInstance().sendAppActionRequest(self.mUserStorage.getUid(), "index_MyMessage_click");
        } else if (view.getId() == R.id.weituo_btn) {
            //业主委托
            String url = "http://m.homes.example/" + LocationManager.getCityNameForAbbr()+"/app/ownset/" ;
            RouterUtil.openActivityByRouter(self.mContext, "scheme://findhouse/webview_yezhu_activity"+"?url="+url);
            SendGaRequectUtil.getInstance().sendAppActionRequest(self.mUserStorage.getUid(), "index_Entrust_click");
        }
    }

    @Override
    public void onClick(View view) {
        //通过单击切面执行点击逻辑
        try {
            // Captures this fragment as this and target and the clicked view as argument;
            // onClickBody runs only if the aspect proceeds through the closure.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
            aspectOf.aroundSingleClick(new HomeFragment_3_2$OnClickClosure(
                    new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any throwable from the advice out unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    /**
     * 定位和先加载城市
     */
    private void loadCity() {
        initCity();
        // Hangzhou is the title when there is no location or the located city is not in cityList.
        String titleName = "杭州";
        CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
        // With no location the title shows Hangzhou but the stored city name is left as it was.
        if (currentLocationBean != null) {
            // The located city, after getCityName3, is compared with cityList by exact string; a
            // name not in the list resets the stored city to Hangzhou.
            String locationName = LocationManager.getCityName3(LocationManager.getCurrentLocation().getCity());
            if (cityList.contains(locationName)) {
                titleName = locationName;
                LocationManager.setCityName(locationName);
            } else {
                LocationManager.setCityName("杭州");
            }
        }

        EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");//通知其他界面一起刷新
        city.setText(titleName);
        // Each call installs a fresh picker listener on the title.
        city.setOnClickListener(new HomeFragment_3_2$2(this));


    }

    /**
     * 加载网络数据
     */
    private void loadNetDate() {
        // Called at startup, on pull to refresh and for each ACTION_CITY_ALL_FLUSH event, so every
        // call requests all six sections again.
        mHomePresenter.loadBanner();//获取banner列表数据
        mHomePresenter.loadHouseist();//邻居点评列表
        mHomePresenter.loadArticleList();//邻居号列表
        mHomePresenter.loadFindHouseIcon();//获取找房图标
        mHomePresenter.loadProduct();//获取最新产品广告
        //获取租客心动故事
        mHomePresenter.loadPeople();
    }

    /**
     * Skips the popup ad only when MainActivity reports an origin of trag or outdate; an empty or
     * any other origin loads it.
     */
    public void initAdDate() {
        MainActivity mainActivity = (MainActivity) getActivity();
        String fromIn = mainActivity.getFromIn();
        if (StringUtils.isEmpty(fromIn)) {
            mHomePresenter.loadAd();
        } else {
            if (fromIn.equals("trag") || fromIn.equals("outdate")) {
                //别显示
            } else {
                mHomePresenter.loadAd();
            }
        }
    }

    private void initBanner() {
        // The page list may still be empty here; showBanner later rebuilds the pages with the same
        // holder type and the refilled list.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {

            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, date_banner_string);

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes date_banner, which showBanner fills in the same order as the
                // image list, so the tapped image and its action line up.
                Event_Home.jumpActionBanner(mContext, date_banner.get(position));
                String handleType = "1";
                String projectId = date_banner.get(position).getId() + "";
                String shareType = "5";
                // Reports the tap with fixed handle type 1 and share type 5 along with the banner
                // id.
                AnalysisUtils.POST_1018(handleType, projectId, shareType);
                ShareToThirdPartUtil.mFrom_id = projectId;

                SendGaRequectUtil.getInstance().sendAppActionRequest(mUserStorage.getUid(), "index_Banner_click", projectId);

            }
        });
        //设置指示器
        convenientBanner.setPageIndicator(new int[]{R.mipmap.icon_home_banner_a, R.mipmap.icon_home_banner_aa});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //设置自动轮播
        convenientBanner.startTurning(3000);
        convenientBanner.setManualPageable(true);
    }

    /**
     * 构建城市选择列表
     */
    private void initCity() {
        List<Item_CitySelect> payItemList = new ArrayList<Item_CitySelect>();
        for (String list1 : cityList) {
            Item_CitySelect pay_bean = new Item_CitySelect();
            pay_bean.setMsg(list1);
            payItemList.add(pay_bean);
        }
    }

    /**
     * Parallel lists: entry i of the image list is the image of entry i of date_banner; showBanner
     * clears and refills both together.
     */
    private List<String> date_banner_string = new ArrayList<>();
    private List<Response_Banner.ObjBean> date_banner = new ArrayList<>();//图片集合

    /**
     * Set when the popup image is tapped and never cleared here; onResume uses it to dismiss the
     * popup.
     */
    boolean adClick = false;

    /**
     * 轮播列表
     *
     * @param imgList
     */
    @Override
    public void showBanner(List<Response_Banner.ObjBean> imgList) {
        // Clears and refills the existing lists instead of replacing them, so the carousel's click
        // listener keeps reading the current data.
        date_banner.clear();
        date_banner.addAll(imgList);
        date_banner_string.clear();
        for (Response_Banner.ObjBean item : imgList) {
            date_banner_string.add(item.getImg());
        }
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {

            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, date_banner_string);
        Log.e("--->", scrollView.getScrollY() + "");
        // After a section changes, the scroll view returns to the top if it was scrolled down; the
        // people, product and icon callbacks do the same.
        if (scrollView.getScrollY() != 0) scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void showServiceList(List<Response_Service.ObjBean> imgList) {

    }

    @Override
    public void showHouseList(List<Response_Service.ObjBean> imgList) {

    }

    /**
     * 展示文章
     *
     * @param homeAdBean
     */
    @Override
    public void showArticle(final HomeAdBean homeAdBean) {
        // Hides the card for a null bean, a null or empty list, or a null first entry; only the
        // first entry is ever displayed.
        if (homeAdBean == null || homeAdBean.getObj() == null || homeAdBean.getObj().size() == 0 || homeAdBean.getObj().get(0) == null) {
            include_home_article.setVisibility(View.GONE);
            return;
        }
        include_home_article.setVisibility(View.VISIBLE);
        ImageView img = (ImageView) include_home_article.findViewById(R.id.img);
        TextView title = (TextView) include_home_article.findViewById(R.id.title1);
        TextView content = (TextView) include_home_article.findViewById(R.id.content);
        GlideUtils.getInstance().LoadContextBitmap(mContext, homeAdBean.getObj().get(0).getImg(), img, R.mipmap.loading, R.mipmap.loading, GlideUtils.LOAD_BITMAP);
        //是否有标题
        if (StringUtils.isNotEmpty(homeAdBean.getObj().get(0).getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText(StringUtils.filterNull(homeAdBean.getObj().get(0).getTitle()));
        } else {
            title.setVisibility(View.GONE);
        }
        //是否有描述
        if (StringUtils.isNotEmpty(homeAdBean.getObj().get(0).getBanner_desc())) {
            content.setVisibility(View.VISIBLE);
            content.setText(StringUtils.filterNull(homeAdBean.getObj().get(0).getBanner_desc()));
        } else {
            content.setVisibility(View.GONE);
        }

        // A new listener carrying this bean replaces the previous one on every call.
        include_home_article.setOnClickListener(new HomeFragment_3_2$6(this, homeAdBean));
    }

    @Override
    public void showAd(Response_Ad.ObjBean adData) {
        // A null ad shows no popup but still reports completion below.
        if (adData != null) {
            String img = adData.getImg();
            String banner_type = adData.getBanner_type();
            String url = adData.getUrl();
            showAdDialog(img, banner_type, url, adData);
        }
        // Reports the AD step complete whether or not a popup was shown; showAdError reports the
        // same flag, so MainActivity hears of it on success and on error.
        if (null != mIGetUpdateListener)
            mIGetUpdateListener.getUpdataComplete(IGetUpdateListener.DIALOG_FLAG.AD);
    }

    @Override
    public void showAdError() {
        if (null != mIGetUpdateListener)
            mIGetUpdateListener.getUpdataComplete(IGetUpdateListener.DIALOG_FLAG.AD);
    }

    //广告图
    public void showAdDialog(String img, final String pageType, final String url, final Response_Ad.ObjBean adData) {
        // Each call builds a new dialog and overwrites noticeDialog; the listeners and onResume
        // act only on the latest one.
        noticeDialog = new Dialog(mContext, R.style.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.ad_dialog_new, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.ad_dialog);
        GlideUtils.getInstance().LoadContextBitmap(mContext, img, imageView, R.drawable.white, R.drawable.white, GlideUtils.LOAD_BITMAP);
        imageView.setOnClickListener(new HomeFragment_3_2$7(this, pageType, url, adData));
        ImageView imageClose = (ImageView) v.findViewById(R.id.update_id_close);
        imageClose.setOnClickListener(new HomeFragment_3_2$8(this));
        noticeDialog.setContentView(v);
        // Cancelable, so the back key also closes it, and that path leaves adClick unchanged.
        noticeDialog.setCancelable(true);
        noticeDialog.show();
    }

    /**
     * 租客心动故事
     *
     * @param bean
     */
    @Override
    public void showInfo_people(Response_HomeInfo bean) {
        // Reads bean.getObj() without a null check, so bean and its obj must be non-null for this
        // callback.
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, bean.getObj().getImg(), people_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
        people_content.setText(bean.getObj().getContent());
        people_name.setText("by " + bean.getObj().getTitle());
        Log.e("--->", scrollView.getScrollY() + "");
        if (scrollView.getScrollY() != 0) scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * 最新产品
     *
     * @param bean
     */
    @Override
    public void showInfo_product(final HomeAdBean bean) {
        // Same guard as the article card: any missing piece hides the product section.
        if (bean == null || bean.getObj() == null || bean.getObj().size() == 0 || bean.getObj().get(0) == null) {
            include_home_product.setVisibility(View.GONE);
            return;
        }
        include_home_product.setVisibility(View.VISIBLE);
        ImageView product_img = (ImageView) include_home_product.findViewById(R.id.product_img);
        GlideUtils.getInstance().LoadContextBitmap(mContext, bean.getObj().get(0).getImg(), product_img, R.mipmap.loading, R.mipmap.loading, GlideUtils.LOAD_BITMAP);

        // The listener carries this bean; only its first entry is used on click.
        include_home_product.setOnClickListener(new HomeFragment_3_2$9(this, bean));
        Log.e("--->", scrollView.getScrollY() + "");
        if (scrollView.getScrollY() != 0) scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * 找房图标
     */
    @Override
    public void showFindHouseIcon(List<Response_Service.ObjBean> imgList) {
        // Matches items by exact title and calls equals on it, so each title must be non-null;
        // unmatched titles are skipped, and the company and commute tiles keep the fragment's own
        // listener.
        for (Response_Service.ObjBean item : imgList) {
            if (item.getTitle().equals("公司找房")) {
                // Company and commute icons get corner radius 4, while the three apartment icons
                // are drawn as circles.
                GlideUtils.getInstance().LoadContextRoundBitmapDefault(mContext, item.getImg(), nearby_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP, 4);
            } else if (item.getTitle().equals("通勤找房")) {
                GlideUtils.getInstance().LoadContextRoundBitmapDefault(mContext, item.getImg(), tongqin_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP, 4);
            } else if (item.getTitle().equals("品牌公寓")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getImg(), pinpai_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
                // Replaces the fragment listener on this tile with one that opens the matching
                // apartment search.
                pinpai.setOnClickListener(new HomeFragment_3_2$10(this));
            } else if (item.getTitle().equals("整租公寓")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getImg(), zhengzu_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
                zhengzu.setOnClickListener(new HomeFragment_3_2$11(this));
            } else if (item.getTitle().equals("合租公寓")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getImg(), hezu_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
                hezu.setOnClickListener(new HomeFragment_3_2$12(this));
            }
        }
        Log.e("--->", scrollView.getScrollY() + "");
        if (scrollView.getScrollY() != 0) scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void completeBannerFlush() {
        // Stops the pull-to-refresh spinner started by the swipe.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void hideArticle() {
        include_home_article.setVisibility(View.GONE);
    }

    @Override
    public void hideInfoProduct() {
        include_home_product.setVisibility(View.GONE);
    }

    /**
     * Reloads every section when a city change, the startup city check or the first location fix
     * posts this tag, while the fragment is registered.
     */
    @Subscriber(tag = "ACTION_CITY_ALL_FLUSH")
    public void refreshDate(String temp) {
        loadNetDate();
    }

    /**
     * Updates the location label and cached coordinates on each call; on the first call it also
     * redoes the city check, requests the start-page ad for the stored city and posts the full
     * refresh.
     */
    public void refresLocation() {
        //定位矫正设置本地图片
        CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
        // Coordinates are cached only when an address exists; otherwise the label shows a locating
        // message and the previous coordinates stay.
        if (currentLocationBean != null && StringUtils.isNotEmpty(currentLocationBean.getAddress())) {
            String address = currentLocationBean.getAddress();
            latitude = currentLocationBean.getLatitude();
            longitude = currentLocationBean.getLongitude();
            localName.setText("当前所在: " + address);
        } else {
            localName.setText("正在定位...");
        }
        // The first location fix applies the same cityList check and Hangzhou fallback as
        // loadCity.
        if (isFrstLoad) {
            //刷新广告(定位和选择城市)
            String titleName = "杭州";
            if (currentLocationBean != null) {
                String locationName = LocationManager.getCityName3(LocationManager.getCurrentLocation().getCity());
                if (cityList.contains(locationName)) {
                    titleName = locationName;
                    LocationManager.setCityName(locationName);
                } else {
                    LocationManager.setCityName("杭州");
                }
            }
            city.setText(titleName);
            //加载广告
            adPresenter.getAd("APP", LocationManager.getCityName2(), "START_PAGE");
            //刷新整个界面
            EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");
            // Cleared last, so if a step above throws, the first-load block runs again on the next
            // call.
            isFrstLoad = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers on every resume to pair with the unregister in onPause.
        EventBus.getDefault().register(this);
        // After a tapped ad has jumped away, the popup is closed on return; adClick is not reset,
        // so later resumes dismiss again.
        if (adClick && noticeDialog != null) noticeDialog.dismiss();
        isShowMsgRed();
        isShowMineRed(4);//第四个
    }

    //显示未读消息数
    @Subscriber(tag = "IM_PUSH")
    public void showPoint_IM(String temp) {
        // Reads the stored customer-service IM count, defaulting to 0, adds it to the red-point
        // tally and then refreshes the message badge.
        int imNum = (int) SPUtils.get("SP_IM_KEFU", 0);
        RedPointUtils.addIMNum(imNum);
        isShowMsgRed();
    }

    @Subscriber(tag = "PushBeanEvent")
    public void showPoint_MSG(PushBeanEvent event) {
        isShowMsgRed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, the fragment misses city refresh and push events; onResume registers again
        // and refreshes both badges.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getActivityTag() {
        return TAG_;
    }

    /**
     * 消息界面是否显示红点
     */
    private void isShowMsgRed() {
        // badgeView is created in initUiAndListener, so this must not run before the view is
        // bound.
        if (RedPointUtils.isHaveMessageRedPoint()) {
            badgeView.bind(titlebar_iv_right);
        } else {
            badgeView.unbind();
        }
    }

    /**
     * 我的界面是否显示红点
     *
     * @param num
     */
    private void isShowMineRed(int num) {
        // num selects which MainActivity badge to show or hide; onResume passes 4.
        MainActivity activity = (MainActivity) getActivity();
        if (RedPointUtils.isHaveMineRedPoint()) {
            activity.showBageView(num);
        } else {
            activity.deleteBageView(num);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as is.
        throw (T) thrown;
    }

    //网络图片控件
    class NetworkImageHolderView implements Holder<String> {
        /**
         * Each holder owns one ImageView created in createView and reused by UpdateUI, so
         * createView must run first.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches each banner to fill the page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads with the fragment's mContext rather than the context passed in, showing the
            // loading icon as placeholder and on error.
            GlideUtils.getInstance().LoadContextBitmap(mContext, data, imageView, R.mipmap.loading, R.mipmap.loading, GlideUtils.LOAD_BITMAP);
        }
    }

}

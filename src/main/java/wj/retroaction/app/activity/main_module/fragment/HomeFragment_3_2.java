/*
 * Runs the home tab fragment. It binds the layout's views, asks the injected HomePresenter for
 * banner, article, product, people, icon and ad data, and renders each result through its HomeView
 * callbacks. City and location state live in LocationManager. Setting a city posts
 * ACTION_CITY_ALL_FLUSH, and its subscriber refreshDate reloads every section. Taps on the
 * fragment's own buttons pass through the single-click aspect before onClickBody runs, and the
 * nearby button also passes through a location-permission aspect before onLocalClickBody runs.
 * initUiAndListener must run first, because most other methods read the views, mContext and badge
 * it assigns.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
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
import com.android.baselibrary.businessbean.CurrentLocationBean;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.EventBusUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.util.firstad.AdPresenter;
import com.android.baselibrary.widget.MyTextView;
import com.android.baselibrary.widget.RefreshLayout;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.analysis.AnalysisUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.aop.CheckPermissionAspect;
import com.android.businesslibrary.bean.HomeAdBean;
import com.android.businesslibrary.bean.Response_Banner;
import com.android.businesslibrary.bean.pushbean.PushNotificationEventBean;
import com.android.businesslibrary.event.Event_Home;
import com.android.businesslibrary.push.PushBeanEvent;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.update.IGetUpdateListener;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.android.businesslibrary.widget.HomeCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.main_module.R;
import wj.retroaction.app.activity.main_module.bean.home.Item_CitySelect;
import wj.retroaction.app.activity.main_module.bean.home.Response_Ad;
import wj.retroaction.app.activity.main_module.bean.home.Response_HomeInfo;
import wj.retroaction.app.activity.main_module.bean.home.Response_Service;
import wj.retroaction.app.activity.main_module.ioc.home.DaggerHomeComponent;
import wj.retroaction.app.activity.main_module.ioc.home.HomeModule;
import wj.retroaction.app.activity.main_module.page.MainActivity;
import wj.retroaction.app.activity.main_module.presenter.home.HomePresenter;
import wj.retroaction.app.activity.main_module.view.HomeView;

@IshangzuApi(openAnimation = -1, swipeback = false)
public class HomeFragment_3_2 extends BaseFragment<HomePresenter> implements HomeView, View.OnClickListener {
    public static final String TAG = "HomeFragment";
    private static final String TAG_ = "Index_page";
    private static Annotation permissionAnnotation;
    /**
     * Static join-point description for onClick; localClickPoint below does the same job for
     * onLocalClick.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    private static JoinPoint.StaticPart localClickPoint = null;
    @Inject
    HomePresenter mHomePresenter;
    @Inject
    UserStorage mUserStorage;
    View include_home_product;
    View include_home_article;
    TextView city;
    TextView localName;
    RefreshLayout swipeLayout;
    ConvenientBanner convenientBanner;
    ImageView tongqin_img;
    LinearLayout titlebar_iv_right;
    ImageView pinpai_img;
    ImageView nearby_img;
    TextView people_name;
    MyTextView people_content;
    ImageView people_img;
    ImageView zhengzu_img;
    ImageView hezu_img;
    LinearLayout zhengzu;
    LinearLayout hezu;
    LinearLayout pinpai;
    LinearLayout product;
    /**
     * True until refresLocation first runs its city sync; after that, location updates only
     * refresh the address label.
     */
    private boolean isFrstLoad = true;
    /**
     * The ad pop-up created by showAdDialog, and null until an ad arrives. AdClickListener,
     * CloseAdClickListener and onResume all close it.
     */
    Dialog noticeDialog;
    ScrollView scrollView;
    /**
     * Order matters: CitySelectListener maps positions 0 to 3 onto these names. loadCity and
     * refresLocation fall back to the name in position 0 when the located city is not listed.
     */
    List<String> cityList = Arrays.asList("杭州", "上海", "南京", "苏州");
    private Activity mActivity;
    Context mContext;
    /**
     * The city picker, replaced by a new dialog on every title tap in ChangeCityClickListener.
     */
    HomeCityDialog mdialog;
    ImageView titlebar_iv_left;
    BadgeView badgeView;
    private IGetUpdateListener mIGetUpdateListener;
    private ImageView iconView;
    AdPresenter adPresenter;
    /**
     * Set by AdClickListener once the ad image is tapped; onResume uses it to close the pop-up.
     */
    boolean adClick=false;


    /**
     * Parallel lists kept in step by showBanner. The URLs feed the banner pages, and the bean at
     * the same index serves that page's tap.
     */
    private List<String> date_banner_string = new ArrayList<>();
    private List<Response_Banner.ObjBean> date_banner = new ArrayList<>();
    /**
     * Copied by refresLocation only when an address is known, so the value stays 0 until then. The
     * nearby-tap log includes it.
     */
    private double latitude = 0;
    private double longitude = 0;

    static {
        initPoints();
    }

    /**
     * Both descriptions are built once, at class load. onClick and onLocalClick then attach each
     * call's runtime objects to them.
     */
    private static void initPoints() {
        Factory factory = new Factory("HomeFragment_3_2.java", HomeFragment_3_2.class);
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.main_module.fragment.HomeFragment_3_2", "android.view.View", "view", "",
                "void"), 291);
        localClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onLocalClick",
                "wj.retroaction.app.activity.main_module.fragment.HomeFragment_3_2", "", "", "", "void"), 984);
    }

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
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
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
        include_home_product = view.findViewById(R.id.include_home_product);
        include_home_article = view.findViewById(R.id.include_home_article);

        // The host must be MainActivity, or the cast throws ClassCastException. The plugin icon
        // that showIcon controls belongs to that activity.
        MainActivity activity=(MainActivity)getActivity();
        iconView=activity.iv_plugin;
        view.findViewById(R.id.nearby_text).setOnClickListener(this);
        view.findViewById(R.id.tongqin_text).setOnClickListener(this);
        // pinpai, zhengzu and hezu start with this fragment as listener, but onClickBody has no
        // branch for their ids. A tap on them does nothing until showFindHouseIcon attaches their
        // own listeners.
        view.findViewById(R.id.pinpai).setOnClickListener(this);
        view.findViewById(R.id.zhengzu).setOnClickListener(this);
        view.findViewById(R.id.hezu).setOnClickListener(this);
        view.findViewById(R.id.local_view).setOnClickListener(this);
        view.findViewById(R.id.titlebar_iv_right).setOnClickListener(this);
        view.findViewById(R.id.weituo_btn).setOnClickListener(this);
        mContext = getContext();

        mActivity = getActivity();
        // The same host is later notified by showAd and showAdError.
        mIGetUpdateListener = (MainActivity) mActivity;

        // Registered before loadCity posts ACTION_CITY_ALL_FLUSH, so refreshDate can receive that
        // post.
        EventBus.getDefault().register(this);

        // Starts the host's location service. The fragment reads the outcome only later, through
        // LocationManager.
        getLocation();

        // refresLocation requests the start-page ad through this presenter on its first call, so
        // the presenter must exist by then.
        adPresenter=new AdPresenter(getActivity());
        loadCity();
        initBanner();
        initAdDate();
        loadNetDate();

        // Pull-to-refresh reloads every section and asks for the location again.
        // completeBannerFlush is the callback that stops the spinner.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNetDate();
                //1.网络获取数据，2.定位
                getLocation();
            }
        });

        // A small circle badge; isShowMsgRed attaches it to the message button or removes it.
        badgeView = BadgeFactory.createCircle(getActivity())
                .setBadgeGravity(Gravity.RIGHT | Gravity.TOP)
                .setBadgeBackground(getResources().getColor(R.color.zise_normal))
                .setWidthAndHeight(5, 5);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    /**
     * Dispatches on the tapped view's id, and ids with no branch are ignored. Most branches open a
     * router route and log an action event with the user id. The local_view branch defers to
     * onLocalClick so the location-permission check applies.
     */
    static final void onClickBody(HomeFragment_3_2 fragment, View v, JoinPoint point) {
        if (v.getId() == R.id.nearby_text) {
            RouterUtil.openActivityByRouter(fragment.mContext, "ishangzu://findhouse/findhouse_by_company_activity");
            SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(), "index_Company_click");
        } else if (v.getId() == R.id.tongqin_text) {
            RouterUtil.openActivityByRouter(fragment.mContext, "ishangzu://findhouse/findhouse_by_commute_activity");
            SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(), "index_TongQin_click");
        } else if (v.getId() == R.id.local_view) {
            fragment.onLocalClick();

        } else if (v.getId() == R.id.titlebar_iv_right) {
            RouterUtil.openActivityByRouter(fragment.mContext, "ishangzu://userinfo/my_message_activity");
            SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(), "index_MyMessage_click");

        } else if (v.getId() == R.id.weituo_btn) {
            // The current city abbreviation from LocationManager becomes a path segment, so the
            // page follows the last city that was set.
            String url = "http://m.rentapp.example/" + LocationManager.getCityNameForAbbr() + "/app/ownset/";
            RouterUtil.openActivityByRouter(fragment.mContext, "ishangzu://findhouse/webview_yezhu_activity?url=" + url);
            SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(), "index_Entrust_click");
        }
    }

    /**
     * Does not handle the tap directly. It wraps this fragment, the view and a join point in a
     * HomeClickClosure and lets the single-click aspect decide whether onClickBody runs. Any
     * Throwable from the advice is rethrown unchecked.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundSingleClick(new HomeClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    //经过权限切面检查定位权限后再执行
    @Permission({Manifest.permission.ACCESS_FINE_LOCATION})
    private void onLocalClick() {
        // The closure has no view; LocalClickClosure carries only this fragment and the join point
        // into onLocalClickBody.
        try {
            JoinPoint point = Factory.makeJP(localClickPoint, this, this);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new LocalClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // The reflective lookup happens only while the cache is empty; after that, every call
            // reuses the stored annotation.
            if (annotation == null) {
                annotation = HomeFragment_3_2.class.getDeclaredMethod("onLocalClick").getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            // The aspect receives the annotation listing fine-location permission, and
            // onLocalClickBody runs only if the advice proceeds the closure.
            aspect.aroundJoinPoint(proceedingPoint, (Permission) annotation);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Checks run in order. A missing location or an empty address gives the cannot-locate dialog.
     * Outside the service area gives a second dialog. Inside the selected city opens the nearby
     * list and logs the tap. Anything else gives the not-in-city dialog.
     */
    static final void onLocalClickBody(HomeFragment_3_2 fragment, JoinPoint point) {
        fragment.getLocation();//再重新获取一次当前位置
        // Nothing waits for the request above; the bean read here is whatever LocationManager
        // holds at this moment.
        CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
        if (currentLocationBean != null) {
            String address = currentLocationBean.getAddress();
            if (StringUtils.isEmpty(address)) {
                AppCommon.dialog(fragment.mContext, "无法获取您的位置");
            } else if (!LocationManager.isInService()) {//判断是否在服务范围
                AppCommon.dialog(fragment.mContext, "您不在蓝鲸服务范围");
            } else if (LocationManager.isInSelectCity()) {//判断是否在所选城市范围内

                RouterUtil.openActivityByRouter(fragment.mContext, "ishangzu://findhouse/company_list_activity?command=nearby");
                // The log reuses the label from refresLocation, with its current-location prefix
                // swapped. With latitude 30.2, longitude 120.1 and label '当前所在: X', the value
                // becomes '经纬度:30.2,120.1;地点: X'.
                String remarkName = fragment.localName.getText().toString();
                if (remarkName.contains("当前所在")) {
                    remarkName = remarkName.replace("当前所在", "地点");
                }
                SendGaRequectUtil.getInstance().sendAppActionRequest(fragment.mUserStorage.getUid(),
                        "index_Near_click", "经纬度:" + fragment.latitude + "," + fragment.longitude + ";" + remarkName);
            } else {
                AppCommon.dialog(fragment.mContext, "您不在所选的城市范围内");
            }
        } else {
            AppCommon.dialog(fragment.mContext, "无法获取您的位置");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both calls are needed: the base class gets the result, and MPermissionUtils also sees
        // it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Picks the title city. It starts from the default, switches to the located city if cityList
     * contains it, and without coarse-location permission falls back to LocationManager's stored
     * name. For example, a located city missing from the list makes both the title and the stored
     * name the default.
     */
    private void loadCity() {
        initCity();
        String titleName = "杭州";
        CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
        if (currentLocationBean != null) {
            // getCityName3 converts the located city into the form cityList uses, so contains can
            // match it.
            String locationName = LocationManager.getCityName3(LocationManager.getCurrentLocation().getCity());

            if (cityList.contains(locationName)) {
                titleName = locationName;
                LocationManager.setCityName(locationName);
            } else {
                LocationManager.setCityName("杭州");
            }

        }

        //如果没有定位权限
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // This overrides any located choice above, so the title shows whatever name
            // LocationManager holds at this point.
            titleName = LocationManager.getCityName();
        }

        // Triggers refreshDate and a full reload; the picker listener is attached only after this.
        EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");

        city.setText(titleName);
        city.setOnClickListener(new ChangeCityClickListener(this));
    }

    /**
     * Sends every home request at once. Each result comes back through its own HomeView callback,
     * so no order between them is assumed here.
     */
    private void loadNetDate() {
        mHomePresenter.loadBanner();
        mHomePresenter.loadHouseist();
        mHomePresenter.loadArticleList();
        mHomePresenter.loadFindHouseIcon();
        mHomePresenter.loadProduct();
        mHomePresenter.loadPeople();

        mHomePresenter.loadIconAndBanner("MY_USER_CENTER_BANNER");
        mHomePresenter.loadIconAndBanner("SUSPENSION_PENDANT_ICON");
    }


    /**
     * 处理首页广告的请求
     * 在MainActivity中通过传递参数，来判定请求结果分流
     */
    public void initAdDate() {
        // Requires MainActivity as host. A null or empty entry source and any unrecognised value
        // both request the ad.
        final MainActivity activity = (MainActivity) getActivity();
        final String fromActivity = activity.getFromIn();
        if (StringUtils.isEmpty(fromActivity)) {//不是Trag
            mHomePresenter.loadAd();
        } else if (fromActivity.equals("trag") || fromActivity.equals("outdate")) {
            //是Trag直接进入就不需要使用其他的广阿德

        } else {
            mHomePresenter.loadAd();
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        //设置img数据
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, date_banner_string);

        // position indexes date_banner, which showBanner keeps aligned with the image URLs the
        // pages display.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Event_Home.jumpActionBanner(mContext, date_banner.get(position));


                String handleType="1";
                // Concatenating with an empty string turns the id into text, so id 42 becomes
                // "42". That text is used for the analytics call, the share source and the log.
                String projectId = date_banner.get(position).getId()+""  ;
                String shareType="5";
                AnalysisUtils.POST_1018(handleType,projectId,shareType);
                ShareToThirdPartUtil.mFrom_id=projectId;
                SendGaRequectUtil.getInstance().sendAppActionRequest(mUserStorage.getUid(), "index_Banner_click",projectId);

            }
        });
        convenientBanner.setPageIndicator(new int[]{R.mipmap.icon_home_banner_a, R.mipmap.icon_home_banner_aa});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Pages advance automatically every 3000 ms.
        convenientBanner.startTurning(3000);
        convenientBanner.setManualPageable(true);//设置允许点击滚动
    }

    //城市选择
    private void initCity() {
        // Wraps each supported city name in an Item_CitySelect, keeping cityList's order.
        List<Item_CitySelect> payItemList = new ArrayList<>();
        for (String item : cityList) {
            Item_CitySelect city = new Item_CitySelect();
            city.setMsg(item);
            payItemList.add(city);
        }

    }

    /**
     * Refills both lists in place, then resets the pages with a new holder factory. date_banner is
     * filled first so page taps resolve against the new data.
     */
    @Override
    public void showBanner(List<Response_Banner.ObjBean> imgList) {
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
        Log.e("--->", "" + scrollView.getScrollY());
        // Jumps back to the top only if the user has scrolled. The people, product and icon
        // renderers repeat the same check.
        if (scrollView.getScrollY() != 0)
            scrollView.fullScroll(ScrollView.FOCUS_UP);
    }


    @Override
    public void showServiceList(List<Response_Service.ObjBean> imgList) {

    }

    @Override
    public void showHouseList(List<Response_Service.ObjBean> imgList) {

    }

    /**
     * The card is hidden unless item 0 exists. The title and description each hide when their text
     * is empty. A new ArticleClickListener bound to this bean replaces any earlier one.
     */
    @Override
    public void showArticle(final HomeAdBean adBean) {

        if (adBean == null || adBean.getObj() == null || adBean.getObj().size() == 0 || adBean.getObj().get(0) == null) {
            include_home_article.setVisibility(View.GONE);
            return;
        }
        include_home_article.setVisibility(View.VISIBLE);
        ImageView img = (ImageView) include_home_article.findViewById(R.id.img);
        TextView title = (TextView) include_home_article.findViewById(R.id.title1);
        TextView content = (TextView) include_home_article.findViewById(R.id.content);


        GlideUtils.getInstance().LoadContextBitmap(mContext, adBean.getObj().get(0).getImg(), img, R.mipmap.loading, R.mipmap.loading, GlideUtils.LOAD_BITMAP);
        if (StringUtils.isNotEmpty(adBean.getObj().get(0).getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText(StringUtils.filterNull(adBean.getObj().get(0).getTitle()));
        } else {
            title.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(adBean.getObj().get(0).getBanner_desc())) {
            content.setVisibility(View.VISIBLE);
            content.setText(StringUtils.filterNull(adBean.getObj().get(0).getBanner_desc()));
        } else {
            content.setVisibility(View.GONE);
        }

        include_home_article.setOnClickListener(new ArticleClickListener(this, adBean));
    }



    /**
     * The pop-up appears only for a non-null ad, but the host is notified with DIALOG_FLAG.AD
     * either way, just as showAdError does.
     */
    @Override
    public void showAd(final Response_Ad.ObjBean adData) {
        if (adData != null) {
            String img = adData.getImg();
            String banner_type = adData.getBanner_type();
            final String url = adData.getUrl();
            showAdDialog(img, banner_type, url,adData);
        }
        if (mIGetUpdateListener != null) {
            mIGetUpdateListener.getUpdataComplete(IGetUpdateListener.DIALOG_FLAG.AD);
        }
    }

    @Override
    public void showAdError() {
        if (mIGetUpdateListener != null) {
            mIGetUpdateListener.getUpdataComplete(IGetUpdateListener.DIALOG_FLAG.AD);
        }
    }


    /**
     * 广告加载
     */
    public void showAdDialog(String img, final String pageType, final String url, final Response_Ad.ObjBean adData) {
        // Each call builds a new dialog and overwrites noticeDialog. The listeners below read that
        // field at tap time, so they act on the newest dialog.
        noticeDialog = new Dialog(mContext, R.style.common_dialog);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.ad_dialog_new, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.ad_dialog);

        GlideUtils.getInstance().LoadContextBitmap(mContext, img, imageView, R.drawable.white, R.drawable.white, GlideUtils.LOAD_BITMAP);
        imageView.setOnClickListener(new AdClickListener(this, pageType, url, adData));
        ImageView imageClose = (ImageView) v.findViewById(R.id.update_id_close);
        imageClose.setOnClickListener(new CloseAdClickListener(this));
        noticeDialog.setContentView(v);
        // Back closes the pop-up, but a touch outside it does not.
        noticeDialog.setCancelable(true);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();
    }

    @Override
    public void showInfo_people(Response_HomeInfo bean) {
        // Expects bean and its obj to be non-null. The byline is "by " plus the title, so title X
        // shows "by X".
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, bean.getObj().getImg(), people_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
        people_content.setText(bean.getObj().getContent());
        people_name.setText("by " + bean.getObj().getTitle());

        Log.e("--->", "" + scrollView.getScrollY());
        if (scrollView.getScrollY() != 0)
            scrollView.fullScroll(ScrollView.FOCUS_UP);

    }

    @Override
    public void showInfo_product(final HomeAdBean bean) {
        // Same guard as showArticle: the section hides unless item 0 exists, and the product
        // listener is bound to this bean.
        if (bean == null || bean.getObj() == null || bean.getObj().size() == 0 || bean.getObj().get(0) == null) {
            include_home_product.setVisibility(View.GONE);
            return;
        }
        include_home_product.setVisibility(View.VISIBLE);

        ImageView product_img = (ImageView) include_home_product.findViewById(R.id.product_img);
        GlideUtils.getInstance().LoadContextBitmap(mContext, bean.getObj().get(0).getImg(), product_img, R.mipmap.loading, R.mipmap.loading, GlideUtils.LOAD_BITMAP);
        include_home_product.setOnClickListener(new ProductClickListener(this, bean));

        Log.e("--->", "" + scrollView.getScrollY());
        if (scrollView.getScrollY() != 0)
            scrollView.fullScroll(ScrollView.FOCUS_UP);

    }

    @Override
    public void showFindHouseIcon(List<Response_Service.ObjBean> imgList) {
        // Items are matched by exact title, and unmatched titles are skipped. The three apartment
        // tiles get their own click listeners here, which replace this fragment as their listener.
        for (Response_Service.ObjBean item : imgList) {
            if (item.getTitle().equals("公司找房")) {
                GlideUtils.getInstance().LoadContextRoundBitmapDefault(mContext, item.getImg(), nearby_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP, 4);
            } else if (item.getTitle().equals("通勤找房")) {
                GlideUtils.getInstance().LoadContextRoundBitmapDefault(mContext, item.getImg(), tongqin_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP, 4);
            } else if (item.getTitle().equals("品牌公寓")) {
                GlideUtils.getInstance().LoadContextBitmap(mContext, item.getImg(), pinpai_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
                pinpai.setOnClickListener(new BrandHouseClickListener(this));
            } else if (item.getTitle().equals("整租公寓")) {
                GlideUtils.getInstance().LoadContextBitmap(mContext, item.getImg(), zhengzu_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
                zhengzu.setOnClickListener(new RentHouseClickListener(this));

            } else if (item.getTitle().equals("合租公寓")) {
                GlideUtils.getInstance().LoadContextBitmap(mContext, item.getImg(), hezu_img, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
                hezu.setOnClickListener(new SharedHouseClickListener(this));

            }

        }
        Log.e("--->", "" + scrollView.getScrollY());
        if (scrollView.getScrollY() != 0)
            scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void completeBannerFlush() {
        // Called when the banner request completes, which ends the pull-to-refresh spinner.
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

    @Override
    public void showIcon(Response_Banner.ObjBean objBean) {
        // iconView belongs to MainActivity. A null bean or an empty image hides it.
        if(objBean!=null&& StringUtils.isNotEmpty(objBean.getImg())){
            iconView.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().LoadContextBitmap(mContext, objBean.getImg(), iconView, R.color.color_white, R.color.color_white, "");
        }else{
            iconView.setVisibility(View.GONE);
        }

    }


    @Override
    public void showMineBanner(Response_Banner response_banner) {
        // Forwards the banner over EventBus under the "Response_Banner" tag, for whichever
        // subscriber listens for it.
        EventBusUtil.postEventByEventBus(response_banner,"Response_Banner");
    }

    /**
     * Each ACTION_CITY_ALL_FLUSH post, from loadCity, refresLocation or CitySelectListener,
     * reloads all sections.
     */
    @Subscriber(tag = "ACTION_CITY_ALL_FLUSH")
    public void refreshDate(String temp) {
        //城市切换重新获取数据
        loadNetDate();
    }

    /**
     * 根据当前定位更新位置显示，首次加载时同步城市并刷新数据
     */
    public void refresLocation() {
        CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
        // Coordinates are copied only together with a non-empty address. Otherwise the previous
        // values stay and the label shows the locating text.
        if (currentLocationBean != null && StringUtils.isNotEmpty(currentLocationBean.getAddress())) {
            String address = currentLocationBean.getAddress();
            latitude = currentLocationBean.getLatitude();
            longitude = currentLocationBean.getLongitude();
            localName.setText("当前所在: " + address);
        } else {
            localName.setText("正在定位...");
        }

        // The first call syncs the title city like loadCity does, but without the permission
        // check. It stores the city only when a location exists, requests the start-page ad for
        // the stored city, and posts the reload event. Later calls only update the label.
        if (isFrstLoad) {
            String titleName = "杭州";
            if (currentLocationBean != null) {
                String locationName = LocationManager.getCityName3(LocationManager.getCurrentLocation().getCity());
                if (cityList.contains(locationName)) {
                    titleName = locationName;
                }
                LocationManager.setCityName(titleName);
            }
            city.setText(titleName);
            adPresenter.getAd("APP",LocationManager.getCityName2(),"START_PAGE");

            EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");
            isFrstLoad = false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-registers because onPause unregisters. After that it closes a pop-up that was already
        // tapped and re-evaluates both red-dot badges.
        EventBus.getDefault().register(this);
        if(adClick&&noticeDialog!=null)
            noticeDialog.dismiss();
        isShowMsgRed();
        isShowMineRed(4);

    }

    @Subscriber(tag = "IM_PUSH")
    public void showPoint_IM(String temp) {
        // The count stored under SP_IM_KEFU, or 0 when absent, is added to RedPointUtils before
        // the badge is re-evaluated.
        int imNum = (int) SPUtils.get("SP_IM_KEFU", 0);
        RedPointUtils.addIMNum(imNum);
        isShowMsgRed();
    }

    /**
     * Service, article and recommendation pushes only re-evaluate the message badge.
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
    public void  RecommendShowPoint(PushBeanEvent event){
        isShowMsgRed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here stops event delivery while the fragment is paused; onResume registers
        // again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Banner page holder. createView makes one ImageView per page, and UpdateUI loads that page's
     * URL into it using the fragment's mContext rather than the context passed in.
     */
    class NetworkImageHolderView implements Holder<String> {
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
            GlideUtils.getInstance().LoadContextBitmap(mContext, data, imageView, R.mipmap.loading, R.mipmap.loading, GlideUtils.LOAD_BITMAP);
        }
    }

    @Override
    public String getActivityTag() {
        return TAG_;
    }

    /**
     * Attaches the badge to the message button when RedPointUtils reports unread messages, and
     * detaches it otherwise.
     */
    private void isShowMsgRed() {
        if (RedPointUtils.isHaveMessageRedPoint()) {
            badgeView.bind(titlebar_iv_right);
        } else {
            badgeView.unbind();
        }
    }

    /**
     * Shows or removes the host activity's badge, passing num through unchanged.
     */
    private void isShowMineRed(int num) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (RedPointUtils.isHaveMineRedPoint()) {
            mainActivity.showBageView(num);
        } else {
            mainActivity.deleteBageView(num);
        }
    }

    /**
     * 获取地址信息
     */
    private void getLocation() {
        // Requires MainActivity as host. Location is delivered only through that activity's
        // service.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getLocationService();
    }

    /**
     * Throws any Throwable unchecked through a generic cast, so onClick and onLocalClick can
     * rethrow aspect failures without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

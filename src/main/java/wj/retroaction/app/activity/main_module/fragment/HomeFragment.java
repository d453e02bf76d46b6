/*
 * Runs the home tab: it binds the header, the banner carousel, the module list and the popup ad,
 * and keeps the selected city in step with LocationManager. HomePresenter is injected by Dagger
 * with this fragment as its view. It is driven from initUiAndListener and calls back into the
 * HomeViewNew methods (showBanner, showHomeData, showAd, showIcon, showMineBanner,
 * completeBannerFlush). Any city change, whether from the first location fix, the city dialog or
 * loadCity, posts ACTION_CITY_ALL_FLUSH on the default EventBus, and refreshDate answers it by
 * reloading all network data. Several methods cast getActivity() to MainActivity, so the fragment
 * must be hosted by MainActivity.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.android.baselibrary.widget.NoScrollRecyclerView;
import com.android.baselibrary.widget.RefreshLayout;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.transformer.CardPageTransformer;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.analysis.AnalysisUtils;
import com.android.businesslibrary.bean.Response_Banner;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;
import com.android.businesslibrary.event.Event_Home;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.findhouse_module.findhouse.page.MapFindHouseActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchHouseActivity;
import wj.retroaction.app.activity.main_module.R;
import wj.retroaction.app.activity.main_module.adapter.home.HomeTypeAdapter;
import wj.retroaction.app.activity.main_module.bean.home.HomeModuleDataBean;
import wj.retroaction.app.activity.main_module.bean.home.HomeTypeBean;
import wj.retroaction.app.activity.main_module.bean.home.Item_CitySelect;
import wj.retroaction.app.activity.main_module.bean.home.Response_Ad;
import wj.retroaction.app.activity.main_module.ioc.home.DaggerHomeComponent;
import wj.retroaction.app.activity.main_module.ioc.home.HomeModule;
import wj.retroaction.app.activity.main_module.page.MainActivity;
import wj.retroaction.app.activity.main_module.presenter.home.HomePresenter;
import wj.retroaction.app.activity.main_module.view.HomeViewNew;

/**
 * Acts as the presenter's view, the click listener for its search and map views, and the
 * pull-to-refresh listener. It is subscribed on the default EventBus to the ACTION_CITY_ALL_FLUSH
 * and IM_PUSH tags.
 */
@IshangzuApi(openAnimation = -1, swipeback = false)
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeViewNew,View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "HomeFragment";
    /**
     * Returned from getActivityTag.
     */
    private static final String TAG_ = "Index_page";
    /**
     * Filled by initInjector; initUiAndListener and every refresh call it, so injection must have
     * happened before the views are set up.
     */
    @Inject
    HomePresenter mHomePresenter;
    @Inject
    UserStorage mUserStorage;
    private Context mContext;
    private Activity mActivity;
    /**
     * Holds the host activity, which is told the AD dialog step is complete in every outcome: ad
     * shown, no ad, or ad error.
     */
    private IGetUpdateListener mIGetUpdateListener;
    //首页头部
    TextView city;
    ImageView title_bar_iv_left;//头部城市选择
    ImageView title_iv_left;//头部城市选择
    ConvenientBanner convenientBanner;//首页广告栏
    RefreshLayout swipeLayout;
    private ImageView iv_banner_default;
    private ImageView iv_map_icon;//地图找房
    private TextView tv_search;//搜索栏
    //首页底部
    private NoScrollRecyclerView rv_home_list;//首页底部模块的展示
    private RelativeLayout rl_home_list;
    private ImageView iv_bottom;//底部logo
    //广告图标
    private ImageView iconView;
    //是否是第一次加载页面
    private boolean isFirstLoad = true;
    /**
     * The order matters: setCity maps dialog positions 0 to 3 onto these four names, so adding a
     * city means adding a case there too. Arrays.asList gives a fixed-size list.
     */
    private List<String> cityList = Arrays.asList("杭州","上海", "南京" ,"苏州" );
    HomeCityDialog mDialog;
    Dialog noticeDialog;
    /**
     * Created in initUiAndListener; refresLocation dereferences it on the first fix, so that call
     * must come after view setup.
     */
    AdPresenter adPresenter;
    private CardPageTransformer mTransformer;
    /**
     * Set when the popup ad image is tapped; onResume reads it to dismiss the dialog when the user
     * comes back.
     */
    boolean adClick = false;
    /**
     * latitude, longitude and remarkName are written by refresLocation and read by onLocalClick
     * for its analytics event.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String remarkName = "";  //当前地址
    /**
     * One instance is reused for every map click; initCityLatLng overwrites its coordinates before
     * the map page opens.
     */
    LocationIntentBean locationIntentBean = new LocationIntentBean();
    /**
     * Replaced by a new adapter on every showHomeData call; the one built in initAdapter only
     * shows the empty list.
     */
    private HomeTypeAdapter multipleItemAdapter;

    //首页顶部banner
    private List<String> data_banner_string = new ArrayList<>();
    /**
     * Kept parallel to data_banner_string by showBanner: entry i supplies the click data for the
     * page whose image URL is entry i of the string list.
     */
    private List<Response_Banner.ObjBean> data_banner = new ArrayList<>();
    //首页模块
    List<HomeTypeBean> listItems  = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_home;
    }

    /**
     * Passing this to HomeModule is how the injected presenter gets this fragment as its view.
     */
    @Override
    public void initInjector() {
        DaggerHomeComponent.builder().applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule(this))
                .build().inject(this);
    }

    /**
     * The order of steps matters. Views are bound before listeners and the adapter are attached.
     * EventBus registration comes before loadCity, so the ACTION_CITY_ALL_FLUSH that loadCity
     * posts can reach refreshDate. loadNetDate then also requests the same data directly.
     */
    @Override
    public void initUiAndListener(View view) {
        city = view.findViewById(R.id.city);
        title_bar_iv_left = view.findViewById(R.id.title_bar_iv_left);
        title_iv_left = view.findViewById(R.id.title_bar_iv_left);
        convenientBanner = view.findViewById(R.id.convenientBanner);
        swipeLayout = view.findViewById(R.id.swipeLayout);
        iv_map_icon = view.findViewById(R.id.iv_map_icon);
        tv_search = view.findViewById(R.id.tv_search);
        rv_home_list = view.findViewById(R.id.rv_home_list);
        rl_home_list = view.findViewById(R.id.rl_home_list);
        iv_bottom = view.findViewById(R.id.iv_bottom);
        iv_banner_default = view.findViewById(R.id.iv_banner_default);
        swipeLayout.setOnRefreshListener(this);
        // Starts with the spinner off; completeBannerFlush clears it again after each banner load.
        swipeLayout.setRefreshing(false);

        //初始化模块适配器
        initAdapter();
        MainActivity mainActivity= (MainActivity) getActivity();
        // The floating icon belongs to the host activity, and this fragment only toggles it
        // through showIcon.
        iconView = mainActivity.iv_plugin;
        tv_search.setOnClickListener(this);
        iv_map_icon.setOnClickListener(this);
        mContext=getContext();
        mActivity=getActivity();
        mIGetUpdateListener = (MainActivity)mActivity;
        EventBus.getDefault().register(this);
        getLocation();
        adPresenter = new AdPresenter(getActivity());
        loadCity();
        initBanner();
        initAdDate();
        loadNetDate();
    }

    /**
     * The layout is vertical with nested scrolling off on the RecyclerView. It starts with an
     * empty listItems and null module data, so nothing shows until showHomeData swaps in a filled
     * adapter.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_home_list.setHasFixedSize(true);
        rv_home_list.setNestedScrollingEnabled(false);
        rv_home_list.setLayoutManager(linearLayoutManager);
        multipleItemAdapter = new HomeTypeAdapter(listItems,null,mContext);
        rv_home_list.setAdapter(multipleItemAdapter);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // Hides the base toolbar; the city label and search bar come from this fragment's own
        // layout.
        setToolBarVisible(View.GONE);
    }

    /**
     * The map icon fills locationIntentBean with the current city's centre, then opens
     * MapFindHouseActivity with it. The search bar opens SearchHouseActivity. Both send an action
     * event through SendGaRequectUtil.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_map_icon) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_INTENT_ACTIVITY",locationIntentBean);
            bundle.putInt("cmdFrom", 120);
            initCityLatLng();
            openActivity(MapFindHouseActivity.class,bundle);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_Map_click");
        }else if (view.getId() == R.id.tv_search){
            openActivity(SearchHouseActivity.class);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_Search_click");
        }

    }

    /**
     * 初始化不同城市坐标
     */
    private void initCityLatLng() {
        // The city code is compared as a string. A code other than the four handled here leaves
        // the bean with whatever coordinates it already held.
        String cityCode = LocationManager.getCityCode();
        if (cityCode.equals("0571")){
            locationIntentBean.setLatitude(30.25364);//杭州经纬度
            locationIntentBean.setLongitude(120.173695);
        }else if(cityCode.equals("021")){//上海，31.231241,121.474775
            locationIntentBean.setLatitude(31.231241);
            locationIntentBean.setLongitude(121.474775);
        }else if(cityCode.equals("025")){
            locationIntentBean.setLatitude(32.075995);
            locationIntentBean.setLongitude(118.791393);
        }else if(cityCode.equals("0512")){
            locationIntentBean.setLatitude(31.302591);
            locationIntentBean.setLongitude(120.602261);
        }
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // The carousel starts with the empty data_banner_string list; showBanner supplies real
        // pages later.
        mTransformer = new CardPageTransformer(0.85f, 0.145f);
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, data_banner_string);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //这里需要传入对象
                Event_Home.jumpActionBanner(mContext, data_banner.get(position));
                // Sends fixed type codes plus the banner id as the project id to AnalysisUtils.
                String handleType = "1";
                String projectId = data_banner.get(position).getId() + "";
                String shareType = "5";
                AnalysisUtils.POST_1018(handleType, projectId, shareType);
                // Stores the banner id in the static mFrom_id on ShareToThirdPartUtil.
                ShareToThirdPartUtil.mFrom_id = projectId;
                SendGaRequectUtil.getInstance().sendAppActionRequest(mUserStorage.getUid(), "index_Banner_click",projectId);
            }
        });
        //设置指示器
        convenientBanner.setPageIndicator(new int[]{R.mipmap.icon_home_banner_a, R.mipmap.icon_home_banner_aa});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //开始自动翻页
        convenientBanner.startTurning(5000);
        //设置手动影响
        convenientBanner.setManualPageable(true);
        //左右滑动的幅度
        convenientBanner.setPageTransformer(mTransformer);

        // Clipping is turned off on the pager and its parent so neighbouring cards can draw beside
        // the current one. The parent cast is inside try because a parent that is not a
        // RelativeLayout would throw ClassCastException; the exception is only printed and setup
        // continues. setOffscreenPageLimit(3) keeps three pages on each side attached.
        if (convenientBanner.getViewPager() != null) {
            convenientBanner.getViewPager().setClipToPadding(false);
            convenientBanner.getViewPager().setClipChildren(false);
            try {
                ((RelativeLayout) convenientBanner.getViewPager().getParent()).setClipChildren(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            convenientBanner.getViewPager().setOffscreenPageLimit(3);
        }
    }

    /**
     * 首页头部，展示Banner
     * @param imgList
     */
    @Override
    public void showBanner(List<Response_Banner.ObjBean> imgList) {
        iv_banner_default.setVisibility(View.GONE);
        data_banner.clear();
        data_banner.addAll(imgList);
        data_banner_string.clear();
        if (imgList.size() <= 1) {
            convenientBanner.setCanLoop(false);
            convenientBanner.setPageIndicator(new int[]{R.color.transparent, R.color.transparent});
        } else {
            convenientBanner.setCanLoop(true);
            convenientBanner.setPageIndicator(new int[]{R.mipmap.icon_home_banner_a, R.mipmap.icon_home_banner_aa});

        }
        for (Response_Banner.ObjBean item : imgList) {
            data_banner_string.add(item.getImg());
        }
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, data_banner_string);
    }
    /**
     * The title falls back to 杭州. When the located city is not in cityList (or there is no fix
     * yet, which has no city), the stored city is also forced to 杭州.
     */
    private void loadCity(){
        initCity();
        String titleName = "杭州";
        CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
        if (currentLocationBean != null) {
            // The city only counts when getCityName3's result equals one of the cityList strings
            // exactly.
            String locationName = LocationManager.getCityName3(LocationManager.getCurrentLocation().getCity());
            if (cityList.contains(locationName)){
                titleName = locationName;
                LocationManager.setCityName(locationName);
            }else {
                LocationManager.setCityName("杭州");
            }
        }
        // Every subscriber to this tag reloads; here that is refreshDate, which calls loadNetDate.
        EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH","ACTION_CITY_ALL_FLUSH");
        city.setText(titleName);
        // The city label and the arrow next to it both open the same picker.
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCity();
            }
        });
        title_bar_iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCity();
            }
        });
    }

    /**
     * 选择城市列表
     */
    final void setCity() {
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChangeCity_click");
        title_iv_left.setImageResource(R.mipmap.ic_home_city_up);
         mDialog = new HomeCityDialog(mContext, R.style.dialog);
         mDialog.init(mContext, cityList, city.getText().toString(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the cityList order. A position above 3 matches no case, so the
                // dialog stays open and nothing changes.
                switch (position) {
                    case 0:
                        city.setText("杭州");
                        showTopTip("已切换为杭州", R.mipmap.icon_tipview_success);
                        LocationManager.setCityName("杭州");
                        EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH","ACTION_CITY_ALL_FLUSH");
                        mDialog.dismiss();
                        title_iv_left.setImageResource(R.mipmap.ic_home_city_down);
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click","杭州市");
                        break;
                    case 1:
                        city.setText("上海");
                        showTopTip("已切换为上海", R.mipmap.icon_tipview_success);
                        LocationManager.setCityName("上海");
                        EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH","ACTION_CITY_ALL_FLUSH");
                        mDialog.dismiss();
                        title_iv_left.setImageResource(R.mipmap.ic_home_city_down);
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click","上海市");
                        break;
                    case 2:
                        city.setText("南京");
                        showTopTip("已切换为南京", R.mipmap.icon_tipview_success);
                        LocationManager.setCityName("南京");
                        EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH","ACTION_CITY_ALL_FLUSH");
                        mDialog.dismiss();
                        title_iv_left.setImageResource(R.mipmap.ic_home_city_down);
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click","南京市");
                        break;
                    case 3:
                        city.setText("苏州");
                        showTopTip("已切换为苏州", R.mipmap.icon_tipview_success);
                        LocationManager.setCityName("苏州");
                        EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH","ACTION_CITY_ALL_FLUSH");
                        mDialog.dismiss();
                        title_iv_left.setImageResource(R.mipmap.ic_home_city_down);
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click","苏州市");
                        break;
                }

            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_CloseCity_click");
                mDialog.dismiss();
                title_iv_left.setImageResource(R.mipmap.ic_home_city_down);
            }
        });
         mDialog.show();
    }


    //每次刷新页面中banner，icon，尾部数据
    private void loadNetDate() {
        mHomePresenter.loadBanner();
        mHomePresenter.getHomeData();
        mHomePresenter.loadIconAndBanner("MY_USER_CENTER_BANNER");
        mHomePresenter.loadIconAndBanner("SUSPENSION_PENDANT_ICON");
    }

    /**
     * The ad loads unless the host's fromIn is "trag" or "outdate". For example, null or "" loads
     * it, "push" loads it, and "trag" skips it.
     */
    public void initAdDate() {
        MainActivity mainActivity = (MainActivity) getActivity();
        final String fromIn = mainActivity.getFromIn();
        if (StringUtils.isEmpty(fromIn)) {
            mHomePresenter.loadAd();
        } else if (!fromIn.equals("trag") && !fromIn.equals("outdate")) {
            mHomePresenter.loadAd();
        }

    }

    private void initCity() {
        List<Item_CitySelect> payItemList = new ArrayList<>();
        for (String item : cityList) {
            Item_CitySelect city = new Item_CitySelect();
            city.setMsg(item);
            payItemList.add(city);
        }
    }

    /**
     * 展示广告
     * @param adData
     */
    @Override
    public void showAd(final Response_Ad.ObjBean adData) {
        if (adData != null) {
            final String img = adData.getImg();
            final String banner_type = adData.getBanner_type();
            final String url = adData.getUrl();
            showAdDialog(img, banner_type, url, adData);
        }
        if (null != mIGetUpdateListener) {
            mIGetUpdateListener.getUpdataComplete(IGetUpdateListener.DIALOG_FLAG.AD);
        }
    }

    @Override
    public void showAdError() {
        if (null != mIGetUpdateListener) {
            mIGetUpdateListener.getUpdataComplete(IGetUpdateListener.DIALOG_FLAG.AD);
        }
    }

    /**
     * Builds a new dialog each call. Tapping the image opens the target through Event_Home,
     * dismisses the dialog only while hasExist() is true, sets adClick and logs the banner id. The
     * back key can cancel the dialog but a touch outside cannot.
     */
    public void showAdDialog(String img, final String pageType, final String url, final Response_Ad.ObjBean adData) {
        noticeDialog = new Dialog(mContext, R.style.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.ad_dialog_new, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.ad_dialog);
        GlideUtils.getInstance().LoadContextBitmap(mContext, img, imageView, R.drawable.white, R.drawable.white, GlideUtils.LOAD_BITMAP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event_Home.jumpAdBanner(HomeFragment.this, pageType, url);
                if (null != noticeDialog && hasExist()) {
                    noticeDialog.dismiss();
                }
                adClick = true;
                SendGaRequectUtil.getInstance().sendAppActionRequest(mUserStorage.getUid(), "index_ADPopup_click", adData.getBanner_id());
            }
        });

        ImageView imageClose = (ImageView) v.findViewById(R.id.update_id_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.setContentView(v);
        noticeDialog.setCancelable(true);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();
    }

    @Override
    public void completeBannerFlush() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showIcon(Response_Banner.ObjBean objBean) {
        if (objBean != null && StringUtils.isNotEmpty(objBean.getImg())) {
            iconView.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().LoadContextBitmap(mContext, objBean.getImg(), iconView, R.color.color_white, R.color.color_white, "");
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMineBanner(Response_Banner response_banner) {
        //我的tab上需要的广告banner
        EventBusUtil.postEventByEventBus(response_banner,"Response_Banner");
    }

    /**
     * 展示首页各模块
     * @param homeModuleDataBeans
     */
    @Override
    public void showHomeData(List<HomeModuleDataBean> homeModuleDataBeans) {
        rl_home_list.setVisibility(View.VISIBLE);
        rv_home_list.setVisibility(View.VISIBLE);
        iv_bottom.setImageResource(R.mipmap.ic_home_bottom_logo);
        //加载LayoutType
        initLayoutType(homeModuleDataBeans);
        multipleItemAdapter = new HomeTypeAdapter(listItems,homeModuleDataBeans,mContext);
        rv_home_list.setAdapter(multipleItemAdapter);

    }

    /**
     * 加载不同首页布局样式,一个LayoutType可能展示一到多个数据
     */
    private void initLayoutType(List<HomeModuleDataBean> homeModuleDataBeans) {
        int size = homeModuleDataBeans.size();
        listItems.clear();
        for (int i=0;i < size ;i ++){
            HomeModuleDataBean homeModuleDataBean = homeModuleDataBeans.get(i);
            switch (homeModuleDataBeans.get(i).getModule_type()){
                case "FEATURE"://功能模块
                    if (homeModuleDataBean.getModule_feature() != null && homeModuleDataBean.getModule_feature().size() >0 ) {
                        listItems.add(new HomeTypeBean(HomeTypeBean.LAYOUT_FUNCTION));
                    }
                    break;
                case "RECOMMEND1":
                    if (homeModuleDataBean.getModule_recommend1() != null && homeModuleDataBean.getModule_recommend1().size() >0) {
                        int recommendSize = homeModuleDataBean.getModule_recommend1().size();
                        for (int j=0;j< recommendSize;j ++){
                            // Adds one row per recognised code, so a repeated code adds a repeated
                            // row.
                            switch (homeModuleDataBean.getModule_recommend1().get(j).getRecommend_code()){
                                case "APP_HOME_RECOMMEND1_SHENGHUO": //生活
                                    listItems.add(new HomeTypeBean(HomeTypeBean.LAYOUT_DISCOUNTS_HOUSE));
                                    break;
                                case "APP_HOME_RECOMMEND1_ZUYOUQUAN"://租友圈
                                    listItems.add(new HomeTypeBean(HomeTypeBean.LAYOUT_FRIEND_HOUSE));
                                    break;
                            }
                        }
                    }
                    break;
                case "RECOMMEND2":
                    if (homeModuleDataBean.getModule_recommend2() != null && homeModuleDataBean.getModule_recommend2().size() >0) {
                        int recommendSize = homeModuleDataBean.getModule_recommend2().size();
                        for (int j=0;j< recommendSize;j ++){
                            // A RECOMMEND2 entry adds a row only when the list for its own
                            // category (houses, banners or articles) is non-empty.
                            switch (homeModuleDataBean.getModule_recommend2().get(j).getRecommend_category()){
                                case "HOUSE":
                                    if (homeModuleDataBean.getModule_recommend2().get(j).getRecommend_house() != null && homeModuleDataBean.getModule_recommend2().get(j).getRecommend_house().size() > 0 ){
                                        listItems.add(new HomeTypeBean(HomeTypeBean.LAYOUT_RECOMMEND_HOUSE));
                                    }
                                    break;
                                case "RESOURCE":
                                    if (homeModuleDataBean.getModule_recommend2().get(j).getRecommend_banner() != null && homeModuleDataBean.getModule_recommend2().get(j).getRecommend_banner().size() > 0 ){
                                        listItems.add(new HomeTypeBean(HomeTypeBean.LAYOUT_BANNER));
                                    }
                                    break;
                                case "ARTICLE":
                                    if (homeModuleDataBean.getModule_recommend2().get(j).getRecommend_article() != null && homeModuleDataBean.getModule_recommend2().get(j).getRecommend_article().size() > 0 ){
                                        listItems.add(new HomeTypeBean(HomeTypeBean.LAYOUT_ARTICLE));
                                    }
                                    break;
                            }
                        }
                    }
                    break;
                case "BUTTON":
                    // BUTTON adds its row without checking any data.
                    listItems.add(new HomeTypeBean(HomeTypeBean.LAYOUT_BUTTON));
                    break;
            }
        }
    }

    @Subscriber(tag = "ACTION_CITY_ALL_FLUSH")
    public void refreshDate(String temp) {
        loadNetDate();
    }

    /**
     * Only the first call updates the title and stored city from the location, with the same
     * cityList check used in loadCity, and requests the start-page ad. Later calls only refresh
     * the coordinates and the remark text.
     */
    public void refresLocation() {
        CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
        // Coordinates update only when an address is present. Otherwise the previous latitude and
        // longitude stay and remarkName shows the locating text.
        if (currentLocationBean != null && StringUtils.isNotEmpty(currentLocationBean.getAddress())) {
            String address = currentLocationBean.getAddress();
            latitude = currentLocationBean.getLatitude();
            longitude = currentLocationBean.getLongitude();
            remarkName = "地名: " + address;
        } else {
            remarkName = "正在定位...";
        }
        //首次定位时设置当前城市并刷新
        if (isFirstLoad) {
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
            // The start-page ad is requested once, after the stored city has been set for the
            // first time.
            adPresenter.getAd("APP",  LocationManager.getCityName2(), "START_PAGE");
            EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH","ACTION_CITY_ALL_FLUSH");
            isFirstLoad = false;
        }


    }

    /**
     * Registration here is paired with the unregister in onPause. The popup is dismissed only if
     * its image was tapped before the user left the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        if (adClick) {
            if (null != noticeDialog) {
                noticeDialog.dismiss();
            }
        }
        isShowMineRed(4);
    }

    @Subscriber(tag = "IM_PUSH")
    public void showPoint_IM(String temp) {
        int imNum = (int) SPUtils.get("SP_IM_KEFU",0);
        RedPointUtils.addIMNum(imNum);
    }

    @Override
    public void onPause() {
        super.onPause();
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
     * Shows or removes the host's badge for the given key, depending on
     * RedPointUtils.isHaveMineRedPoint().
     */
    private void isShowMineRed(int maxRedPointNum_key) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (RedPointUtils.isHaveMineRedPoint()) {
            mainActivity.showBageView(maxRedPointNum_key);
        } else {
            mainActivity.deleteBageView(maxRedPointNum_key);
        }
    }


    /**
     * Location is gathered by the host activity, so this only asks MainActivity to start it.
     */
    private void getLocation() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getLocationService();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Checks run in order: a location fix exists, the address is non-empty, the location is in the
     * service area, and it is inside the selected city. The first failure shows its dialog and
     * stops. Only when all pass does it open the nearby list and log the coordinates with
     * remarkName.
     */
    @Permission("android.permission.ACCESS_FINE_LOCATION")
    private void onLocalClick() {
        getLocation();
        CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
        if (currentLocationBean != null) {
            String address = currentLocationBean.getAddress();
            if (StringUtils.isEmpty(address)) {
                AppCommon.dialog(mContext, "无法获取您的位置");
            } else {
                if (!LocationManager.isInService()) {
                    AppCommon.dialog(mContext, "您不在悦居服务范围");
                } else {
                    if (!LocationManager.isInSelectCity()) {
                        AppCommon.dialog(mContext, "您不在所选的城市范围内");
                    } else {
                        //需要跳到第一个页面里面，后面操作已在第一个页面中进行
                        RouterUtil.openActivityByRouter(mContext, "ishangzu://findhouse/company_list_activity?command=nearby");
                        // The replacement is written back to the field, so, for example, "当前所在X"
                        // stays "地点X" for later events.
                        if (remarkName.contains("当前所在")){
                            String replaceData = remarkName.replace("当前所在", "地点");
                            remarkName = replaceData;
                        }
                        SendGaRequectUtil.getInstance().sendAppActionRequest(mUserStorage.getUid(), "index_Near_click","经纬度:"+latitude + "," + longitude + ";"+ remarkName );
                    }

                }
            }

        } else {
            AppCommon.dialog(mContext, "无法获取您的位置");
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The spinner is cleared later by completeBannerFlush once the banner load finishes.
        loadNetDate();
        getLocation();
    }

    /**
     * 首页Banner广告的适配器
     */
    class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_banner_item, null);
            imageView = view.findViewById(R.id.iv_banner_img);
            return view;
        }
        @Override
        public void UpdateUI(Context context, int position, String data) {
            GlideUtils.getInstance().LoadContextRoundAndCeterCropBitmapDefault(mContext, data, imageView, R.mipmap.loading,R.mipmap.loading,GlideUtils.LOAD_BITMAP ,8);
        }
    }
}

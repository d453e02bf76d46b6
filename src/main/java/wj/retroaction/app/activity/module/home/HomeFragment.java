/*
 * Builds the home screen: a pull-to-refresh list whose header holds a looping banner pager and a
 * grid of service entries, with activity entries as the list rows. onCreateView binds the views,
 * builds the header and both adapters in initBanner, then calls initData, which loads banner, grid
 * and row data. Each load first reads ACache, then sends a POST request whose reply replaces the
 * data and is written back to the cache. Pulling down runs initData again. Taps on a banner, a
 * grid cell or a row all go through gotoHtmlorNative, which opens a web page or a native screen
 * from the item's page type and layout code, while the header's scroll offset fades the title bar
 * in.
 */
package wj.retroaction.app.activity.module.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.adapter.HomeListViewAdapter;
import wj.retroaction.app.activity.adapter.StatusGridImgsAdapter;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.BaseFragment;
import wj.retroaction.app.activity.base.Constants;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.bean.BaseResponse;
import wj.retroaction.app.activity.bean.LayoutBean;
import wj.retroaction.app.activity.bean.RecommendBean;
import wj.retroaction.app.activity.bean.houseAndLockBean;
import wj.retroaction.app.activity.module.Unlock.CheckoutGestureLockActivity;
import wj.retroaction.app.activity.module.Unlock.UnlockPowerDoorActivity;
import wj.retroaction.app.activity.module.baojie.FcListActivity;
import wj.retroaction.app.activity.module.baoxiu2.page.BaoXiu2Submit;
import wj.retroaction.app.activity.module.home.banner.CycleViewPager;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3;
import wj.retroaction.app.activity.module.webview.HouseResActivity;
import wj.retroaction.app.activity.module.webview.WebNormalActivity;
import wj.retroaction.app.activity.module.webview.WebViewActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DisplayUtils;
import wj.retroaction.app.activity.utils.GridViewItemUtil;
import wj.retroaction.app.activity.utils.ListUtils;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.OnClickUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.ViewMeasureUtil;

public class HomeFragment extends BaseFragment {
  @Bind(R.id.plv_user_info) PullToRefreshListView plv_user_info;
  @Bind(R.id.textHeadTitle) TextView textHeadTitle;
  private CycleViewPager cycleViewPager;
  private int screenHeight;
  /**
   * Disk cache holding the serialized lists under the keys HomeFragmentBanner, HomeFragmentgv and
   * HomeFragment; it is set in onCreateView before any load reads it.
   */
  private ACache Cache;
  //跳转到h5或者原生界面标示
  private String H5_PAGETYPE = "H5";
  private String NATIVE_PAGETYPE = "NATIVE";
  //生活服务模块
  public static final String CODE_KAISUO = "0051001"; //找房租房-开锁
  public static final String CODE_JIAOZU = "0051002"; //找房租房-找房租房
  public static final String CODE_BAOJIE = "0051003"; //找房租房-保洁
  public static final String CODE_BAOXIU = "0051004"; //找房租房-报修

  //旅游居苍模块
  public static final String CODE_AISHANGGOUWU = "0061001";//旅游居苍-爱尚购物
  public static final String CODE_LVYOUJUCAN = "0061002";//旅游居苍-旅游居苍
  public static final String CODE_ZIYINGFANGYUAN = "0061003";//旅游居苍-自营房源
  //一般H5页面
  public static final String CODE_NORMAL_WEBVIEW = "00310003";

  /**
   * Set to true when a grid service item is tapped, and cleared again in onResume.
   */
  public boolean isRenterModue = false;
  public static String HOUSE_RES_URL = "";
  /**
   * Added to the scrolled-off height before the title alpha is computed; at 0 the fade starts as
   * soon as the header moves.
   */
  private final int PULL_PIX = 0; // 下拉一定的距离才开始动态渐变

  HomeListViewAdapter adapter;
  StatusGridImgsAdapter gvAdapter;
  GridView gridView;
  /**
   * Banner data from the last successful network reply; banner taps index into this list.
   */
  List<RecommendBean> listBanner = new ArrayList<>();
  /**
   * Grid items read by position on grid taps; replaced by the cached list and by each non-null
   * reply.
   */
  List<LayoutBean> listService = new ArrayList<>();
  /**
   * Row items shown under the header, read by position on row taps.
   */
  List<LayoutBean> listAction = new ArrayList<>();
  /**
   * Fades between full and 0.2 opacity; onCreateView makes it reverse forever, 1500 ms per pass.
   */
  final AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.2f);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, container, false);
    ButterKnife.bind(this, view);
    // The screen height feeds the banner height computed in initBanner, so it must be read before
    // that call.
    screenHeight = DisplayUtils.getScreenHeightPixels(getActivity());
    Cache = ACache.get(getActivity());
    animation1.setRepeatCount(Animation.INFINITE);
    animation1.setRepeatMode(Animation.REVERSE);
    animation1.setDuration(1500);
    // initBanner must run before initData because it creates gvAdapter and adapter. The loaders
    // fill those adapters straight from the cache before any request is made.
    initListView();
    initBanner();
    initData();
    // Registered here and unregistered in onDestroy.
    EventBus.getDefault().register(this);
    return view;
  }

  private void initListView() {
    plv_user_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The code treats the first two list positions as header rows, one of them being the
        // headerView added in initBanner. Subtracting 2 maps a row position to an index in
        // listAction, so position 2 opens listAction item 0.
        LayoutBean bean = listAction.get(position - 2);
        if (bean != null) {
          gotoHtmlorNative(bean.getPageType(), bean.getUrl(), bean.getLayoutInfoTypeCode());
        }
      }
    });
  }

  private void initData() {
    initBannerImg();
    initService();
    initActive();
  }
  /**
   * 初始化网格界面
   */
  public void initService() {
    // Cached content is shown first. The request below always follows and replaces it when a
    // non-null reply arrives.
    if (Cache.getAsString("HomeFragmentgv") != null) {
      List<LayoutBean> response = null;
      try {
        response = ListUtils.String2SceneList(Cache.getAsString("HomeFragmentgv"));
      } catch (IOException e) {
        e.printStackTrace();
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
      gvAdapter.setDatas(response);
      listService = response;
    }
    List<OkHttpClientManager.Param> params = new ArrayList<>();
    params.add(new OkHttpClientManager.Param("layoutPosition", "005"));
    // Posts layoutPosition 005 to the layout endpoint; initActive posts 006 to the same endpoint
    // for the list rows.
    OkHttpClientManager.postAsyn("http://app.example/api/common/0202", params,
        new MyResultCallback<List<LayoutBean>>() {
          @Override public void onError(Request request, String msg, Exception e) {
            // Ends the pull-to-refresh indicator whichever way the request finishes.
            plv_user_info.onRefreshComplete();
            //将返回的异常信息转换成对象BaseResponse给吐司出来
            if (msg != null && msg.length() > 0) {
              try {
                // The error text is read as a JSON BaseResponse so that its msg field can be
                // toasted; text that isn't JSON is only logged.
                BaseResponse bean = JSON.parseObject(msg, BaseResponse.class);
                if (bean != null) {
                  DG_Toast.show(bean.getMsg());
                }
              } catch (JSONException eu) {
                eu.printStackTrace();
              }
            }
            e.printStackTrace();
          }

          @Override public void onResponse(List<LayoutBean> response) {
            plv_user_info.onRefreshComplete();
            //内容缓存到本地
            String HomeList = null;
            if (response != null) {
              try {
                HomeList = ListUtils.SceneList2String(response);
              } catch (IOException e) {
                e.printStackTrace();
              }
              listService = response;
              // Stores the serialized reply under HomeFragmentgv with a save time of 604800, so
              // the next start can show it before the network answers.
              Cache.put("HomeFragmentgv", HomeList, 604800);
              gvAdapter.setDatas(response);
            }
          }
        });
  }

  /**
   * 动态改变gridview高度
   */
  private void setGridViewHeight(int height) {

    // Replaces the grid's layout params with full width, the given height and 15dp margins above
    // and below, assuming the grid sits in a LinearLayout.
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    params.setMargins(0, DisplayUtils.dp2px(getContext(), 15), 0,
        DisplayUtils.dp2px(getContext(), 15));
    gridView.setLayoutParams(params);
  }

  /**
   * Uses the same cache-then-network pattern as initService, but for the list rows, with cache key
   * HomeFragment and layout position 006.
   */
  public void initActive() {
    if (Cache.getAsString("HomeFragment") != null) {
      List<LayoutBean> response = null;
      try {
        response = ListUtils.String2SceneList(Cache.getAsString("HomeFragment"));
      } catch (IOException e) {
        e.printStackTrace();
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
      adapter.setDatas(response);
      listAction = response;
    }
    List<OkHttpClientManager.Param> params = new ArrayList<>();
    params.add(new OkHttpClientManager.Param("layoutPosition", "006"));
    OkHttpClientManager.postAsyn("http://app.example/api/common/0202", params,
        new MyResultCallback<List<LayoutBean>>() {
          @Override public void onError(Request request, String msg, Exception e) {
            plv_user_info.onRefreshComplete();
            //将返回的异常信息转换成对象BaseResponse给吐司出来
            if (msg != null && msg.length() > 0) {
              try {
                BaseResponse bean = JSON.parseObject(msg, BaseResponse.class);
                if (bean != null) {
                  DG_Toast.show(bean.getMsg());
                }
              } catch (JSONException eu) {
                eu.printStackTrace();
              }
            }
            e.printStackTrace();
          }

          @Override public void onResponse(List<LayoutBean> response) {
            plv_user_info.onRefreshComplete();
            //内容缓存到本地
            String HomeList = null;
            if (response != null) {
              try {
                HomeList = ListUtils.SceneList2String(response);
              } catch (IOException e) {
                e.printStackTrace();
              }
              Cache.put("HomeFragment", HomeList, 604800);
              adapter.setDatas(response);
              listAction = response;
            }
          }
        });
  }

  private void initBanner() {
    // Inflated without a parent, then added to the ListView as its header so it scrolls with the
    // rows.
    final View headerView = getActivity().getLayoutInflater().inflate(R.layout.home_headview, null);
    cycleViewPager =
        (CycleViewPager) headerView.findViewById(R.id.fragment_cycle_viewpager_content);
    //设置高度
    int height = (int) ViewMeasureUtil.getInstance().getMeasureHeight(560, screenHeight);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    cycleViewPager.setLayoutParams(params);
    //生活服务模块界面
    gridView = (GridView) headerView.findViewById(R.id.gridView);
    gvAdapter = new StatusGridImgsAdapter(getActivity(), listService);
    gridView.setAdapter(gvAdapter);
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LayoutBean bean = null;
        // Guards taps made before any service data has arrived. With an empty list nothing opens,
        // although isRenterModue is still set.
        if (listService.size() > 0) {
          bean = listService.get(position);
        }
        isRenterModue = true;
        if (bean != null) {
          gotoHtmlorNative(bean.getPageType(), bean.getUrl(), bean.getLayoutInfoTypeCode());
        }
      }
    });
    //重新格式化GridView高度
    int itemWidth = GridViewItemUtil.getItemWidth(gridView);
    // The grid height is one item width plus 15dp. For example, with an item width of 240 px and
    // 15dp equal to 45 px at density 3, the height is 285 px.
    setGridViewHeight(DisplayUtils.dp2px(getContext(), 15) + itemWidth);
    ListView lv = plv_user_info.getRefreshableView();
    adapter = new HomeListViewAdapter(getActivity(), listAction);
    // Older ListView versions accept header views only before setAdapter, so this order keeps the
    // header working there.
    lv.addHeaderView(headerView);
    lv.setAdapter(adapter);
    plv_user_info.setOnScrollListener(new AbsListView.OnScrollListener() {

      @Override public void onScrollStateChanged(AbsListView absListView, int i) {

      }

      @Override public void onScroll(AbsListView absListView, int firstVisibleItem,
          int visibleItemCount, int totalItemCount) {
        //根据HeaderView滚出的高度计算标题栏透明度
        int top = -headerView.getTop();
        int headerHeight = headerView.getHeight();
        if (top <= headerHeight && top >= 0) {
          // The bar reaches full opacity after a third of the header has scrolled away. With
          // headerHeight 600 and top 100, alpha is 100 / 200 = 0.5, which gives colour alpha 127;
          // from top 200 onward it is clamped to 1.
          float alpha = (top + PULL_PIX) / (headerHeight / 3f);
          alpha = alpha > 1f ? 1f : alpha;
          textHeadTitle.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
          textHeadTitle.setTextColor(Color.argb((int) (alpha * 255), 0, 0, 0));
          textHeadTitle.invalidate();
        } else if (top < 0) {
          textHeadTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
          textHeadTitle.setTextColor(Color.argb(0, 0, 0, 0));
          textHeadTitle.invalidate();
        }
      }
    });
    plv_user_info.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
      @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reloads all three sections. Each callback calls onRefreshComplete, so the indicator
        // stops when the first request finishes.
        initData();
      }

      @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

      }
    });
  }

  /**
   * 初始化banner数据
   */
  public void initBannerImg() {
    // Only warns the user; the cache read and the request still go ahead.
    if (!NetworkUtils.isNetWorkAvailable(getActivity())) {
      DG_Toast.show(getResources().getString(R.string.no_wifi));
    }
    if (Cache.getAsString("HomeFragmentBanner") != null) {
      // Cached banners are read back through DownloadTask, whose onPostExecute runs on the main
      // thread after this method returns.
      new DownloadTask().execute("");
    } else {
      // With no cache, a single empty RecommendBean gives the pager one page until the reply
      // arrives.
      List<RecommendBean> response = new ArrayList<>();
      RecommendBean bean = new RecommendBean();
      response.add(bean);
      initPager(response);
    }
    List<OkHttpClientManager.Param> params = new ArrayList<>();
    params.add(new OkHttpClientManager.Param("recommendPosition", "003"));
    // Posts recommendPosition 003 to the banner endpoint.
    OkHttpClientManager.postAsyn("http://app.example/api/common/0201", params,
        new MyResultCallback<List<RecommendBean>>() {
          @Override public void onError(Request request, String msg, Exception e) {
            plv_user_info.onRefreshComplete();
            //将返回的异常信息转换成对象BaseResponse给吐司出来
            Log.e("test", "********msg=" + msg);
            if (msg != null && msg.length() > 0) {
              try {
                BaseResponse bean = JSON.parseObject(msg, BaseResponse.class);
                if (bean != null) {
                  DG_Toast.show(bean.getMsg());
                }
              } catch (JSONException eu) {
                eu.printStackTrace();
              }
            } else {
              // An empty error text on a working network is reported as a server error.
              // getActivity is checked first because the fragment may be detached by the time the
              // reply lands.
              if (getActivity() != null) {
                if (NetworkUtils.isNetWorkAvailable(getActivity())) {
                  DG_Toast.show(getResources().getString(R.string.server_error));
                }
              }
            }
            e.printStackTrace();
          }

          @Override public void onResponse(List<RecommendBean> response) {
            plv_user_info.onRefreshComplete();
            //内容缓存到本地
            String HomeList = null;
            // An empty reply keeps whatever the pager already shows. The grid and row loaders
            // differ here: they accept an empty list.
            if (response != null && response.size() > 0) {
              try {
                HomeList = ListUtils.SceneList2String(response);
              } catch (IOException e) {
                e.printStackTrace();
              }
              Cache.put("HomeFragmentBanner", HomeList, 604800);
              // listBanner is set only here, so banner taps resolve against network data rather
              // than the cached copy.
              listBanner = response;
              initPager(response);
            }
          }
        });
  }

  /**
   * 初始化轮播图
   */
  private void initPager(List<RecommendBean> response) {
    // Pages are padded with a copy of the last banner in front and a copy of the first at the end,
    // so the looping pager can slide past either end. For banners A, B, C the pages are C, A, B,
    // C, A, and page i shows banner i - 1.
    List<ImageView> views = new ArrayList<>();
    //把最后一个添加到首位
    views.add(getImageView(getActivity(), response.get(response.size() - 1).getImg()));
    for (int i = 0; i < response.size(); i++) {
      views.add(getImageView(getActivity(), response.get(i).getImg()));
    }
    //把第一个添加到末位
    views.add(getImageView(getActivity(), response.get(0).getImg()));
    //设置配置
    cycleViewPager.setCycle(true);

    cycleViewPager.setData(views, response, mAdCycleViewListener);

    cycleViewPager.setWheel(true);

    // A single banner, such as the placeholder, gets no swiping and no auto-advance; this
    // overrides the setWheel(true) call above.
    if (response.size() == 1) {
      cycleViewPager.setScrollable(false);
      cycleViewPager.setWheel(false);
    } else {
      cycleViewPager.setScrollable(true);
      cycleViewPager.setWheel(true);
    }
    //设置轮播时间
    cycleViewPager.setTime(4000);
    //设置圆点指示图标组居中显示
    cycleViewPager.setIndicatorCenter();
  }

  public void goToServiceModule(int position) {
  }

  /**
   * 跳转到指定界面
   */
  public void gotoHtmlorNative(String pageType, String url, String layoutID) {
    // Routing rules: an empty page type opens nothing. H5 opens WebNormalActivity for
    // CODE_NORMAL_WEBVIEW, or WebViewActivity for any other non-blank url. NATIVE opens the screen
    // for one of the four service codes. CODE_ZIYINGFANGYUAN opens HouseResActivity under any
    // non-NATIVE type; for example, H5 with 0061003 fails the first test on the code, fails the
    // NATIVE test, and matches the last branch.
    if (!StringUtils.isEmpty(pageType)) {
      if (pageType.equals(H5_PAGETYPE) && !layoutID.equals(CODE_ZIYINGFANGYUAN)) {//特殊处理
        if (layoutID.equals(CODE_NORMAL_WEBVIEW)) {
          Intent intent = new Intent(getContext(), WebNormalActivity.class);
          intent.putExtra("url", url);
          startActivity(intent);
        } else if (!StringUtil.isBlank(url)) {
          Intent intent = new Intent(getContext(), WebViewActivity.class);
          intent.putExtra(WebViewActivity.KEY_WEBVIEW_URL, url);
          startActivity(intent);
        }

      } else if (pageType.equals(NATIVE_PAGETYPE)) {
        if (layoutID.equals(CODE_BAOXIU)) {
          MobclickAgent.onEvent(getActivity(), ClickEventUtils.REPAIRSCLICK);
          // Each native entry logs a click event, then calls openHasAuthActivity with an entry of
          // Constants.AUTH_ARRAY, the target screen and a number that differs per screen.
          openHasAuthActivity(Constants.AUTH_ARRAY[1], BaoXiu2Submit.class, 4);// 报修
        } else if (layoutID.equals(CODE_BAOJIE)) {
          MobclickAgent.onEvent(getActivity(), ClickEventUtils.CLEARCLICK);
          openHasAuthActivity(Constants.AUTH_ARRAY[2], FcListActivity.class, 2);// 保洁
        } else if (layoutID.equals(CODE_JIAOZU)) {
          MobclickAgent.onEvent(getActivity(), ClickEventUtils.HOUSERENTCLICK);
          // Resets sp_fangzu to 0 before the rent screen opens.
          SPUtils.put(BaseApplication.context, "sp_fangzu", 0);
          openHasAuthActivity(Constants.AUTH_ARRAY[3], Activity_Rent3.class, 1);// 找房租房
        } else if (layoutID.equals(CODE_KAISUO)) {
          MobclickAgent.onEvent(getActivity(), ClickEventUtils.SMARTLOCKCLICK);
          // A tap that OnClickUtils reports as coming too fast after the last one is dropped.
          if (OnClickUtils.isFastClick()) {
          } else {
            // A gesture stored under pi_SetGesture sends the user to the gesture check instead of
            // straight to the unlock screen.
            String lock = (String) SPUtils.get(BaseApplication.context, "pi_SetGesture", "");
            if (StringUtils.isEmpty(lock)) {
              openHasAuthActivity(Constants.AUTH_ARRAY[0], UnlockPowerDoorActivity.class, 3);// 开锁
            } else {
              openHasAuthActivity(Constants.AUTH_ARRAY[0], CheckoutGestureLockActivity.class, 3);//有个手势密码了
            }
          }
        }
      }
      else if(layoutID.equals(CODE_ZIYINGFANGYUAN)){
        Intent intent = new Intent(getContext(), HouseResActivity.class);
        intent.putExtra(WebViewActivity.KEY_WEBVIEW_URL, url);
        startActivity(intent);

      }
    }
  }

  public void httpPost() {
    List<OkHttpClientManager.Param> params = new ArrayList<>();
    // Sends the stored uid and token, using empty strings when either is absent.
    params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(getActivity(), "uid", "")));
    params.add(
        new OkHttpClientManager.Param("token", (String) SPUtils.get(getActivity(), "token", "")));
    OkHttpClientManager.postAsyn("https://app.example/api/common/0802", params,
        new MyResultCallback<houseAndLockBean>() {
          @Override public void onError(Request request, String msg, Exception e) {
            e.printStackTrace();
            if (msg != null && !msg.isEmpty()) {
              // The error text is parsed by HttpRespData, and its result message is toasted.
              HttpRespData httpRespData = HttpRespData.createFromStr(msg);
              DG_Toast.show(httpRespData.getResultMsg());
            } else {
              DG_Toast.show("");
            }
          }

          @Override public void onResponse(houseAndLockBean response) {
            if (response != null) {
              // On a non-null reply, opens the door-unlock screen when pi_setpower_lock is false
              // or unset, and the gesture check otherwise.
              boolean isSetPower = (boolean) SPUtils.get(getContext(), "pi_setpower_lock", false);
              boolean type = !isSetPower;
              if(type) {
                openActivity(UnlockPowerDoorActivity.class);
              }else {
                openActivity(CheckoutGestureLockActivity.class);
              }

            }
          }
        });
  }

  /**
   * Only redraws the grid; any badge state lives in the adapter.
   */
  public void showBagdeView() {
    Log.e("test", "********homefragment,showBagdeView******");
    //定位到生活服务模块显示消息提示标记
    gvAdapter.notifyDataSetChanged();
  }

  @Override public void onResume() {
    super.onResume();
    // Returning to this screen clears the flag set by grid taps, then redraws the grid.
    isRenterModue = false;
    gvAdapter.notifyDataSetChanged();
  }

  private CycleViewPager.ImageCycleViewListener mAdCycleViewListener =
      new CycleViewPager.ImageCycleViewListener() {
        // The info argument is not used; the banner is looked up in listBanner instead. Page
        // positions include the padded copy at index 0, so 1 is subtracted. With banners A, B, C,
        // tapping page 3 gives index 2, which is C; tapping page 4, the trailing copy of A, gives
        // index 3, which fails the size check and is ignored.
        @Override public void onImageClick(RecommendBean info, int position, View imageView) {
          if (cycleViewPager.isCycle()) {
            position = position - 1;
            if (listBanner.size() > 0 && position < listBanner.size()) {
              RecommendBean bean = listBanner.get(position);
              gotoHtmlorNative(bean.getPageType(), bean.getUrl(), bean.getRecommendInfoTypeCode());
            }
          }
        }
      };

  /**
   * 首部广告栏的创建
   */
  public ImageView getImageView(Context context, String url) {
    ImageView imageView = null;
    if (context != null) {
      imageView = new ImageView(context);
    }
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    imageView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // ImageLoader fills the view with the banner display options; the view is returned before the
    // image has arrived.
    ImageLoader.getInstance().displayImage(url, imageView, BOOM_ImageOption.getBannerOptions());
    return imageView;
  }

  @Override public void onDestroy() {
    // Removes the subscription made in onCreateView.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Adds nothing to ResultCallback; it serves as the callback type for this fragment's requests.
   */
  public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
  }

  /**
   * Does no background work: doInBackground only hands back its argument, and the cached banners
   * are read in onPostExecute on the main thread.
   */
  class DownloadTask extends AsyncTask<String, Integer, String> {
    @Override protected String doInBackground(String... params) {
      return params[0];
    }

    @Override protected void onPostExecute(String result) {
      List<RecommendBean> response = null;
      try {
        response = ListUtils.String2SceneList(Cache.getAsString("HomeFragmentBanner"));
      } catch (IOException e) {
        e.printStackTrace();
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
      // Stops the refresh indicator as the network callbacks do; an unreadable or empty cache
      // leaves the pager as it is.
      plv_user_info.onRefreshComplete();
      if (response != null && response.size() > 0) {
        initPager(response);
      }
    }
  }
}

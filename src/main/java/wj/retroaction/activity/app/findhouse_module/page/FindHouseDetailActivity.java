/*
 * Shows the detail page for one rental listing. It reads the listing id and rent type from the
 * launching intent, builds an ordered list of section type codes for the adapter, and asks the
 * injected presenter for either shared-room or whole-unit details. Results come back through the
 * view callbacks: getHouseInfoSuccess stores findHouseBean, installs the adapter, and only then
 * requests the favourite state and a view statistic. Clicks from the top bar, the bottom buttons,
 * the popup menu and the adapter all reach onClick, which hands them to a click aspect that calls
 * back handleClick through a closure. findHouseBean, isLove, popWinMenu and paster_url are shared
 * between the callbacks and handleClick, so the favourite toggle acts on whatever isLove the last
 * collect callback set.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.baselibrary.userinfo.ChatDetailBean;
import com.android.baselibrary.util.EventBusUtil;
import com.android.baselibrary.util.GetYSFOptions;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.FindHouseDetailBaseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseObjectBean;
import com.android.businesslibrary.event.HouseCollectEvent;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.util.PhoneCallUtil;
import com.example.aop.utils.MPermissionUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.findhouse_module.adapter.FindHouseDetailAdapter;
import wj.retroaction.activity.app.findhouse_module.ioc.DaggerFindHouseComponent;
import wj.retroaction.activity.app.findhouse_module.ioc.FindHouseModule;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHouseDetailPresent;
import wj.retroaction.activity.app.findhouse_module.presenter.FindHousePresenter;
import wj.retroaction.activity.app.findhouse_module.view.IFindHouseDetailView;
import wj.retroaction.activity.app.findhouse_module.widget.PopWinMenu;
import wj.retroaction.activity.app.findhousemodule.R;

/**
 * des:房源详情
 */
@IshangzuApi(
        openAnimation = -1
)
@Router("scheme://findhouse/findhouse_detail_activity")
public class FindHouseDetailActivity extends BaseActivity<FindHousePresenter> implements View.OnClickListener, IFindHouseDetailView {
    private final static String TAG = "HouseDetails_page";
    //onClick 的连接点静态信息，供点击切面使用
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Filled by the Dagger inject call in initInjector. Every detail, favourite and statistics
     * request goes through it, and onDestroy nulls it.
     */
    @Inject
    FindHouseDetailPresent findHouseDetailPresent;
    @Inject
    UserStorage mUserStorage;
    RecyclerView mRecyclerView;
    TextView tv_phone_yuyue;
    TextView tv_online;
    ImageView iv_menu;
    ImageView iv_back;
    ImageView iv_share;
    View rv_top;
    MapView mMapView = null;
    private String houseID;//房源(房间)的ID
    /**
     * Starts as a new bean and is only ever replaced with a non-null result, so handleClick can
     * read it before the detail request answers; its fields are simply unfilled until then.
     */
    FindHouseObjectBean findHouseBean = new FindHouseObjectBean();//全部房源信息
    FindHouseDetailAdapter multipleItemAdapter;//适配器
    /**
     * Built once in initUiAndListener and handed to every adapter created in getHouseInfoSuccess.
     * Its order is the on-screen order of the sections.
     */
    List<FindHouseDetailBaseBean> listItems = new ArrayList<>();//全部记录描述数据
    PopWinMenu popWinMenu;
    /**
     * Written only by getIsCollect and setCollectSuccess. The favourite click sends 1 when it is
     * 0, and 0 otherwise.
     */
    private int isLove;//是否收藏 0 未收藏，1已收藏
    /**
     * Fallback picture for the chat product card when the listing has no images.
     */
    private String share_img = "http://www.rentals.example/images/logo.png";//分享图片url
    ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();
    /**
     * Built in initInjector with the listener held by shareToThirdPartUtil, so share results reach
     * that helper. onResume, onActivityResult and onDestroy each forward to it.
     */
    IShareHelper mIShareHelper;

    static {
        // Builds the join-point static part once, when the class loads, so that each onClick can
        // reuse it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FindHouseDetailActivity.java", FindHouseDetailActivity.class);
        // Describes the execution of onClick(View) as the join point that the click aspect
        // receives.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.findhouse_module.page.FindHouseDetailActivity", "android.view.View", "v",
                        "", "void"), 247);
    }

    @Override
    public void initInjector() {
        // Created before injection, using the listener from the share util created at field
        // initialisation.
        mIShareHelper = new IShareHelper(this, shareToThirdPartUtil.mIShareListener);
        DaggerFindHouseComponent.builder().applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The page draws its own top bar (rv_top) over the list, so the base toolbar is hidden.
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        tv_phone_yuyue = (TextView) findViewById(R.id.tv_phone_yuyue);
        rv_top = findViewById(R.id.rv_top);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        tv_online = (TextView) findViewById(R.id.tv_online);
        // Registers for the LoginSuccess-tagged event that getLoginSuccessEvent handles; onDestroy
        // unregisters.
        EventBusUtil.registerEvent(this);

        popWinMenu = new PopWinMenu(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both intent parameters default to an empty string, so the equals checks below never see
        // null.
        houseID = getParamsFromActivity("id", "");//从页面跳转过来获取ID
        String houseDetail = getParamsFromActivity("houseDetail", "");//获取ID是整租还是合租，从页面跳转过来
        // Section codes are added in this order: 1, then 8 unless the city code is 0512, then 2, 3
        // and 4, then 5 only for shared rentals, then 6 and 7. For example, a shared listing
        // outside 0512 gives [1,8,2,3,4,5,6,7], and a whole-unit listing in 0512 gives
        // [1,2,3,4,6,7].
        FindHouseDetailBaseBean base_includes = new FindHouseDetailBaseBean(1);
        FindHouseDetailBaseBean extra_include = null;
        // The city code is read again at the add step below, and both checks must agree for code 8
        // to appear.
        if (!LocationManager.getCityCode().equals("0512")) {
            extra_include = new FindHouseDetailBaseBean(8);
        }
        FindHouseDetailBaseBean base_includes_two = new FindHouseDetailBaseBean(2);
        FindHouseDetailBaseBean base_includes_three = new FindHouseDetailBaseBean(3);
        FindHouseDetailBaseBean base_includes_four = new FindHouseDetailBaseBean(4);
        FindHouseDetailBaseBean base_includes_five = null;
        if (houseDetail.equals("SHARE")) {//合租
            base_includes_five = new FindHouseDetailBaseBean(5);
        }
        FindHouseDetailBaseBean base_includes_six = new FindHouseDetailBaseBean(6);
        FindHouseDetailBaseBean base_includes_seven = new FindHouseDetailBaseBean(7);
        listItems.add(base_includes);
        if (!LocationManager.getCityCode().equals("0512")) {
            listItems.add(extra_include);
        }
        listItems.add(base_includes_two);
        listItems.add(base_includes_three);
        listItems.add(base_includes_four);
        if (houseDetail.equals("SHARE")) {//合租
            listItems.add(base_includes_five);
        }
        listItems.add(base_includes_six);
        listItems.add(base_includes_seven);

        iv_share.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_menu.setOnClickListener(this);

        // An empty id sends no request and shows the empty state instead. Otherwise the rent type
        // picks the presenter call, matching the section list chosen above from the same
        // houseDetail value.
        if (StringUtils.isNotEmpty(houseID)) {//判断是合租还是整租
            if (houseDetail.equals("SHARE")) {//合租
                findHouseDetailPresent.getHouseDetailShare(houseID, 6);
            } else {//整租
                findHouseDetailPresent.getHouseDetailEntire(houseID, 6);
            }
        } else {
            showEmptyView("没有该房源详情",R.mipmap.icon_no_date_baoxiu);
        }

        tv_phone_yuyue.setOnClickListener(this);
        tv_online.setOnClickListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Up to the header height, the bar stays opaque over the header image with white
                // icons and no title. Past that height, it turns white with black icons and the
                // title shows. For example, with a 200 px header, 150 px of scroll keeps the light
                // style, while 250 px switches to the dark style with alpha 250/200 = 1.25.
                int distanceY = getScollYDistance();//滑动距离
                int topRvHeight = rv_top.getHeight();
                if (distanceY <= topRvHeight) {
                    rv_top.setAlpha(1);
                    iv_share.setImageResource(R.mipmap.icon_title_share);
                    iv_back.setImageResource(R.mipmap.icon_title_back_white);
                    iv_menu.setImageResource(R.mipmap.icon_more_white);
                    rv_top.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_top));
                    findViewById(R.id.tv_title).setVisibility(View.GONE);
                } else {
                    rv_top.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    rv_top.setAlpha((float) distanceY / (float) topRvHeight);
                    iv_menu.setImageResource(R.mipmap.icon_more_black);
                    iv_share.setImageResource(R.mipmap.icon_title_share_black);
                    iv_back.setImageResource(R.mipmap.icon_title_back_black);
                    findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class draws its loading and empty states over this layout.
        return findViewById(R.id.rl_layout);
    }

    //点击处理的实际逻辑，由点击切面通过闭包回调
    static final void handleClick(FindHouseDetailActivity activity, View v, JoinPoint point) {
        // Branches on the clicked view id. The ids come from the three top icons, the two bottom
        // buttons, the popup menu (built with this activity as its listener) and the adapter
        // (through setClickListen).
        if (v.getId() == R.id.iv_back) {//返回
            activity.finish();
            //分享
        } else if (v.getId() == R.id.iv_share) {
            // The bean is never null here, so before details arrive the share text is built from
            // unfilled fields.
            if (activity.findHouseBean != null) {
                ShareContentBean shareContentBean = new ShareContentBean();
                shareContentBean.setActivity(activity);
                shareContentBean.setThumbResID(R.mipmap.ic_launcher);
                shareContentBean.setFromType(3);
                // The first listing image becomes the share thumbnail; an empty string is used
                // when there are no images.
                if (activity.findHouseBean.getImgs() != null && activity.findHouseBean.getImgs().size() > 0) {
                    shareContentBean.setThumbUrl(activity.findHouseBean.getImgs().get(0));
                } else {
                    shareContentBean.setThumbUrl("");
                }
                String title = "";
                String content = "";
                // Shared rentals describe the single room using room number and room-level
                // rooms/hall/toilet; whole rentals use the total counts instead.
                if ("SHARE".equals(activity.findHouseBean.getRentType())) {//合租
                    title = "爱上租给您推荐了这间房，进来看看吧！";
                    content = "合租·" + activity.findHouseBean.getPremName() + "·" + activity.findHouseBean.getRoomNum() + "·" + activity.findHouseBean.getSize() + "㎡·"
                            + activity.findHouseBean.getRooms() + "室" + activity.findHouseBean.getHall() + "厅" + activity.findHouseBean.getToilet() + "卫·"
                            + activity.findHouseBean.getDirection() + "·"
                            + activity.findHouseBean.getFitmentType();
                } else {
                    title = "爱上租给您推荐了这套房，进来看看吧！";
                    content = "整租·" + activity.findHouseBean.getPremName() + "·" + activity.findHouseBean.getSize() + "㎡·"
                            + activity.findHouseBean.getTotalRoom() + "室" + activity.findHouseBean.getTotalHall() + "厅" + activity.findHouseBean.getTotalToilet() + "卫·"
                            + activity.findHouseBean.getDirection() + "·"
                            + activity.findHouseBean.getFitmentType();
                }
                shareContentBean.setTitle(title);
                shareContentBean.setDescription(content);
                shareContentBean.setDefaultText("房源信息");
                shareContentBean.setFromType(3);
                shareContentBean.setKeytype(activity.findHouseBean.getId());
                String uri = "";
                // Maps the current city code to a path slug; any other city code leaves the slug
                // empty. For example, 0571 with a shared listing whose id is 12 gives the path
                // hz/he/12.
                String paster_city = "";
                if (LocationManager.getCityCode().equals("0571")) {
                    paster_city = "hz";
                } else if (LocationManager.getCityCode().equals("021")) {
                    paster_city = "sh";
                } else if (LocationManager.getCityCode().equals("025")) {
                    paster_city = "nj";
                } else if (LocationManager.getCityCode().equals("0512")) {
                    paster_city = "sz";
                }

                if (activity.findHouseBean != null) {
                    if ("SHARE".equals(activity.findHouseBean.getRentType())) {
                        uri = "http://m.rentals.example/" + paster_city + "/he/" + activity.findHouseBean.getId();
                    } else {
                        uri = "http://m.rentals.example/" + paster_city + "/zheng/" + activity.findHouseBean.getId();
                    }
                }

                shareContentBean.setTargetUrl(uri);
                activity.shareToThirdPartUtil.showShareDialog(activity.mContext, shareContentBean, activity.mIShareHelper);
            }
        } else if (v.getId() == R.id.tv_phone_yuyue) {//打电话
            // A call needs a non-empty appcall number. Otherwise only a toast is shown and no
            // statistic is sent.
            if (activity.findHouseBean != null && !StringUtils.isEmpty(activity.findHouseBean.getAppcall())) {
                PhoneCallUtil.callPhone(activity.mContext, activity.findHouseBean.getAppcall());
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_Telephone_click", activity.houseID);//ga统计页面统计
            } else {
                ToastUtil.showToast("号码为空");
            }

        } else if (v.getId() == R.id.iv_menu) {
            // Toggles the popup. The popup's y position is the icon's top plus the icon's height
            // minus the popup's height, so icon top 40, height 48 and popup height 10 give 78.
            // dispatchTouchEvent leaves touches on this icon alone, so the toggle is not undone
            // first.
            if (activity.popWinMenu != null && activity.popWinMenu.isShowing()) {
                activity.popWinMenu.dismiss();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_More_click");//ga统计页面统计
            } else {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                activity.popWinMenu.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight() - activity.popWinMenu.getHeight());
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_More_click");//ga统计页面统计
            }

        } else if (v.getId() == R.id.tv_house_detail_collect) {//收藏
            if (activity.findHouseBean != null) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_Favorite_click", activity.findHouseBean.getId());//ga统计页面统计
                activity.popWinMenu.dismiss();
                // Logged-out users get the login page instead. After they log in, the LoginSuccess
                // event re-queries the favourite state.
                if (!activity.mUserStorage.isLogin()) {//如果没有登录，打开登录页面
                    activity.openActivity(LoginActivity.class);
                } else {
                    // Pending presenter requests are cancelled first. The state sent is the
                    // opposite of isLove: 1 to add, 0 to remove.
                    activity.findHouseDetailPresent.cancelRequest();
                    if (activity.isLove == 0) {//说明未收藏，可以收藏
                        activity.findHouseDetailPresent.setCollect(activity.findHouseBean.getId(), activity.findHouseBean.getRentType(), 1, "2");//设置收藏
                    } else {//取消收藏
                        activity.findHouseDetailPresent.setCollect(activity.findHouseBean.getId(), activity.findHouseBean.getRentType(), 0, "2");
                    }
                }
            }

        } else if (v.getId() == R.id.tv_house_detail_fankui) {//反馈
            Bundle params = new Bundle();
            // Falls back to empty strings when there is no bean.
            params.putString("houseId", activity.findHouseBean != null ? activity.findHouseBean.getId() : "");
            params.putString("rentType", activity.findHouseBean != null ? activity.findHouseBean.getRentType() : "");
            activity.openActivity(FindHouseFanKuiActivity.class, params);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_FeedBack_click", activity.findHouseBean != null ? activity.findHouseBean.getId() : "");//ga统计页面统计
            activity.popWinMenu.dismiss();

        } else if (v.getId() == R.id.tv_house_detail_copy){//复制链接
            activity.popWinMenu.dismiss();
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Builds the same page path as the share branch and getShare_img. It stores the path
            // in paster_url, then copies it to the clipboard as plain text.
            String paster_city = "";
            if (LocationManager.getCityCode().equals("0571")) {
                paster_city = "hz";
            } else if (LocationManager.getCityCode().equals("021")) {
                paster_city = "sh";
            } else if (LocationManager.getCityCode().equals("025")) {
                paster_city = "nj";
            } else if (LocationManager.getCityCode().equals("0512")) {
                paster_city = "sz";
            }
            if (activity.findHouseBean != null && activity.findHouseBean.getRentType() != null && activity.findHouseBean.getRentType().equals("SHARE")) {
                activity.paster_url = "http://m.rentals.example/" + paster_city + "/he/" + activity.findHouseBean.getId();
            } else {
                activity.paster_url = "http://m.rentals.example/" + paster_city + "/zheng/" + activity.findHouseBean.getId();
            }
            // ClipboardManager.setText()方法已经过时，使用ClipData.
            ClipData clipData = ClipData.newPlainText("address", activity.paster_url);
            // 设置剪贴板的剪贴数据集
            cm.setPrimaryClip(clipData);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_CopyLink_click", activity.findHouseBean != null ? activity.findHouseBean.getId() : "");//ga统计页面统计

            ToastUtil.showToast("复制成功");


        } else if (v.getId() == R.id.tv_online) {//在线客服
            //        统计房源详情里的客服入口按钮
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_IM_click", activity.houseID);
            // Logged-out users are only routed to the login page; no chat is opened.
            if(!activity.mUserStorage.isLogin()){//未登录
                RouterUtil.openActivityByRouter(activity.mContext,"scheme://userinfo/login_activity");//跳转到登录页面
            }else {
                ChatDetailBean mBdYsfInfo = new ChatDetailBean();//描述用户用信息的类
                mBdYsfInfo.setReal_name("ANDROID-" + activity.mUserStorage.getNickName());
                mBdYsfInfo.setSource("ANDROID");
                mBdYsfInfo.setGroupid("");
                mBdYsfInfo.setUid(activity.mUserStorage.getUid());
                mBdYsfInfo.setPhone_code(activity.mUserStorage.getMobile());


        //        所属区域编码	城市代码+区域代码	物业所属区域代码
        //        获取区域编码及入驻管家Id
                mBdYsfInfo.setCity_code(LocationManager.getCityPostCode(activity.findHouseBean.getCityCode()));
                mBdYsfInfo.setDistrict_code(activity.findHouseBean.getDistrictId());
                mBdYsfInfo.setCircle_code(activity.findHouseBean.getBizCircleId());


                String cityPostCode = activity.findHouseBean.getCityCode();//城市代码
                String code = activity.findHouseBean.getDistrictId();//区域代码
                //获取管家ID
                if (BuildConfigUtil.BUILD_ENVIRONMENT.equals("release")) {//正式环境ID
                    if (StringUtils.isNotEmpty(cityPostCode)) {
                        if ("0571".equals(cityPostCode)) {
                            mBdYsfInfo.setStaffid(175214L);//r-杭州
                        } else if ("0512".equals(cityPostCode)) {
                            mBdYsfInfo.setStaffid(166935L);//r-苏州
                        } else if ("025".equals(cityPostCode)) {
                            mBdYsfInfo.setStaffid(166936L);//r-南京
                        } else if ("021".equals(cityPostCode)) {
                            if ("310115".equals(code)) {
                                    mBdYsfInfo.setCity_code(code);//重置城市代码
                                    mBdYsfInfo.setStaffid(173313L);//r-浦东
                            } else {
                                mBdYsfInfo.setStaffid(176226L);//r-上海默认
                            }
                        }
                    }
                } else {//测试环境ID
                    if (StringUtils.isNotEmpty(cityPostCode)) {
                        if ("0571".equals(cityPostCode)) {
                            mBdYsfInfo.setStaffid(176691L);//t-杭州
                        } else if ("0512".equals(cityPostCode)) {
                            mBdYsfInfo.setStaffid(176692L);//t-苏州
                        } else if ("025".equals(cityPostCode)) {
                            mBdYsfInfo.setStaffid(175727L);//t-南京
                        } else if ("021".equals(cityPostCode)) {
                            if ("310115".equals(code)) {
                                mBdYsfInfo.setCity_code(code);//重置城市代码
                                mBdYsfInfo.setStaffid(174767L);//t-浦东
                            } else {
                                mBdYsfInfo.setStaffid(173949L);//t-上海默认
                            }
                        }
                    }
                }
                GetYSFOptions mGetYSFOptions = new GetYSFOptions();
                // Sets the chat user info before the service screen is opened below.
                Unicorn.setUserInfo(mGetYSFOptions.getUserinfo(mBdYsfInfo));
                String title = "在线客服";
                // getShare_img returns the listing page link, which is used here as the source
                // link and again as the product link below.
                ConsultSource source = new ConsultSource(activity.getShare_img(), "房源详情", null);
                String desc = "";
                if ("SHARE".equals(activity.findHouseBean.getRentType())) {//合租
                    desc = activity.findHouseBean.getRooms() + "室" + activity.findHouseBean.getHall() + "厅" + activity.findHouseBean.getToilet() + "卫"
                            + " | " + StringUtils.filterNull(activity.findHouseBean.getTotalSize()) + " | " + StringUtils.filterNull( activity.findHouseBean.getDirection()) + " | "
                            + StringUtils.filterNull(activity.findHouseBean.getFitmentType());//描述
                } else {
                    desc = activity.findHouseBean.getRooms() + "室" + activity.findHouseBean.getTotalHall() + "厅" + activity.findHouseBean.getTotalToilet() + "卫"
                            + " | " + StringUtils.filterNull(activity.findHouseBean.getTotalSize()) + " | " + StringUtils.filterNull(activity.findHouseBean.getDirection()) + " | "
                            + StringUtils.filterNull(activity.findHouseBean.getFitmentType());//描述
                }
        //        <!-- 商品标题 -->
        //        <!-- 描述 -->
        //        <!-- 图片 -->
        //        <!-- 是否显示商品网址 0为不显示，1为显示 -->
        //        <!-- 是否总是发送商品信息 false时询问用户是否发送；true时不等客户询问，自动发送 -->
                ProductDetail productDetail = new ProductDetail.Builder()
                        .setTitle(activity.findHouseBean.getPremName())
                        .setDesc(desc )
                        .setUrl(activity.getShare_img())
                        .setNote("￥" + activity.findHouseBean.getPrice())
                        .setShow(1)
                        .setPicture(activity.findHouseBean.getImgs() == null || activity.findHouseBean.getImgs().size()==0?activity.share_img:activity.findHouseBean.getImgs().get(0))
                        .setAlwaysSend(true)
                        .create();
        //        <!-- 用户关联管家id -->
                source.productDetail = productDetail;
                // Stays unset when no city branch above matched.
                source.staffId = mBdYsfInfo.getStaffid();
                Unicorn.updateOptions(mGetYSFOptions.options(activity.mUserStorage.getAvatar()));
                Unicorn.openServiceActivity(activity.mContext, title, source);
            }
        }
    }

    //点击事件经点击切面分发到 handleClick
    @Override
    public void onClick(View v) {
        try {
            // Packs this activity, the view and the join point, in the order the closure unpacks
            // them, and hands the closure to aroundSingleClick, which decides whether handleClick
            // runs. Any Throwable is rethrown unchanged through sneakyThrow.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundSingleClick(new FindHouseDetailClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to MPermissionUtils as well as the base class.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //判断是合租还是整租，获取房源页面链接
    private String paster_url;
        /**
         * Rebuilds the listing page path from the current city and the rent type, stores it in
         * paster_url and returns it. A null rent type falls into the whole-rental path.
         */
        private String getShare_img() {
            String paster_city = "";
            if (LocationManager.getCityCode().equals("0571")) {
                paster_city = "hz";
            } else if (LocationManager.getCityCode().equals("021")) {
                paster_city = "sh";
            } else if (LocationManager.getCityCode().equals("025")) {
                paster_city = "nj";
            } else if (LocationManager.getCityCode().equals("0512")) {
                paster_city = "sz";
            }

            if (findHouseBean != null && findHouseBean.getRentType() != null && findHouseBean.getRentType().equals("SHARE")) {
                paster_url = "http://m.rentals.example/" + paster_city + "/he/" + findHouseBean.getId();
            } else {
                paster_url = "http://m.rentals.example/" + paster_city + "/zheng/" + findHouseBean.getId();
            }
            paster_url.replace("\\/","/");
            return paster_url;
        }

    //处理点击其他地方，详情页菜单消失的问题
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down outside the menu icon, an open popup is dismissed. Touches on the
        // icon are left to the iv_menu click so it can toggle. Every event is still passed on.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://按下时
                Rect rect = new Rect();
                iv_menu.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    if (popWinMenu != null && popWinMenu.isShowing()) {
                        popWinMenu.dismiss();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //----------------------------------------房源详情相关的回调-----------------------------------------------------------

    //获得房源详情数据
    @Override
    public void getHouseInfoSuccess(Object object) {
        // A null result is ignored. Each success recreates the adapter over the same listItems.
        // The favourite query and view statistic are sent only here, because both need the listing
        // id and rent type.
        if (object != null) {
            findHouseBean = (FindHouseObjectBean) object;
            multipleItemAdapter = new FindHouseDetailAdapter(listItems, findHouseBean, mContext, mRecyclerView);
            mRecyclerView.setAdapter(multipleItemAdapter);
            // Clicks inside the adapter come back to this activity's onClick.
            multipleItemAdapter.setClickListen(this);
            //调用是否关注接口，放在这里请求
            findHouseDetailPresent.getHouseIsCollect(findHouseBean != null ? findHouseBean.getId() : "", findHouseBean != null ? findHouseBean.getRentType() : "", "2");//判断是否收藏
            statisticsHouse();//统计房源
        }

    }

    @Override
    public void getHouseInfoError() {
    }

    //是否收藏的状态
    @Override
    public void getIsCollect(Object object) {
        // Expects an Integer. 0 means not favourited and shows the add icon; any other value shows
        // the remove icon.
        isLove = (int) object;
        if (isLove == 0) {
            popWinMenu.setCollectIcon(R.mipmap.icon_house_detail_in);
        } else {
            popWinMenu.setCollectIcon(R.mipmap.icon_house_detail_out);
        }

    }

    //设置收藏的回调
    @Override
    public void setCollectSuccess(Object object) {
        // Uses the same 0/other convention. Only a removal posts a HouseCollectEvent, which
        // carries the id and rent type, so a list screen can drop the listing.
        isLove = (int) object;
        if (isLove == 0) {
            showToast("取消收藏");
            popWinMenu.setCollectIcon(R.mipmap.icon_house_detail_in);

            HouseCollectEvent bean = new HouseCollectEvent();
            bean.setHouseID(findHouseBean != null ? findHouseBean.getId() : "");
            bean.setHouseRentType(findHouseBean != null ? findHouseBean.getRentType() : "");
            EventBusUtil.postEventByEventBus(bean,"HouseCollectEvent");//取消收藏,把其ID传到列表中去

        } else {
            showToast("收藏成功");
            popWinMenu.setCollectIcon(R.mipmap.icon_house_detail_out);
        }
    }

    @Override
    public void getIsCollectError(Object object) {
        // Makes the menu icon clickable again after a failed favourite query.
        iv_menu.setClickable(true);
    }

    @Override
    public void statisticsSuccess(Object object) {
    }

    @Override
    public void statisticsError(Object object) {

    }

    //刷新房源详情页面
    public void refreshView(String houseId, String rentType) {
        // Opens this page again through the router, passing id and houseDetail, which
        // initUiAndListener reads back.
        RouterUtil.openActivityByRouter(mContext, "scheme://findhouse/findhouse_detail_activity?id=" + houseId + "&houseDetail=" + rentType);
    }

    //------------------------------------------------------------滑动相关------------------------------------
    //  动态获取滑动的距离：第一个可见item之前的item高度之和减去其顶部偏移
    public int getScollYDistance() {
        // Multiplies the first visible position by that item's height and subtracts its top, so it
        // assumes earlier items share that height. For example, position 2, height 300 and top
        // −120 give 720.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();//Item的高度
        return (position) * itemHeight - firstVisiableChildView.getTop();//滑动的距离
    }

    //申请定位权限
    public void getPermissions() {
        // Asks for coarse and fine location with request code 3; the answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIShareHelper.resume();
    }

    @Override
    protected void onDestroy() {
        // Tears down in this order: unregisters from the event bus, closes the share helper, and
        // destroys the map view held by the adapter. Then it drops the presenter, adapter and list
        // references before the base teardown.
        EventBusUtil.unregisterEvent(this);
        try {
            mIShareHelper.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(multipleItemAdapter!=null) {
            if (multipleItemAdapter.mMapView != null) {
                multipleItemAdapter.mMapView.onDestroy();
            }
        }
        findHouseDetailPresent = null;
        multipleItemAdapter = null;
        mRecyclerView.setAdapter(null);
        mRecyclerView = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.housedetail_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left button is handled; any other title button does nothing.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    //接受EventBus框架的登录成功消息
    @Subscriber(tag = "LoginSuccess")
    private void getLoginSuccessEvent(LoginSuccessEvent bean) {
        //登录成功后，重新调用是否关注接口
        Log.e("test", "**********getLoginSuccessEvent*********");
        // Re-queries the favourite state after login so the menu icon reflects the signed-in user.
        if (findHouseBean != null) {
            findHouseDetailPresent.getHouseIsCollect(findHouseBean.getId(), findHouseBean.getRentType(), "2");//判断是否收藏
        }
    }

    //统计房源浏览
    private void statisticsHouse() {
        // Sends empty strings when there is no bean.
        findHouseDetailPresent.statisticsHouse(findHouseBean != null ? findHouseBean.getId() : "", findHouseBean != null ? findHouseBean.getRentType() : "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mIShareHelper != null) {
            // Forwards activity results to the share helper when it exists.
            mIShareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getActivityTag() {
        return "HouseDetails_page";
    }

    @Override
    public String getRemark() {
        // The listing id from the intent is reported as the page remark.
        return houseID;
    }

    //不经包装地重新抛出切面中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without being wrapped. The declared
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

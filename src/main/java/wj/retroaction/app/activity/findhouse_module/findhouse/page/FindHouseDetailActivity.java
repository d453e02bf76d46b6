/*
 * Shows one rental listing and the actions a user can take on it. Setup builds a fixed list of
 * section placeholders and, when an id was passed, asks the injected presenter for shared or
 * whole-unit details. The presenter answers through the IFindHouseDetailView methods, which store
 * findHouseBean, attach the adapter and then request collection state and statistics. Clicks on
 * the views that have this activity as listener reach onClick, which hands a ClickClosure to
 * AllClickSingleAspect; the branch logic lives in onClickBody. The virtual number used for a call
 * is kept so it can be handed back to the presenter when the page is left.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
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
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.FindHouseDetailBaseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseObjectBean;
import com.android.businesslibrary.event.HouseCollectEvent;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.util.GetChatDetailBeanUtil;
import com.example.aop.utils.MPermissionUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseDetailAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.CallBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseDetailPresent;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseDetailView;
import wj.retroaction.app.activity.findhouse_module.findhouse.widget.PopWinMenu;

/**
 * 找房详情
 */
@Router(value = "ishangzu://findhouse/findhouse_detail_activity")
@IshangzuApi(openAnimation = -1)
public class FindHouseDetailActivity extends BaseActivity<FindHouseDetailPresent> implements IFindHouseDetailView, View.OnClickListener {
    /**
     * Returned by getActivityTag.
     */
    private static final String TAG = "HouseDetails_page";
    @Override
    public void initInjector() {
        // Runs before injection: shareToThirdPartUtil already exists because field initialisers
        // run before this method, so its listener is available. Injection then fills
        // findHouseDetailPresent and mUserStorage, which the later setup and click code use.
        mIShareHelper = new IShareHelper(this,shareToThirdPartUtil.mIShareListener);
        DaggerFindHouseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this))
                .build().inject(this);
    }
    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The base toolbar is hidden; the layout's own rv_top header with back, share and
        // complaint icons takes its place.
        setToolBarVisible(View.GONE);
    }

    @Override
    protected boolean useEventBus() {
        // Turns on event bus use for this page; getLoginSuccessEvent below is the subscriber.
        return true;
    }

    MapView mMapView = null;
    View rv_top;
    ImageView iv_share;
    ImageView iv_complaint;
    ImageView iv_back;
    TextView tv_collection;
    TextView tv_online;
    /**
     * Collection state from the presenter. 0 means not collected, so the next tap sends flag 1;
     * any other value means collected, so the next tap sends 0.
     */
    private int isLove;
    RecyclerView mRecyclerView;
    FindHouseDetailAdapter multipleItemAdapter;
    /**
     * Starts as an empty bean rather than null and is replaced only by getHouseInfoSuccess, so
     * actions tapped before details arrive read empty fields.
     */
    FindHouseObjectBean findHouseBean = new FindHouseObjectBean();
    /**
     * Section placeholders in display order, one per layout type; the adapter renders them
     * together with findHouseBean.
     */
    List<FindHouseDetailBaseBean> listItems = new ArrayList<FindHouseDetailBaseBean>();
    TextView tv_phone_yuyue;
    ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();
    /**
     * Fallback picture for the customer-service product card when the house has no images.
     */
    private String share_img = "http://rental.example/images/logo.png";
    /**
     * Last house page link; overwritten by both the copy branch and getShare_img.
     */
    private String paster_url;
    PopWinMenu popWinMenu;
    @Override
    public void initUiAndListener() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        tv_phone_yuyue = (TextView) findViewById(R.id.tv_phone_yuyue);
        rv_top = findViewById(R.id.rv_top);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_complaint = (ImageView) findViewById(R.id.iv_complaint);
        tv_online = (TextView) findViewById(R.id.tv_online);
        tv_collection = (TextView) findViewById(R.id.tv_collection);
        popWinMenu = new PopWinMenu(FindHouseDetailActivity.this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Missing extras default to "", so an absent id leads to the empty view below and no
        // request is sent.
        houseID = getParamsFromActivity("id", "");
        String houseDetail = getParamsFromActivity("houseDetail", "");
        FindHouseDetailBaseBean bean = new FindHouseDetailBaseBean(FindHouseDetailBaseBean.LAYOUT_ONE);
        FindHouseDetailBaseBean bean1 = new FindHouseDetailBaseBean(FindHouseDetailBaseBean.LAYOUT_TWO);
        FindHouseDetailBaseBean bean2 = new FindHouseDetailBaseBean(FindHouseDetailBaseBean.LAYOUT_THREE);
        FindHouseDetailBaseBean bean3 = new FindHouseDetailBaseBean(FindHouseDetailBaseBean.LAYOUT_FOUR);
        FindHouseDetailBaseBean beanshare = null;
        // "SHARE" marks a shared rental. It adds a LAYOUT_FIVE section and selects the shared
        // detail request. For example, no houseDetail gives six sections, while "SHARE" gives
        // seven, with LAYOUT_FIVE placed after LAYOUT_FOUR.
        if (houseDetail.equals("SHARE")) {
            beanshare = new FindHouseDetailBaseBean(FindHouseDetailBaseBean.LAYOUT_FIVE);
        }

        FindHouseDetailBaseBean bean4 = new FindHouseDetailBaseBean(FindHouseDetailBaseBean.LAYOUT_SIX);
        FindHouseDetailBaseBean bean5 = new FindHouseDetailBaseBean(FindHouseDetailBaseBean.LAYOUT_SEVEN);
        listItems.add(bean);
        listItems.add(bean1);
        listItems.add(bean2);
        listItems.add(bean3);
        if (houseDetail.equals("SHARE")) {
            listItems.add(beanshare);
        }
        listItems.add(bean4);
        listItems.add(bean5);
        tv_collection.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_complaint.setOnClickListener(this);
        // The adapter is attached only in getHouseInfoSuccess, so the list stays without an
        // adapter until a detail request succeeds.
        if (StringUtils.isNotEmpty(houseID)) {
            //查询房源详情
            if (houseDetail.equals("SHARE")) {
                findHouseDetailPresent.getHouseDetailShare(houseID, 6);
            } else {
                findHouseDetailPresent.getHouseDetailEntire(houseID, 6);
            }
        } else {
            showEmptyView("没有该房源详情", R.mipmap.icon_no_date_baoxiu);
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
                // Recomputed from the layout on each scroll instead of summing dy, so it always
                // matches the current first visible item.
                int dis = getScollYDistance();
                int height = rv_top.getHeight();
                // While the list has scrolled no further than the header's own height, the header
                // stays opaque over its background image, with white icons and the title hidden.
                if (dis <= height) {
                    rv_top.setAlpha(1.0f);
                    iv_share.setImageResource(R.mipmap.icon_share);
                    iv_back.setImageResource(R.mipmap.icon_title_back_white);
                    iv_complaint.setImageResource(R.mipmap.icon_house_detail_complaint_white);
                    rv_top.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_top));
                    findViewById(R.id.tv_title).setVisibility(View.GONE);
                } else {
                    // Past the header height the header turns white, shows dark icons and the
                    // title, and takes dis divided by height as its alpha.
                    rv_top.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    float floatdis = (float) dis / (float) height;
                    rv_top.setAlpha(floatdis);
                    iv_complaint.setImageResource(R.mipmap.icon_house_detail_complaint_black);
                    iv_share.setImageResource(R.mipmap.icon_title_share_black);
                    iv_back.setImageResource(R.mipmap.icon_title_back_black);
                    findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // Supplies rl_layout to the base class as the view for loading display.
        return findViewById(R.id.rl_layout);
    }

    /**
     * 点击逻辑，经单击切面放行后执行
     */
    void onClickBody(View v) {
        // Hands the virtual number, which may be "", back to the presenter before closing; the
        // title-bar left button does the same.
        if (v.getId() == R.id.iv_back) {
            findHouseDetailPresent.recoveryVirtualNum(houseID, virtualNum);
            finish();
        } else if (v.getId() == R.id.iv_share) {
            if (findHouseBean != null) {
                ShareContentBean shareContentBean = new ShareContentBean();
                shareContentBean.setActivity(this);
                shareContentBean.setThumbResID(R.mipmap.ic_launcher);
                shareContentBean.setFromType(3);
                // The first image becomes the thumbnail. A null or empty list gives an empty
                // thumbnail URL, leaving the launcher icon resource set above.
                if (findHouseBean.getImgs() != null && findHouseBean.getImgs().size() > 0) {
                    shareContentBean.setThumbUrl(findHouseBean.getImgs().get(0));
                } else {
                    shareContentBean.setThumbUrl("");
                }
                String title;
                String desc;
                // For a shared rental with size 20, rooms 3, hall 1 and toilet 1, the middle of
                // the text reads "20㎡·3室1厅1卫". Whole rentals use the total room, hall and toilet
                // counts instead and leave out roomNum.
                if ("SHARE".equals(findHouseBean.getRentType())) {
                    title = "好房就在安居租，这间房子超赞的，你也来看看吧！";
                    desc = "合租" + "·" +
                            findHouseBean.getPremName() + "·" +
                            findHouseBean.getRoomNum() + "·" +

                            findHouseBean.getSize() + "㎡" + "·" +

                            findHouseBean.getRooms() + "室" + "" +
                            findHouseBean.getHall() + "厅" +

                            findHouseBean.getToilet() + "卫" + "·" +
                            findHouseBean.getDirection() +
                            "·" + findHouseBean.getFitmentType();
                } else {
                    title = "好房就在安居租，这间房子超赞的，你也来看看吧！";

                    desc = "整租" + "·" +
                            findHouseBean.getPremName() + "·" +

                            findHouseBean.getSize() + "㎡" + "·" +

                            findHouseBean.getTotalRoom() + "室" +
                            findHouseBean.getTotalHall() + "厅" +

                            findHouseBean.getTotalToilet() + "卫" + "·" +
                            findHouseBean.getDirection() + "·" + findHouseBean.getFitmentType();
                }
                shareContentBean.setTitle(title);
                shareContentBean.setDescription(desc);
                shareContentBean.setDefaultText("房源信息");
                shareContentBean.setFromType(3);
                shareContentBean.setKeytype(findHouseBean.getId());
                String url = "";
                String city = "";
                // The city code picks a short path segment. A code outside the four listed leaves
                // the segment empty, so the link then has an empty path part.
                if (LocationManager.getCityCode().equals("0571")) {
                    city = "hz";
                } else if (LocationManager.getCityCode().equals("021")) {
                    city = "sh";
                } else if (LocationManager.getCityCode().equals("025")) {
                    city = "nj";
                } else if (LocationManager.getCityCode().equals("0512")) {
                    city = "sz";
                }
                if (findHouseBean != null) {
                    // The path part after the city differs between shared and whole rentals, and
                    // the house id ends the link.
                    if ("SHARE".equals(findHouseBean.getRentType())) {
                        url = "http://m.rental.example/" + city + "/he/" +
                                findHouseBean.getId() + "";
                    } else {
                        url = "http://m.rental.example/" + city + "/zheng/"
                                + findHouseBean.getId() + "";
                    }
                }

                shareContentBean.setTargetUrl(url);
                // Uses the helper built in initInjector, whose share results come back through
                // onActivityResult.
                shareToThirdPartUtil.showShareDialog(mContext, shareContentBean, mIShareHelper);
            }
        } else if (v.getId() == R.id.tv_phone_yuyue) {
            // The outcome arrives in getPhoneSuccess or getPhoneFail, and both of them dial.
            findHouseDetailPresent.getPhoneInfo(houseID);

        } else if (v.getId() == R.id.iv_complaint) {
            Bundle bundle = new Bundle();
            // The feedback page receives the house id and rent type; the action is logged after
            // the page is opened.
            bundle.putString("houseId", findHouseBean != null ? findHouseBean.getId() : "");
            bundle.putString("rentType", findHouseBean != null ? findHouseBean.getRentType() : "");
            openActivity(FindHouseFanKuiActivity.class, bundle);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_FeedBack_click", findHouseBean != null ? findHouseBean.getId() : "");
        } else if (v.getId() == R.id.tv_collection) {
            if (findHouseBean != null) {
                // The tap is logged before the login check, so it counts even when the user is
                // sent to log in instead.
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_Favorite_click", findHouseBean.getId());
                popWinMenu.dismiss();
                if (!mUserStorage.isLogin()) {
                    openActivity(LoginActivity.class);
                } else {
                    // Any pending presenter request is cancelled before the toggle is sent.
                    // setCollectSuccess then stores the value it receives as the new isLove.
                    findHouseDetailPresent.cancelRequest();
                    if (isLove == 0) {//收藏
                        findHouseDetailPresent.setCollect(findHouseBean.getId(),
                                findHouseBean.getRentType(), 1,"2");
                    } else {//不收藏
                        findHouseDetailPresent.setCollect(findHouseBean.getId(),
                                findHouseBean.getRentType(), 0,"2");
                    }

                }
            }
        } else if (v.getId() == R.id.tv_house_detail_copy) {
            // This view is not registered in this file. popWinMenu, which was built with this
            // activity as its second argument, is dismissed before copying.
            popWinMenu.dismiss();
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。

            String city = "";
            if (LocationManager.getCityCode().equals("0571")) {
                city = "hz";
            } else if (LocationManager.getCityCode().equals("021")) {
                city = "sh";
            } else if (LocationManager.getCityCode().equals("025")) {
                city = "nj";
            } else if (LocationManager.getCityCode().equals("0512")) {
                city = "sz";
            }

            // Same link rule as the share branch: a null rent type, or any rent type other than
            // "SHARE", gives the whole-rental path. The link goes to the clipboard under the label
            // "address".
            if (findHouseBean != null &&
                    findHouseBean.getRentType() != null &&
                    findHouseBean.getRentType().equals("SHARE")) {
                paster_url = "http://m.rental.example/" + city + "/he/" + findHouseBean.getId();
            } else {
                paster_url = "http://m.rental.example/" + city + "/zheng/" + findHouseBean.getId();
            }
            cm.setPrimaryClip(ClipData.newPlainText("address", paster_url));
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_CopyLink_click", findHouseBean != null ? findHouseBean.getId() : "");
            showTopTip("复制成功", R.mipmap.icon_tipview_success);
        } else if (v.getId() == R.id.tv_online) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_IM_click", houseID);
            // Without login this branch opens the login page through the router, whereas the
            // collection branch opens LoginActivity directly.
            if (!mUserStorage.isLogin()) {
                RouterUtil.openActivityByRouter(mContext, "ishangzu://userinfo/login_activity");

            } else {
                // Customer-service user info is built from the current bean, so it reflects
                // whatever details have loaded.
                ChatDetailBean bean = GetChatDetailBeanUtil.getChatDetailBean(findHouseBean);
                GetYSFOptions getYSFOptions = new GetYSFOptions();
                Unicorn.setUserInfo(getYSFOptions.getUserinfo(bean));
                String title = "在线客服";
                // 链接形式1：仅传入url
                ConsultSource source = new ConsultSource(getShare_img(), "房源详情", null);

                String desc;
                // With rooms 2, hall 1 and toilet 1 the text starts "2室1厅1卫 | ", followed by size,
                // direction and fitment separated by " | ". Whole rentals take hall and toilet
                // from the total counts.
                if ("SHARE".equals(findHouseBean.getRentType())) {
                    desc = (findHouseBean.getRooms()) + "室" + (findHouseBean.getHall()) + "厅" + (findHouseBean.getToilet()) + "卫 | " + StringUtils.filterNull(findHouseBean.getTotalSize()) + " | " + StringUtils.filterNull(findHouseBean.getDirection()) + " | " + StringUtils.filterNull(findHouseBean.getFitmentType());
                } else {
                    desc = (findHouseBean.getRooms()) + "室" + (findHouseBean.getTotalHall()) + "厅" + (findHouseBean.getTotalToilet()) + "卫 | " + StringUtils.filterNull(findHouseBean.getTotalSize()) + " | " + StringUtils.filterNull(findHouseBean.getDirection()) + " | " + StringUtils.filterNull(findHouseBean.getFitmentType());
                }

                String premName = findHouseBean.getPremName();

                ProductDetail detail = new ProductDetail.Builder()
                        .setTitle(premName)                                // 商品标题
                        .setDesc(desc)       // 商品描述
                        .setUrl(getShare_img())                         // 点击商品后的打开的链接
                        .setNote("￥" + findHouseBean.getPrice())                         // 右下是角的备注（比如：商品价格）
                        .setShow(1)                                   // 商品发送状态
                        .setPicture(findHouseBean.getImgs() == null || findHouseBean.getImgs().size() == 0 ? share_img : findHouseBean.getImgs().get(0)) // 商品图片链接
                        .setAlwaysSend(true)                            // 是否每次对话都发送商品信息
                        .create();


                source.productDetail = detail;


                // groupid must be numeric text; Long.parseLong throws NumberFormatException on
                // null or non-numeric values, and that ends the click.
                source.groupId = Long.parseLong(bean.getGroupid());

                // 设置用户头像
                Unicorn.updateOptions(getYSFOptions.options(mUserStorage.getAvatar()));

                // 开启聊天窗口
                Unicorn.openServiceActivity(mContext, title, source);
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds the join point from the static part that was prepared at class load, with
            // this activity as both this and target and v as the argument.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // Closure state holds the activity at index 0, the view at index 1 and the join point
            // at index 2; ClickClosure.run reads only the first two to call onClickBody. If the
            // aspect does not run the closure, the click has no effect.
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws. Writing throw here only satisfies the compiler that the catch
            // block ends the method.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result to MPermissionUtils after the base handling, including request
        // code 3 from getPermissions.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the house page link from the city code and rent type, stores it in paster_url and
     * returns it. The customer-service source and product card both use it.
     */
    private String getShare_img() {
        String city = "";
        if (LocationManager.getCityCode().equals("0571")) {
            city = "hz";
        } else if (LocationManager.getCityCode().equals("021")) {
            city = "sh";
        } else if (LocationManager.getCityCode().equals("025")) {
            city = "nj";
        } else if (LocationManager.getCityCode().equals("0512")) {
            city = "sz";
        }

        if (findHouseBean != null &&
                findHouseBean.getRentType() != null &&
                findHouseBean.getRentType().equals("SHARE")) {
            paster_url = "http://m.rental.example/" + city + "/he/" + findHouseBean.getId();
        } else {
            paster_url = "http://m.rental.example/" + city + "/zheng/" + findHouseBean.getId();
        }
        paster_url.replace("\\/", "/");
        return paster_url;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Compares raw screen coordinates with iv_complaint's on-screen rect. A down touch
                // anywhere else closes an open popup; a touch on the icon leaves it open.
                Rect newtRect = new Rect();
                iv_complaint.getGlobalVisibleRect(newtRect);
                if (!newtRect.contains((int) ev.getRawX(), (int) ev.getRawY()) && popWinMenu != null && popWinMenu.isShowing()) {
                    popWinMenu.dismiss();
                }
                break;
        }
        // The event is always passed on, so the touch still reaches its target view.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void getHouseInfoSuccess(Object object) {
        // A null result is ignored, and the page stays without an adapter.
        if (object != null) {
            FindHouseObjectBean houseObjectBean = (FindHouseObjectBean) object;
            findHouseBean = houseObjectBean;
            // Each success builds a new adapter over listItems and the new bean, with this
            // activity as its click listener.
            multipleItemAdapter = new FindHouseDetailAdapter(listItems, houseObjectBean, mContext);
            mRecyclerView.setAdapter(multipleItemAdapter);
            multipleItemAdapter.setClickListen(this);
            // Collection state and statistics are requested only once the bean is known, since
            // both need its id and rent type.
            findHouseDetailPresent.getHouseIsCollect(houseObjectBean != null ? houseObjectBean.getId() : "",
                    houseObjectBean != null ? houseObjectBean.getRentType() : ""
            ,"2");
            statisticsHouse();
        }
    }

    @Override
    public void getHouseInfoError() {

    }

    @Override
    public void getIsCollect(Object object) {
        // The cast expects an Integer and throws ClassCastException for anything else. Value 0
        // selects one icon and any other value selects the second.
        isLove = (int) object;
        if (isLove == 0) {
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_house_detail_in),
                    null, null, null);
        } else {
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_house_detail_out),
                    null, null, null);
        }
    }

    @Override
    public void setCollectSuccess(Object object) {
        // 0 means the house is no longer collected. That case shows a tip, resets the icon and
        // posts a HouseCollectEvent with the id and rent type under the "HouseCollectEvent" tag.
        // Any other value shows the success tip and changes the icon, with no event posted.
        isLove = (int) object;
        if (isLove == 0) {
            showTopTip("取消收藏", R.mipmap.icon_tipview_success);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_house_detail_in),
                    null, null, null);
            HouseCollectEvent bean = new HouseCollectEvent();
            bean.setHouseID(findHouseBean != null ? findHouseBean.getId() : "");
            bean.setHouseRentType(findHouseBean != null ? findHouseBean.getRentType() : "");
            EventBusUtil.postEventByEventBus(bean, "HouseCollectEvent");
        } else {
            showTopTip("收藏成功", R.mipmap.icon_tipview_success);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_house_detail_out),
                    null, null, null);
        }
    }

    @Override
    public void getIsCollectError(Object object) {
        // Only restores iv_complaint's clickability; isLove and the collection icon are left as
        // they were.
        iv_complaint.setClickable(true);
    }

    @Override
    public void statisticsSuccess(Object object) {

    }

    @Override
    public void statisticsError(Object object) {

    }

    /**
     * Virtual number from the last successful phone lookup, or "" when a fallback number was
     * dialled; it is handed back through recoveryVirtualNum when the page is left.
     */
    private String virtualNum = "";

    @Override
    public void getPhoneSuccess(Object object) {
        CallBean bean = (CallBean) object;
        // bean.getObj() must be non-null. Dialling tries the virtual number first, then the
        // house's appcall, then the fixed service number, and only a virtual number is remembered.
        String phone = bean.getObj().getVirtualNum();
        if (StringUtils.isNotEmpty(phone)) {
            virtualNum = phone;
            PhoneCallUtil.callPhone(mContext, phone);
        } else {
            if ((findHouseBean != null) && !StringUtils.isEmpty(findHouseBean.getAppcall())) {
                PhoneCallUtil.callPhone(mContext, findHouseBean.getAppcall());
                virtualNum = "";
            } else {
                PhoneCallUtil.callPhone(mContext, "400-000-0000");
                virtualNum = "";
            }
        }
        // Logged after dialling, whichever number was used.
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_Telephone_click", houseID);

    }

    @Override
    public void getPhoneFail(Object object) {
        // Uses the same fallback order but leaves virtualNum unchanged, so a number kept from an
        // earlier success remains.
        if ((findHouseBean != null) && !StringUtils.isEmpty(findHouseBean.getAppcall())) {
            PhoneCallUtil.callPhone(mContext, findHouseBean.getAppcall());
        } else {
            PhoneCallUtil.callPhone(mContext, "400-000-0000");
        }
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_Telephone_click", houseID);
    }

    /**
     * 以新的房源参数重新打开详情页
     */
    public void refreshView(String houseID, String houseDetail) {
        // Both values are concatenated without URL encoding; a houseDetail of "SHARE" gives the
        // new page the shared layout and request.
        RouterUtil.openActivityByRouter(mContext, "ishangzu://findhouse/findhouse_detail_activity" + "?id=" + houseID + "&houseDetail=" + houseDetail);
    }

    /**
     * 计算RecyclerView的纵向滑动距离
     *
     * @return == 0:滑动到了顶部
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Assumes every earlier item has the first visible item's height. Example: position 2,
        // height 300 and top -50 give 2 × 300 + 50 = 650.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView == null ? 0 : firstVisiableChildView.getHeight();
        // With no first visible view the distance is reported as 0.
        return firstVisiableChildView == null ? 0 : (position) * itemHeight - firstVisiableChildView.getTop();
    }

    public void getPermissions() {
        // Requests coarse and fine location with request code 3; the result arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, 3);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the share helper together with the page.
        mIShareHelper.resume();
    }

    /**
     * 释放分享组件、地图与列表
     */
    @Override
    protected void onDestroy() {
        try {
            // A RuntimeException from close is caught and printed, so the cleanup below still
            // runs.
            mIShareHelper.close();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The adapter's map view exists only once details have loaded, so both references are
        // checked before it is destroyed.
        if (multipleItemAdapter != null && multipleItemAdapter.mMapView != null) {
            multipleItemAdapter.mMapView.onDestroy();
        }
        // The presenter and list references are cleared, and the adapter detached, before
        // super.onDestroy runs.
        findHouseDetailPresent = null;
        multipleItemAdapter = null;
        mRecyclerView.setAdapter(null);
        mRecyclerView = null;
        virtualNum = "";

        super.onDestroy();
    }

    /**
     * Read from the "id" extra in initUiAndListener; getRemark reports it.
     */
    private String houseID;
    @Override
    protected int getLayoutView() {
        return R.layout.housedetail_layout;
    }


    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only LEFT is handled. It returns the virtual number and finishes, just like iv_back.
        switch (clicked) {
            case LEFT:
                findHouseDetailPresent.recoveryVirtualNum(houseID, virtualNum);
                finish();
                break;
        }
    }

    /**
     * Filled in initInjector; it is null before injection and after onDestroy.
     */
    @Inject
    FindHouseDetailPresent findHouseDetailPresent;

    @Override
    protected FindHouseDetailPresent getChildPresenter() {
        return findHouseDetailPresent;
    }

    @Subscriber(tag = "LoginSuccess")
    private void getLoginSuccessEvent(LoginSuccessEvent bean) {
        Log.e("test", "**********getLoginSuccessEvent*********");
        if (findHouseBean != null) {
            findHouseDetailPresent.getHouseIsCollect(findHouseBean.getId(), findHouseBean.getRentType()
            ,"2");
        }
    }

    @Inject
    UserStorage mUserStorage;

    /**
     * Shared by every onClick call; set once by initJoinPoints.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Runs at class load, so onClickJoinPoint is set before the first onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FindHouseDetailActivity.java", FindHouseDetailActivity.class);
        // Describes the execution of the public onClick(View) method; the string and numeric
        // arguments are passed to the factory as given.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseDetailActivity", "android.view.View", "v", "", "void"), 242);
    }

    /**
     * 统计房源数据
     */
    private void statisticsHouse() {
        // Sends the id and rent type, or "" for each when the bean is null.
        findHouseDetailPresent.statisticsHouse(findHouseBean != null ? findHouseBean.getId() : "",
                findHouseBean != null ? findHouseBean.getRentType() : "");
    }

    IShareHelper mIShareHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked because mIShareHelper is assigned only in initInjector; it forwards results from
        // third-party share screens.
        if (mIShareHelper != null) {
            mIShareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    public String getRemark() {
        return houseID;
    }

    // 将切面抛出的受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked ones included, leave through a method
        // declared to throw only T, which the caller infers as unchecked. The RuntimeException
        // return type exists only so that callers can write throw rethrow(...); the method never
        // returns.
        throw (T) thrown;
    }
}

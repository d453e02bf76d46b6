/*
 * Shows one user's profile page, either the viewer's own or someone else's. Creation reads the
 * target user id and nickname from the launching intent, and the logged-in uid and token from
 * SPUtils. It builds the title bar and a zoomable list header, then calls loadData. loadData binds
 * any cached JSON for that user at once, then posts to the server and, on a "200" result, rebinds
 * the header and rows and re-caches the body. The follow, unfollow, message-block and blacklist
 * actions and their reversals post with the shared uid and token; on success they call
 * sendBordCast, which broadcasts FOLLOWREFRESH and reloads. Which action a tap starts depends on
 * labels that bindData writes, so taps behave as intended only after data has been bound.
 */
package wj.retroaction.app.activity.module.mine;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import im.yixin.sdk.util.StringUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.module.login.FriendAllBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.message.ImFollowOtherActivity;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DBService;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DensityUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder2;
import wj.retroaction.app.activity.widget.ActionItem;
import wj.retroaction.app.activity.widget.PullToZoomListView;
import wj.retroaction.app.activity.widget.RoundImageView;
import wj.retroaction.app.activity.widget.TitlePopup;

public class MyHomePage extends BaseActivity {
    private RoundImageView image_av;
    private View title;
    private PullToZoomListView plv_user_info;
    private View user_info_head;
    private TextView titlebar_tv;
    private HttpUtils httpUtils;
    /**
     * Disk cache keyed "MyHomePage" plus frienduid, holding the last profile body the server
     * answered with a "200" result code.
     */
    private ACache Cache;
    private DBService dBService;
    private LinearLayout ll_comment_bottom, ll_ht, ll_like_bottom;
    private RoundImageView img_user_icon;
    private ImageView iv_user_info_head;
    /**
     * Recreated by bindData from personInfo; saveFollowMe writes it to the local database only
     * when it is non-null, so following before any data has bound stores nothing locally.
     */
    private FriendAllBean FriendBean;
    private ImageLoader imageLoader;
    private ImageView titlebar_iv_left;
    private Dialog dialog;
    /**
     * Avatar URL from the most recently bound personInfo; it stays null until bindData sets it,
     * and until then the avatar tap does nothing.
     */
    private String url = null;
    /**
     * Logged-in user's id and token, read from SPUtils in initView and read again on a
     * "mineRefresh" broadcast; every request in this class sends both.
     */
    String uid = "", token = "";
    /**
     * Nickname from personInfo; the scroll listener shows it in the title bar, and the chat button
     * passes it to the private chat.
     */
    String userName = "";
    private TextView tv_nickname, tv_adress, tv_jl;
    private ImageView img_sex;
    private TextView huti, guanzhu, xinxi;
    @ViewInject(R.id.tv_comment_bottom)
    private TextView tv_comment_bottom;
    @ViewInject(R.id.tv_like_bottom)
    private TextView tv_like_bottom;
    @ViewInject(R.id.ll_share_bottom)
    private LinearLayout ll_share_bottom;
    @ViewInject(R.id.lv_like_bottom)
    private LinearLayout lv_like_bottom;
    @ViewInject(R.id.lv_comment_bottom)
    private LinearLayout lv_comment_bottom;
    /**
     * Titles of the title-popup items; bindData sets popindex0 from isContact, and onitemClick
     * compares both titles to pick an action.
     */
    String popindex0 = "", popindex1 = "";
    private TitlePopup titlePopup;
    private List<MyinfoItem> MyinfoItems;
    private MyPageAdapter adapter;
    /**
     * Taken from the "fuid" extra and null when the page is opened without one; it is sent as the
     * target id in every request and forms part of the cache key.
     */
    private String frienduid;//别人的id
    /**
     * Action of the broadcast that sendBordCast sends after each successful follow, block or
     * release.
     */
    public static final String FOLLOWREFRESH = "followRefresh";
    private String m_nickName;
    /**
     * initView reads the "fname" and "fuid" extras by literal strings, which equal KEY_NAME and
     * KEY_UID.
     */
    public static final String KEY_NAME = "fname";
    public static final String KEY_IMAGE = "imageUrl";
    public static final String KEY_UID = "fuid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypage);
        // Injection has to come before initView, which uses the injected ll_share_bottom,
        // lv_like_bottom and lv_comment_bottom fields.
        ViewUtils.inject(this);
        initView();
        // The receiver registered here is unregistered in onDestroy.
        registerBoradcastReceiver();
    }

    private void initView() {
        httpUtils = new HttpUtils();
        imageLoader = ImageLoader.getInstance();
        Cache = ACache.get(MyHomePage.this);
        dBService = DBService.getInstance(MyHomePage.this);
        // Without extras, frienduid and m_nickName stay null and later branches treat the page as
        // having no target user.
        if (getIntent() != null && getIntent().getExtras() != null) {
            frienduid = getIntent().getStringExtra("fuid");//好友id
            m_nickName = getIntent().getStringExtra("fname");
        }
        // The popup is created before loadData because bindData adds its item to titlePopup.
        initPopWindow();
        uid = (String) SPUtils.get(MyHomePage.this, "uid", "");
        token = (String) SPUtils.get(MyHomePage.this, "token", "");
        // The share bar is hidden on one's own page and when no id was passed. For example, fuid
        // "42" with uid "42" hides it, while fuid "42" with uid "7" shows it.
        if (frienduid != null) {
            if (frienduid.equals(uid)) {
                ll_share_bottom.setVisibility(View.GONE);
            } else {
                ll_share_bottom.setVisibility(View.VISIBLE);
            }
        } else {
            ll_share_bottom.setVisibility(View.GONE);
        }
        // Opens a private chat with the viewed user. userName is read at tap time, so it stays
        // empty until bindData has filled it.
        lv_like_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startPrivateChat(MyHomePage.this, frienduid + "", userName);
                MobclickAgent.onEvent(MyHomePage.this, ClickEventUtils.CHATSEND);
            }
        });
        // Only when viewing another user does the title bar get a right button, which opens the
        // popup anchored to rl_titlebar. Both variants close the page with the out_from_right
        // animation.
        if (frienduid != null && !frienduid.equals(uid)) {
            title = new TitleBuilder2(this).setTitleText("111").setLeftImage(R.drawable.icon_title_left)
                    .setRightImage(R.drawable.icon_title_right).setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!frienduid.equals(uid)) {
                                titlePopup.show(findViewById(R.id.rl_titlebar));
                            }
                        }
                    }).setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyHomePage.this.finish();
                            MyHomePage.this.overridePendingTransition(0,
                                    R.anim.out_from_right);
                        }
                    }).build();
        } else {
            title = new TitleBuilder2(this).setTitleText("111").setLeftImage(R.drawable.icon_title_left)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyHomePage.this.finish();
                            MyHomePage.this.overridePendingTransition(0,
                                    R.anim.out_from_right);
                        }
                    }).build();
        }
        // These views are looked up from the built title bar so the scroll listener can change its
        // text.
        titlebar_iv_left = (ImageView) title.findViewById(R.id.titlebar_iv_left);
        titlebar_tv = (TextView) title.findViewById(R.id.titlebar_tv);
        plv_user_info = (PullToZoomListView) findViewById(R.id.plv_user_info);
        MyinfoItems = new ArrayList<>();
        adapter = new MyPageAdapter(this, MyinfoItems);

        Drawable dw = getResources().getDrawable(R.drawable.visitor_me_cover);
        dw.setColorFilter(getResources().getColor(R.color.ppppp), PorterDuff.Mode.MULTIPLY);
        // The zoom header image is centre-cropped, and its height of 260dp is converted to pixels
        // through DensityUtil.
        plv_user_info.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        plv_user_info.getHeaderView().setBackgroundColor(getResources().getColor(R.color.red));
        plv_user_info.setmHeaderHeight(DensityUtil.dip2px(this, 260));

        // Inflated profile header. Its address row is hidden on one's own page, shown for another
        // user, and left as inflated when frienduid is null.
        View mHeaderView = getLayoutInflater().inflate(R.layout.layout_story_userinfo, null);
        LinearLayout address = (LinearLayout) mHeaderView.findViewById(R.id.address);
        if (frienduid != null) {
            if (frienduid.equals(uid)) {
                address.setVisibility(View.GONE);
            } else {
                address.setVisibility(View.VISIBLE);
            }
        }
        // The header goes into the list's header container, so the view lookups below search
        // getHeaderContainer().
        plv_user_info.getHeaderContainer().addView(mHeaderView);
        plv_user_info.setHeaderView();
        plv_user_info.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Log.i("info", title.getBottom() + "----" + plv_user_info.getHeaderContainer().getTop());
                // The name appears once the header container's bottom rises above the title bar's
                // bottom plus 300 pixels. For example, with the title bottom at 150 the threshold
                // is 450: a header bottom of 400 shows userName, and 500 clears the text. Both
                // branches set the same red background.
                if (plv_user_info.getHeaderContainer().getBottom() < title.getBottom() + 300) {
                    title.setBackgroundResource(R.color.red);
                    titlebar_tv.setText(userName);
                } else {
                    title.setBackgroundResource(R.color.red);
                    titlebar_tv.setText("");
                }
            }
        });
        // A cache colour hint of 0 stops the list from filling rows with a solid colour while
        // scrolling.
        plv_user_info.setCacheColorHint(0);
        ll_ht = (LinearLayout) plv_user_info.getHeaderContainer().findViewById(R.id.mine_title);
        ll_comment_bottom = (LinearLayout) plv_user_info.getHeaderContainer().findViewById(R.id.ll_comment_bottom);
        ll_like_bottom = (LinearLayout) plv_user_info.getHeaderContainer().findViewById(R.id.ll_like_bottom);
        // The footer is added before setAdapter, which ListView required on older platform
        // versions.
        plv_user_info.addFooterView(View.inflate(this, R.layout.footview, null));
        plv_user_info.setAdapter(adapter);

        tv_nickname = (TextView) plv_user_info.getHeaderContainer().findViewById(R.id.tv_nickname);
        img_sex = (ImageView) plv_user_info.getHeaderContainer().findViewById(R.id.img_sex);
        tv_adress = (TextView) plv_user_info.getHeaderContainer().findViewById(R.id.tv_adress);
        tv_jl = (TextView) plv_user_info.getHeaderContainer().findViewById(R.id.tv_jl);
        img_user_icon = (RoundImageView) plv_user_info.getHeaderContainer().findViewById(R.id.img_user_icon);
        huti = (TextView) plv_user_info.getHeaderContainer().findViewById(R.id.huti);
        guanzhu = (TextView) plv_user_info.getHeaderContainer().findViewById(R.id.guanzhu);
        xinxi = (TextView) plv_user_info.getHeaderContainer().findViewById(R.id.xinxi);
        //图片单击放大显示
        image_av = (RoundImageView) mHeaderView.findViewById(R.id.img_user_icon);
        // Tapping the avatar opens ImageBrowserActivity with url as "array" at index 0, but only
        // once bindData has set a non-empty url.
        image_av.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotEmpty(url)) {
                    Intent intent = new Intent(MyHomePage.this, ImageBrowserActivity.class);
                    intent.putExtra("index", 0);
                    intent.putExtra("array", url);
                    startActivity(intent);
                    MobclickAgent.onEvent(MyHomePage.this, ClickEventUtils.HEADCLICK);
                }
            }
        });
        // Logged-out users go to login. Otherwise the action depends on the button's current
        // label: one containing "取消关注" (unfollow) calls removeFollowMe, one containing "取消黑名单"
        // (remove from blacklist) calls releaseBlack, and any other label calls saveFollowMe.
        // bindData and removeFollowMe set that label.
        lv_comment_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MyHomePage.this, ClickEventUtils.ATTENTION);
                if (!AppCommon.isLogin()) {
                    openActivity(LoginActivity.class);
                } else {
                    if (tv_comment_bottom.getText().toString().contains("取消关注")) {
                        removeFollowMe();
                    } else if (tv_comment_bottom.getText().toString().contains("取消黑名单")) {
                        releaseBlack();
                    } else {
                        saveFollowMe();
                    }
                }
            }
        });
        // Opens ImFollowOtherActivity with type "3" for the viewed user's follows; the fans button
        // below uses type "4".
        ll_comment_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MyHomePage.this, ClickEventUtils.AttentionListClick);
                Intent intent = new Intent();
                intent.setClass(MyHomePage.this,
                        ImFollowOtherActivity.class);
                intent.putExtra("type", "3");//关注
                intent.putExtra("fuid", frienduid);
                startActivity(intent);
                MyHomePage.this.overridePendingTransition(
                        R.anim.activity_open_enter, R.anim.out_from_left);
            }
        });
        ll_like_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MyHomePage.this, ClickEventUtils.FANSLISTCLICK);
                Intent intent = new Intent();
                intent.setClass(MyHomePage.this,
                        ImFollowOtherActivity.class);
                intent.putExtra("type", "4");//粉丝
                intent.putExtra("fuid", frienduid);
                startActivity(intent);
                MyHomePage.this.overridePendingTransition(
                        R.anim.activity_open_enter, R.anim.out_from_left);
            }
        });
        // Opens the viewed user's topic list, passing the id as "backuid".
        ll_ht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MyHomePage.this, ClickEventUtils.TOPICCLICK);
                Intent intent = new Intent(MyHomePage.this, MyTopicListActivity.class);
                intent.putExtra("backuid", frienduid);
                startActivity(intent);
            }
        });
        // The nickname passed in the intent appears at once, before any cache or network data
        // arrives.
        if (!StringUtil.isBlank(m_nickName)) {
            tv_nickname.setText(m_nickName);
        }
        // url has not been set by bindData yet, so what this shows depends on how the image
        // options handle an empty URI.
        if (StringUtil.isBlank(getIntent().getStringExtra("fname"))) {
            imageLoader.displayImage(url, img_user_icon, BOOM_ImageOption.getmineOptions());
        }
        // loadData runs last so that every view bindData touches has already been looked up.
        loadData();
    }

    //列表展示的数据
    private void setItem(JSONObject obj) {
        // Clearing first keeps the rows from doubling when the cached body and then the network
        // body are bound one after the other.
        MyinfoItems.clear();
        if (obj != null) {
            try {
                String occupation = "";
                // The server may send the text "null", which is treated as empty. getString throws
                // if a key is absent; the catch then skips both rows, so the list is left empty.
                if (obj.getString("occupation") != null && !obj.getString("occupation").equals("null")) {
                    occupation = obj.getString("occupation");
                }
                String labelName = "";
                if (obj.getString("labelName") != null && !obj.getString("labelName").equals("null")) {
                    labelName = obj.getString("labelName");
                }
                // The rows are added in order: occupation first, label second.
                MyinfoItems.add(new MyinfoItem(true, true, true, false, "", "职业", occupation, "", R.drawable.icon_myinfo1, 1));
                MyinfoItems.add(new MyinfoItem(true, false, false, false, "", "标签", labelName, "", R.drawable.icon_myinfo2, 1));
            } catch (Exception ex) {

            }
            // This runs outside the try, so after an exception the cleared list is still redrawn
            // empty.
            adapter.notifyDataSetChanged();
        }
    }

    //获取数据
    private void loadData() {
        // The cached body is bound before the request so the page shows the last known data
        // straight away; a successful response overwrites it.
        JSONObject obj = this.Cache.getAsJSONObject("MyHomePage" + frienduid);
        if (obj != null) {
            bindData(obj);
        }
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("frienduid", frienduid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("version", "2.4.1");
        // Ten-second timeout on the shared HttpUtils instance.
        httpUtils.configTimeout(10 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://appserver.example/api/common/0304", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.i("INFO", error.toString());
                // On failure, the cached body is bound again if one exists; otherwise the nickname
                // from the intent is shown.
                if (Cache.getAsJSONObject("MyHomePage" + frienduid) != null) {
                    bindData(Cache.getAsJSONObject("MyHomePage" + frienduid));
                } else {
                    //加载失败时显示传入的昵称
                    tv_nickname.setText(m_nickName);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("test", "***********arg0=" + responseInfo.result);
                HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                // Only result code "200" binds and caches the body; any other code leaves the page
                // as it was.
                if (httpRespData.getResultCode().equals("200")) {
                    final JSONObject obj = httpRespData.getJsonBody();
                    bindData(obj);
                    Log.e("test", "**************obj=" + obj.toString());
                    // 60 * 60 * 24 * 7 = 604800 seconds, so the cached profile lasts one week.
                    Cache.put("MyHomePage" + frienduid, obj, 60 * 60 * 24 * 7);
                }
            }

        });
    }

    //填充数据
    private void bindData(JSONObject obj) {
        // Removing the earlier popup items before adding keeps repeated binds from stacking
        // duplicate entries.
        if (titlePopup != null) {
            titlePopup.cleanAction();
        }
        // Any missing key throws a JSONException that is swallowed. Fields set before that key
        // keep their new values, and the ones after it are skipped.
        try {
            if (obj != null) {
                // The follow count goes to guanzhu, the post count to huti and the fan count to
                // xinxi.
                guanzhu.setText(obj.getString("careNumber"));
                huti.setText(obj.getString("dynamicNumber"));
                xinxi.setText(obj.getString("fansNumber"));
                // An isContact of "0" gives the item "取消屏蔽" (unblock); any other value gives
                // "屏蔽私信" (block messages). onitemClick compares against the latter.
                if (obj.getString("isContact").equals("0")) {
                    popindex0 = "取消屏蔽";
                } else {
                    popindex0 = "屏蔽私信";
                }
                titlePopup.addAction(new ActionItem(this, popindex0, R.drawable.icon_menu_addfriend));
                // A personInfo of the text "null" means the user shares no profile, so the intent
                // nickname is shown instead.
                if (!obj.getString("personInfo").equals("null")) {
                    JSONObject objPerson = obj.getJSONObject("personInfo");
                    if (objPerson != null) {
                        FriendBean = new FriendAllBean();
                        tv_nickname.setText(objPerson.getString("nickname"));
                        userName = objPerson.getString("nickname");
                        FriendBean.setId(objPerson.getInt("id"));
                        FriendBean.setNickname(userName);
                        // premName and distance get the same "null" text check. distance gets a
                        // "km" suffix, so "3.2" shows as "3.2km".
                        if (!(objPerson.getString("premName") == null) && !(objPerson.getString("premName").toString().equals("null"))) {
                            tv_adress.setText(objPerson.getString("premName"));
                        }
                        if (!(objPerson.getString("distance") == null) && !(objPerson.getString("distance").toString().equals("null"))) {
                            tv_jl.setText(objPerson.getString("distance") + "km");
                        }
                        // Kept in the field so the avatar tap can open the full image.
                        url = objPerson.getString("avatar");
                        FriendBean.setAvatar(url);
                        imageLoader.displayImage(url, img_user_icon, BOOM_ImageOption.getmineOptions());
                        // A sex value whose text contains "0" shows the girl icon; any other value
                        // shows the boy icon. getInt("sex") follows, so a non-numeric value throws
                        // there and skips the relation label and setItem.
                        if (objPerson.getString("sex").contains("0")) {
                            img_sex.setImageDrawable(getResources().getDrawable(R.drawable.sex_girl));
                        } else {
                            img_sex.setImageDrawable(getResources().getDrawable(R.drawable.sex_boy));
                        }
                        FriendBean.setGender(objPerson.getInt("sex"));
                        Log.i("info", objPerson.getString("relation"));
                        // A relation of "3" labels the button "关注" (follow); every other value
                        // labels it "取消关注" (unfollow). The bottom button's listener reads this
                        // label.
                        if (objPerson.getString("relation").equals("3")) {
                            tv_comment_bottom.setText("关注");
                        } else {
                            tv_comment_bottom.setText("取消关注");
                        }
                        // The rows are built from personInfo, not from the top-level body.
                        setItem(objPerson);
                    }
                } else {
                    //如果该用户不向个人提供信息
                    tv_nickname.setText(m_nickName);
                }
            }
        } catch (Exception e) {

        }
    }

    //关注好友
    private void saveFollowMe() {
        // Follows the viewed user, who is sent as "becareuid".
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("version", "2.4.1");
        params.addQueryStringParameter("becareuid", frienduid);//被关注者id
        httpUtils.configTimeout(10 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://appserver.example/api/common/0602", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is created in onStart and dismissed in both the failure and
                // the success callbacks.
                dialog = AppCommon.createLoadingDialog(MyHomePage.this, "正在保存");
                dialog.show();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dialog.dismiss();
                Log.i("info", msg);
                DG_Toast.show("关注失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                Log.i("info", responseInfo.result);
                HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                if (httpRespData.getResultCode().equals("200")) {
                    DG_Toast.show("关注成功");
                    // The friend is written to the local database only when bindData has built
                    // FriendBean. The log line then reads the record back by id.
                    if (FriendBean != null) {
                        dBService.insertFriendAllBean(FriendBean);
                        Log.i("FriendAllBean", dBService.getFriendAllBeanByID(FriendBean.getId()).getNickname());
                    }
                    sendBordCast();
                }
            }
        });
    }

    /**
     * After the broadcast, the page reloads so that counts and labels come from the server rather
     * than being patched locally.
     */
    private void sendBordCast() {
        Intent intent = new Intent(FOLLOWREFRESH);
        sendBroadcast(intent);
        loadData();
    }

    //加入黑名单
    private void saveBalick() {
        // Adds the viewed user, sent as "beblackuid", to the blacklist; it is reached from popup
        // position 1 when popindex1 equals "加入黑名单".
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("version", "2.4.1");
        params.addQueryStringParameter("beblackuid", frienduid);//被拉黑者id
        httpUtils.configTimeout(10 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://appserver.example/api/common/0606", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                dialog = AppCommon.createLoadingDialog(MyHomePage.this, "正在保存");
                dialog.show();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dialog.dismiss();
                Log.i("info", msg);
                DG_Toast.show("保存失败，请重试...");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                Log.i("info", responseInfo.result);
                HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                if (httpRespData.getResultCode().equals("200")) {
                    DG_Toast.show("拉黑成功");
                    sendBordCast();
                }
            }
        });
    }

    //取消关注
    private void removeFollowMe() {
        // Unfollows the viewed user, sent as "becareuid".
        Log.i("info", frienduid);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("version", "2.4.1");
        params.addQueryStringParameter("becareuid", frienduid);//被关注者id
        httpUtils.configTimeout(10 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://appserver.example/api/common/0603", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                dialog = AppCommon.createLoadingDialog(MyHomePage.this, "正在保存");
                dialog.show();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dialog.dismiss();
                Log.i("info", msg);
                DG_Toast.show("保存失败，请重试");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                Log.i("info", responseInfo.result);
                HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                if (httpRespData.getResultCode().equals("200")) {
                    DG_Toast.show("取消成功");
                    // The label changes to "关注" as soon as the call succeeds, before the reload
                    // triggered by sendBordCast finishes.
                    tv_comment_bottom.setText("关注");
                    sendBordCast();
                }
            }
        });
    }

    //屏蔽私信
    private void saveShieldPrivate() {
        // Blocks private messages from the viewed user, sent as "becareuid".
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("version", "2.4.1");
        params.addQueryStringParameter("becareuid", frienduid);//被屏蔽者id
        Log.i("info", "Shieldhttps://appserver.example/api/common/0610");
        Log.i("info", "frienduid" + frienduid);
        httpUtils.configTimeout(10 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://appserver.example/api/common/0610", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                dialog = AppCommon.createLoadingDialog(MyHomePage.this, "正在保存");
                dialog.show();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dialog.dismiss();
                Log.i("info", msg);
                DG_Toast.show("屏蔽失败，请重试");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                Log.i("info", responseInfo.result);
                HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                if (httpRespData.getResultCode().equals("200")) {
                    DG_Toast.show("屏蔽成功");
                    // Stores true under frienduid plus "IS_closetip"; releaseShield stores false
                    // under the same key.
                    SPUtils.put(MyHomePage.this, frienduid + "IS_closetip", true);
                    sendBordCast();
                }
            }
        });
    }

    /**
     * Wrap-content popup whose item taps go to onitemClick.
     */
    private void initPopWindow() {
        titlePopup = new TitlePopup(this, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(onitemClick);
    }

    /**
     * Position 0 checks login, then blocks or unblocks messages according to popindex0. Position 1
     * blacklists the user or removes them from the blacklist, depending on popindex1.
     */
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            switch (position) {
                case 0:
                    if (!AppCommon.isLogin()) {
                        openActivity(LoginActivity.class);
                    } else {
                        if (popindex0.equals("屏蔽私信")) {
                            MobclickAgent.onEvent(MyHomePage.this, ClickEventUtils.CHATSHIELD);
                            saveShieldPrivate();
                        } else {
                            releaseShield();
                        }
                    }
                    break;
                case 1:
                    if (popindex1.equals("加入黑名单")) {
                        saveBalick();
                        MobclickAgent.onEvent(MyHomePage.this, ClickEventUtils.BLACKLISTJOIN);
                    } else {
                        releaseBlack();
                        // finish runs right after the request is sent, so the page closes without
                        // waiting for the result.
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Of the registered actions, this receiver acts only on "mineRefresh". It rereads uid and
     * token, for example after a login, then reloads. A null action throws, and the catch swallows
     * it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                if (action.equals("mineRefresh")) {
                    uid = (String) SPUtils.get(MyHomePage.this, "uid", "");
                    token = (String) SPUtils.get(MyHomePage.this, "token", "");
                    loadData();
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    protected void onRestart() {
        // Reloads on return from another activity, so changes made there appear here.
        loadData();
        super.onRestart();
    }

    // 解除黑名单
    private void releaseBlack() {
        // Replaces the shared HttpUtils with a new instance and shows no loading dialog; it
        // removes the viewed user, sent as "beblackuid", from the blacklist.
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("version", "2.4.1");
        params.addQueryStringParameter("beblackuid", frienduid);
        httpUtils.configTimeout(10 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://appserver.example/api/common/0607", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.i("info", msg);
                DG_Toast.show("解除失败，请重试");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("info", responseInfo.result);
                HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                if (httpRespData.getResultCode().equals("200")) {
                    DG_Toast.show("解除成功");
                    sendBordCast();
                }
            }
        });
    }

    // 解除屏蔽
    private void releaseShield() {
        // Like releaseBlack, this uses a fresh HttpUtils and no dialog; it lifts the message block
        // on the user sent as "becareuid".
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("version", "2.4.1");
        params.addQueryStringParameter("becareuid", frienduid);
        httpUtils.configTimeout(10 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://appserver.example/api/common/0611", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.i("info", msg);
                DG_Toast.show("解除失败，请重试");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("info", responseInfo.result);
                HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                if (httpRespData.getResultCode().equals("200")) {
                    DG_Toast.show("解除成功");
                    // Resets the flag that saveShieldPrivate set to true under the same key.
                    SPUtils.put(MyHomePage.this, frienduid + "IS_closetip", false);
                    sendBordCast();
                }
            }
        });
    }

    /**
     * Registers the three actions in one filter; onDestroy removes the receiver.
     */
    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mineRefresh");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("broadcast_logout");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with registerReceiver in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(broadcastReceiver);
    }
}

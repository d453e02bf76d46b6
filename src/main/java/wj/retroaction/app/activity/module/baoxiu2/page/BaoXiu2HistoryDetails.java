/*
 * Shows the details of one repair request. init reads the request id from the launching intent and
 * starts a chained load: it fetches the request first, then its rating. Only after both finish
 * does setViewDate fill the text fields, image strip and follow-up list, and showBottomOption pick
 * the status label and the bottom buttons. The loaded request is kept in the response field, where
 * the call buttons read the staff phone number. A successful cancel, or a "COMMENT_OVER" event,
 * clears the shared list and image strip and reloads, because setViewDate only ever appends.
 */
package wj.retroaction.app.activity.module.baoxiu2.page;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.framework.DG_BaseActivity;
import wj.retroaction.app.activity.base.framework.Digua;
import wj.retroaction.app.activity.bean.BaseResponse;
import wj.retroaction.app.activity.module.baoxiu2.adapter.BaoXiu2HistoryPgsAdapter;
import wj.retroaction.app.activity.module.baoxiu2.bean.BaoXiuHistoryFollowList;
import wj.retroaction.app.activity.module.baoxiu2.bean.Response_BaoXiu2Details;
import wj.retroaction.app.activity.module.baoxiu2.bean.Response_BaoXiu2DetailsScore;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.NoScrollListView;
import wj.retroaction.app.activity.widget.activitystartanimation.ImagePagerActivity;
import wj.retroaction.app.activity.widget.activitystartanimation.widget.PhotoView;

/**
 * Supplies the layout and swipe-back setting for this screen. init uses the ViewInject fields
 * below without null checks, so it depends on them being bound from this layout before it runs.
 */
@Digua(view = R.layout.activity_baoxiu2_details, swipeback = true)
public class BaoXiu2HistoryDetails extends DG_BaseActivity {
    @ViewInject(R.id.call1)
    private LinearLayout call1;

    @ViewInject(R.id.call2)
    private LinearLayout call2;

    @ViewInject(R.id.content)
    private TextView content;

    @ViewInject(R.id.name)
    private TextView name;

    @ViewInject(R.id.phone)
    private TextView phone;

    @ViewInject(R.id.showimg)
    private HorizontalScrollView showimg;

    @ViewInject(R.id.address)
    private TextView address;

    @ViewInject(R.id.lianxi)
    private LinearLayout lianxi;

    @ViewInject(R.id.listview)
    private NoScrollListView listview;

    @ViewInject(R.id.commit)
    private LinearLayout commit;

    @ViewInject(R.id.v_divider)
    private View v_divider;

    @ViewInject(R.id.jump_pingjia)
    private LinearLayout jump_pingjia;

    /**
     * Switches the normal container between page states: loading, no network, repair, error,
     * nothing and normal content.
     */
    private LoadingDataManager loadingBuilder;

    /**
     * Decides whether a failure gets a full-page state (no-network or repair page) or only a
     * toast. It is set back to true before the reload that follows a successful cancel.
     */
    private boolean isFirstLoad = true;

    /**
     * The request id from the "TAG_BAOXIU_ID" extra. It is sent as "id" or "targetId" after
     * concatenation with "", so a missing extra is sent as the text "null".
     */
    private String baoxiuId;

    @ViewInject(R.id.normal)
    private LinearLayout normal;

    private BaoXiu2HistoryPgsAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so it is changed in place. It holds the
     * request's follow-up entries plus, at the end, an optional rating entry, and it must be
     * cleared before every reload.
     */
    private List<BaoXiuHistoryFollowList> listDate = new ArrayList<>();

    @ViewInject(R.id.status)
    private TextView status;

    @ViewInject(R.id.baoxiu_details_img)
    private LinearLayout baoxiu_details_img;

    @ViewInject(R.id.button_layout)
    private LinearLayout button_layout;

    @ViewInject(R.id.pingjia)
    private LinearLayout pingjia;

    @ViewInject(R.id.quxiao)
    private LinearLayout quxiao;

    @ViewInject(R.id.call_man_1)
    private TextView call_man_1;

    @ViewInject(R.id.call_man_2)
    private TextView call_man_2;

    @ViewInject(R.id.call_man_3)
    private TextView call_man_3;

    /**
     * The last loaded request. It is null until the first load succeeds, so the call buttons do
     * nothing before then.
     */
    private Response_BaoXiu2Details response;

    /**
     * The loading dialog is created in onBefore of the cancel request, and both of that request's
     * callbacks dismiss it.
     */
    private Dialog dialog;

    @Override
    public void init() {
        new TitleBuilder(this).setTitleText("报修详情").setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Page states are drawn over the normal container, and the empty state uses the
        // NOTHING_NORMAL style.
        loadingBuilder = new LoadingDataManager(this, normal);
        loadingBuilder.setNothing(LoadingDataManager.NOTHING_NORMAL);
        // Registration lets refreshDate receive "COMMENT_OVER" events. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new BaoXiu2HistoryPgsAdapter(this, listDate);
        listview.setAdapter(adapter);
        // The id must be read before NETWORK_getiList, since every request sends it.
        baoxiuId = getIntent().getStringExtra("TAG_BAOXIU_ID");
        NETWORK_getiList();
    }

    /**
     * Both commit and jump_pingjia open the comment screen with the request id. The three call
     * buttons open the dialer, and the four settings_net ids all re-run the full load.
     */
    @OnClick({R.id.call2, R.id.quxiao, R.id.call1, R.id.lianxi, R.id.settings_net,
            R.id.settings_net2, R.id.settings_net3, R.id.settings_net4, R.id.jump_pingjia,
            R.id.commit})
    public void clickMenuButton(View view) {

        switch (view.getId()) {

            case R.id.commit:
                MobclickAgent.onEvent(context, ClickEventUtils.CommitClick);
                openActivity(BaoXiu2HistoryComment.class, "TAG_BAOXIU_ID", baoxiuId);
                break;
            case R.id.jump_pingjia:
                MobclickAgent.onEvent(context, ClickEventUtils.CommitClick);
                openActivity(BaoXiu2HistoryComment.class, "TAG_BAOXIU_ID", baoxiuId);
                break;

            // Opens the dialer with ACTION_DIAL, which shows the number without placing the call.
            // It uses the staff phone, or a fixed fallback number when that phone is null or
            // empty. Nothing happens while response is still null.
            case R.id.lianxi:
                if (response != null) {
                    String phoneStr = response.getEmployeePhone();
                    if (phoneStr != null && phoneStr.length() > 0) {
                        MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
                                + phoneStr));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                        Intent intent = new Intent("android.intent.action.DIAL", Uri
                                .parse("tel:400-000-0000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                break;

            // Asks for confirmation first. Only the positive button sends the cancel request; the
            // negative one just dismisses the dialog.
            case R.id.quxiao:
                new AlertDialog.Builder(context).setMessage("是否取消订单").setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                net_post3();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        }).show();
                break;

            // Same dialing rule as lianxi: staff phone if present, fallback number otherwise,
            // nothing before the first load.
            case R.id.call1:
                if (response != null) {
                    String phoneStr = response.getEmployeePhone();
                    if (phoneStr != null && phoneStr.length() > 0) {
                        MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
                                + phoneStr));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                        Intent intent = new Intent("android.intent.action.DIAL", Uri
                                .parse("tel:400-000-0000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.call2:
                if (response != null) {
                    String phoneStr = response.getEmployeePhone();
                    if (phoneStr != null && phoneStr.length() > 0) {
                        MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
                                + phoneStr));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                        Intent intent = new Intent("android.intent.action.DIAL", Uri
                                .parse("tel:400-000-0000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                break;

            // All retry targets restart from the loading page, and successful data goes through
            // net_post and net_post2 again.
            case R.id.settings_net:
                NETWORK_getiList();
                break;
            case R.id.settings_net2:
                NETWORK_getiList();
                break;
            case R.id.settings_net3:
                NETWORK_getiList();
                break;
            case R.id.settings_net4:
                NETWORK_getiList();
                break;

            default:
                break;
        }
    }

    /**
     * Shows the loading page before checking the network. When offline on a first load, it
     * switches to the no-network page. When offline with isFirstLoad false, no request is sent and
     * the loading page stays.
     */
    public void NETWORK_getiList() {
        loadingBuilder.showPageLoading();
        if (!NetworkUtils.isNetWorkAvailable(context)) {
            if (isFirstLoad) {
                loadingBuilder.showPageNonet();
            }
        } else {
            net_post();
        }

    }

    /**
     * Posts only the request id. On success it stores the result and chains to net_post2. The page
     * leaves the loading state only after net_post2 answers, or here on error or an empty result.
     */
    private void net_post() {
        String token = (String) SPUtils.get(context, "token", "");
        String uid = (String) SPUtils.get(context, "uid", "");
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("id", baoxiuId + ""));
        OkHttpClientManager.postAsyn("http://app.example/api/common/1126", params,
                new MyResultCallback<Response_BaoXiu2Details>() {

                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        // A non-empty msg is parsed as a JSON object. Codes "1004" and "1005" both
                        // open LoginActivity, and then the error page is still shown. With an
                        // empty msg on a first load and a live network, the repair page is shown
                        // and the method returns. With an empty msg when isFirstLoad is false, a
                        // server-error toast comes first.
                        try {
                            if (msg != null && msg.length() > 0) {
                                JSONTokener jsonParser = new JSONTokener(msg);
                                JSONObject json = (JSONObject) jsonParser.nextValue();

                                String code = json.getString("code");

                                if (code.equals("1004")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivity.class);
                                    startActivity(intent);
                                } else if (code.equals("1005")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivity.class);
                                    startActivity(intent);
                                }
                            } else if (isFirstLoad) {
                                if (NetworkUtils.isNetWorkAvailable(context)) {
                                    loadingBuilder.showPageRepair();
                                    return;
                                }
                            } else {
                                DG_Toast.show(getResources().getString(R.string.server_error));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Reached on every path except the repair-page return. This includes a
                        // failed parse caught above and an empty msg on a first load while
                        // offline.
                        loadingBuilder.showPageError();
                        e.printStackTrace();

                    }

                    @Override
                    public void onResponse(Response_BaoXiu2Details response) {
                        // A null result shows the empty page and skips the rating request
                        // entirely.
                        if (response != null) {
                            BaoXiu2HistoryDetails.this.response = response;
                            net_post2();
                        } else {
                            loadingBuilder.showPageNothing();
                        }
                    }
                });
    }

    // Loads the rating and appends it as the last entry of the follow-up list.
    private void net_post2() {
        String token = (String) SPUtils.get(context, "token", "");
        String uid = (String) SPUtils.get(context, "uid", "");
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        // The rating endpoint takes the id under "targetId" rather than "id".
        params.add(new OkHttpClientManager.Param("targetId", baoxiuId + ""));
        OkHttpClientManager.postAsyn("http://app.example/api/common/1128", params,
                new MyResultCallback<Response_BaoXiu2DetailsScore>() {

                    // A failed rating request still renders the already loaded request, just
                    // without a rating entry.
                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        setViewDate(response, null);
                        loadingBuilder.showPageNormal();
                        e.printStackTrace();

                    }

                    @Override
                    public void onResponse(Response_BaoXiu2DetailsScore mResponse) {
                        // An entry is always appended on success. When mResponse is null, that
                        // entry has none of its fields set.
                        BaoXiuHistoryFollowList item = new BaoXiuHistoryFollowList();
                        if (mResponse != null) {
                            item.setRemark(mResponse.getRemark());
                            item.setCreatedAt(mResponse.getCreatedAt());
                            item.setFlag("2");
                            // The label is built by concatenation. For example, an average score
                            // of 5 gives "综合评价5分".
                            item.setPingjiaString("综合评价" + mResponse.getAverageScore() + "分");

                            setViewDate(response, item);
                            loadingBuilder.showPageNormal();
                        } else {
                            setViewDate(response, item);
                            loadingBuilder.showPageNormal();
                        }

                    }
                });
    }

    /**
     * Unlike the two load requests, the cancel request also sends the stored token and uid
     * alongside the id.
     */
    private void net_post3() {
        String token = (String) SPUtils.get(context, "token", "");
        String uid = (String) SPUtils.get(context, "uid", "");
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("token", token + ""));
        params.add(new OkHttpClientManager.Param("uid", uid + ""));
        params.add(new OkHttpClientManager.Param("id", baoxiuId + ""));
        OkHttpClientManager.postAsyn("http://app.example/api/common/1129", params,
                new MyResultCallback<String>() {

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        // The dialog is created and shown before the request goes out, so both
                        // callbacks can dismiss it.
                        dialog = AppCommon.createLoadingDialog(context, "已发送...");
                        dialog.show();
                    }

                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        // If msg parses as a BaseResponse, its message is toasted. Otherwise, when
                        // the network is up, a server-error toast is shown. In every case the
                        // cancel-failed toast follows, so two toasts can appear.
                        dialog.dismiss();
                        if (msg != null && msg.length() > 0) {
                            try {
                                BaseResponse bean = JSON.parseObject(msg, BaseResponse.class);
                                if (bean != null) {
                                    DG_Toast.show(bean.getMsg());
                                }
                            } catch (JSONException eu) {
                                eu.printStackTrace();
                            }
                        } else if (NetworkUtils.isNetWorkAvailable(context)) {
                            DG_Toast.show(getResources().getString(R.string.server_error));
                        }
                        DG_Toast.show("取消失败，请重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        // The body must be a JSON object with "code" and "msg". A missing key or a
                        // non-object body throws, and the catch shows the cancel-failed toast.
                        // Only code "200" counts as success; any other code toasts the server's
                        // msg.
                        dialog.dismiss();
                        if (response != null) {
                            try {
                                JSONTokener jsonParser = new JSONTokener(response);
                                JSONObject json = (JSONObject) jsonParser.nextValue();

                                String code = json.getString("code");
                                String msg = json.getString("msg");

                                if (code.equals("200")) {
                                    DG_Toast.show("订单已取消");
                                    // The tag and the payload are both "CANCEL_OVER". This class
                                    // subscribes only to "COMMENT_OVER", so it does not receive
                                    // this event itself.
                                    EventBus.getDefault().post("CANCEL_OVER", "CANCEL_OVER");
                                    // Clearing the list and images must come before the reload,
                                    // since setViewDate appends. Without it, entries and photos
                                    // would appear twice.
                                    listDate.clear();
                                    baoxiu_details_img.removeAllViews();
                                    isFirstLoad = true;
                                    NETWORK_getiList();
                                } else {
                                    DG_Toast.show(msg);
                                }

                            } catch (Exception e) {
                                DG_Toast.show("取消失败，请重试");
                                e.printStackTrace();
                            }

                        } else {
                            DG_Toast.show("取消失败，请重试");
                        }
                    }
                });
    }

    /**
     * Requires a non-null response with a non-null follow list, because both are used without
     * checks. It also re-stores response, so the call buttons and showBottomOption read this copy.
     */
    private void setViewDate(Response_BaoXiu2Details response,
            BaoXiuHistoryFollowList item) {
        this.response = response;
        content.setText(response.getContent());
        name.setText(response.getRealname());
        phone.setText(response.getPhone());
        address.setText(response.getAddress());
        List<String> imgs = response.getImgs();
        // Adds one PhotoView per image URL to baoxiu_details_img. An empty or null list hides the
        // scroll strip instead.
        if (imgs != null && imgs.size() > 0) {
            showimg.setVisibility(View.VISIBLE);
            for (int i = 0; i < imgs.size(); i++) {
                PhotoView im = new PhotoView(context);
                // The view gets a 250 by 250 pixel size, and that size is copied into LinearLayout
                // params with margins of 20 pixels on the left, top and bottom and 0 on the right.
                im.setLayoutParams(new ViewGroup.LayoutParams(250, 250));

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(im
                        .getLayoutParams());
                lp.setMargins(20, 20, 0, 20);
                im.setLayoutParams(lp);

                im.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide shows icon_baoxiu_img until the URL finishes loading.
                Glide.with(context).load(imgs.get(i)).placeholder(R.drawable.icon_baoxiu_img)
                        .into(im);
                baoxiu_details_img.addView(im);
                // Each listener keeps the whole URL list and its own index, so the pager opens on
                // the tapped photo.
                im.setOnClickListener(new ImageViewClickListen(imgs, i));
            }
        } else {
            showimg.setVisibility(View.GONE);
        }
        // Follow-up entries come first and the rating entry, if any, goes last. The adapter is
        // then told to redraw from the shared list.
        listDate.addAll(response.getFollowList());
        if (item != null) {
            listDate.add(item);
        }
        adapter.notifyDataSetChanged();

        int statusStr = response.getStatus();
        showBottomOption(statusStr);

    }

    /**
     * Status 0 shows red "待接单" with only cancel visible. Status 2 shows red "服务中" with only
     * contact visible. Status 4 shows red "待评价" with only rating visible. Statuses 3 and 5 show
     * black "取消订单" or "已完成" and hide the whole button bar. Any other value leaves the label and
     * buttons unchanged.
     */
    private void showBottomOption(int option) {
        switch (option) {
            case 0:
                status.setText("待接单");
                status.setTextColor(Color.RED);
                button_layout.setVisibility(View.VISIBLE);
                pingjia.setVisibility(View.GONE);
                lianxi.setVisibility(View.GONE);
                quxiao.setVisibility(View.VISIBLE);
                break;
            case 2:
                status.setText("服务中");
                status.setTextColor(Color.RED);
                button_layout.setVisibility(View.VISIBLE);
                pingjia.setVisibility(View.GONE);
                lianxi.setVisibility(View.VISIBLE);
                quxiao.setVisibility(View.GONE);
                break;
            case 3:
                status.setText("取消订单");
                status.setTextColor(Color.BLACK);
                button_layout.setVisibility(View.GONE);
                break;
            case 4:
                status.setText("待评价");
                status.setTextColor(Color.RED);
                button_layout.setVisibility(View.VISIBLE);
                pingjia.setVisibility(View.VISIBLE);
                lianxi.setVisibility(View.GONE);
                quxiao.setVisibility(View.GONE);
                break;
            case 5:
                status.setText("已完成");
                status.setTextColor(Color.BLACK);
                button_layout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The name comes from the response field, not from the status argument. All three labels
        // get the first character of the name plus "管家"; for example, "Li Ming" gives "L管家". A
        // null or empty name leaves the labels as they were.
        String name = response.getEmployeeName();
        if (name != null && name.length() > 0) {
            call_man_1.setText(String.valueOf(name.charAt(0)) + "管家");
            call_man_2.setText(String.valueOf(name.charAt(0)) + "管家");
            call_man_3.setText(String.valueOf(name.charAt(0)) + "管家");
        }

    }

    /**
     * Runs on any "COMMENT_OVER" event and ignores the payload. It clears the list and images as a
     * cancel does but leaves isFirstLoad unchanged.
     */
    @Subscriber(tag = "COMMENT_OVER")
    public void refreshDate(String temp) {
        listDate.clear();
        baoxiu_details_img.removeAllViews();
        NETWORK_getiList();
    }

    /**
     * Opens the full-screen image pager for the strip. Each instance is bound to one index within
     * the shared URL list.
     */
    public class ImageViewClickListen implements View.OnClickListener {

        int position;

        public List<String> imgs;

        public ImageViewClickListen(List<String> imgs, int p) {
            position = p;
            this.imgs = imgs;
        }

        @Override
        public void onClick(View v) {
            // The static size is set from the tapped view just before the pager starts, so the
            // pager reads the latest tapped image's on-screen size.
            ImagePagerActivity.imageSize = new ImageSize(v.getWidth(), v.getHeight());
            ImagePagerActivity.startImagePagerActivity(BaoXiu2HistoryDetails.this.context, imgs,
                    position);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus before the base teardown, matching the registration in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

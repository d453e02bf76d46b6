/*
 * Loads one repair request from the server by the id passed in the launching intent, then shows
 * its number, its description, its image thumbnails, its follow-up replies and a four-step
 * progress indicator. The indicator's state depends on how many entries the response's statusList
 * holds. At three entries the rating form appears, and at four the stored rating is shown.
 * onCreate injects the views, hides the rating sections and starts loadDetailsNetWork. Its success
 * callback fills repairsFollowBeanList, which the reply adapter shares, and builds the thumbnails.
 * The send button gathers the star count, three complaint flags and the comment text for
 * sendBaoXiuScoreContent. The shared dialog field is replaced before each request that a click
 * starts, and the request callbacks close it.
 */
package wj.retroaction.app.activity.module.baoxiu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.BaseFragmentActivity;
import wj.retroaction.app.activity.bean.BaoXiuDetailsResponse;
import wj.retroaction.app.activity.bean.BaseResponse;
import wj.retroaction.app.activity.bean.RepairsBean;
import wj.retroaction.app.activity.bean.RepairsFollowBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.EmojiUtil;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.widget.NoScrollListView;
import wj.retroaction.app.activity.widget.activitystartanimation.ViewPagerFragment;
import wj.retroaction.app.activity.widget.activitystartanimation.widget.ImageInfo;
import wj.retroaction.app.activity.widget.activitystartanimation.widget.PhotoView;

/**
 * 报修的详情页面
 */
public class BaoXiuDetailsActivity extends BaseFragmentActivity implements TextWatcher {

    @ViewInject(R.id.baoxiu_details_back)
    private ImageView baoxiu_details_back;
    @ViewInject(R.id.baoxiu_details_code)
    private TextView baoxiu_details_code;
    @ViewInject(R.id.baoxiu_details_content)
    private TextView baoxiu_details_content;
    @ViewInject(R.id.baoxiu_details_img)
    private LinearLayout baoxiu_details_img;
    @ViewInject(R.id.baoxiu_listview)
    private NoScrollListView baoxiu_listview;
    @ViewInject(R.id.score_star)
    private RatingBar score_star;
    @ViewInject(R.id.score_common)
    private EditText score_common;
    @ViewInject(R.id.score_send)
    private Button score_send;
    @ViewInject(R.id.normal)
    private ScrollView normal;
    @ViewInject(R.id.baoxiu_details_jindu_pic_1)
    private ImageView baoxiu_details_jindu_pic_1;
    @ViewInject(R.id.baoxiu_details_jindu_pic_2)
    private ImageView baoxiu_details_jindu_pic_2;
    @ViewInject(R.id.baoxiu_details_jindu_pic_3)
    private ImageView baoxiu_details_jindu_pic_3;
    @ViewInject(R.id.baoxiu_details_jindu_pic_4)
    private ImageView baoxiu_details_jindu_pic_4;
    @ViewInject(R.id.baoxiu_details_jindu_ling_1)
    private LinearLayout baoxiu_details_jindu_ling_1;
    @ViewInject(R.id.baoxiu_details_jindu_ling_2)
    private LinearLayout baoxiu_details_jindu_ling_2;
    @ViewInject(R.id.baoxiu_details_jindu_ling_3)
    private LinearLayout baoxiu_details_jindu_ling_3;
    @ViewInject(R.id.baoxiu_details_jindu_ling_4)
    private LinearLayout baoxiu_details_jindu_ling_4;
    @ViewInject(R.id.baoxiu_details_jindu_info_1)
    private TextView baoxiu_details_jindu_info_1;
    @ViewInject(R.id.baoxiu_details_jindu_info_2)
    private TextView baoxiu_details_jindu_info_2;
    @ViewInject(R.id.baoxiu_details_jindu_info_3)
    private TextView baoxiu_details_jindu_info_3;
    @ViewInject(R.id.baoxiu_details_jindu_info_4)
    private TextView baoxiu_details_jindu_info_4;
    @ViewInject(R.id.baoxiu_details_jindu_time_4)
    private TextView baoxiu_details_jindu_time_4;
    @ViewInject(R.id.baoxiu_details_jindu_time_3)
    private TextView baoxiu_details_jindu_time_3;
    @ViewInject(R.id.baoxiu_details_jindu_time_2)
    private TextView baoxiu_details_jindu_time_2;
    @ViewInject(R.id.baoxiu_details_jindu_time_1)
    private TextView baoxiu_details_jindu_time_1;
    @ViewInject(R.id.baoxiu_details_score)
    private LinearLayout baoxiu_details_score;
    @ViewInject(R.id.baoxiu_details_score_show)
    private LinearLayout baoxiu_details_score_show;
    @ViewInject(R.id.showimg)
    private HorizontalScrollView showimg;
    @ViewInject(R.id.show_score)
    private RatingBar show_score;
    @ViewInject(R.id.show_message)
    private TextView show_message;
    @ViewInject(R.id.show_time)
    private TextView show_time;
    @ViewInject(R.id.score_select_1)
    private CheckBox score_select_1;
    @ViewInject(R.id.score_select_2)
    private CheckBox score_select_2;
    @ViewInject(R.id.score_select_3)
    private CheckBox score_select_3;

    /**
     * Read from the launching intent under BaoXiuActivity.INTENT_REPAIRSBEAN; only
     * showIntentDetails reads it, and the network path fills the same views from the response map
     * instead.
     */
    private RepairsBean repairs;
    /**
     * Built over repairsFollowBeanList itself, so appending to that list and calling
     * notifyDataSetChanged is how replies reach the screen.
     */
    private BaoXiuDetailsReplyListAdapter adapter;
    /**
     * Wraps the normal ScrollView; this class calls its showPageNonet, showPageError and
     * showPageNormal on no network, request failure and request success respectively.
     */
    private LoadingDataManager loadingBuilder;
    private Context context;

    /**
     * Taken from the intent extra "INTENT_BAOXIU_DETAILS", defaulting to 0 when absent; it is sent
     * as rid by both the detail request and the rating request.
     */
    private int DETAILS_ID;//保修详情id

    /**
     * Overwritten with each image URL while thumbnails are built, so after a build it holds the
     * last one.
     */
    private String tempImg = "";//图片

    /**
     * The loading dialog the request callbacks close; a click that starts a request replaces it
     * first, so the callbacks always cancel the newest one.
     */
    private Dialog dialog;
    /**
     * Score sent with the rating; starts at 5 and becomes the truncated bar value on every change,
     * e.g. 3.5 becomes 3.
     */
    private int star = 5;

    /**
     * Filled from score_common only at send time.
     */
    private String comment = "";
    /**
     * Holds three "1"/"0" complaint flags in checkbox order once setCheckedStatus runs; a rating
     * above 4 empties it.
     */
    private List<String> star_comment = new ArrayList<>();

    private ImageLoader imageLoader;
    /**
     * Shared with the adapter; every successful detail load appends the response's follow entries
     * to it.
     */
    private List<RepairsFollowBean> repairsFollowBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoxiu_details);
        // Injection must run before any annotated view field is touched; the listener registration
        // and visibility calls below depend on it.
        ViewUtils.inject(this);
        score_common.addTextChangedListener(this);

        imageLoader = ImageLoader.getInstance();
        // The adapter starts over the empty list and is refreshed once the detail response
        // arrives.
        adapter = new BaoXiuDetailsReplyListAdapter(this, repairsFollowBeanList);
        baoxiu_listview.setAdapter(adapter);

        // Without the extra this is 0 and the request is still sent with rid=0.
        DETAILS_ID = getIntent().getIntExtra("INTENT_BAOXIU_DETAILS", 0);
        repairs = (RepairsBean) getIntent().getSerializableExtra(BaoXiuActivity.INTENT_REPAIRSBEAN);
        loadingBuilder = new LoadingDataManager(this, normal);
        context = this;
        // Both rating sections and the three complaint boxes stay hidden until the statusList
        // count chooses what to show.
        baoxiu_details_score.setVisibility(View.GONE);
        baoxiu_details_score_show.setVisibility(View.GONE);
        score_select_1.setVisibility(View.GONE);
        score_select_2.setVisibility(View.GONE);
        score_select_3.setVisibility(View.GONE);
        //监听评分的变化
        score_star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Cast truncates the float rating toward zero.
                star = (int) rating;
                // Any rating of 4 or less reveals the three complaint boxes; a full 5 hides them
                // and drops the flags, though setCheckedStatus rebuilds the flags from the boxes
                // at send time anyway.
                if (rating <= 4) {
                    score_select_1.setVisibility(View.VISIBLE);
                    score_select_2.setVisibility(View.VISIBLE);
                    score_select_3.setVisibility(View.VISIBLE);
                } else {
                    star_comment.clear();
                    score_select_1.setVisibility(View.GONE);
                    score_select_2.setVisibility(View.GONE);
                    score_select_3.setVisibility(View.GONE);
                }
            }
        });
        // Created but not shown; it must exist before loadDetailsNetWork because the no-network
        // branch dismisses it directly.
        dialog = createLoadingDialog(this, "正在加载...");

        loadDetailsNetWork();//设置网络加载数据
    }

    /*设置意图加载*/
    private void showIntentDetails() {
        // Fills the header from the intent bean, so repairs must be non-null when this runs.
        baoxiu_details_code.setText(repairs.getCode());
        baoxiu_details_content.setText(repairs.getCustromNeed());
        //设置图片展示
        if (repairs.getImgs() != null) {
            if (repairs.getImgs().length() > 0) {
                // 得到图片路径的数据
                String[] imgs = repairs.getImgs().split(",");
                // One list of all URLs is captured by every thumbnail's click listener and passed
                // whole to the viewer.
                final ArrayList<String> imgList = new ArrayList<String>();
                for (int i = 0; i < imgs.length; i++) {
                    imgList.add(imgs[i]);
                }
                // Each URL becomes a 250 by 250 pixel PhotoView with 70 pixels of left padding,
                // added in order to baoxiu_details_img.
                for (int i = 0; i < imgs.length; i++) {
                    tempImg = imgs[i];
                    PhotoView im = new PhotoView(BaoXiuDetailsActivity.this);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(250, 250);

                    im.setLayoutParams(params);
                    im.setPadding(70, 0, 0, 0);
                    // The tag stores the image's index so the shared click listener knows which
                    // one was tapped.
                    im.setTag(i);
  /*异步加载图片*/
                    imageLoader.displayImage(imgs[i], im);
                    baoxiu_details_img.addView(im);
                    //对图片进行点击监听
                    im.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index read back from the tag set when the view was built.
                            int pos = (int) v.getTag();
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("imgs", imgList);
                            bundle.putParcelable("info", ((PhotoView) v).getInfo());
                            bundle.putInt("position", pos);
                            // The info list is rebuilt on every tap from the container's children
                            // at positions 0 to size minus one, which assumes those children are
                            // the PhotoViews in the same order as imgList.
                            imgImageInfos.clear();
                            for (int i = 0; i < imgList.size(); i++) {

                                imgImageInfos.add(((PhotoView) baoxiu_details_img.getChildAt(i)).getInfo());
                            }
                            View child = baoxiu_details_img.getChildAt(pos);
                            bundle.putParcelableArrayList("infos", imgImageInfos);
                            // The viewer receives the URLs, the tapped view's info, its position
                            // and all infos inside a single bundle under the extra "canshu".
                            Intent intent = new Intent(BaoXiuDetailsActivity.this, ViewPagerFragment.class);
                            intent.putExtra("canshu", bundle);
                            startActivity(intent);
                        }
                    });
                }
            } else {//隐藏没有图片的项
                // An empty string and a null value both hide the scroll row and its container.
                showimg.setVisibility(View.GONE);
                baoxiu_details_img.setVisibility(View.GONE);
            }
        } else {
            //隐藏没有图片的项
            showimg.setVisibility(View.GONE);
            baoxiu_details_img.setVisibility(View.GONE);
        }

    }


    @OnClick(value = {R.id.baoxiu_details_back, R.id.score_send, R.id.settings_net, R.id.settings_net2})
    public void clickMenuButton(View view) {
        switch (view.getId()) {

            // Sends the rating: a fresh dialog is shown, the flags are rebuilt from the
            // checkboxes, joined with commas, and posted with the star count and comment.
            case R.id.score_send:
                //加载的dialog
                dialog = createLoadingDialog(BaoXiuDetailsActivity.this, "正在加载...");
                dialog.show();
                // Must precede the join so star_comment holds exactly three flags; with only the
                // second box checked the joined value is "0,1,0," with a trailing comma.
                setCheckedStatus();
                String temp = "";
                if (star_comment.size() > 0) {
                    for (String s : star_comment) {
                        temp += (s + ",");
                    }
                }
                // Read here, after afterTextChanged has already stripped emoji from the box.
                comment = score_common.getText().toString();
                //后台上传的业务方法
                sendBaoXiuScoreContent(temp, comment);
                break;
            case R.id.baoxiu_details_back:
                // Closes the page without cancelling any request in flight.
                finish();
                break;
            // Retry path shown on the no-network or error page; it reloads the details with a new
            // dialog.
            case R.id.settings_net:
                //加载的dialog
                dialog = createLoadingDialog(BaoXiuDetailsActivity.this, "正在加载...");
                dialog.show();
                //重新请求网络
                loadDetailsNetWork();
                break;
            case R.id.settings_net2:
                //加载的dialog
                dialog = createLoadingDialog(BaoXiuDetailsActivity.this, "正在加载...");
                dialog.show();
                //重新请求网络
                loadDetailsNetWork();
                break;
        }
    }


    /*评价保修*/
    private void sendBaoXiuScoreContent(String fixedComment, String comment) {
        RequestParams params = new RequestParams();
        params.setContentType("charset=utf-8");
        // Login values come from SPUtils with "" as the default, so a logged-out state sends empty
        // uid and token.
        String token = (String) SPUtils.get(BaoXiuDetailsActivity.this, "token", "");
        String uid = (String) SPUtils.get(BaoXiuDetailsActivity.this, "uid", "");
        params.addQueryStringParameter("uid", uid);
        // Appending "" turns the int id into its decimal string, e.g. 42 becomes "42".
        params.addQueryStringParameter("rid", DETAILS_ID + "");
        params.addQueryStringParameter("token", token);
        // Star count as a string, "1" to "5"; it stays "5" if the bar was never touched.
        params.addQueryStringParameter("score", star + "");
        // The joined "1"/"0" flags, e.g. "1,0,0,"; the server later returns this as fixedComment,
        // which the detail view splits.
        params.addQueryStringParameter("fixedComment", fixedComment);
        params.addQueryStringParameter("comment", comment);
        HttpUtils httpUtils = new HttpUtils();
        // Timeout of 10000 ms, i.e. ten seconds.
        httpUtils.configTimeout(10000);
        String url = "https://api.example/api/common/1123";
        // POST whose values all travel as query-string parameters built above.
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException exception, String errorMsg) {
                        // On failure the user sees a toast and the dialog closes, unless the
                        // activity is already finishing.
                        Toast.makeText(BaoXiuDetailsActivity.this, "打分失败，请重试", Toast.LENGTH_SHORT).show();
                        if (!(BaoXiuDetailsActivity.this == null || BaoXiuDetailsActivity.this.isFinishing()))
                            dialog.cancel();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Gson gson = new Gson();
                        // The reply is parsed into BaseResponse and its code is compared as a
                        // string.
                        BaseResponse response = gson.fromJson(responseInfo.result, BaseResponse.class);
                        String code = response.getCode();
                        // "200" means the rating was stored; the page closes so the caller's list
                        // is shown again.
                        if (code.equals("200")) {
                            Toast.makeText(BaoXiuDetailsActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (code.equals("1")) {//登录信息已过期
                            Intent intent = new Intent(BaoXiuDetailsActivity.this, LoginActivity.class);
                            BaoXiuDetailsActivity.this.startActivity(intent);
                            BaseApplication mApplication = (BaseApplication) getApplication();
                            mApplication.finishAllActivity();
                        } else {
                            // Any other code shows the server's own message.
                            Toast.makeText(BaoXiuDetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after every branch, including after finish() in the success case,
                        // where isFinishing() is already true so the cancel is skipped.
                        if (!(BaoXiuDetailsActivity.this == null || BaoXiuDetailsActivity.this.isFinishing()))
                            dialog.cancel();
                    }
                }
        );
    }

    /**
     * 网络加载详细信息的数据
     **/
    private void loadDetailsNetWork() {
        // Without a network the no-network page is shown and no request is made.
        if (!NetworkUtils.isNetWorkAvailable(context)) {
            loadingBuilder.showPageNonet();//显示无网络页面
            // Closes whichever dialog is current: the one from onCreate or one a retry click just
            // showed.
            dialog.dismiss();
        } else {
            String token = (String) SPUtils.get(this, "token", "");
            String uid = (String) SPUtils.get(this, "uid", "");
            int rid = DETAILS_ID;//报修ID
            // The GET URL carries uid, token and rid as query parameters joined by string
            // concatenation.
            String detailsUrl = "https://api.example/api/common/1122?uid=" + uid + "&token=" + token + "&rid=" + rid;
            HttpUtils httpUtils = new HttpUtils();
            // Timeout of 10000 ms, the same as the rating request.
            httpUtils.configTimeout(10000);
            //详情请求
            httpUtils.send(HttpRequest.HttpMethod.GET, detailsUrl, new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException exception, String errorMsg) {
                            Toast.makeText(BaoXiuDetailsActivity.this, "详情加载失败", Toast.LENGTH_SHORT).show();
                            //取消等待条
                            if (!(BaoXiuDetailsActivity.this == null || BaoXiuDetailsActivity.this.isFinishing())) {
                                dialog.cancel();
                            }
                            // On failure the error page replaces the content, giving access to the
                            // retry buttons.
                            loadingBuilder.showPageError();
                        }

                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // The normal page is shown as soon as any reply arrives, before its
                            // code is checked.
                            loadingBuilder.showPageNormal();//显示数据请求成功页面
                            //取消等待条
                            if (!(BaoXiuDetailsActivity.this == null || BaoXiuDetailsActivity.this.isFinishing())) {
                                dialog.cancel();
                            }
                            //使用广播来进行刷新报修列表
                            Intent intent = new Intent("shuxin");
                            intent.putExtra("shuxin", "shuxin");
                            sendBroadcast(intent);
                            Gson gson = new Gson();
                            // The TypeToken gives Gson the full target type; untyped nested
                            // objects in obj become LinkedTreeMap, arrays become ArrayList and
                            // numbers become Double, which is why the casts below use those types.
                            BaoXiuDetailsResponse response = gson.fromJson(responseInfo.result, new TypeToken<BaoXiuDetailsResponse>() {
                            }.getType());
                            String code = response.getCode();
                            if (code.equals("200")) {
                                if (response.getObj() != null) {
                                    // obj holds the keys "repairsFollow", "repairs" and
                                    // "statusList" read below.
                                    Map<String, Object> repairDetails = response.getObj();
                                    // Follow entries as raw maps, converted one by one into
                                    // RepairsFollowBean.
                                    ArrayList<LinkedTreeMap> tempFollowList = (ArrayList<LinkedTreeMap>) repairDetails.get("repairsFollow");

                                    // The repair record as a raw map, read later for rating, code,
                                    // description and images.
                                    LinkedTreeMap repairsBeanList = (LinkedTreeMap) repairDetails.get("repairs");

                                    //添加数据
                                    if (tempFollowList.size() > 0) {
                                        for (LinkedTreeMap item : tempFollowList) {
                                            RepairsFollowBean follow = new RepairsFollowBean();
                                            follow.setServiceMan((String) item.get("serviceMan"));
                                            follow.setResponseContent((String) item.get("responseContent"));
                                            // createTime arrives as Double because Gson reads JSON
                                            // numbers into Object slots that way.
                                            follow.setCreateTime((Double) item.get("createTime"));


                                            repairsFollowBeanList.add(follow);
                                        }
                                    }
                                    // The list view refreshes from the now-extended shared list.
                                    adapter.notifyDataSetChanged();

                                    //保修进度图片的设置
                                    ArrayList<LinkedTreeMap> tempStatusList = (ArrayList<LinkedTreeMap>) repairDetails.get("statusList");

                                    if (tempStatusList != null) {
                                        // One entry: only step one turns red and shows its time;
                                        // steps two to four stay gray with times hidden, and both
                                        // rating sections stay hidden.
                                        if (tempStatusList.size() == 1) {//保修只到达了第一步提交
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_1.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu12);
                                            baoxiu_details_jindu_info_1.setTextColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_1.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //显示时间
                                            baoxiu_details_jindu_time_1.setVisibility(View.VISIBLE);
                                            // Math.round on the Double gives a long millisecond
                                            // value, e.g. 1.5E12 becomes 1500000000000; this
                                            // branch formats date and time, while the others show
                                            // only the date through toYear.
                                            String dateStr = AppCommon.transferLongToDate("yyyy-MM-dd HH:mm:ss", Math.round((Double) tempStatusList.get(0).get("createTime")));
                                            baoxiu_details_jindu_time_1.setText(dateStr);

                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_2.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu11);
                                            baoxiu_details_jindu_info_2.setTextColor(Color.BLACK);
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_2.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_gray));
                                            //隐藏时间
                                            baoxiu_details_jindu_time_2.setVisibility(View.GONE);
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_3.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu11);
                                            baoxiu_details_jindu_info_3.setTextColor(Color.BLACK);
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_3.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_gray));
                                            //隐藏时间
                                            baoxiu_details_jindu_time_3.setVisibility(View.GONE);
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_4.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu11);
                                            baoxiu_details_jindu_info_4.setTextColor(Color.BLACK);
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_4.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_gray));
                                            //隐藏时间
                                            baoxiu_details_jindu_time_4.setVisibility(View.GONE);
                                            //  隐藏最后一步的评价项
                                            baoxiu_details_score.setVisibility(View.GONE);
                                            baoxiu_details_score_show.setVisibility(View.GONE);
                                        } else if (tempStatusList.size() == 2) {  //保修只到达了第二步

                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_1.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu12);
                                            baoxiu_details_jindu_info_1.setTextColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_1.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_2.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu12);
                                            baoxiu_details_jindu_info_2.setTextColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_2.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //显示时间
                                            baoxiu_details_jindu_time_1.setVisibility(View.VISIBLE);
                                            // The entry at index 0 dates step one and index 1
                                            // dates step two, so entries must arrive in step
                                            // order.
                                            baoxiu_details_jindu_time_1.setText(toYear(Math.round((Double) tempStatusList.get(0).get("createTime"))));
                                            baoxiu_details_jindu_time_2.setVisibility(View.VISIBLE);
                                            baoxiu_details_jindu_time_2.setText(toYear(Math.round((Double) tempStatusList.get(1).get("createTime"))));

                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_3.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu11);
                                            baoxiu_details_jindu_info_3.setTextColor(Color.BLACK);
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_3.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_gray));

                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_4.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu11);
                                            baoxiu_details_jindu_info_4.setTextColor(Color.BLACK);
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_4.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_gray));
                                            //隐藏最后一步的评价项
                                            baoxiu_details_score.setVisibility(View.GONE);
                                            baoxiu_details_score_show.setVisibility(View.GONE);
                                            //隐藏时间
                                            baoxiu_details_jindu_time_3.setVisibility(View.GONE);
                                            baoxiu_details_jindu_time_4.setVisibility(View.GONE);
                                        } else if (tempStatusList.size() == 3) {//保修只到达了第三步 等待评价
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_1.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu12);
                                            baoxiu_details_jindu_info_1.setTextColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_1.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_2.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu12);
                                            baoxiu_details_jindu_info_2.setTextColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_2.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_3.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu12);
                                            baoxiu_details_jindu_info_3.setTextColor(getResources().getColor(R.color.color_baoxiu_line_red));

                                            //虚线的设置
                                            baoxiu_details_jindu_ling_3.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_red));

                                            //显示时间
                                            baoxiu_details_jindu_time_1.setVisibility(View.VISIBLE);
                                            baoxiu_details_jindu_time_1.setText(toYear(Math.round((Double) tempStatusList.get(0).get("createTime"))));
                                            baoxiu_details_jindu_time_2.setVisibility(View.VISIBLE);
                                            baoxiu_details_jindu_time_2.setText(toYear(Math.round((Double) tempStatusList.get(1).get("createTime"))));
                                            baoxiu_details_jindu_time_3.setVisibility(View.VISIBLE);
                                            baoxiu_details_jindu_time_3.setText(toYear(Math.round((Double) tempStatusList.get(2).get("createTime"))));
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_4.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu11);
                                            baoxiu_details_jindu_info_4.setTextColor(Color.BLACK);
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_4.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_gray));
                                            //显示最后一步的评价项
                                            baoxiu_details_score.setVisibility(View.VISIBLE);
                                            baoxiu_details_score_show.setVisibility(View.GONE);
                                            //隐藏时间
                                            baoxiu_details_jindu_time_4.setVisibility(View.GONE);
                                        } else if (tempStatusList.size() == 4) {//保修到达了第四步 已评价
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_1.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu12);
                                            baoxiu_details_jindu_info_1.setTextColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_1.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_2.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu12);
                                            baoxiu_details_jindu_info_2.setTextColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_2.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_3.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu12);
                                            baoxiu_details_jindu_info_3.setTextColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_3.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //进度图片的加载
                                            baoxiu_details_jindu_pic_4.setBackgroundResource(R.drawable.icon_baoxiu_details_jindu12);
                                            baoxiu_details_jindu_info_4.setTextColor(getResources().getColor(R.color.color_baoxiu_line_red));
                                            //虚线的设置
                                            baoxiu_details_jindu_ling_4.setBackgroundColor(getResources().getColor(R.color.color_baoxiu_line_red));

                                            //显示已有的评价
                                            baoxiu_details_score.setVisibility(View.GONE);
                                            baoxiu_details_score_show.setVisibility(View.VISIBLE);
                                            //显示时间
                                            baoxiu_details_jindu_time_1.setVisibility(View.VISIBLE);
                                            baoxiu_details_jindu_time_1.setText(toYear(Math.round((Double) tempStatusList.get(0).get("createTime"))));
                                            baoxiu_details_jindu_time_2.setVisibility(View.VISIBLE);
                                            baoxiu_details_jindu_time_2.setText(toYear(Math.round((Double) tempStatusList.get(1).get("createTime"))));
                                            baoxiu_details_jindu_time_3.setVisibility(View.VISIBLE);
                                            baoxiu_details_jindu_time_3.setText(toYear(Math.round((Double) tempStatusList.get(2).get("createTime"))));
                                            baoxiu_details_jindu_time_4.setVisibility(View.VISIBLE);
                                            baoxiu_details_jindu_time_4.setText(toYear(Math.round((Double) tempStatusList.get(3).get("createTime"))));
                                            //显示评价星
                                            if (repairsBeanList.get("score") != null) {
                                                // Going through a string converts the parsed Double,
                                                // e.g. 4.0 becomes "4.0" and then 4.0f.
                                                float score = Float.valueOf(repairsBeanList.get("score") + "");

                                                show_score.setRating(score);
                                            }
                                            // Comma-joined flags in the same order
                                            // setCheckedStatus uses; e.g. "1,0,1," splits to three
                                            // items, since split drops the trailing empty piece,
                                            // and gives "【没修好】【态度差】".
                                            String temprepairs = (String) repairsBeanList.get("fixedComment");
                                            if (temprepairs != null && temprepairs.length() > 0) {
                                                String[] select = temprepairs.split(",");
                                                String selectStr = "";
                                                if (select[0].equals("1")) {
                                                    selectStr += "【没修好】";
                                                }
                                                if (select[1].equals("1")) {
                                                    selectStr += "【速度慢】";
                                                }
                                                if (select[2].equals("1")) {
                                                    selectStr += "【态度差】";
                                                }
                                                // Complaint labels come before the free comment in
                                                // one line of text.
                                                show_message.setText(selectStr + (String) repairsBeanList.get("comment"));
                                            } else {
                                                //展示评价信息
                                                show_message.setText((String) repairsBeanList.get("comment"));
                                            }

                                            // The rating time is shown as date, two spaces, then
                                            // time, e.g. "2020-01-02  13:04:05" for a matching
                                            // timestamp.
                                            String year = toYear(Math.round((Double) repairsBeanList.get("scoreTime")));
                                            String day = toDay(Math.round((Double) repairsBeanList.get("scoreTime")));
                                            show_time.setText(year + "  " + day);

                                        }
                                    }

                                    // Code and description come from the response map, not from
                                    // the intent bean.
                                    baoxiu_details_code.setText((String) repairsBeanList.get("code"));
                                    baoxiu_details_content.setText((String) repairsBeanList.get("custromNeed"));
                                    //设置图片展示
                                    String images = (String) repairsBeanList.get("imgs");
                                    if (images != null) {
                                        if (images.length() > 0) {
                                            // 得到图片路径的数据
                                            String[] imgs = images.split(",");


                                            // One URL list shared by every thumbnail listener
                                            // built in this pass.
                                            final ArrayList<String> imgList = new ArrayList<String>();
                                            for (int i = 0; i < imgs.length; i++) {
                                                imgList.add(imgs[i]);
                                            }
                                            // Same construction as in showIntentDetails but with
                                            // 30 pixels of left padding instead of 70.
                                            for (int i = 0; i < imgs.length; i++) {
                                                tempImg = imgs[i];
                                                PhotoView im = new PhotoView(BaoXiuDetailsActivity.this);
                                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(250, 250);

                                                im.setLayoutParams(params);
                                                im.setPadding(30, 0, 0, 0);
                                                // Index stored as the tag so the click handler can
                                                // locate the image.
                                                im.setTag(i);
                                                /*异步加载图片*/
                                                imageLoader.displayImage(imgs[i], im);
                                                // Each load adds its views to the container after
                                                // any already there.
                                                baoxiu_details_img.addView(im);
                                                //对图片进行点击监听
                                                im.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        int pos = (int) v.getTag();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putStringArrayList("imgs", imgList);
                                                        bundle.putParcelable("info", ((PhotoView) v).getInfo());
                                                        bundle.putInt("position", pos);
                                                        // Rebuilt from the first imgList.size() children of
                                                        // the container each time an image is tapped.
                                                        imgImageInfos.clear();
                                                        for (int i = 0; i < imgList.size(); i++) {

                                                            imgImageInfos.add(((PhotoView) baoxiu_details_img.getChildAt(i)).getInfo());
                                                        }
                                                        View child = baoxiu_details_img.getChildAt(pos);
                                                        bundle.putParcelableArrayList("infos", imgImageInfos);
                                                        Intent intent = new Intent(BaoXiuDetailsActivity.this, ViewPagerFragment.class);
                                                        intent.putExtra("canshu", bundle);
                                                        // Opens the viewer with the same bundle layout as
                                                        // the other thumbnail path.
                                                        startActivity(intent);
                                                    }
                                                });
                                            }
                                        } else {//隐藏没有图片的项
                                            showimg.setVisibility(View.GONE);
                                            baoxiu_details_img.setVisibility(View.GONE);
                                        }
                                    } else {
                                        //隐藏没有图片的项
                                        showimg.setVisibility(View.GONE);
                                        baoxiu_details_img.setVisibility(View.GONE);
                                    }
                                }
                            } else if (code.equals("1")) {//登录信息已过期
                                Intent login = new Intent(BaoXiuDetailsActivity.this, LoginActivity.class);
                                BaoXiuDetailsActivity.this.startActivity(login);
                                BaseApplication mApplication = (BaseApplication) getApplication();
                                mApplication.finishAllActivity();
                            } else {
                                // Any other code shows the server message; the page content stays
                                // empty.
                                Toast.makeText(BaoXiuDetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }


                    }
            );

        }
    }

    /**
     * Rebuilds star_comment as exactly three "1"/"0" entries, one per complaint box in order 1, 2,
     * 3; e.g. boxes 1 and 3 checked give ["1","0","1"].
     */
    private void setCheckedStatus() {
        star_comment.clear();
        if (score_select_1.isChecked()) {
            star_comment.add("1");
        } else {
            star_comment.add("0");
        }
        if (score_select_2.isChecked()) {
            star_comment.add("1");
        } else {
            star_comment.add("0");
        }
        if (score_select_3.isChecked()) {
            star_comment.add("1");
        } else {
            star_comment.add("0");
        }
    }

    /**
     * Concatenates the label of each checked box in box order, e.g. boxes 2 and 3 give
     * "【速度慢】【服务差】"; none checked gives "".
     */
    private String getCheckedValue() {
        String str = "";
        if (score_select_1.isChecked()) {
            str += "【没修好】";
        }
        if (score_select_2.isChecked()) {
            str += "【速度慢】";
        }
        if (score_select_3.isChecked()) {
            str += "【服务差】";
        }
        return str;
    }

    // 将时间戳转为字符串
    private String toYear(Long millSec) {
        // Date only, in the device's default time zone, since SimpleDateFormat uses it unless told
        // otherwise.
        String format = "yyyy-MM-dd";
        // A new formatter per call, so no formatter instance is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    // 将时间戳转为字符串
    private String toDay(Long millSec) {
        // 24-hour time of day in the default time zone, e.g. a timestamp at 1:04:05 pm gives
        // "13:04:05".
        String format = "HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(millSec);
        return sdf.format(date);
    }


    /*等待加载样式*/
    public static Dialog createLoadingDialog(Context context, String msg) {
        // 首先得到整个View
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        // 获取整个布局
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        // 页面中的 LoadingView
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        // 页面中显示文本
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用 ImageView 显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        // Text shown under the spinning image.
        tipTextView.setText(msg);// 设置加载信息
        // The loading_dialog style supplies the dialog's look; the animation above keeps running
        // while it is shown.
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式 dialog
        // The back key can close it; the request callbacks still call cancel on it afterwards.
        loadingDialog.setCancelable(true);// 可以用返回键取消
        // The dialog_view layout found in the inflated tree becomes the content, sized to fill the
        // dialog.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;
    }


    //过滤emj表情
    private String tmp = null;
    /**
     * Holds one ImageInfo per thumbnail and is rebuilt on each tap before being passed to the
     * viewer.
     */
    private ArrayList<ImageInfo> imgImageInfos = new ArrayList<>();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The comment box's whole text after each edit.
        String str = editable.toString();
        // A text equal to tmp is the echo of the setText call below, so nothing is done; this is
        // what stops the listener from recursing without end.
        if (str.equals(tmp)) {

        } else {

            // Keeps each char that EmojiUtil does not flag, checking one UTF-16 char at a time.
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < str.length(); i++) {
                //判断是否是emoji表情
                if (!EmojiUtil.isEmojiCharacter(str.charAt(i))) {
                    sb.append(str.charAt(i));
                }
            }

            // Recorded before setText so the echoed callback matches and returns at once.
            tmp = sb.toString();

            // Replaces the box contents with the filtered text, which triggers this listener
            // again.
            score_common.setText(tmp);

            score_common.invalidate();

            // setText puts the cursor back at the start, so it is moved to the end so that typing
            // continues naturally.
            score_common.setSelection(score_common.length());
        }
    }
}

/*
 * Fetches a list of items from the server, lets the user give each one a score and write a remark,
 * then posts the scores and remark as an evaluation of the record whose id arrives in the
 * launching intent. init sets up the title bar, the loading-state manager and the list adapter,
 * reads that id and starts the first fetch. Fetched items accumulate in listDate, which the
 * adapter renders and the submit path reads back, taking each item's getFlag_1 value as its score.
 * On submit the scores become a JSON string kept in scoreList, which NETWORK_submit sends. A reply
 * with code "200" posts BaoXiu2Event.COMMENT_OVER on the default EventBus and closes the screen.
 */
package wj.retroaction.app.activity.module.baoxiu2.page;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.framework.DG_BaseActivity;
import wj.retroaction.app.activity.base.framework.Digua;
import wj.retroaction.app.activity.module.baoxiu2.adapter.BaoXiu2HistoryCommentAdapter;
import wj.retroaction.app.activity.module.baoxiu2.event.BaoXiu2Event;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.mine.tag.DictionaryBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.NoScrollListView;

/**
 * 保修-历史详情-评价界面
 *
 */
@Digua(swipeback = true, view = R.layout.activity_baoxiu2_details_comment)
public class BaoXiu2HistoryComment extends DG_BaseActivity {

    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    @ViewInject(R.id.normal)
    private RelativeLayout normal;
    @ViewInject(R.id.content)
    private EditText content;
    @ViewInject(R.id.btn_submit)
    private Button btn_submit;

    /**
     * Built in init over listDate, and refreshed after the fetch adds items to that list.
     */
    private BaoXiu2HistoryCommentAdapter adapter;
    /**
     * Holds every item returned by the fetch; checkValue and the submit branch both walk it, so an
     * item left at score 0 blocks submission.
     */
    private List<DictionaryBean> listDate = new ArrayList<DictionaryBean>();
    /**
     * Read once in init and sent later as targetId, so init must run before any submit.
     */
    private String baoxiuId;
    private LoadingDataManager loadingBuilder;
    /**
     * Created in onBefore of the submit request and dismissed in both its onError and onResponse.
     */
    private Dialog dialog;

    //提交的评价
    private List<SubmitItem> submitItemList = new ArrayList<>();
    /**
     * Written by the submit branch of clickMenuButton just before NETWORK_submit runs, because
     * NETWORK_submit sends this field rather than taking the scores as an argument.
     */
    private String scoreList;//被格式化的评价

    /**
     * 初始化界面
     */
    @Override
    public void init() {
        new TitleBuilder(this)
                .setTitleText("立即评价")
                .setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Takes the normal content layout so it can switch that area between the no-network,
        // error, repair and empty pages.
        loadingBuilder = new LoadingDataManager(this, normal);
        loadingBuilder.setNothing(LoadingDataManager.NOTHING_NORMAL);
        adapter = new BaoXiu2HistoryCommentAdapter(this, listDate);
        listview.setAdapter(adapter);

        // Null if the launching intent lacks this extra; it is passed unchanged as targetId.
        baoxiuId = getIntent().getStringExtra("TAG_BAOXIU_ID");
        EventBus.getDefault().register(this);//注册EventBus

        // Only the first load runs here; later loads come from the retry buttons handled in
        // clickMenuButton.
        NETWORK_getiList();
    }

    /**
     * 按钮布局
     *
     * @param v
     */
    @OnClick({R.id.btn_submit, R.id.settings_net,
            R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
    public void clickMenuButton(View v) {
        switch (v.getId()) {

            case R.id.btn_submit:
                // Nothing is built or sent unless every item has a nonzero score and the remark is
                // non-blank.
                if (checkValue()) {
                    // Cleared first so that pressing submit again after a failed attempt does not
                    // send the same scores twice.
                    submitItemList.clear();
                    for (DictionaryBean item : listDate) {
                        Log.e("【分数】", item.getName() + item.getFlag_1());
                        SubmitItem submitItem = new SubmitItem();
                        submitItem.setEvaluateCode(item.getCode());
                        submitItem.setEvaluateName(item.getName());
                        // The item's getFlag_1 value is used as the score, and checkValue treats 0
                        // as not yet scored.
                        submitItem.setScore(item.getFlag_1());
                        submitItemList.add(submitItem);
                    }
                   // fastjson serializes through the public getters, so each array element carries
                   // evaluateCode, evaluateName and score; two scored items give a two-element
                   // JSON array string.
                   scoreList = JSONObject.toJSONString(submitItemList);
                    Log.e("【scoreList】", scoreList);
                    String contentStr = content.getText().toString();
                    MobclickAgent.onEvent(context, ClickEventUtils.CommitButtn);
                    NETWORK_submit(contentStr);
                }
                break;
            // All four retry buttons repeat the same fetch, whichever loading page is currently
            // showing.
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
     * 检查数据
     *
     * @return
     */
    private boolean checkValue() {
        // Starts as false, so every early exit reports failure.
        boolean result = false;
        for (DictionaryBean item : listDate) {
            // Stops at the first unscored item and shows one toast; an empty list passes this loop
            // and only the remark is checked.
            if (item.getFlag_1() == 0) {
                DG_Toast.show("请完整评分");
                return result;
            }
        }

        // Trimmed before the check, so a remark of only spaces counts as empty.
        String inputString = content.getText().toString().trim();
        if (inputString == null || inputString.length() <= 0) {
            DG_Toast.show("请输入评价内容");
        }
        else {
            result = true;
        }
        return result;
    }

    /**
     * 获取标签
     */
    public void NETWORK_getiList(){
        // With no network no request is made and only the no-network page is shown.
        if (NetworkUtils.isNetWorkAvailable(context)) {
            //有网络
            net_post();
        } else {
            loadingBuilder.showPageNonet();
        }
    }
    public void net_post() {

        // Both default to an empty string when nothing is stored, and the request is still sent.
        String uid = (String) SPUtils.get(context, "uid", "");
        String token = (String) SPUtils.get(context, "token", "");

        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("code", "009"));
        params.add(new OkHttpClientManager.Param("uid", uid));
        params.add(new OkHttpClientManager.Param("token", token));
        params.add(new OkHttpClientManager.Param("version", "2.4.1"));

        String urlAllAround = "http://api.housing.example/api/common/0101";

        OkHttpClientManager.postAsyn(urlAllAround, params, new MyResultCallback<List<DictionaryBean>>() {

            @Override
            public void onError(com.squareup.okhttp.Request request, String msg, Exception e) {
                // Any failure while parsing msg, such as text that is not a JSON object or an
                // object with no code field, is caught and ends at the error page.
                try {
                    if (msg != null && msg.length() > 0) {
                        JSONTokener jsonParser = new JSONTokener(msg);
                        org.json.JSONObject person = (org.json.JSONObject) jsonParser.nextValue();

                        String code = person.getString("code");
                        // When the code field is "1004" or "1005" the login screen is opened, but
                        // control still reaches showPageError below.
                        if (code.equals("1004")) {
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                        } else if (code.equals("1005")) {
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // An empty msg while the network is up shows the repair page and returns
                        // early; an empty msg with no network falls through to the error page.
                        if (NetworkUtils.isNetWorkAvailable(context)) {
                            loadingBuilder.showPageRepair();
                            return;
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                loadingBuilder.showPageError();
                e.printStackTrace();
            }

            @Override
            public void onResponse(List<DictionaryBean> response) {
                Log.v("【获取标签onResponse】", "200");
                // A null or empty response shows the empty page and leaves listDate unchanged.
                if (response != null && response.size() > 0) {
                    List<DictionaryBean> temp = response;
                    Log.e("DictionaryBean", "" + temp.size());
                    // Appends to what is already there; listDate is never cleared before a fetch.
                    listDate.addAll(temp);
                    adapter.notifyDataSetChanged();
                } else {
                    loadingBuilder.showPageNothing();
                }
            }
        });
    }

    /**
     * 提交评价
     */
    public void NETWORK_submit(String contentStr) {

        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("channelId", "1"));
        params.add(new OkHttpClientManager.Param("remark", contentStr));
        // Sends the JSON string built in clickMenuButton, not the live list.
        params.add(new OkHttpClientManager.Param("scoreList", scoreList));
        params.add(new OkHttpClientManager.Param("targetId", baoxiuId));
        params.add(new OkHttpClientManager.Param("type", "1"));

        String urlAllAround = "http://api.housing.example/api/common/1127";

        OkHttpClientManager.postAsyn(urlAllAround, params, new MyResultCallback<String>() {

            @Override
            public void onBefore(com.squareup.okhttp.Request request) {
                super.onBefore(request);
                // Shown before the request starts, so both callbacks below must dismiss it.
                dialog = AppCommon.createLoadingDialog(context, "已发送...");
                dialog.show();
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, String msg, Exception e) {
                dialog.dismiss();
                try {
                    if (msg != null && msg.length() > 0) {
                        JSONTokener jsonParser = new JSONTokener(msg);
                        org.json.JSONObject person = (org.json.JSONObject) jsonParser.nextValue();
                        String code = person.getString("code");
                        if (code.equals("1004")) {
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                        } else if (code.equals("1005")) {
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // An empty msg while the network is up returns without any toast; every
                        // other path, including a login redirect, ends with the failure toast.
                        if (NetworkUtils.isNetWorkAvailable(context)) {
                            return;
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                DG_Toast.show("评价失败，请重试");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so a malformed reply leaves the screen open with no
                // dialog and only a logged stack trace.
                dialog.dismiss();
                try {
                    org.json.JSONObject person = new org.json.JSONObject(response);
                    String code = person.getString("code");
                    // The reply body must be a JSON object whose code field is the string "200";
                    // any other value keeps the user here with the failure toast.
                    if (code.equals("200")) {

                        //事件
                        EventBus.getDefault().post(BaoXiu2Event.COMMENT_OVER, BaoXiu2Event.COMMENT_OVER);

                        // Runs after the event is posted, so subscribers learn the evaluation is
                        // finished before this screen closes.
                        finish();
                    } else {
                        DG_Toast.show("评价失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One element of scoreList; a non-static inner class, so each instance is bound to this
     * activity.
     */
    class SubmitItem {
        String evaluateCode;
        String evaluateName;
        int score;

        public String getEvaluateCode() {
            return evaluateCode;
        }

        public void setEvaluateCode(String evaluateCode) {
            this.evaluateCode = evaluateCode;
        }

        public String getEvaluateName() {
            return evaluateName;
        }

        public void setEvaluateName(String evaluateName) {
            this.evaluateName = evaluateName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}

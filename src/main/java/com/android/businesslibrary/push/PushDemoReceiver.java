/*
 * Receives broadcasts from the push SDK and acts on the integer action in the extras. For
 * pass-through messages it reports a receipt. For a new client id it stores the id, initializes
 * the push service and registers the id with the app's server. The registration response can force
 * a logout that closes all activities and clears SPUtils. mContext is saved on each broadcast so
 * the asynchronous response callback can start an activity later.
 */
package com.android.businesslibrary.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDemoReceiver extends BroadcastReceiver {

    public static StringBuilder payloadData = new StringBuilder();
    /**
     * These have the same values as the code constants in PushDataManage; onReceive does not read
     * them.
     */
    public static final int PUSH_CODE_GUANGCHANG_INT = 1;    // 广场动态推送
    public static final int PUSH_CODE_AITUI_INT = 2;         // 活动推送
    public static final int PUSH_CODE_FOLLOW_INT = 3;        // 关注的人动态
    public static final int PUSH_CODE_CANCEL_FOLLOW_INT = 4; // 取消关注的人
    public static final int PUSH_CODE_TALKMESSAGE_INT = 5;   // 私聊信息
    public static final int PUSH_CODE_QUANXIAN_INT = 6;      // 权限调整
    public static final int PUSH_CODE_BAOJIE_INT = 7;        // 保洁提示
    public static final int PUSH_CODE_QUANZI_INT = 8;        // 圈子推送通知
    public static final int PUSH_CODE_FANGZU_INT = 9;        // 房租通知
    public static final int PUSH_CODE_BANNER_INT = 10;       // 首页banner改变
    public static final int PUSH_CODE_UPDATEVERSION_INT = 11;// 版本更新
    public static final int PUSH_CODE_BAOXIU_INT = 12;       // 报修通知
    public static final int PUSH_CODE_HUTI_INT = 13;         // 互踢下线
    public static final int PUSH_CODE_ONLINE_PAY_INT = 14;   // 账单提醒
    public static final int PUSH_CODE_RECENT_MESSAGE_INT = 15;   // 最新资讯
    public static final int PUSH_CODE_COMMUNITY_INT = 16;   // 社区活动
    public static final int PUSH_CODE_COUPON_INT = 17;   // 优惠券

    /**
     * The last client id received; registerGeTui sends this value.
     */
    String clientID;
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        Bundle bundle = intent.getExtras();
        Log.e("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

        switch (bundle.getInt("action")) {
            // 透传数据
            case 10001:
                bundle.getByteArray("payload");

                // The task and message ids identify the delivered message for the receipt sent
                // below with feedback code 90001.
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 上报回执
                PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                break;

            // 获取ClientID(CID)
            case 10002:
                clientID = bundle.getString("clientid");
                Logger.e("pushdemorece***********clientID=" + clientID);
                // 保存SDKClientId
                SPUtils.put("sp_getui", clientID);

                // The push service is initialized only for a non-empty id. Registration with the
                // server below runs in both cases and sends whatever id arrived.
                if (StringUtils.isNotEmpty(clientID)) {
                    PushManager.getInstance().initialize(BaseApplication.getInstance().getContext(), GeTuiPushService.class);
                }
                registerGeTui();
                break;

            default:
                break;
        }
    }

    /**
     * 向服务器注册个推clientId，返回1004时退出登录
     */
    private void registerGeTui() {

        // Sends the app id, app key, machine type ANDROID and clientId as form parameters. Network
        // errors reach onError, which does nothing.
        OkHttpUtils
                .post()
                .url(Constants.URL_REGISTER_GETUI)
                .addParams("appId", BuildConfigUtil.GETUI_ID)
                .addParams("appKey", BuildConfigUtil.GETUI_APP_KEY)
                .addParams("machineType", "ANDROID")
                .addParams("clientId", clientID)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (StringUtils.isNotEmpty(response)) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                // A response without a code field throws JSONException and is only
                                // printed. Any code other than 1004 changes nothing.
                                if (obj != null && obj.getString("code").equals("1004")) {
                                    ActivityManager.getAppManager().finishAllActivity();
                                    SPUtils.clear();
                                    Intent intent = new Intent(mContext, BaseActivity.class);
                                    intent.putExtra("outdate", "down");
                                    // NEW_TASK is required because mContext comes from a
                                    // broadcast, not an activity. BaseActivity then receives
                                    // outdate=down after every activity has been finished and
                                    // SPUtils cleared.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }
}

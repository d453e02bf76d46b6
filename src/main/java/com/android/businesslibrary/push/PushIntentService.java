/*
 * Receives push SDK callbacks. Each transmitted payload is decoded to a string with the platform
 * default charset and handed to a new PushDataManageNew in FROM_NOTIFICATION mode. When the
 * payload's code is 15 or 18, a receipt goes back to the backend. A reported client id is saved
 * under sp_getui and registered with the backend together with app keys, city, version and, if
 * logged in, uid and token; an empty id re-runs PushUtil.initPushService instead. Backend calls go
 * through Retrofit and are fire-and-forget.
 */
package com.android.businesslibrary.push;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.thirdpart.MallRequest;
import com.android.baselibrary.thirdpart.RetrofitManager;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.LocationManager;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 継承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest
 * 中声明, 否则无法接受消息<br>
 */
public class PushIntentService extends GTIntentService {
    /**
     * Last client id reported by the SDK; registerGeTui sends this field, so it is assigned before
     * that call.
     */
    String clientID;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Of these values, only payload, task id and client id are used below.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        if (payload == null) {
            LogUtils.e("GTIntentService", "receiver payload = null");
        } else {
            LogUtils.e("test", "***********push msg = " + payload);
            String data = new String(payload);
            PushDataManageNew pushDataManage = new PushDataManageNew(getApplicationContext());
            // Handling happens first; the payload is parsed a second time below only to read its
            // code.
            pushDataManage.dealPushMessage(data, PushDataManageNew.FROM_NOTIFICATION, taskid);
            PushBeanEvent mBaseResponse;
            try {
                mBaseResponse = JSON.parseObject(data, PushBeanEvent.class);
            } catch (com.alibaba.fastjson.JSONException e) {
                // a malformed message was dropped above and gets no receipt
                mBaseResponse = null;
            }
            // Example: code 15 becomes "15" and gets a receipt; code 17, or a message that failed
            // to parse and became "", gets none.
            String code = mBaseResponse == null ? "" : mBaseResponse.getCode() + "";
            if (code.equals("15") || code.equals("18")) {
                sendReceipt(cid, taskid);
            }
        }
    }

    // 接收 cid
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.e("pushService", "onReceiveClientId -> clientid = " + clientid);
        Log.e("appDevice", "onReceiveClientId -> clientid = " + clientid);
        this.clientID = clientid;
        // Stored even when the id is empty.
        SPUtils.put("sp_getui", clientID);
        //调用注册方法 去服务器进行个推的注册
        if (StringUtils.isNotEmpty(clientid)) {
            // A non-empty id is registered with the backend; an empty one restarts SDK
            // initialisation.
            registerGeTui();
        } else {
            PushUtil.initPushService();//初始化个推
        }
        // Runs on every client id callback, after either branch.
        NewSendGaRequectUtil.getInstance().init();
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    /**
     * @desc 给服务器更新个推ID
     */
    private void registerGeTui() {
        // uid and token come from the saved login object and are empty strings when logged out.
        String mUid = getUid();
        String mToken = getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", BuildConfigUtil.GETUI_ID);
        params.put("appKey", BuildConfigUtil.GETUI_APP_KEY);
        params.put("machineType", "ANDROID");
        params.put("clientId", clientID);
        params.put("cityName", LocationManager.getCityName2());
        params.put("version", BuildConfigUtil.VERSION_NAME);
        // uid and token are sent only when a uid exists; the getters are called again here and
        // re-read the saved login object each time.
        if (StringUtils.isNotEmpty(mUid)) {
            params.put("uid", getUid());
            params.put("token", getToken());
        }
        MallRequest mMallRequest;
        mMallRequest = RetrofitManager.getInstance(UrlConstants.NEW_BASE_URL).getRetrofit().create(MallRequest.class);

        Call<String> call = mMallRequest.registerGeTui(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    if (StringUtils.isNotEmpty(response.body().toString())) {
                        Log.e("test", "*******string=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // code is compared as a string; a body without a code field throws
                            // JSONException, which is only logged.
                            if (jsonObject != null && jsonObject.getString("code").equals("1004")) {
                                //登录过期
                                ActivityManager.getAppManager().finishAllActivity();
                                // Same local reset as push code 13, but the route carries outdate.
                                SPUtils.clear();
                                RouterUtil.openActivityByRouter(getApplicationContext(), "ishangzu://main?KEY_INTENT_ACTIVITY=outdate");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * @desc 给服务器发送回执
     */
    public void sendReceipt(String clientID, String taskID) {
        // Tells the backend which task this client received; the response body is only logged.
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", clientID);
        params.put("taskId", taskID);
        MallRequest mMallRequest;
        mMallRequest = RetrofitManager.getInstance(UrlConstants.NEW_BASE_URL).getRetrofit().create(MallRequest.class);

        Call<String> call = mMallRequest.getuiReceipt(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (null != response.body()) {
                    if (StringUtils.isNotEmpty(response.body().toString())) {
                        Log.e("test", "*******个推回执=" + response.body().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    public String getToken() {
        // Reads the saved login object; a missing object or obj yields "".
        LoginBean mLoginBean = SPUtils.getObject("sp_login_object", LoginBean.class);
        String token = "";
        if (mLoginBean != null && mLoginBean.getObj() != null) {
            token = mLoginBean.getObj().getToken();
        }
        return token;
    }

    public String getUid() {
        // Same lookup as getToken, returning the uid or "".
        LoginBean mLoginBean = SPUtils.getObject("sp_login_object", LoginBean.class);
        String uid = "";
        if (mLoginBean != null && mLoginBean.getObj() != null) {
            uid = mLoginBean.getObj().getUid();
        }
        return uid;
    }
}

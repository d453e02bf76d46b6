/*
 * Keeps the signed-in user's social data and chat connection in step with the server. Requests are
 * posted through OkHttpClientManager, and each reply rewrites the DBService tables for friends,
 * groups or related users. Success or failure is recorded in the SPUtils flags "sp_group" and
 * "sp_folow_all_me". Results reach callers as empty messages carrying the int codes below on
 * mHandler, and some also go through the optional DataSyncListener. RongYunSettings connects the
 * RongIM client with the stored "tyToken"; if that token is rejected, getRestToken fetches a new
 * one, stores it and reconnects. NETWORK_checkHeadImg saves login credentials only after the
 * server answers true.
 */
package wj.retroaction.app.activity.module.login;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectCallback;
import io.rong.imlib.RongIMClient.ErrorCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.jsoup.helper.StringUtil;

import wj.retroaction.app.activity.RongCloudEvent;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.bean.GroupBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager.Param;
import wj.retroaction.app.activity.utils.DBService;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;

public class UserDataSync {
	/**
	 * These codes travel only as Message.what through sendEmptyMessage, so a receiving Handler
	 * tells results apart by value alone and the values must stay distinct.
	 */
	public static final int SYNC_GROUPLIST_SUCCESS = 0X000001;//同步好友列表和群组成功
	public static final int SYNC_ALLWITHME_SUCCESS = 0X000002;//同步所有与我关系成功
	public static final int CHECK_UPLOAD_HEADIMG_SUCCESS = 0X000003;//权限判断成功，是否需要上传头像提示
	public static final int CHECK_UPLOAD_NEED_TO_OTHER = 0X000011;
	
	
	public static final int SYNC_GROUPLIST_ERROR = 0X000009;
	public static final int CHECK_UPLOAD_HEADIMG_ERROR = 0X000008;
	public static final int SYNC_ALLWITHME_ERROR = 0X000010;
	
	
	/**
	 * Created lazily once; the Context passed on the first getInstance call is kept for the life
	 * of the process, and later Context arguments are ignored.
	 */
	private static UserDataSync mUserDataSync = null;
	private Context context;
	private DBService dBService;
	private HttpUtils httpUtils;
	/**
	 * new Handler() binds to the Looper of the thread that builds the instance, and its
	 * handleMessage does nothing, so callers that want the result codes must call setHandler
	 * before starting a request.
	 */
	private Handler mHandler = new Handler();
	/**
	 * May be null; every callback checks it before use, so requests still update the database and
	 * flags without a listener.
	 */
	DataSyncListener listener;
	private UserDataSync(Context context){
		this.context = context;
		dBService = DBService.getInstance(context);
		httpUtils = new HttpUtils();
	}
	public static UserDataSync getInstance(Context context){
		if(mUserDataSync == null){
			synchronized (UserDataSync.class) {
				if(mUserDataSync == null){
					mUserDataSync = new UserDataSync(context);
				}
			}
		}
		return mUserDataSync;
	}
	public void setListener(DataSyncListener listener){
		this.listener = listener;
	}
	public void setHandler(Handler handler){
		this.mHandler = handler;
	}
	
	/** 网络请求0601 拉取好友列表和群组列表 */
	public void NETWORK_loadGroupList(){
		List<Param> params = new ArrayList<Param>();
		params.add(new Param("token", (String) SPUtils.get(context, "token", "")));
		params.add(new Param("uid", (String) SPUtils.get(context, "uid", "")));
		OkHttpClientManager.postAsyn("http://api.example/api/common/0601",params,new MyResultCallback<GroupResponse>() {
			@Override
			public void onError(Request request, String msg,Exception e) {
				if(listener!=null){
					listener.onFailedFriend();
				}
				SPUtils.put(context, "sp_group",false);
			}
			@Override
			public void onResponse(GroupResponse response) {
				// A null reply posts SYNC_GROUPLIST_ERROR and clears the flag, but the listener is
				// not told.
				if(response != null){
					String uid = (String) SPUtils.get(context, "uid", "");
					// Rows for the stored uid are deleted before inserting, so the tables mirror
					// only the latest reply; a reply with null or empty lists leaves that user
					// with no friends or groups.
					dBService.deleteFriendList(uid);
					dBService.deleteGropuList(uid);
					List<Friend> friendList = response.getFriends();
					if(friendList!=null&&friendList.size()>0){
						for(int i = 0; i < friendList.size(); i++){
							// The server id is copied into the uid field before insert, e.g. a
							// friend with id "42" is stored with uid "42".
							friendList.get(i).setUid(friendList.get(i).getId());
							dBService.insertFriend(friendList.get(i));//插入好友到数据库
						}
					}
					List<GroupBean> groupBeanList = response.getGroups();
					if(groupBeanList!=null&&groupBeanList.size()>0){
						for(int i = 0; i < groupBeanList.size(); i++){
							groupBeanList.get(i).setGroupID(groupBeanList.get(i).getId());
							dBService.insertGroup(groupBeanList.get(i));//插入群组数据
						}
					}
					SPUtils.put(context, "sp_group", true);
					if(listener!=null){
						// Either list handed to the listener may be null when the reply omitted
						// it.
						listener.onSuccessFriend(friendList, groupBeanList);
					}
				}else{
					mHandler.sendEmptyMessage(SYNC_GROUPLIST_ERROR);
					SPUtils.put(context, "sp_group",false);
				}
			}
		});
	}
	
	/** 网络请求0601 拉取好友列表和群组列表 */
	public void NETWORK_loadGroupList(String token,String uid,String version){
		List<Param> params = new ArrayList<Param>();
		params.add(new Param("token",token));
		params.add(new Param("uid",uid));
		params.add(new Param("version",version));
		Log.v("[朋友(群)列表]","uid="+uid+"version="+version);
		OkHttpClientManager.postAsyn("http://api.example/api/common/0601",params,new MyResultCallback<GroupResponse>() {
			@Override
			public void onError(Request request, String msg,Exception e) {
				mHandler.sendEmptyMessage(SYNC_GROUPLIST_ERROR);
				SPUtils.put(context, "sp_group",false);
			}
			@Override
			public void onResponse(GroupResponse response) {
				if(response != null){
					String uid = (String) SPUtils.get(context, "uid", "");
					dBService.deleteFriendList(uid);
					dBService.deleteGropuList(uid);
					List<Friend> friendList = response.getFriends();
					if(friendList!=null&&friendList.size()>0){
						for(int i = 0; i < friendList.size(); i++){
							friendList.get(i).setUid(friendList.get(i).getId());
							dBService.insertFriend(friendList.get(i));//插入好友到数据库
						}
					}
					List<GroupBean> groupBeanList = response.getGroups();
					if(groupBeanList!=null&&groupBeanList.size()>0){
						for(int i = 0; i < groupBeanList.size(); i++){
							groupBeanList.get(i).setGroupID(groupBeanList.get(i).getId());
							dBService.insertGroup(groupBeanList.get(i));//插入群组数据
						}
					}
					SPUtils.put(context, "sp_group", true);
				}else{
					mHandler.sendEmptyMessage(SYNC_GROUPLIST_ERROR);
					SPUtils.put(context, "sp_group",false);
				}
			}
		});
	}
	/** 网络请求0614 拉取所关注关注我的人 */
	public void NETWORK_loadAllWithMe(String token,String uid,String version){
		List<Param> params = new ArrayList<Param>();
		params.add(new Param("token",token));
		params.add(new Param("uid",uid));
		params.add(new Param("version",version));
		Log.v("[所有与我关有关系的用户]","uid="+uid+"version="+version);
		OkHttpClientManager.postAsyn("http://api.example/api/common/0614",params,new MyResultCallback<FriendResponse>() {
			@Override
			public void onError(Request request, String msg,Exception e) {
				mHandler.sendEmptyMessage(SYNC_ALLWITHME_ERROR);
				SPUtils.put(context, "sp_folow_all_me",false);
				if(listener!=null){
					listener.onFailedAll();
				}
			}
			@Override
			public void onResponse(FriendResponse response) {
				if(response != null){
					// deleteAllFriendAll takes no uid, so the whole table is cleared before the
					// new rows go in.
					dBService.deleteAllFriendAll();
					List<FriendAllBean> fList = response.getFriendList();
					if(fList!=null&&fList.size()>0){
						for(int i = 0; i < fList.size(); i++){
							fList.get(i).setUid(fList.get(i).getId());
							dBService.insertFriendAllBean(fList.get(i));//插入关注好友到数据库
						}
					}
					SPUtils.put(context, "sp_folow_all_me",true);
					if(listener!=null){
						listener.onSuccessAll(fList);
					}
				}else{
					mHandler.sendEmptyMessage(SYNC_ALLWITHME_ERROR);
					SPUtils.put(context, "sp_folow_all_me",false);
					if(listener!=null){
						listener.onFailedAll();
					}
				}
			}
		});
	}
	/** 网络请求0614 拉取所关注关注我的人 */
	public void NETWORK_loadAllWithMe(){
		String s = (String) SPUtils.get(context, "uid", "");
		List<Param> params = new ArrayList<Param>();
		params.add(new Param("token", (String) SPUtils.get(context, "token", "")));
		params.add(new Param("uid", s));
		OkHttpClientManager.postAsyn("http://api.example/api/common/0614",params,new MyResultCallback<FriendResponse>() {
			@Override
			public void onError(Request request, String msg,Exception e) {
				mHandler.sendEmptyMessage(SYNC_ALLWITHME_ERROR);
				SPUtils.put(context, "sp_folow_all_me",false);
			}
			@Override
			public void onResponse(FriendResponse response) {
				if(response != null){
					dBService.deleteAllFriendAll();
					List<FriendAllBean> fList = response.getFriendList();
					if(fList!=null&&fList.size()>0){
						for(int i = 0; i < fList.size(); i++){
							fList.get(i).setUid(fList.get(i).getId());
							dBService.insertFriendAllBean(fList.get(i));//插入关注好友到数据库
						}
					}
					SPUtils.put(context, "sp_folow_all_me",true);
				}else{
					mHandler.sendEmptyMessage(SYNC_ALLWITHME_ERROR);
					SPUtils.put(context, "sp_folow_all_me",false);
				}
			}
		});
	}
	
	
	
	/**
	 * 连接融云服务器
	 */
	public void RongYunSettings(){
		String ry_token = (String) SPUtils.get(context, "tyToken", "");
		if(!StringUtil.isBlank(ry_token)){
			RongIM.connect(ry_token, new ConnectCallback() {
				@Override
				public void onSuccess(String userId) {
					Log.e("test", "RongYunSettings**************onSuccess=");
					// RongCloudEvent's listeners are set only once a connection succeeds.
					RongCloudEvent.getInstance().setOtherListener();
				}
				@Override
				public void onError(ErrorCode errorCode) {
					Log.e("test", "RongYunSettings**************onError=");
				}
				@Override
				public void onTokenIncorrect() {
					Log.e("test", "RongYunSettings**************onTokenIncorrect=");
					// getRestToken only starts an asynchronous request, so this disconnect runs
					// before the new token arrives and the later connect.
					getRestToken();
					RongIM.getInstance().disconnect();
					
				}
			});
			
		}
	}
	
	
	
	
	/**
	 * 令牌失效后，重新获得
	 */
	private void getRestToken(){
		String uid = (String) SPUtils.get(context, "uid", "");
		String version="2.0";
		RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("version", version);
        // configTimeout changes the shared httpUtils, so the 10 000 ms limit applies to every
        // later send through it.
        httpUtils.configTimeout(10*1000);
        httpUtils.send(HttpMethod.POST, "http://api.example/api/common/0317", params, new RequestCallBack<String>() {
			 @Override
             public void onStart() {
                  super.onStart();
              }
			@Override
			public void onFailure(HttpException error, String msg) {
				DG_Toast.show("请求失败...");
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
    			HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
    			if(httpRespData.getResultCode().equals("200")){
    				SPUtils.put(context, "tyToken", httpRespData.getResultps());
    				
    				// The value is stored even when null, but a connect is attempted only with a
    				// non-null token.
    				if(httpRespData.getResultps() != null){
    					RongIM.connect(httpRespData.getResultps(), new ConnectCallback() {
    						@Override
    						public void onSuccess(String userId) {
    							RongCloudEvent.getInstance().setOtherListener();
    						}
    						@Override
    						public void onError(ErrorCode errorCode) {
    							Log.e("", "");
    						}
    						@Override
    						public void onTokenIncorrect() {
    							Log.e("test", "getRestToken**************onTokenIncorrect=");
    						}
    					});    							
    				}
				}
			}
		});
	}
	
	/**  网络请求0315 判断是否上传头像 */
	public void NETWORK_checkHeadImg(final String temp_token,final String temp_uid,final String temp_ryToken,String mVersion,final String mPhone){
		final String version = mVersion;
		final  String uid=temp_uid;
		final String token = temp_token;
		List<Param> params = new ArrayList<Param>();
		params.add(new Param("token",token));
		params.add(new Param("uid",uid));
		params.add(new Param("version",version));
		OkHttpClientManager.postAsyn("http://api.example/api/common/0315",params,new MyResultCallback<String>() {
			@Override
			public void onError(Request request, String msg,Exception e) {
				mHandler.sendEmptyMessage(CHECK_UPLOAD_HEADIMG_ERROR);
			}
			@Override
			public void onResponse(String response) {
				if(response != null){
					try {
						JSONTokener jsonParser = new JSONTokener(response);
						JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
						// getBoolean throws when "obj" is missing or not a boolean, and the catch
						// turns that into CHECK_UPLOAD_HEADIMG_ERROR. A non-object reply fails the
						// cast and ends the same way. For example, {"obj":true} stores token,
						// tyToken, uid and phone and posts CHECK_UPLOAD_HEADIMG_SUCCESS, while
						// {"obj":false} stores nothing and posts CHECK_UPLOAD_NEED_TO_OTHER.
						boolean obj = jsonObject.getBoolean("obj");
						if(obj){
							SPUtils.put(context, "token", temp_token);
							SPUtils.put(context, "tyToken", temp_ryToken);
							SPUtils.put(context, "uid", temp_uid);
							SPUtils.put(context, "phone", mPhone);
							mHandler.sendEmptyMessage(CHECK_UPLOAD_HEADIMG_SUCCESS);
						}else{
							mHandler.sendEmptyMessage(CHECK_UPLOAD_NEED_TO_OTHER);
						}
					} catch (Exception e) {
						mHandler.sendEmptyMessage(CHECK_UPLOAD_HEADIMG_ERROR);
					}
				}else{
					mHandler.sendEmptyMessage(CHECK_UPLOAD_HEADIMG_ERROR);
				}
	 		}
		});
	}
	
	
	
	/**
	 * Friend callbacks come only from the no-argument NETWORK_loadGroupList. The onSuccessAll and
	 * onFailedAll callbacks come only from the three-argument NETWORK_loadAllWithMe.
	 */
	public interface DataSyncListener{
		public void onSuccessFriend(List<Friend> friendList,List<GroupBean> groupBeanList);
		public void onFailedFriend();
		public void onSuccessAll(List<FriendAllBean> fList);
		public void onFailedAll();
	}
	
	/**
	 * An empty non-static subclass, so each anonymous callback above also holds a reference to
	 * this UserDataSync instance.
	 */
	public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
	}
}

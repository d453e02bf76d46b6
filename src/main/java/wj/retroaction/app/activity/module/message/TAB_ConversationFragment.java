package wj.retroaction.app.activity.module.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import im.yixin.sdk.util.StringUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.RongCloudEvent;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.BaseFragment;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.interfacepush.IBadgeStatueHuatiListener;
import wj.retroaction.app.activity.interfacepush.ICutBadgeViewListen;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;

/**
 * 近期所有的会话消息Fragment(融云)
 */
public class TAB_ConversationFragment extends BaseFragment implements
		View.OnClickListener,IBadgeStatueHuatiListener {

	private View view;
	private int msgCount=0,totalCount=0;
	Activity activity;
	ImageView badgeView;
	RelativeLayout huati_layout;
	ICutBadgeViewListen mListener;
	private HttpUtils httpUtils;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = getActivity();
		// Only a BadgeHost activity gets this fragment as its badge listener; any other host
		// leaves mListener null, and every later badge call checks for that.
		if (activity instanceof BadgeHost) {
			mListener = (BadgeHost) activity;
			((BadgeHost) activity).setBadgeStatueHuaiListener(this);
		}
		httpUtils = new HttpUtils();

		// Runs in onAttach, before any view exists, so the connection is not tied to the view
		// lifecycle.
		connectToRongyun();
	}

	/**
	 * 连接融云
	 */
	private void connectToRongyun() {
		/**
		 * 建立与服务器的连接
		 */
		if (AppCommon.isLogin()) {
			// An existing client means a connection was already set up; only the listeners are
			// re-registered and connect is not called again.
			if (RongIM.getInstance().getRongIMClient() != null) {
				RongCloudEvent.getInstance().setOtherListener();
			} else {
				final String ry_token = (String) SPUtils.get(getActivity(), "tyToken", "");

				// With no stored "tyToken" no connection is attempted, and nothing else retries it
				// here.
				if (!StringUtil.isBlank(ry_token)) {
					RongIM.connect(ry_token, new RongIMClient.ConnectCallback() {
						@Override
						public void onSuccess(String s) {
							Log.e("test","**************RongIM.connect success*******************");
							RongCloudEvent.getInstance().setOtherListener();
						}
						@Override
						public void onError(RongIMClient.ErrorCode errorCode) {
							Log.e("", "");
						}
						@Override
						public void onTokenIncorrect() {
							// The token request is asynchronous, so disconnect runs first and the
							// reconnect happens later from the request's callback.
							getRestToken();
							RongIM.getInstance().disconnect();
						}
					});
				}
			}
		}

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_discover_conversation,
				container, false);

		ViewUtils.inject(this, view);
		initView(view);
		initData();

		return view;
	}

	private void initData() {

		// The stored unread count only switches a dot on or off; any value other than 0 shows it.
		msgCount = (Integer) SPUtils.get(getActivity(), "sp_talk_message", 0);
		if(msgCount!=0){
			badgeView.setVisibility(View.VISIBLE);
		}else{
			if(badgeView!=null){
				badgeView.setVisibility(View.GONE);
			}
		}
	}

	private void enterFragment() {
		/**
		 * 会话列表界面
		 */
		ConversationListFragment fragment = (ConversationListFragment) getChildFragmentManager()
				.findFragmentById(R.id.conversationlist_listconver);
		// This runs on every resume, so the old rows are dropped before the list URI is set again.
		ConversationListAdapter adapter = fragment.getAdapter();
		adapter.removeAll();
		adapter.notifyDataSetChanged();

		Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName)
				.buildUpon()
				.appendPath("conversationlist")
				.appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
				// 设置私聊会话非聚合显示
				.appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
				// 设置群组会话非聚合显示
				.build();

		fragment.setUri(uri);

		//获取所有Conversation的SDK方法
		if (RongIM.getInstance().getRongIMClient() != null) {
			RongIM.getInstance().getRongIMClient().getConversationList();
		}
	}

	private void initView(View view) {
		huati_layout		=	(RelativeLayout) view.findViewById(R.id.huati_layout);
		badgeView			=	(ImageView) view.findViewById(R.id.badgeView);
		huati_layout.setOnClickListener(this);		
	}

	/**
	 * Handle click events for Buttons.
	 * 
	 * @param v
	 *            The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.huati_layout:

			// Clearing the count in memory and in "sp_talk_message" means the next initData call
			// keeps the dot hidden.
			msgCount =0;
			if(badgeView!=null){
				badgeView.setVisibility(View.GONE);
			}
			if (mListener != null) {
				((BadgeHost) mListener).initBadgeView();
			}

			SPUtils.put(BaseApplication.context, "sp_talk_message", 0);
			if (mListener != null) {
				mListener.cutBadgeCallBack();
			}

			MobclickAgent.onEvent(getActivity(), ClickEventUtils.TopicNewsClick);
			Intent intent=new Intent(getActivity(),TalkMessageActivity.class);
			startActivity(intent);

			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		Log.e("test", "************conver onResume**********");
		// On each resume the badge is re-read, the list is rebuilt and the host is asked to
		// refresh its own badge.
		initData();
		enterFragment();
		if (mListener != null) {
			((BadgeHost) mListener).initBadgeView();
		}
	}


	@Override
	public void badgeStatuChange() {
		Log.e("test", "*********TAB_ConversationFragment badgeStatuChange*********");
		// The host calls this when the topic-message count changes, and the badge is re-read from
		// preferences.
		initData();
	}

	/**
	 * 获取token
	 */
	private void getRestToken() {

		String uid = (String) SPUtils.get(BaseApplication.context, "uid", "");
		String version="2.0";

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("uid", uid);
		params.addQueryStringParameter("version", version);

		// Timeout is 10000 ms, that is 10 seconds.
		httpUtils.configTimeout(10000);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/api/common/0317", params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				super.onStart();
			}
			@Override
			public void onFailure(HttpException exception, String msg) {
				// A failed token request shows only a toast; no reconnect follows.
				DG_Toast.show("请求失败...");
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) 
			{
				HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
				// Only result code "200" leads to a token being stored and a connect attempt.
				if (httpRespData.getResultCode().equals("200")) 
				{
					SPUtils.put(BaseApplication.context, "tyToken", httpRespData.getResultps());
					if (httpRespData.getResultps() != null) {
						RongIM.connect(httpRespData.getResultps(), new RongIMClient.ConnectCallback() {
							@Override
							public void onSuccess(String s) {
								RongCloudEvent.getInstance().setOtherListener();
							}

							@Override
							public void onError(RongIMClient.ErrorCode errorCode) {
								Log.e("", "");
							}

							@Override
							public void onTokenIncorrect() {
								// Each rejected token starts another token request and another
								// connect.
								getRestToken();
							}
						});
					} 
				} 
			}
		});
	}

}

/*
 * Shows a paged, pull-to-refresh list of users who follow, or are followed by, a given user,
 * fetched by POST and parsed into Friend rows. initView reads the stored uid and token, resolves
 * the list type and target user, wires the list, search header and refresh gestures, then requests
 * page 1. loadData and httpPost send the request and pass the friendList array to bindData, which
 * replaces rows on page 1 and appends them on later pages. The shared curPage and isFirstLoad
 * fields decide clearing and which loading state is shown. A FOLLOWREFRESH broadcast reloads page
 * 1 while the activity lives.
 */
package wj.retroaction.app.activity.module.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.bean.blackListBean;
import wj.retroaction.app.activity.module.login.Friend;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

//我关注他人/他人关注我
public class ImFollowOtherActivity extends BaseActivity {
	/**
	 * Intent extra naming the user whose list is shown; when it is absent the logged-in uid is
	 * used instead.
	 */
	public static final String KEY_UID = "fuid";
	/**
	 * Broadcast action that makes this screen reload its first page; registered in onCreate and
	 * unregistered in onDestroy.
	 */
	public static final String FOLLOWREFRESH = "followRefresh";
	@ViewInject(R.id.plv_follow_other)
	private PullToRefreshListView listview;
	@ViewInject(R.id.normal)
	private FrameLayout normal;
	private ImageView iv_error, iv_nowifi;
	private TitleBuilder title;
	private String type, frienduid;
	private int PAGE_NUM = 1;
	/**
	 * Page most recently requested; bindData reads it to choose between replacing and appending,
	 * so it must be set before the response is bound.
	 */
	private int curPage = 1;
	private FollowOtherAdapter followOtherAdapter;
	private List<Friend> followOtherList = new ArrayList<Friend>();
	private View layout_head;
	private TextView serach;
	private LinearLayout ll_fiend_serach;
	private HttpUtils httpUtils;
	String uid = "", token = "";
	/**
	 * True when the list was empty at request time; only then do empty or failed responses swap
	 * the page for the nothing or error view, so rows already shown stay visible.
	 */
	private boolean isFirstLoad = true;
	private LoadingDataManager loadingBuilder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_follow_other);

		initView();
		registerBoradcastReceiver();
	}

	private void initView() {
		ViewUtils.inject(this);
		// Both values default to empty strings and are sent with every request.
		uid = (String) SPUtils.get(ImFollowOtherActivity.this, "uid", "");
		token = (String) SPUtils.get(ImFollowOtherActivity.this, "token", "");

		// The caller must supply a type extra, since it is read with contains below without a null
		// check.
		type = getIntent().getStringExtra("type");

		title = new TitleBuilder(this);
		title.setTitleText("粉丝");
		title.setLeftImage(R.drawable.back);
		title.setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(0, R.anim.out_from_right);
			}
		});
		title.build();

		loadingBuilder = new LoadingDataManager(this, normal);
		loadingBuilder.setNothing(LoadingDataManager.NOTHING_USER);

		// Checks run in this order, so a type containing both "2" and "1" takes the fans branch;
		// "3" and "4" are rewritten to "1" and "2", so requests and the search button only ever
		// send those two values.
		if (type.contains("2")) {
			title.setTitleText("粉丝");
			MobclickAgent.onEvent(this, ClickEventUtils.AttentionListClick);
		} else if (type.contains("1")) {
			MobclickAgent.onEvent(this, ClickEventUtils.FansListClick);
			title.setTitleText("关注");

		} else if (type.contains("3")) {
			title.setTitleText("关注");
			type = "1";
		} else if (type.contains("4")) {
			title.setTitleText("粉丝");
			type = "2";
		}
		if (getIntent().getStringExtra(KEY_UID) != null) {
			frienduid = getIntent().getStringExtra(KEY_UID);
		} else {
			frienduid = uid;
		}
		// The search row becomes a list header, which shifts item positions seen by the click
		// listener.
		layout_head = getLayoutInflater().inflate(R.layout.item_serach_head, null);
		ListView lv = listview.getRefreshableView();
		lv.addHeaderView(layout_head);
		serach = (TextView) layout_head.findViewById(R.id.serach);
		ll_fiend_serach = (LinearLayout) layout_head.findViewById(R.id.ll_fiend_serach);
		followOtherAdapter = new FollowOtherAdapter(ImFollowOtherActivity.this, followOtherList, 0);
		listview.setAdapter(followOtherAdapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The code treats the first two list positions as header rows, so position 2 maps
				// to followOtherList index 0; for example, tapping position 4 opens the third
				// friend's home page.
				if ((position - 2) >= 0) {
					Friend bean = followOtherList.get(position - 2);
					Bundle bundle = new Bundle();
					bundle.putString("fuid", "" + bean.getId());
					bundle.putString("fname", "" + bean.getNickname());
					openActivity(MyHomePage.class, bundle);
				}
			}
		});
		ll_fiend_serach.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The add-friend screen gets type "1" for a follow list and "2" for anything else,
				// plus the target user id.
				if (type.contains("1")) {
					openActivity(ImAddFriendActivity.class, "type", "1", frienduid);
					overridePendingTransition(R.anim.activity_open_enter, R.anim.out_from_left);
				} else {
					openActivity(ImAddFriendActivity.class, "type", "2", frienduid);
					overridePendingTransition(R.anim.activity_open_enter, R.anim.out_from_left);
				}
			}
		});
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

				// Pull-down always restarts at page 1, so bindData clears the old rows when the
				// response arrives.
				loadData(1);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

				// For example, after page 1 a pull-up requests page 2, and bindData appends those
				// rows because curPage is no longer 1.
				curPage += 1;
				loadData(curPage);
			}
		});
		loadData(1);
	}

	/**
	 * All four retry buttons of the loading views do the same thing: reload from page 1.
	 */
	@OnClick({ R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4 })
	public void clickMenuButton(View view) {
		switch (view.getId()) {
		case R.id.settings_net:
			loadData(1);
			break;
		case R.id.settings_net2:
			loadData(1);

			break;
		case R.id.settings_net3:
			loadData(1);
			break;
		case R.id.settings_net4:
			loadData(1);
			break;
		}
	}

	// 加载关注/粉丝列表数据
	private void loadData(final int page) {
		// Stored before the request so bindData later knows whether to clear the list.
		curPage = page;
		httpUtils = new HttpUtils();
		String url = "http://app.example/api/common/0604";
		// Recomputed on every request from whether rows are already shown, so a pull-down over a
		// filled list does not count as a first load.
		if (followOtherList.size() > 0) {
			isFirstLoad = false;
		} else {
			isFirstLoad = true;
		}

		if (isFirstLoad) {
			loadingBuilder.showPageLoading();
		} else {
			loadingBuilder.showPageNormal();
		}

		// With no network only the no-network view is shown and no request is sent.
		if (!NetworkUtils.isNetWorkAvailable(this)) {
			loadingBuilder.showPageNonet();
		} else {

			RequestParams params = new RequestParams();
			params.addQueryStringParameter("type", "" + type);
			params.addQueryStringParameter("page", "" + page);
			params.addQueryStringParameter("token", token);
			params.addQueryStringParameter("uid", uid);
			params.addQueryStringParameter("friendId", frienduid);
			params.addQueryStringParameter("version", "2.4.1");
			httpUtils.configTimeout(10 * 1000);
			// The request is asynchronous with a 10-second timeout; the callbacks below update the
			// views when it finishes.
			httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

				@Override
				public void onStart() {
					super.onStart();

					loadingBuilder.showPageLoading();
				}

				@Override
				public void onFailure(HttpException e, String s) {
					// The error view appears only for page 1, so a failed later page keeps the
					// rows already loaded.
					listview.onRefreshComplete();
					if (page == 1) {

						loadingBuilder.showPageError();
					}

				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					listview.onRefreshComplete();
					if (isFirstLoad) {
						loadingBuilder.showPageLoading();
					} else {
						loadingBuilder.showPageNormal();
					}
					// Only result code "200" is processed. An empty friendList or missing body
					// shows the nothing view, and any other code shows the error view, both only
					// on a first load.
					HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
					if (httpRespData.getResultCode().equals("200")) {
						JSONObject obj = httpRespData.getJsonBody();
						if (obj != null) {
							try {
								if (obj.getJSONArray("friendList").length() > 0) {

									JSONArray ayys = obj.getJSONArray("friendList");

									if (type.contains("2")) {
										final String cookie = "follme" + page;
									} else {
										final String cookie = "mefoll" + page;
									}
									bindData(ayys);

								} else {
									if (isFirstLoad) {

										loadingBuilder.showPageNothing();

									}
								}
							} catch (JSONException e) {

								// A JSON error, such as a missing friendList key, is logged and
								// leaves the view state set above.
								e.printStackTrace();
							}
						} else {
							if (isFirstLoad) {

								loadingBuilder.showPageNothing();

							}

						}

					} else {
						if (isFirstLoad) {

							loadingBuilder.showPageError();
						}
					}
				}
			});
		}
	}

	/**
	 * 请求网络
	 * 
	 * @param page
	 */

	public void httpPost(final int page) {
		// Sends the same parameters as loadData through OkHttpClientManager's asynchronous post to
		// a different endpoint, with the same first-load and page-1 error rules.
		curPage = page;
		httpUtils = new HttpUtils();
		String url = "http://app.example/api/common/0608";
		if (followOtherList.size() > 0) {
			isFirstLoad = false;
		} else {
			isFirstLoad = true;
		}

		if (isFirstLoad) {
			loadingBuilder.showPageLoading();
		} else {
			loadingBuilder.showPageNormal();
		}
		loadingBuilder.showPageLoading();
		if (!NetworkUtils.isNetWorkAvailable(this)) {
			loadingBuilder.showPageNonet();
		} else {

			List<OkHttpClientManager.Param> params = new ArrayList<>();
			params.add(new OkHttpClientManager.Param("type", "" + type));
			params.add(new OkHttpClientManager.Param("page", "" + page));
			params.add(new OkHttpClientManager.Param("uid", uid));
			params.add(new OkHttpClientManager.Param("version", "2.4.1"));
			params.add(new OkHttpClientManager.Param("friendId", frienduid));
			params.add(new OkHttpClientManager.Param("token", token));

			OkHttpClientManager.postAsyn(url, params, new MyResultCallback<blackListBean>() {

				@Override
				public void onError(Request request, String msg, Exception e) {
					e.printStackTrace();
					listview.onRefreshComplete();
					// As in loadData, only a failed first page replaces the list with the error
					// view.
					if (page == 1) {

						loadingBuilder.showPageError();
					}
				}

				@Override
				public void onResponse(blackListBean response) {
					listview.onRefreshComplete();
					loadingBuilder.showPageLoading();
					HttpRespData httpRespData = HttpRespData.createFromStr("");
					if (httpRespData.getResultCode().equals("200")) {
						JSONObject obj = httpRespData.getJsonBody();
						if (obj != null) {
							try {
								if (obj.getJSONArray("friendList").length() > 0) {

									JSONArray ayys = obj.getJSONArray("friendList");

									if (type.contains("2")) {
										final String cookie = "follme" + page;
									} else {
										final String cookie = "mefoll" + page;
									}
									bindData(ayys);

								} else {
									if (isFirstLoad) {

										loadingBuilder.showPageNothing();

									}
								}
							} catch (JSONException e) {

								e.printStackTrace();
							}
						} else {
							if (isFirstLoad) {

								loadingBuilder.showPageNothing();

							}

						}

					} else {
						if (isFirstLoad) {

							loadingBuilder.showPageError();
						}
					}
				}
			});
		}
	}

	private void bindData(JSONArray ayys) {

		// Page 1 replaces the existing rows; any other page appends to them.
		if (curPage == 1) {
			followOtherList.clear();
		}
		if (ayys != null) {

			loadingBuilder.showPageNormal();
			// Each object becomes one Friend; a malformed entry is logged and skipped while the
			// remaining entries are still added.
			for (int i = 0; i < ayys.length(); i++) {
				try {
					Friend bean = new Friend();
					JSONObject obj = ayys.getJSONObject(i);

					bean.setId(obj.getInt("id"));
					bean.setAvatar(obj.getString("avatar"));
					bean.setNickname(obj.getString("nickname"));
					// Gender is set only when its string form does not contain "null", so a JSON
					// null leaves the Friend's default gender.
					if (!obj.getString("gender").contains("null")) {
						bean.setGender(obj.getInt("gender"));

					}
					if (obj.getString("premName") != null) {
						bean.setPremName(obj.getString("premName"));
					} else
						bean.setPremName("");

					followOtherList.add(bean);
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		} else {
			loadingBuilder.showPageNonet();
		}
		// The adapter is notified once after the loop, even when the array was null.
		followOtherAdapter.notifyDataSetChanged();
	}

	private void registerBoradcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(FOLLOWREFRESH);
		// Paired with unregisterReceiver in onDestroy; without that call the receiver would
		// outlive the activity.
		registerReceiver(broadcastReceiver, intentFilter);
	}

	/**
	 * Any FOLLOWREFRESH broadcast reloads page 1, and exceptions thrown while reloading are
	 * swallowed.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			try {
				if (action.equals(FOLLOWREFRESH)) {
					loadData(1);
				}
			} catch (Exception e) {

			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}

	/**
	 * 生成缓存的键
	 * 
	 * @param page
	 * @return 按类型和页码拼成的键
	 */
	private String readCach(int page) {

		// Builds the page key "follme<page>" for lists whose type contains "2" and "mefoll<page>"
		// otherwise; for example, page 3 of a fans list gives "follme3".
		String s = "";
		if (type.contains("2")) {
			s = "follme" + page;
		} else {
			s = "mefoll" + page;
		}
		return s;
	}
}

/*
 * Searches for users by keyword as the user types, pages through the results with pull-to-refresh,
 * and opens a tapped user's home page. Every text change clears the list, cancels the requests
 * recorded in handers and restarts at page 1. The intent's "type" extra decides which search runs:
 * "4" runs the group search with GroupId, and any other value runs the general search. Both
 * requests feed bindData, which appends parsed Friend rows to mBeanLists, the list the adapter
 * shows. LoadingDataManager switches the placeholder page (nothing, no network, error, normal),
 * and plv_serach_other is hidden or shown to match.
 */
package wj.retroaction.app.activity.module.message;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.module.login.Friend;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;

public class ImAddFriendActivity extends BaseActivity {
	@ViewInject(R.id.plv_serach_other)
	private PullToRefreshListView plv_serach_other;
	@ViewInject(R.id.serach)
	private EditText serach;
	@ViewInject(R.id.quxiao)
	private TextView quxiao;
	@ViewInject(R.id.normal)
	private FrameLayout normal;
	@ViewInject(R.id.listview_info_defaut)
	private RelativeLayout listview_info_defaut;
	
	/**
	 * Backs the adapter directly, so it is only cleared or appended to in place and each change is
	 * followed by notifyDataSetChanged.
	 */
	private List<Friend> mBeanLists = null;
	private FollowOtherAdapter adapter;
	/**
	 * Page number for the next request; reset to 1 on each text change and raised by one on each
	 * pull-to-refresh.
	 */
	private int curPage = 1;
	private LoadingDataManager loadingBuilder;
	private HttpUtils httpUtils;
	/**
	 * Read from the intent's "type" extra. "4" sends every load to loadDataGroup, "3" leaves the
	 * type parameter off, and any other value is sent as is. It is dereferenced with equals, so
	 * the extra must be present.
	 */
	private String m_type;
	private boolean FIRSH_LOAD = true;
	/**
	 * Starts as the stored uid but is replaced by the intent's "fuid" extra when one is given; it
	 * is then sent as the uid parameter of both searches.
	 */
	String uid = "";
	String token = "";
	private HttpHandler<String> cancleHttp;
	/**
	 * Handles of every request started since the last reset, so cleanAllHand can cancel responses
	 * that would otherwise append stale rows to a cleared list.
	 */
	private List<HttpHandler<String>> handers = new ArrayList<HttpHandler<String>>();
	private String GroupId;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Swallows the Enter key so it never reaches the EditText and only hides the soft
		// keyboard; searching is driven by the TextWatcher, not by Enter.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			InputMethodManager manager = ((InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE));
			if (manager.isActive()) {
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_serach);
		// Injection must run before initView, which uses the @ViewInject fields.
		ViewUtils.inject(this);
		initView();
	}
	private void initView() {
		MobclickAgent.onEvent(this, ClickEventUtils.SearchTextClick);
		loadingBuilder = new LoadingDataManager(this, normal);
		// Initial state before any typing: empty placeholder and default info shown, result list
		// hidden.
		loadingBuilder.showPageNothing();
		listview_info_defaut.setVisibility(View.VISIBLE);
		
		uid =(String) SPUtils.get(this, "uid", "");
		token =(String) SPUtils.get(this, "token", "");
		mBeanLists = new ArrayList<Friend>();
		adapter = new FollowOtherAdapter(this, mBeanLists,0);
		serach.setText("");
		m_type = getIntent().getStringExtra("type");
		GroupId = getIntent().getStringExtra("GroupId");
		if(getIntent().getStringExtra("fuid")!=null){
			uid = getIntent().getStringExtra("fuid");
		}
		ListView lv = plv_serach_other.getRefreshableView();
		// This header row shifts the positions the item click listener receives.
		lv.addHeaderView(View.inflate(this, R.layout.comm_head_view, null));
		plv_serach_other.setAdapter(adapter);
		plv_serach_other.setVisibility(View.GONE);
		quxiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancels in-flight searches and drops their handles before the screen closes.
				cleanAllHand();
				handers.clear();
				MobclickAgent.onEvent(ImAddFriendActivity.this, ClickEventUtils.CANCELBTNCLICK);
				ImAddFriendActivity.this.finish();
			}
		});
		serach.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Reads the field's current text rather than s. Any non-empty text starts a fresh
				// search. For example, typing "a" then "b" starts a search for "a", then cancels
				// it and searches "ab".
				if (StringUtils.isNotEmpty(serach.getText().toString())) {
					mBeanLists.clear();
					adapter.notifyDataSetChanged();
					 cleanAllHand();
					handers.clear();
					curPage = 1;
					if(m_type.equals("4")){
						loadDataGroup(curPage);
					}else{
						loadData(curPage);
					}
					
				} else {
					// An emptied field brings back the default placeholder but leaves mBeanLists
					// as it is.
					listview_info_defaut.setVisibility(View.VISIBLE);
					
					loadingBuilder.showPageNothing();
					plv_serach_other.setVisibility(View.GONE);
					
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		plv_serach_other
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						// Loads the next page with the current keyword; bindData appends these
						// rows rather than replacing them.
						curPage++;
						if(m_type.equals("4")){
							loadDataGroup(curPage);
						}else{
							loadData(curPage);
						}
					}
				});
		
		// 搜索列表点击监听
		plv_serach_other
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Positions count two leading rows before the first Friend, one of them
						// the header added above, so position 2 maps to mBeanLists index 0. The
						// bounds check ignores header taps and positions past the data.
						int mPosition = position - 2;
						if (mPosition < mBeanLists.size()
								&& position > 0 && mPosition >= 0) {
							Friend bean = mBeanLists.get(position - 2);

							Bundle bundle = new Bundle();
							// The home page receives the id and nickname as strings under "fuid"
							// and "fname".
							bundle.putString("fuid", "" + bean.getId());
							bundle.putString("fname", "" + bean.getNickname());
							openActivity(
									MyHomePage.class, bundle);

						}
					}
				});
	}
	/**
	 * Cancels every recorded request but leaves the list intact; callers clear handers afterwards.
	 */
	public void cleanAllHand(){
		for(int i=0;i<handers.size();i++){
			if(handers.get(i)!=null){
				handers.get(i).cancel();
			}
		}	
	}

	/**
	 * General search: hides the default info, then either shows the no-network page or posts
	 * keyword, page, token, uid, version and, unless m_type is "3", type. The parameter shadows
	 * the field, so the page sent is the argument.
	 */
	private void loadData(int curPage) {
		listview_info_defaut.setVisibility(View.GONE);
		if (!NetworkUtils.isNetWorkAvailable(ImAddFriendActivity.this)) {
			loadingBuilder.showPageNonet();
			plv_serach_other.setVisibility(View.GONE);
		} else {
			// A new HttpUtils is made per call, with a 10 s timeout and cache expiry set to 0 so
			// cached responses are not reused.
			httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			String name = serach.getText().toString();
			params.addQueryStringParameter("keyword", ""+name.trim());
			params.addQueryStringParameter("page", ""+curPage);
			params.addQueryStringParameter("token", token);
			params.addQueryStringParameter("uid", uid);
			params.addQueryStringParameter("version", "2.4.1");
			if(!m_type.equals("3")){
				params.addQueryStringParameter("type", m_type);
			}
			httpUtils.configTimeout(10*1000);
			httpUtils.configCurrentHttpCacheExpiry(0);
			httpUtils.configDefaultHttpCacheExpiry(0);
			cancleHttp = httpUtils.send(HttpRequest.HttpMethod.POST,
					"http://api.app.example/api/common/0605", params,
					new RequestCallBack<String>() {
						@Override
						public void onStart() {
							super.onStart();
						}
						@Override
						public void onFailure(HttpException error, String msg) {
							plv_serach_other.onRefreshComplete();
							loadingBuilder.showPageError();
							plv_serach_other.setVisibility(View.GONE);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							// Ends the refresh spinner on every response before the result code is
							// checked.
							plv_serach_other.onRefreshComplete();
							loadingBuilder.showPageNormal();
							HttpRespData httpRespData = HttpRespData
									.createFromStr(responseInfo.result);
							// Only result code "200" counts as success. Its body's friendList
							// array goes to bindData with type 0, which reads "id". Other codes
							// toast the server message and show the error page.
							if (httpRespData.getResultCode().equals("200")) {
								plv_serach_other.setVisibility(View.VISIBLE);
								JSONObject obj = httpRespData.getJsonBody();
								if(obj!=null){
									try {
										JSONArray ayys = obj.getJSONArray("friendList");
										bindData(ayys,0);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									
								}else{
									loadingBuilder.showPageNothing();
									plv_serach_other.setVisibility(View.GONE);
								}
							} else {
								DG_Toast.show(httpRespData.getResultMsg());
								loadingBuilder.showPageError();
								plv_serach_other.setVisibility(View.GONE);
							}

						}
					});
			// Recorded so a later text change or the cancel button can abort it.
			handers.add(cancleHttp);
		}
	}
	
	/**
	 * Same flow as loadData, but it adds groupId, leaves out type, and expects the body as a JSON
	 * array instead of an object.
	 */
	private void loadDataGroup(int curPage) {
		listview_info_defaut.setVisibility(View.GONE);
		if (!NetworkUtils.isNetWorkAvailable(ImAddFriendActivity.this)) {
			loadingBuilder.showPageNonet();
			plv_serach_other.setVisibility(View.GONE);
		} else {
			httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			String name = serach.getText().toString();
			params.addQueryStringParameter("groupId", GroupId);
			params.addQueryStringParameter("keyword", ""+name.trim());
			params.addQueryStringParameter("page", ""+curPage);
			params.addQueryStringParameter("token", token);
			params.addQueryStringParameter("uid", uid);
			params.addQueryStringParameter("version", "2.4.1");
			httpUtils.configTimeout(10*1000);
			httpUtils.configCurrentHttpCacheExpiry(0);
			httpUtils.configDefaultHttpCacheExpiry(0);
			cancleHttp = httpUtils.send(HttpRequest.HttpMethod.POST,
					"http://api.app.example/api/common/0609", params,
					new RequestCallBack<String>() {
						@Override
						public void onStart() {
							super.onStart();
						}
						@Override
						public void onFailure(HttpException error, String msg) {
							plv_serach_other.onRefreshComplete();
							loadingBuilder.showPageError();
							plv_serach_other.setVisibility(View.GONE);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							plv_serach_other.onRefreshComplete();
							loadingBuilder.showPageNormal();
							HttpRespData httpRespData = HttpRespData
									.createFromStr(responseInfo.result);
							if (httpRespData.getResultCode().equals("200")) {
								plv_serach_other.setVisibility(View.VISIBLE);
								JSONArray obj = httpRespData.getJsonBodyArray();
								// A non-empty page goes to bindData with type 1, which reads
								// "uid". An empty page shows the empty placeholder only when
								// nothing was loaded before, so earlier rows stay visible.
								if(obj.length()>0){
									bindData(obj,1);
								}else if(mBeanLists.isEmpty()){
									adapter.notifyDataSetChanged();
									loadingBuilder.showPageNothing();
									plv_serach_other.setVisibility(View.GONE);
								}
							} else {
								DG_Toast.show(httpRespData.getResultMsg());
								loadingBuilder.showPageError();
								plv_serach_other.setVisibility(View.GONE);
							}

						}
					});
			handers.add(cancleHttp);
		}
	}
	
	/**
	 * 绑定数据
	 *
	 * @param ayys
	 * @param type 0不是群，1是群
	 */
	private void bindData(JSONArray ayys,int type) {
		// Appends and never clears; callers clear mBeanLists first for a new keyword. The per-row
		// catch skips a row that fails to parse, and the remaining rows still load.
		if (ayys.length() > 0) {
			for (int i = 0; i < ayys.length(); i++) {
				try {
					Friend bean = new Friend();
					JSONObject obj = ayys.getJSONObject(i);
					if(type==0){
						bean.setId(obj.getInt("id"));
					}else{
						bean.setId(obj.getInt("uid"));
					}
					bean.setAvatar(obj.getString("avatar"));
					// Accepts "nickname" or "nickName"; a row with neither throws and is skipped.
					if(obj.has("nickname")){
						bean.setNickname(obj.getString("nickname"));
					}else{
						bean.setNickname(obj.getString("nickName"));
					}
					bean.setGender(obj.getInt("sex"));
					// premName is optional: if it is absent the bean is left unset, and a JSON
					// null becomes an empty string.
					if(obj.has("premName")){
						if(!obj.isNull("premName")){
							bean.setPremName(obj.getString("premName"));
						}else{
							bean.setPremName("");
						}
					}
					mBeanLists.add(bean);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}else if(mBeanLists.isEmpty()){
			loadingBuilder.showPageNothing();
			plv_serach_other.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}


	/**
	 * All four retry buttons reload page 1 of whichever search m_type selects, without clearing
	 * mBeanLists or resetting curPage.
	 */
	@OnClick({ R.id.settings_net,R.id.settings_net2,R.id.settings_net3,R.id.settings_net4})
	public void clickMenuButton(View view) {
		switch (view.getId()) {
		case R.id.settings_net:// 重试网络
			if(m_type.equals("4")){
				loadDataGroup(1);
			}else{
				loadData(1);
			}
			break;
		case R.id.settings_net2:// 重试网络
			if(m_type.equals("4")){
				loadDataGroup(1);
			}else{
				loadData(1);
			}
			break;
		case R.id.settings_net3:// 重试网络
			if(m_type.equals("4")){
				loadDataGroup(1);
			}else{
				loadData(1);
			}
			break;
		case R.id.settings_net4:// 重试网络
			if(m_type.equals("4")){
				loadDataGroup(1);
			}else{
				loadData(1);
			}
			break;
		default:
			break;
		}
	}
}

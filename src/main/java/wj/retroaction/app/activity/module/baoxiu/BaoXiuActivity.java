/*
 * Shows the user's repair records in a pull-to-refresh list. Records load page by page from a
 * server endpoint, or from a per-page cache when there is no network. Every load goes through
 * loadListNetWork, which picks the loading overlay and then either calls net_post or hands a
 * cached key to DownloadTask. Both paths end in bindData, which parses the JSON and then clears
 * the list, appends to it or reports a problem. PAGE_NUM is shared state: pull-down and onRestart
 * reset it to 1, pull-up increments it, and bindData clears the list only when it is 1.
 */
package wj.retroaction.app.activity.module.baoxiu;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.bean.BaoXiuResponse;
import wj.retroaction.app.activity.bean.RepairsBean;
import wj.retroaction.app.activity.module.discover.SubmitTopicActivity;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 报修记录页面
 */

public class BaoXiuActivity extends BaseActivity {
	 /**
	  * Extra key under which the tapped record is passed to the detail screen as a Serializable.
	  */
	 public static String INTENT_REPAIRSBEAN = "wj.retroaction.app.bean.RepairsBean";

	private ACache Cache;
	private Context context;

	@ViewInject(R.id.baoxiu_listview)
	private PullToRefreshListView baoxiu_listview;
	@ViewInject(R.id.normal)
	private FrameLayout normal;

	/**
	 * Backed directly by baoxiuList, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	private BaoXiuListAdapter adapter;// 报修记录的baoxiuList

	private List<RepairsBean> baoxiuList = new ArrayList<RepairsBean>();
	private LoadingDataManager loadingBuilder;
	/**
	 * Page to request; it is also part of the cache key, so page 2 is stored as "BaoXiuList2".
	 */
	private int PAGE_NUM = 1;// 用在联网请求参数
	/**
	 * Decides whether a failure or an empty page takes over the whole page or only stops the
	 * refresh or shows a toast.
	 */
	private boolean isFirstLoad = true;// 默认是第一次加载

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baoxiu);
		ViewUtils.inject(this);
		context = this;

		// 设置PullListView上拉下拉
		baoxiu_listview.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new BaoXiuListAdapter(this, baoxiuList);
		// 页面加载管理提示控制类
		loadingBuilder = new LoadingDataManager(this, normal);
		loadingBuilder.setNothing(LoadingDataManager.NOTHING_BAOXIU);
		Cache = ACache.get(this);
		baoxiu_listview.setAdapter(adapter);
		ListView lv = baoxiu_listview.getRefreshableView();
		// This header shifts item positions, which clickBaoXiuItem compensates for.
		lv.addHeaderView(View.inflate(this, R.layout.comm_head_view, null));
		// 注入标题
		TitleBuilder t = new TitleBuilder(this);
		t.setTitleText("报修记录").setRightText("我要报修").setRightOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BaoXiuActivity.this, SubmitTopicActivity.class);
				intent.putExtra("key_enter_submit", 2);
				startActivity(intent);
			}
		}).setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		baoxiu_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Restarting at page 1 makes bindData clear the old rows before adding the fresh
				// ones.
				PAGE_NUM = 1;
				loadListNetWork();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Rows from the next page are appended to the existing list.
				PAGE_NUM++;
				loadListNetWork();
			}
		});
		// Initial load, for page 1.
		loadListNetWork();
	}

	/**
	 * 点击页面重新联网控件
	 */
	@OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3,
		R.id.settings_net4 })
	public void clickMenuButton(View view) {
		// All four retry buttons of the loading overlay reload the current page in the same way.
		switch (view.getId()) {
		case R.id.settings_net:// 第一中状态，nonet状态
			loadListNetWork();
			break;
		case R.id.settings_net2:// 第二种状态，error状态
			loadListNetWork();
			break;
		case R.id.settings_net3:// 第三种状态，nothing状态
			loadListNetWork();
			break;
		case R.id.settings_net4:// 第四种状态，nonet状态-面板
			loadListNetWork();
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning to this screen reloads from page 1, which replaces the list.
		PAGE_NUM = 1;
		loadListNetWork();
	}

	/**
	 * 页面跳转到报修详细页面 
	 */
	@OnItemClick(R.id.baoxiu_listview)
	public void clickBaoXiuItem(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 and 1 are treated as header rows, so position 2 maps to baoxiuList index 0;
		// clicks on headers are ignored.
		if (position-2 >= 0) {
			Intent intent = new Intent(this, BaoXiuDetailsActivity.class);
			intent.putExtra("INTENT_BAOXIU_DETAILS", baoxiuList.get(position - 2).getId());

			Bundle mBundle = new Bundle();
			mBundle.putSerializable(INTENT_REPAIRSBEAN, baoxiuList.get(position - 2));
			intent.putExtras(mBundle);

			startActivity(intent);
		}
	}

	/**
	 * 联网请求列表的数据
	 */
	private void loadListNetWork() {
		// Recomputed on each load: an empty list gets the full-page loading view, while a filled
		// list stays visible during the refresh.
		if (baoxiuList.size() > 0) {
			isFirstLoad = false;
		} else {
			isFirstLoad = true;
		}
		if (isFirstLoad) {
			loadingBuilder.showPageLoading();
		} else {
			loadingBuilder.showPageNormal();
		}

		// When offline, the cached JSON for this page is used if present; otherwise the no-network
		// page is shown.
		if (!NetworkUtils.isNetWorkAvailable(context)) {
			String page = PAGE_NUM + "";
			String key = "BaoXiuList" + page;
			if (Cache.getAsJSONObject(key) != null) {
				// The key and page are joined with a comma, e.g. "BaoXiuList3,3", and split apart
				// again in DownloadTask.
				String name = key + "," + page;
				new DownloadTask().execute(name);// 异步读取缓存数据
			} else {
				// 提示网络未连接
				loadingBuilder.showPageNonet();
			}
		} else {
			// 如果用户有网络
			net_post();
		}

	}

	/**
	 * 联网调用接口
	 * 
	 */
	private void net_post() {
		// Both values default to empty strings when nothing is stored.
		String token = (String) SPUtils.get(this, "token", "");
		String uid = (String) SPUtils.get(this, "uid", "");
		String page = PAGE_NUM + "";
		String url = "https://api.rental.example/api/common/1121?uid=" + uid + "&token=" + token + "&page=" + page;
		// 联网访问服务器
		HttpUtils httpUtils = new HttpUtils();
		// 设置当前请求的超时时间
		httpUtils.configTimeout(10000);
		// An expiry of 0 for both the current and the default HTTP cache stops a stored response
		// from being reused.
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.configDefaultHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				// 刷新失败
				baoxiu_listview.onRefreshComplete();
				// When rows are already shown, a failure only ends the refresh animation and keeps
				// the list.
				if (isFirstLoad) {
					// 提示加载失败
					loadingBuilder.showPageError();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// PAGE_NUM is read when the response arrives, not when the request was sent.
				bindData(responseInfo.result, PAGE_NUM);
			}

		});
	}

	/**
	 * @param json
	 * @param page
	 *            更新适配器数据
	 */
	private void bindData(String json, int page) {

		// The spinner is stopped first, so it also ends when parsing fails below.
		baoxiu_listview.onRefreshComplete();
		// 加载成功，刷新适配器
		Gson gson = new Gson();
		BaoXiuResponse response;
		try {
			response = gson.fromJson(json, BaoXiuResponse.class);
		} catch (JsonParseException e) {
			response = null;
		}
		// Malformed JSON or a missing code gets a toast and leaves the list unchanged.
		if (response == null || response.getCode() == null) {
			Toast.makeText(BaoXiuActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
			return;
		}
		String code = response.getCode();
		if (code.equals("200")) {
			// This uses PAGE_NUM rather than the page argument; page only names the cache entry.
			if (PAGE_NUM == 1) {
				baoxiuList.clear();
				adapter.notifyDataSetChanged();
			}
			if (response.getObj() != null) {
				// 要接收的list
				List<RepairsBean> repairList = response.getObj().getRepairsList();
				// 判断拿到的datalist的大小
				if (repairList.size() > 0) {
					// Only non-empty pages are cached, for 604800 seconds (7 × 24 × 3600, i.e.
					// seven days), under the same key that loadListNetWork checks when offline.
					String key = "BaoXiuList" + page;
					Cache.put(key, json, 604800);
					loadingBuilder.showPageNormal();
					baoxiuList.addAll(response.getObj().getRepairsList());
					adapter.notifyDataSetChanged();

				} else {
					// An empty first page shows the nothing page; an empty later page only shows a
					// toast saying there is no more data.
					if (isFirstLoad) {
						// 提示无数据
						loadingBuilder.showPageNothing();
					}
					else {
						Toast.makeText(BaoXiuActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
					}

				}
			}
		} else if (code.equals("1")) {
			// 如果token验证失败，则跳转到登录页面
			Intent intent = new Intent(this, LoginActivity.class);
			// Code "1" opens the login screen and then calls the application's finishAllActivity.
			startActivity(intent);
			// 结束所有页面
			BaseApplication mApplication = (BaseApplication) getApplication();
			mApplication.finishAllActivity();
		} else {
			Toast.makeText(BaoXiuActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Does no background work: doInBackground returns its argument, so the cache read and bindData
	 * both run on the UI thread in onPostExecute.
	 */
	class DownloadTask extends AsyncTask<String, Integer, String> {

		protected String doInBackground(String... params) {
			return params[0];
		}

		protected void onPostExecute(String result) {
			String[] names = result.split(",");
			// Recovers the page number from the part after the comma.
			int page = Integer.parseInt(names[1]);
			baoxiu_listview.onRefreshComplete();
			// Cached JSON goes through the same bindData path as a live response, so a non-empty
			// page is put back into the cache with a fresh seven-day expiry.
			bindData(Cache.getAsString(names[0]), page);
			adapter.notifyDataSetChanged();
		}
	}

}

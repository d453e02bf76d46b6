/*
 * Shows a paged list of the user's repair records, with pull-down refresh and automatic loading of
 * the next page when the last row comes into view. init sets up the views, listeners and EventBus
 * registration, then calls NETWORK_getiList. That method checks connectivity and picks the page
 * overlay before net_post sends page, token and uid. The callbacks replace or append rows in
 * listDate, which the adapter shares, and set ABLE_FLUSH back to true; while a request is in
 * flight that flag blocks overlapping loads. The four views bound in clickMenuButton and the
 * EventBus events tagged CANCEL_OVER or COMMENT_OVER also restart loading.
 */
package wj.retroaction.app.activity.module.baoxiu2.page;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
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
import wj.retroaction.app.activity.module.baoxiu2.adapter.BaoXiu2HistoryAdapter;
import wj.retroaction.app.activity.module.baoxiu2.bean.BaoXiu2HistoryItem;
import wj.retroaction.app.activity.module.baoxiu2.bean.Response_BaoXiu2History;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

@Digua(
		swipeback = true,
		view = R.layout.activity_baoxiu2_history)
public class BaoXiu2HistoryList extends DG_BaseActivity {

	@ViewInject(R.id.normal)
	private FrameLayout normal;

	@ViewInject(R.id.listview)
	private PullToRefreshListView listview;

	/**
	 * Animation of the footer spinner: started when a next-page load begins and stopped in both
	 * network callbacks.
	 */
	private AnimationDrawable animationDrawable;
	private ImageView tips_loading_msg;
	private View foot;
	private View bottomView;

	private BaoXiu2HistoryAdapter adapter;
	/**
	 * Recomputed on every NETWORK_getiList call from whether listDate is empty. When true,
	 * full-page overlays (loading, no network, error, nothing) replace the list; when false, the
	 * rows already shown stay visible.
	 */
	private boolean isFirstLoad = true;
	private List<BaoXiu2HistoryItem> listDate = new ArrayList<BaoXiu2HistoryItem>();
	private LoadingDataManager loadingBuilder;
	/**
	 * Page number sent to the server, starting at 1. Pull-down refresh and the EventBus handlers
	 * reset it to 1; the last-item listener increments it.
	 */
	private int PAGE_NUM = 1;

	/**
	 * False while a request is in flight. net_post clears it and each finishing callback path sets
	 * it again, so loads triggered meanwhile return early.
	 */
	private boolean ABLE_FLUSH = true;
	public static final String TAG_BAOXIU_ID = "TAG_BAOXIU_ID";

	@Override
	public void init() {

		context = this;

		new TitleBuilder(BaoXiu2HistoryList.this).setTitleText("报修记录")
				.setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		EventBus.getDefault().register(this);

		foot = LayoutInflater.from(context).inflate(R.layout.view_tips_loading_red, null);
		tips_loading_msg = (ImageView) foot.findViewById(R.id.tips_loading_msg);
		animationDrawable = (AnimationDrawable) tips_loading_msg.getBackground();

		bottomView = LayoutInflater.from(context).inflate(R.layout.include_listview_nothing, null);

		listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		adapter = new BaoXiu2HistoryAdapter(this, listDate);
		listview.setAdapter(adapter);

		loadingBuilder = new LoadingDataManager(this, normal);
		loadingBuilder.setNothing(LoadingDataManager.NOTHING_BAOXIU);

		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				PAGE_NUM = 1;
				NETWORK_getiList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});

		listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				if (ABLE_FLUSH == false) {
					return;
				}
				// Removing before adding keeps the footer from being attached twice when the last
				// item becomes visible repeatedly.
				listview.getRefreshableView().removeFooterView(foot);
				listview.getRefreshableView().addFooterView(foot, null, false);
				animationDrawable.start();
				PAGE_NUM = PAGE_NUM + 1;
				NETWORK_getiList();
			}
		});

		NETWORK_getiList();
	}

	@OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
	public void clickMenuButton(View v) {
		switch (v.getId()) {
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
		}
	}

	/**
	 * 详细页面
	 */
	@OnItemClick(R.id.listview)
	public void clickListItem(AdapterView<?> parent, final View view, int position, long id) {
		// 友盟统计
		MobclickAgent.onEvent(context, ClickEventUtils.ListClick);

		Class<BaoXiu2HistoryDetails> c = BaoXiu2HistoryDetails.class;
		// The click position is offset by one from listDate, so position 1 opens listDate.get(0).
		BaoXiu2HistoryItem bean = listDate.get(position - 1);
		openActivity(c, TAG_BAOXIU_ID, String.valueOf(bean.getId()));
	}

	public void NETWORK_getiList() {

		if (ABLE_FLUSH == false) {
			return;
		}

		// An empty list counts as a first load, e.g. after the data has been cleared for page 1 or
		// before any response has arrived.
		if (listDate.size() > 0) {
			isFirstLoad = false;
		} else {
			isFirstLoad = true;
		}

		if (isFirstLoad) {
			loadingBuilder.showPageLoading();
		} else {
			loadingBuilder.showPageNormal();
		}

		// With no network, only an empty list switches to the no-network page. Otherwise the
		// existing rows remain and the call returns without touching ABLE_FLUSH or the refresh
		// indicator.
		if (!NetworkUtils.isNetWorkAvailable(context)) { // 网络错误
			if (isFirstLoad) {
				loadingBuilder.showPageNonet();
			}
			return;
		} else {
			net_post();
		}
	}

	private void net_post() {
		// Cleared before the request starts, so the last-item listener and the other callers
		// return early until a callback resets it.
		ABLE_FLUSH = false;
		String token = (String) SPUtils.get(context, "token", "");
		String uid = (String) SPUtils.get(context, "uid", "");

		List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		params.add(new OkHttpClientManager.Param("page", "" + PAGE_NUM));
		params.add(new OkHttpClientManager.Param("token", "" + token));
		params.add(new OkHttpClientManager.Param("uid", "" + uid));

		String flushURL = "https://app.example/api/common/1125";
		OkHttpClientManager.postAsyn(flushURL, params, new MyResultCallback<Response_BaoXiu2History>() {
			@Override
			public void onError(Request request, String msg, Exception e) {
				try {
					String code;
					// A non-empty msg is parsed as a JSON object, and codes 1004 and 1005 both
					// open LoginActivity. Other codes, parse failures and a missing code field all
					// fall through to the shared cleanup below.
					if (msg != null && msg.length() > 0) {
						JSONTokener jsonParser = new JSONTokener(msg);
						org.json.JSONObject jsonObject = (org.json.JSONObject) jsonParser.nextValue();
						code = jsonObject.getString("code");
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
						// With an empty msg on a first load and the network up, the repair page is
						// shown and the method returns early, skipping the cleanup below. On later
						// pages a server-error toast appears instead.
						if (isFirstLoad) {
							boolean netWorkAvailable = NetworkUtils.isNetWorkAvailable(context);
							if (netWorkAvailable == true) {
								loadingBuilder.showPageRepair();
								ABLE_FLUSH = true;
								return;
							}
						} else {
							DG_Toast.show(getResources().getString(R.string.server_error));
						}
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				// Shared cleanup: ends the pull indicator, stops the footer spinner and detaches
				// the footer, whatever the error was.
				listview.onRefreshComplete();
				animationDrawable.stop();
				listview.getRefreshableView().removeFooterView(foot);

				if (isFirstLoad) {
					loadingBuilder.showPageError();
				}
				ABLE_FLUSH = true;
				e.printStackTrace();
			}

			@Override
			public void onResponse(Response_BaoXiu2History response) {
				listview.onRefreshComplete();
				animationDrawable.stop();
				listview.getRefreshableView().removeFooterView(foot);

				// Page 1 replaces the list, so a refresh clears the old rows before appending
				// instead of duplicating them.
				if (PAGE_NUM == 1) {
					listDate.clear();
					adapter.notifyDataSetChanged();
				}
				List<BaoXiu2HistoryItem> articles = response.getRepairsList();
				if (articles != null && articles.size() > 0) {
					int size = articles.size();
					if (size > 0) {
						loadingBuilder.showPageNormal();
						listDate.addAll(articles);
						adapter.notifyDataSetChanged();
					} else {
						if (isFirstLoad) {
							loadingBuilder.showPageNothing();
						}
					}
				} else {
					// On an empty page, bottomView is added only when exactly one footer is
					// present. After it is added the count becomes two, so later empty pages do
					// not stack copies.
					if (listview.getRefreshableView().getFooterViewsCount() == 1) {
						listview.getRefreshableView().addFooterView(bottomView, null, false);
					}

					if (isFirstLoad) {
						loadingBuilder.showPageNothing();
					}
				}
				// Re-enables loading only after the rows and overlays are updated.
				ABLE_FLUSH = true;
			}
		});
	}

	/*
	 * eventBus刷新页面
	 */
	@Subscriber(tag = "CANCEL_OVER")
	public void refreshDate(String temp) {
		// The update event restarts from page 1. NETWORK_getiList then clears and reloads the
		// list, provided no request is in flight.
		PAGE_NUM = 1;
		NETWORK_getiList();
	}

	/*
	 * eventBus刷新页面
	 */
	@Subscriber(tag = "COMMENT_OVER")
	public void refreshDate2(String temp) {
		PAGE_NUM = 1;
		NETWORK_getiList();
	}
}

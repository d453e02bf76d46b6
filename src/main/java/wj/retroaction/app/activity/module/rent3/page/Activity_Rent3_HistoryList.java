/*
 * Shows the user's rent payment history in a pull-to-refresh list and opens the details screen
 * when a row is tapped. init binds the adapter to the shared list, allows only pull-down refresh
 * and starts the first load. Pulling down and any of the four retry buttons run the same load
 * again. NETWORK_loadListDate decides from whether the list is empty if this is a first load,
 * picks the loading page and checks connectivity. net_post then posts the stored token and uid;
 * its callback replaces the list contents and shows full-page states on a first load but only
 * toasts on a refresh.
 */
package wj.retroaction.app.activity.module.rent3.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.framework.DG_BaseActivity;
import wj.retroaction.app.activity.base.framework.Digua;
import wj.retroaction.app.activity.module.rent3.adapter.Adapter_Rent3_History;
import wj.retroaction.app.activity.module.rent3.bean.Bean_History_Rent3;
import wj.retroaction.app.activity.module.rent3.bean.Response_Histtory_Rent3;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.NoScrollListView;

@Digua(swipeback = true, view = R.layout.activity_history_rent3)
public class Activity_Rent3_HistoryList extends DG_BaseActivity {
	@ViewInject(R.id.normal)
	private LinearLayout normal;
	@ViewInject(R.id.listview)
	private NoScrollListView listview;
	@ViewInject(R.id.scrollview)
	private PullToRefreshScrollView scrollview;
	/**
	 * The adapter holds this same list, so the list is changed in place with clear and addAll,
	 * never reassigned; otherwise notifyDataSetChanged would not show new rows.
	 */
	private List<Bean_History_Rent3> list = new ArrayList<Bean_History_Rent3>();
	private Adapter_Rent3_History adapter;
	private LoadingDataManager loadingBuilder;
	private Context context;
	/**
	 * True when the list was empty as the current load began. It chooses full-page states over
	 * toasts in both callbacks.
	 */
	private boolean isFirstLoad = true;

	@Override
	public void init() {
		context = this;
		new TitleBuilder(this).setTitleText("缴费记录").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter = new Adapter_Rent3_History(context, list);
		listview.setAdapter(adapter);
		// Only pull-down is enabled, so the empty onPullUpToRefresh is never reached.
		scrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Switches the area around the normal layout between the loading, no-network, error,
		// repair and empty pages.
		loadingBuilder = new LoadingDataManager(this, normal);
		loadingBuilder.setNothing(LoadingDataManager.NOTHING_RENT);
		scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				NETWORK_loadListDate();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		// The listener set last is the one the list keeps. It passes the tapped bean under the key
		// that the details screen reads.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, Activity_Rent3_Details.class);
				Bean_History_Rent3 talksBean = (Bean_History_Rent3) adapter.getItem(position);
				final Bundle bundle = new Bundle();
				bundle.putSerializable("Bean_History_Rent3", talksBean);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		NETWORK_loadListDate();
	}

	/**
	 * Every retry button on the state pages reloads in the same way.
	 */
	@OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
	void onclickEvent(View view) {
		switch (view.getId()) {
			case R.id.settings_net:
				NETWORK_loadListDate();
				break;
			case R.id.settings_net2:
				NETWORK_loadListDate();
				break;
			case R.id.settings_net3:
				NETWORK_loadListDate();
				break;
			case R.id.settings_net4:
				NETWORK_loadListDate();
				break;
			default:
				break;
		}

	}


	private void NETWORK_loadListDate() {
		// With an empty list this is a first load and a full-page spinner shows. With, say, 5 rows
		// already present, the normal page stays up and the rows remain visible during the
		// refresh.
		if (list.size() > 0) {
			isFirstLoad = false;
		    } else {
			isFirstLoad = true;
		    }
		if (isFirstLoad) {
			loadingBuilder.showPageLoading();
		    } else {
			loadingBuilder.showPageNormal();
		    }
		// Without a connection, only the no-network page shows and no request is sent.
		if (!NetworkUtils.isNetWorkAvailable(context)) {
			loadingBuilder.showPageNonet();
		    } else {
			net_post();
		    }

	}

	private void net_post() {
		// Token and uid default to empty strings when nothing is stored.
		final String token = (String) SPUtils.get(context, "token", "");
		final String uid = (String) SPUtils.get(context, "uid", "");
		List<OkHttpClientManager.Param> url = new ArrayList<OkHttpClientManager.Param>();
		url.add(new OkHttpClientManager.Param("token", "" + token));
		url.add(new OkHttpClientManager.Param("uid", "" + uid));
		url.add(new OkHttpClientManager.Param("version", "2.1"));
		OkHttpClientManager.postAsyn("https://api.host.example/api/common/1405", url, new MyResultCallback<Response_Histtory_Rent3
				>() {
			@Override
			public void onError(Request request, String msg, Exception e) {
				// The refresh indicator is ended before anything else, so the pull header stops on
				// every error path.
				scrollview.onRefreshComplete();
				String errorMsg = "加载失败,请重试";
				try {
					// A non-empty error body is parsed as JSON and its "msg" field replaces the
					// default text; if parsing fails, the catch keeps the default. An empty body
					// while online shows the server-error toast and the repair page, then returns
					// early.
					if (msg != null && msg.length() > 0) {
						JSONTokener jsonParser = new JSONTokener(msg);
						errorMsg = ((JSONObject) jsonParser.nextValue()).getString("msg");
					    } else {
						if (NetworkUtils.isNetWorkAvailable(Activity_Rent3_HistoryList.this)) {
							DG_Toast.show(getResources().getString(R.string.server_error));
							loadingBuilder.showPageRepair();
							return;
						    }
					    }
				    } catch (Exception e1) {
					e1.printStackTrace();
				    }
				// A first load shows the error page plus a toast; a refresh only toasts, so the
				// old rows stay.
				if (isFirstLoad) {
					loadingBuilder.showPageError();
					DG_Toast.show(errorMsg);
				    } else {
					DG_Toast.show(errorMsg);
				    }
				e.printStackTrace();
			}

			@Override
			public void onResponse(Response_Histtory_Rent3 response) {
				scrollview.onRefreshComplete();
				// A null trade list and an empty one are handled the same way: the empty page on a
				// first load, a "无数据" toast otherwise.
				List<Bean_History_Rent3> articles = response.getTradeList();
				if (articles != null) {
					if (articles.size() > 0) {
						loadingBuilder.showPageNormal();
						// The list is always replaced; on a refresh with rows already present a
						// toast also shows.
						list.clear();
						list.addAll(articles);
						adapter.notifyDataSetChanged();
						if (!isFirstLoad) {
							DG_Toast.show("刷新成功");
						    }
					    } else {
						if (isFirstLoad) {
							loadingBuilder.showPageNothing();
						    } else {
							DG_Toast.show("无数据");
						    }
					    }
				    } else {
					if (isFirstLoad) {
						loadingBuilder.showPageNothing();
					    } else {
						DG_Toast.show("无数据");
					    }
				    }
			}
		});
	}

}

/*
 * Loads the current user's rent payment records from the server and lists them; tapping a row
 * opens Activity_Rent_Details with that record. A LoadingDataManager over the normal layout
 * switches between loading, normal, no-network and empty pages, and the four reload buttons rerun
 * the load. isFirstLoad is recomputed on each load from whether the list is empty. It decides
 * whether a result replaces the list and whether a failure shows the empty page or only a toast.
 * Pull-to-refresh is turned off, so loads start only from init and the reload buttons.
 */
package wj.retroaction.app.activity.old_moudle.rent.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.android.baselibrary.base.Constants;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.NoScrollListView;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.old_moudle.base.DG_BaseActivity;
import wj.retroaction.app.activity.old_moudle.base.Digua;
import wj.retroaction.app.activity.old_moudle.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.old_moudle.other.LoadingDataManager;
import wj.retroaction.app.activity.old_moudle.other.NetworkUtilsOld;
import wj.retroaction.app.activity.old_moudle.other.TitleBuilderOld;
import wj.retroaction.app.activity.old_moudle.rent.adapter.Adapter_Rent_History;
import wj.retroaction.app.activity.old_moudle.rent.bean.Bean_History_Rent3;
import wj.retroaction.app.activity.old_moudle.rent.bean.Response_Histtory_Rent3;

/**
 * 缴费记录 界面
 * 
 */
@Digua(swipeback=true)
public class Activity_Rent_HistoryList extends DG_BaseActivity implements View.OnClickListener{
	 PullToRefreshScrollView scrollview;
	 NoScrollListView listview;//缴费记录列表
	 LinearLayout normal;//正常布局
	ImageView back;
	
	/**
	 * The adapter reads from this list. It is filled only in onResponse, and only when isFirstLoad
	 * is true.
	 */
	private List<Bean_History_Rent3> list=new ArrayList<Bean_History_Rent3>();
	private Adapter_Rent_History adapter;
	private Context context;
	private LoadingDataManager loadingBuilder;//页面异常管理类
	/**
	 * True when the list was empty at the start of the current load. It chooses between changing
	 * the page state and showing only toasts.
	 */
	private boolean isFirstLoad=true;
	
	@Override
	protected int getLayoutView() {
		return R.layout.activity_history_rent3;
	}
	
	@Override
	protected void setButterKnife() {
		ButterKnife.bind(this);
	}

	@Override
	public void init() {
		scrollview = (PullToRefreshScrollView)$(R.id.scrollview);
		listview = (NoScrollListView)$(R.id.listview);
		normal = (LinearLayout)$(R.id.normal);
		back = (ImageView)$(R.id.titlebar_iv_left);
		$(R.id.settings_net).setOnClickListener(this);
		$(R.id.settings_net2).setOnClickListener(this);
		$(R.id.settings_net3).setOnClickListener(this);
		$(R.id.settings_net4).setOnClickListener(this);
		context = Activity_Rent_HistoryList.this;
		new TitleBuilderOld(Activity_Rent_HistoryList.this)
		.setTitleText("缴费记录")
		.setLeftImage(R.mipmap.icon_title_back_black)
		.setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Activity_Rent_HistoryList.this.finish();
			}
		});
		
		adapter=new Adapter_Rent_History(context, list);
		listview.setAdapter(adapter);
		scrollview.setMode(PullToRefreshBase.Mode.DISABLED);
		loadingBuilder=new LoadingDataManager(Activity_Rent_HistoryList.this, normal);
		loadingBuilder.setNothing(3);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});
		// This listener replaces the one set just above. The tapped record is handed to the
		// details page under the same key that page reads.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i=new Intent(context, Activity_Rent_Details.class);
				Bean_History_Rent3 talksBean = (Bean_History_Rent3)adapter.getItem(position);
				Bundle bundle=new Bundle();
				bundle.putSerializable("Bean_History_Rent3", talksBean);
				i.putExtras(bundle);
				startActivity(i);
				// Logs the tap as a statistics action, with the order number as its value.
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineList_PayRecord_click", talksBean.getOrderNo());
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity_Rent_HistoryList.this.finish();
			}
		});
		NETWORK_loadListDate();
	}
	private void NETWORK_loadListDate() {
		// With 5 records already loaded, isFirstLoad becomes false, so the page stays normal and a
		// result only shows a toast.
		if(list.size()>0){
			isFirstLoad=false;
		}else{
			isFirstLoad=true;
		}
		if (isFirstLoad) {
			loadingBuilder.showPageLoading();
		} else {
			loadingBuilder.showPageNormal();
		}
		// When there is no network, the no-network page is shown and no request is sent; a reload
		// button tries again.
		if (!NetworkUtilsOld.isNetWorkAvailable(context)) {
			loadingBuilder.showPageNonet();
			return;
		}else{
			net_post();
		}
	}
	private void net_post(){
		// Token and uid come from SPUtils and default to empty strings when absent.
		String token= (String) SPUtils.get("token", "");
		String uid= (String) SPUtils.get("uid", "");
		List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		params.add(new OkHttpClientManager.Param("token",token+""));
		params.add(new OkHttpClientManager.Param("uid",uid+""));
		OkHttpClientManager.postAsyn(Constants.URL_RENT_PAY_HISTORY_LIST3, params, new MyResultCallback<Response_Histtory_Rent3>() {
			@Override
			public void onError(Request request, String msg,Exception e) {
				// Both callbacks end the refresh state, whatever the outcome.
				scrollview.onRefreshComplete();
				String errorMsg = "加载失败,请重试";
				try {
					// A non-empty error body is parsed as JSON and its "msg" field replaces the
					// default text. A parse failure lands in the catch and keeps the default.
					if (msg!=null&&msg.length()>0) {
						JSONTokener jsonParser = new JSONTokener(msg);
						JSONObject json = (JSONObject) jsonParser.nextValue();
						errorMsg = json.getString("msg");
					} else {
						// An empty body while the network is up counts as a server error: it shows
						// a toast and the empty page, then returns early. With no network it falls
						// through to the default message.
						if (NetworkUtilsOld.isNetWorkAvailable(Activity_Rent_HistoryList.this)) {
							ToastUtil.showToast(getResources().getString(R.string.server_error));
							loadingBuilder.showPageNothing();
							return;
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// On a first load a failure shows the empty page plus a toast; otherwise only a
				// toast appears and the current list stays.
				if (isFirstLoad) {
					loadingBuilder.showPageNothing();
					ToastUtil.showToast(errorMsg);
				} else {
					ToastUtil.showToast(errorMsg);
				}
				e.printStackTrace();
			}

			@Override
			public void onResponse(Response_Histtory_Rent3 response) {
				scrollview.onRefreshComplete();
				List<Bean_History_Rent3> articles=response.getTradeList();
				// A null trade list and an empty one are handled the same way.
				if(articles!=null){
					if(articles.size()>0){//有数据
						loadingBuilder.showPageNormal();
						if (isFirstLoad) {
							// Clearing before addAll makes the response replace the list rather
							// than append to it.
							list.clear();//还原数据
							list.addAll(articles);
							adapter.notifyDataSetChanged();
						} else {
							ToastUtil.showToast("刷新成功");
						}
					}else{//暂无数据
						if (isFirstLoad) {
							loadingBuilder.showPageNothing();
						} else {
							ToastUtil.showToast("无数据");
						}
					}
				}else{
					if (isFirstLoad) {
						loadingBuilder.showPageNothing();
					} else {
						ToastUtil.showToast("无数据");
					}
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		// All four reload buttons share the same load.
		switch (v.getId()) {
		case R.id.settings_net://重新加载按钮
		case R.id.settings_net2:
		case R.id.settings_net3://重新加载按钮
		case R.id.settings_net4:
			NETWORK_loadListDate();
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		SendGaRequectUtil.getInstance().endTimer();
		NewSendGaRequectUtil.getInstance().endTimer();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with endTimer in onPause, so the timed span covers only foreground time on this
		// list page.
		SendGaRequectUtil.getInstance().startTimer("PayOnlineList_page");
		NewSendGaRequectUtil.getInstance().startTimer("PayOnlineList_page");
	}
}

/*
 * Shows a paged list of cleaning records loaded from a remote endpoint, with pull-down to reload
 * and pull-up to fetch the next page. onCreate wires the views and requests page 1. Every request
 * goes through httpPost, whose callback hands the parsed page to bindData, which replaces or
 * appends rows in the CleaningBeanlist that backs the adapter. curPage and FIRSH_LOAD are shared
 * state: curPage moves only on a successful response, and FIRSH_LOAD decides whether error and
 * empty placeholders take the list's place. Tapping a row opens the detail screen for that record,
 * and returning to this screen reloads page 1.
 */
package wj.retroaction.app.activity.module.baojie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.bean.HouseCleanBean;
import wj.retroaction.app.activity.bean.cleanListBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.LoadingDataBuilder;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.utils.visbleLoding;
import wj.retroaction.app.activity.widget.Pull2RefreshListView;

public class CleaningListActivity2 extends BaseActivity {
	@ViewInject(R.id.lv_cleaning_list)
	private Pull2RefreshListView lv_cleaning_list;//列表
	private LoadingDataBuilder loading;
	private StatusCleaningListAdapter adapter;//adapter
	/**
	 * The adapter holds this same list instance, so clearing or appending here and then calling
	 * notifyDataSetChanged is enough to update the rows.
	 */
	private List<HouseCleanBean>CleaningBeanlist=  new ArrayList<HouseCleanBean>();//bean
	/**
	 * Last page that was bound successfully; pull-up asks for curPage + 1.
	 */
	private int curPage = 1;
	/**
	 * Stays true until the first response arrives. While it is true, a failure shows the error
	 * view and an empty page shows the empty view; afterwards, failures leave the current rows on
	 * screen.
	 */
	private boolean FIRSH_LOAD = true;
	private HttpUtils httpUtils;
	private ACache Cache;//缓存
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cleaninglist);
		ViewUtils.inject(this);
		Cache=ACache.get(this);
		initView();
		loadData(1);
	}
	private void initView() {
		loading = new LoadingDataBuilder(this);//----加载数据view
		adapter = new StatusCleaningListAdapter(this, CleaningBeanlist);
		lv_cleaning_list.setAdapter(adapter);
		lv_cleaning_list.setMode(PullToRefreshBase.Mode.BOTH);
		ListView lv=lv_cleaning_list.getRefreshableView();
		//获取列表
		lv.addHeaderView((View.inflate(this, R.layout.comm_head_view, null)));//----添加空的headView
		//titleView
		new TitleBuilder(this).setTitleText("保洁记录").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//titleView结束
		lv_cleaning_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadData(1);
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// curPage changes only in bindData, so if loading page 3 fails, curPage stays 2
				// and the next pull-up asks for page 3 again.
				loadData(curPage + 1);
			}
		});
		lv_cleaning_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {//----设置点击事件
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// 位置减去列表前面的两个头部视图
						HouseCleanBean bean = CleaningBeanlist.get(position-2);
						jumpToActivity(bean);// 跳转页面
					}
				});
		// ----------------------no wifi-----------------------
		loading.setWifiOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData(1);
				// Re-arms the first-load flag so the error or empty placeholder can appear again
				// for this retry.
				FIRSH_LOAD = true;
			}
		});
		// --------------点击重加载-----------------------
		loading.setErrorOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData(1);
				FIRSH_LOAD = true;
			}
		});
		// The list stays hidden until bindData receives a non-empty page.
		lv_cleaning_list.setVisibility(View.GONE);
	}

	private void loadData(int page) {
		 httpPost(page);	
	}
	public void httpPost(final int page) {
		loading.setViewVisble(visbleLoding.loading);
		// --判断是否连网------
		if (!NetworkUtils.isNetWorkAvailable(this)) {
			// Ends the refresh indicator on the no-network path too, so the list can be pulled
			// again.
			lv_cleaning_list.onRefreshComplete();
			loading.setViewVisble(visbleLoding.nowifi);
		} else {
			List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
			params.add(new OkHttpClientManager.Param("page", "" + page));
			// A missing uid or token is sent as an empty string.
			params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(this, "uid", "")));// uid
			params.add(new OkHttpClientManager.Param("version", "2.4.1"));
			params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(this, "token", "")));
			OkHttpClientManager.postAsyn("http://app.example/api/common/1101", params, new MyResultCallback<cleanListBean>() {
				@Override
				public void onError(Request request, String msg, Exception e) {
					e.printStackTrace();
					lv_cleaning_list.onRefreshComplete();
					// After the first load this only clears the loading view, so rows already
					// shown stay visible.
					loading.setALLGone();
					 if (FIRSH_LOAD) {
					loading.setViewVisble(visbleLoding.error);
				}
				}
				@Override
				public void onResponse(cleanListBean response) {
					lv_cleaning_list.onRefreshComplete();
					if (response != null) {
						bindData(page, response);
					}
					FIRSH_LOAD = false;
				}
			});
		}
	}	
	private void bindData(int page, cleanListBean response) {
		// Page 1 replaces the rows, while any other page appends. For example, loading page 2 adds
		// its records after page 1's.
		curPage=page;
		if (page==1) {
			CleaningBeanlist.clear();
		}
		if (response != null) {//-----bean不为空的情况-------起始
			// An empty later page changes nothing visible; an empty first page on the first load
			// swaps the list for the "no data" view.
			if (response.getHouseCleanList().size()>0) {
				loading.setALLGone();
				lv_cleaning_list.setVisibility(View.VISIBLE);
				CleaningBeanlist.addAll(response.getHouseCleanList());
			} else {
				if (FIRSH_LOAD) {
					loading.setViewVisble(visbleLoding.no);
					lv_cleaning_list.setVisibility(View.GONE);
					
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	
	/**
	 * 跳转方法
	 * 
	 * @param bean
	 */
	private void jumpToActivity(HouseCleanBean bean) {
		Intent intent = new Intent(this, CleaningDetailActivity.class);
		   Bundle bundle = new Bundle();  
           //往Bundle中存放数据  
           bundle.putString("id", bean.getId().toString());
           intent.putExtras(bundle); //用Intent传递Bundle  
		startActivity(intent);
	}	
    @Override
    protected void onRestart() {
    	super.onRestart();
    	// Reloads page 1 each time the activity comes back, replacing the rows. FIRSH_LOAD is
    	// false by then, so a failure here keeps the old rows instead of showing the error view.
    	loadData(1);
    }
}

/*
 * Lets the user search residential compounds by name within a city, page through the results and
 * open a detail screen for one of them. Each text edit cancels the pending request, resets paging
 * to page 1 and asks the injected presenter for results. Reaching the list bottom, or tapping the
 * reload footer, asks for the next page with the same text and city. The presenter answers through
 * showAreaList, showEmpty or showLoadMoreFail, which read mCurrentPage to decide whether to
 * replace or append the list and how to set the footer. mCurrentPage and mLastPageSize are the
 * paging state that all these callbacks share.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.complaint.adapter.ComplaintSearchAddressAdapter;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSearchAddressBean;
import wj.retroaction.activity.app.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.activity.app.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintSearchAddressPresenter;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSearchAddressView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * @desc : 搜索投诉小区
 */
@Router("scheme://service/complaint_search_address_activity")
@IshangzuApi(openAnimation = -1)
public class ComplaintSearchAddressActivity extends BaseActivity<ComplaintSearchAddressPresenter> implements
		IComplaintSearchAddressView,IshangzuRecycler.LoadingListener,IshangzuRecycler.ReloadOnClick {

	/**
	 * Set by the injector in initInjector. Every search call goes through it, so it must be set
	 * before the text watcher or the list callbacks run.
	 */
	@Inject
	ComplaintSearchAddressPresenter mComplaintSearchAddressPresenter;

	/** 小区名称 */
	private MClearEditText edit_area_name;
	/** 列表 */
	private IshangzuRecycler rv_address_list;
	private ComplaintSearchAddressAdapter mAdapter;


	/**
	 * Rows requested per page. A later page that returns fewer rows than this is treated as the
	 * last one.
	 */
	private final int PAGE_SIZE = 20;
	/**
	 * One-based page number of the latest request. Every text edit resets it to 1; load-more and
	 * reload move it forward, and failure handling moves it back.
	 */
	private int mCurrentPage = 1;
	/**
	 * Row count of the latest page received, which showAreaList compares with PAGE_SIZE.
	 */
	private int mLastPageSize = 0;
	/**城市*/
	private String mCityName;

	@Override
	protected int getLayoutView() {
		return R.layout.activity_complaint_search_address;
	}

	@Override
	protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
		switch (clicked) {
			case LEFT:
				this.finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void initInjector() {
		DaggerIComplaintComponent.builder()
				.applicationComponent(getApplicationComponent())
				.complaintModule(new ComplaintModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void initToolBar(TitleBuilder mTitleBuilder) {
		mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("选择物业地址");
	}

	@Override
	public void initUiAndListener() {
		// Falls back to the default city when the caller passed no "city" parameter.
		mCityName = getParamsFromActivity("city","杭州");
		rv_address_list = (IshangzuRecycler)$(R.id.rv_address_list);

		edit_area_name = (MClearEditText) $(R.id.edit_area_name);
		// Rejected input is dropped before it reaches the text, so it never triggers a search.
		edit_area_name.setFilters(new InputFilter[]{filter});
		edit_area_name.addTextChangedListener(textWatcher);

		// The adapter starts with an empty list, and showAreaList fills it.
		mAdapter = new ComplaintSearchAddressAdapter(this, R.layout.item_complaint_home, new ArrayList<>());
		// Only bottom loading is used; page 1 always comes from typing, not from pull-to-refresh.
		rv_address_list.setPullRefreshEnabled(false);
		rv_address_list.setLoadingMoreEnabled(true);
		rv_address_list.setLoadingListener(this);
		rv_address_list.setReloadOnClickListener(this);

		rv_address_list.setLayoutManager(new LinearLayoutManager(mContext));
		rv_address_list.setAnimAdapter(mAdapter, 3);


		mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Guards against -1 and against positions beyond the loaded data before reading a
				// row.
				if (position != -1 && position < mAdapter.getDatas().size()) {
					// The residential name is appended to the route query as it is.
					RouterUtil.openActivityByRouter(ComplaintSearchAddressActivity.this
							, "scheme://service/complaint_detail_address_activity?address="+mAdapter.getDatas().get(position).getResidential_name());

				}
			}
		});

		// The screen starts in the empty state until the user types.
		showEmpty();

	}

	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Cancelling first stops a reply for older text from landing after the new search.
			// Paging then restarts at 1, so showAreaList replaces the list instead of appending to
			// it.
			mComplaintSearchAddressPresenter.cancelRequest();
			mCurrentPage = 1;
			mLastPageSize = 0;
			// Whitespace-only text shows the empty state instead of searching. Non-blank text is
			// sent untrimmed.
			if( s.toString().trim().length() > 0){
				mComplaintSearchAddressPresenter.searchAddress(s.toString(), mCityName,mCurrentPage,PAGE_SIZE);
			}else{
				showEmpty();
			}

		}
	};


	/** 只允许输入汉字、字母和数字 */
	InputFilter filter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// The whole inserted chunk must match, so pasting "ab-c" is rejected entirely while
			// "abc" passes. Deletions arrive as an empty source and are always allowed. Returning
			// "" drops the insertion; returning null keeps it.
			if (StringUtils.isNotEmpty(source.toString())&&!source.toString().matches("[\u4E00-\u9FA5a-zA-Z0-9]+")) {
				return "";
			}
			return null;
		}
	};

	@Override
	protected ComplaintSearchAddressPresenter getChildPresenter() {
		return mComplaintSearchAddressPresenter;
	}

	@Override
	protected View getLoadingTargetView() {
		return findViewById(R.id.ll_list);
	}

	/**
	 * Pull refresh is turned off in initUiAndListener, so nothing reaches this.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// Advances before requesting, using the current text. If that page fails, showLoadMoreFail
		// steps the counter back.
		mCurrentPage++;
		mComplaintSearchAddressPresenter.searchAddress(edit_area_name.getText().toString(), mCityName,mCurrentPage,PAGE_SIZE);
	}

	@Override
	public void reloadOnClick(View view) {
		// Sets the footer to state 0 and requests the failed page again. For example, after page 3
		// failed, mCurrentPage was stepped back to 2, so this increment asks for page 3 again.
		rv_address_list.setFootViewState(0);
		mCurrentPage++;
		mComplaintSearchAddressPresenter.searchAddress(edit_area_name.getText().toString(), mCityName,mCurrentPage,PAGE_SIZE);
	}

	@Override
	public void showAreaList(ComplaintSearchAddressBean bean) {
		mLastPageSize = bean.getObj().size();
		// Page 1 replaces the list and ends the refresh, while later pages append and end the
		// load-more.
		if(mCurrentPage == 1){
			mAdapter.clearData();
			mAdapter.addData(bean.getObj());
			rv_address_list.refreshComplete();
		}else{
			mAdapter.addData(bean.getObj());
			rv_address_list.loadMoreComplete();
		}
		// Only later pages can end paging: page 3 returning 7 of 20 rows sets footer state 2,
		// while a short page 1 leaves the footer alone.
		if( mCurrentPage != 1 && mLastPageSize < PAGE_SIZE){
			rv_address_list.setFootViewState(2);
		}
	}

	@Override
	public void showEmpty() {
		showEmptyView("未找到小区", R.mipmap.icon_no_date_baoxiu);
	}

	@Override
	public void showLoadMoreFail() {
		// A failure on page 1 changes nothing here. On a later page the counter steps back one,
		// for example from 3 to 2, so the next load-more or reload asks for page 3 again.
		if(mCurrentPage != 1) {
			mCurrentPage--;
			rv_address_list.setFootViewState(3);
		}
	}
}

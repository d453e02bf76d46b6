/*
 * Lets the user type a residential-area name and shows paged search results for one city, then
 * opens the address-detail route for the tapped result. Every text change resets paging to page 1
 * and asks the injected presenter's searchAddress for the first PAGE_SIZE results, while scrolling
 * to the bottom or tapping the reload footer asks for the next page with the current text. The
 * presenter answers through showAreaList, showEmpty and showLoadMoreFail. mCurrentPage is the
 * state these callbacks share: it moves up on each next-page request and back down on a failed
 * one.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.adapter.ComplaintSearchAddressAdapter;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSearchAddressBean;
import wj.retroaction.app.activity.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.app.activity.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintSearchAddressPresenter;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSearchAddressView;

//搜索小区页面
@IshangzuApi(openAnimation = -1)
@Router("ishangzu://service/complaint_search_address_activity")
public class ComplaintSearchAddressActivity extends BaseActivity<ComplaintSearchAddressPresenter> implements IComplaintSearchAddressView, IshangzuRecycler.LoadingListener, IshangzuRecycler.ReloadOnClick {

    @Inject
    ComplaintSearchAddressPresenter mComplaintSearchAddressPresenter;

    private MClearEditText edit_area_name;
    private IshangzuRecycler rv_address_list;

    private ComplaintSearchAddressAdapter mAdapter;


    /**
     * Number of results asked for on every request, first page and later pages alike.
     */
    private final int PAGE_SIZE = 20;
    /**
     * One-based page index. It goes back to 1 on each text change, up by one in onLoadMore and
     * reloadOnClick, and down by one in showLoadMoreFail.
     */
    private int mCurrentPage = 1;
    private int mLastPageSize = 0;

    private String mCityName;//城市名称

    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_search_address;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:

                finish();

                break;
            case MIDDLE:
                break;
            case RIGHT:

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
        mTitleBuilder
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("选择物业地址");
    }

    @Override
    public void initUiAndListener() {

        // Reads the "city" parameter from the launching route, such as the one
        // ComplaintSelectAddressActivity builds, and falls back to a fixed city name when it is
        // missing.
        mCityName = getParamsFromActivity("city", "杭州");

        rv_address_list = $(R.id.rv_address_list);
        edit_area_name = $(R.id.edit_area_name);
        edit_area_name.addTextChangedListener(textWatcher);
        // The adapter starts with an empty list. Rows come only from showAreaList.
        mAdapter = new ComplaintSearchAddressAdapter(this, R.layout.item_complaint_home, new ArrayList<ComplaintSearchAddressBean.ObjBean>());

        // Pull-to-refresh is off, so the empty onRefresh has nothing to do. Load-more stays on, so
        // reaching the end triggers onLoadMore.
        rv_address_list.setPullRefreshEnabled(false);
        rv_address_list.setLoadingMoreEnabled(true);
        rv_address_list.setLoadingListener(this);
        rv_address_list.setReloadOnClickListener(this);

        rv_address_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_address_list.setAnimAdapter(mAdapter, 3);

        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only positions that index into the adapter's data open the detail page. The
                // residential name is appended to the route unencoded as the "address" query
                // value.
                if (position != -1 && position < mAdapter.getDatas().size()) {
                    RouterUtil.openActivityByRouter(ComplaintSearchAddressActivity.this,
                            "ishangzu://service/complaint_detail_address_activity?address=" + mAdapter.getDatas().get(position).getResidential_name());
                }
            }
        });

        // The "not found" empty view is shown until the user types a first non-blank query.
        showEmpty();
    }

    @Override
    protected ComplaintSearchAddressPresenter getChildPresenter() {
        return mComplaintSearchAddressPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_list);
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

            //输入数据后先取消之前的请求


            mComplaintSearchAddressPresenter.cancelRequest();
            // A new query always starts again from page 1, so later load-more requests count from
            // this query.
            mCurrentPage = 1;
            mLastPageSize = 0;

            // The blank check trims the text, but the request sends it untrimmed. For example, "
            // " shows the empty view with no request, while " abc " is searched as typed.
            if (s.toString().trim().length() > 0) {
                //请求数据
                mComplaintSearchAddressPresenter.searchAddress(s.toString(), mCityName, mCurrentPage, PAGE_SIZE);
            } else {
                showEmpty();
            }
        }
    };

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one requested, using whatever the edit box holds at
        // that moment.
        mCurrentPage = mCurrentPage + 1;
        //请求数据
        mComplaintSearchAddressPresenter.searchAddress(edit_area_name.getText().toString(), mCityName, mCurrentPage, PAGE_SIZE);
    }


    @Override
    public void reloadOnClick(View view) {
        rv_address_list.setFootViewState(IshangzuRecycler.STATE_LOADING);
        // showLoadMoreFail has already stepped the page back. Incrementing here therefore asks
        // again for the same page that failed: page 3 fails, the page drops to 2, and reload asks
        // for 3 again.
        mCurrentPage = mCurrentPage + 1;
        //请求数据
        mComplaintSearchAddressPresenter.searchAddress(edit_area_name.getText().toString(), mCityName, mCurrentPage, PAGE_SIZE);
    }

    @Override
    public void showAreaList(ComplaintSearchAddressBean bean) {
        // The page number passed to the adapter comes from the list widget's own getCurrentPage,
        // not from mCurrentPage.
        mAdapter.addData(bean.getObj(), rv_address_list.getCurrentPage());
    }

    @Override
    public void showEmpty() {
        //未找到小区
        showEmptyView("未找到小区", R.mipmap.icon_no_date_baoxiu);
    }

    @Override
    public void showLoadMoreFail() {
        // A failure on page 1 changes nothing. A failure on a later page undoes the increment made
        // by the request and switches the footer to its reload state, so a tap calls
        // reloadOnClick.
        if (mCurrentPage != 1) {
            mCurrentPage--;
            rv_address_list.setFootViewState(IshangzuRecycler.STATE_RELOAD);
        }
    }
}

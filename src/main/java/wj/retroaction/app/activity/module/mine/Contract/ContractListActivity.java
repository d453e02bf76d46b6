/*
 * Lists the user's rental contracts in a pull-to-refresh list. onCreate sets up the title, adapter
 * and refresh listener, then requests page 1. loadData picks the page state and, when online,
 * calls httpPost, which sends page, uid and token and hands the result to bindData. httpPost
 * records curPage so that bindData clears the list for page 1 before adding results. The list
 * starts hidden and disabled and becomes visible only when a non-empty result arrives, and pulling
 * down reloads page 1.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.bean.RentalContractBean3;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class ContractListActivity extends BaseActivity {
    @ViewInject(R.id.plv_Contract_info)
    private PullToRefreshListView listView;
    /**
     * Shared by reference with ContractListAdapter; bindData clears and refills it.
     */
    private List<RentalContractBean3> PaymentBeanItems = new ArrayList<>();
    private ContractListAdapter adapter;
    /**
     * Page of the latest request, set by httpPost and read by bindData to decide whether to clear.
     */
    private int curPage = 1;
    private LoadingDataManager loadingBuilder;
    @ViewInject(R.id.normal)
    private FrameLayout normal;
    /**
     * Read from shared preferences and sent with every list request.
     */
    String uid = "", token = "";
    /**
     * True while no contracts are held; failures and empty results replace the page only in that
     * case.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        ViewUtils.inject(this);
        initView();
        loadData(1);
    }

    private void initView() {
        loadingBuilder = new LoadingDataManager(this, normal);
        uid = (String) SPUtils.get(this, "uid", "");
        token = (String) SPUtils.get(this, "token", "");
        new TitleBuilder(this).setTitleText("合同管理").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();
        adapter = new ContractListAdapter(this, PaymentBeanItems);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Stays hidden until bindData receives at least one contract.
        listView.setEnabled(false);
        listView.setVisibility(View.GONE);
        // Overrides the BOTH mode set above, so only pull-down refresh is active; the pull-up
        // handler does nothing.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 设置刷新模式下拉刷新
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    /**
     * The parameter shadows the curPage field; the field changes only in httpPost.
     */
    private void loadData(int curPage) {
        if (PaymentBeanItems.size() > 0) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }
        if (isFirstLoad) {
            loadingBuilder.showPageLoading();
        } else {
            loadingBuilder.showPageNormal();
        }
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            // Ends the refresh animation even though no request is sent; the no-network page
            // appears only when nothing is listed yet, otherwise the current list stays.
            listView.onRefreshComplete();
            if (isFirstLoad) {
                loadingBuilder.showPageNonet();
            }
        } else {
            httpPost(curPage);
        }
    }

    public void httpPost(int curPage) {
        this.curPage = curPage;
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("page", curPage + ""));
        params.add(new OkHttpClientManager.Param("uid", uid));
        params.add(new OkHttpClientManager.Param("token", token));
        OkHttpClientManager.postAsyn("https://appnew.example/api/common/0403", params, new MyResultCallback<List<RentalContractBean3>>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                e.printStackTrace();
                // The refresh indicator is stopped on both outcomes so a pull-down never stays
                // spinning.
                listView.onRefreshComplete();
                if (isFirstLoad) {
                    loadingBuilder.showPageError();
                }
            }

            @Override
            public void onResponse(List<RentalContractBean3> bean) {
                listView.onRefreshComplete();
                bindData(bean);
            }
        });

    }

    private void bindData(List<RentalContractBean3> contractlist) {
        // Page 1 replaces the list and later pages would append; for example, a pull-down
        // returning 3 contracts clears the old rows, adds the 3 and notifies the adapter.
        if (curPage == 1) {
            PaymentBeanItems.clear();
        }
        if (contractlist != null) {
            // An empty or null result shows the empty page only when nothing was listed before
            // this load.
            if (contractlist.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                PaymentBeanItems.addAll(contractlist);
                loadingBuilder.showPageNormal();
            } else {
                //加载到最后一页,提示
                if (isFirstLoad)
                    loadingBuilder.showPageNothing();
            }
        } else {
            if (isFirstLoad) {
                loadingBuilder.showPageNothing();
            }
        }
        // The adapter is notified in every case, including after a page-1 clear that received no
        // results.
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击刷新事件
     */
    @OnClick({R.id.settings_net, R.id.settings_net3, R.id.settings_net2, R.id.settings_net4})
    public void clickMenuButton(View view) {
        // Each retry button reloads from page 1.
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
            default:
                break;
        }
    }

    /**
     * Typed callback used by httpPost; it adds nothing to the base ResultCallback.
     */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
    }
}

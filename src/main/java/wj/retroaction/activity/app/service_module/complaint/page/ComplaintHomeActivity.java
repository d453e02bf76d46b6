/*
 * Shows the complaint home screen. It holds a list of complaint types loaded by
 * ComplaintHomePresenter, a call button, and title buttons that either close the page or open the
 * complaint order list. Dagger fills mComplaintHomePresenter in initInjector, and that must happen
 * before initUiAndListener calls loadComplaintList. The presenter answers through
 * showComplaintList, which copies the types into both mComplaintTypeList and the adapter. Item
 * clicks look up that list by position to build a submit route, and each action also sends an
 * analytics event.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.complaint.adapter.ComplaintHomeAdapter;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintTypeListBean;
import wj.retroaction.activity.app.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.activity.app.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintHomePresenter;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintHomeView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * Description: 租住投诉页面
 */
@IshangzuApi(openAnimation = -1)
@Router("scheme://service/complaint_home_activity")
public class ComplaintHomeActivity extends BaseActivity<ComplaintHomePresenter> implements IComplaintHomeView {
    private IshangzuRecycler rv_list;

    @Inject
    ComplaintHomePresenter mComplaintHomePresenter;

    private ComplaintHomeAdapter mAdapter;

    /**
     * Mirrors the adapter's rows so that a clicked position can be resolved to its bean.
     * showComplaintList keeps it in step with the adapter.
     */
    private List<ComplaintTypeListBean.ComplaintTypeBean> mComplaintTypeList = new ArrayList<>();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_home;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton id) {
        // Only the left and right title buttons are handled; any other button is ignored.
        switch (id) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                RouterUtil.openActivityByRouter(ComplaintHomeActivity.this, "scheme://service/complaint_order_list_activity");
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Complaint_ComplainLish_click");
                break;
        }
    }

    @Override
    public void initInjector() {
        // The module is bound to this activity. Until inject runs, mComplaintHomePresenter is
        // null, and so is the value getChildPresenter returns.
        DaggerIComplaintComponent.builder()
                .applicationComponent(getApplicationComponent())
                .complaintModule(new ComplaintModule(ComplaintHomeActivity.this))
                .build()
                .inject(ComplaintHomeActivity.this);
    }

    @Override
    public void initToolBar( TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("\u79df\u4f4f\u6295\u8bc9")
                .setRightImageSrc(R.drawable.title_right_history_selector);
    }

    @Override
    public void initUiAndListener() {
        // Writes true to the sp_newtag preference every time the page's UI is set up.
        SPUtils.put("sp_newtag", true);

        rv_list = (IshangzuRecycler) $(R.id.rv_list);
        // The listener keeps this activity so that its click body can start the phone call from
        // it.
        $(R.id.tv_call_phone).setOnClickListener(new ComplaintHomeActivity$1(this));


        // The adapter starts empty; only showComplaintList fills it.
        mAdapter = new ComplaintHomeAdapter(this, R.layout.item_complaint_home, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            // Turning off vertical scrolling means the list does not scroll inside itself; the
            // wrap-content params set below size its height instead.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Pull-to-refresh and load-more are both off, so new rows come only through
        // showComplaintList.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setLayoutParams(mParams);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAnimAdapter(mAdapter, 3);
        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            /**
             * itemView 的点击事件
             *
             * @param view     itemView
             * @param position 索引位置
             */
            @Override
            public void onItemClick(View view, int position) {
                // Skips -1 and positions beyond the loaded list. For example, with 3 types loaded,
                // only positions 0 to 2 open a route.
                if (position != -1 && position < mComplaintTypeList.size()) {
                    // The type is fixed at 0 on this page; the label code and name come from the
                    // clicked bean.
                    RouterUtil.openActivityByRouter(ComplaintHomeActivity.this, "scheme://service/complaint_submit_activity" + "?type=" + 0
                            + "&label_code=" + mComplaintTypeList.get(position).getLabel_code() + "&title=" + mComplaintTypeList.get(position).getLabel_name());
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Complaint_Choose_click");
                }
            }
        });

        // Starts the first load; the presenter is expected to answer through showComplaintList.
        mComplaintHomePresenter.loadComplaintList();
    }

    @Override
    public String getActivityTag() {
        return "Complaint_page";
    }

    @Override
    protected ComplaintHomePresenter getChildPresenter() {
        return mComplaintHomePresenter;
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // After the base class handles the reload click, the same load is requested again.
        mComplaintHomePresenter.loadComplaintList();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_container);
    }

    @Override
    public void showComplaintList(List<ComplaintTypeListBean.ComplaintTypeBean> complaintTypeBeanList) {

        // Clearing and refilling keeps the same list object, so the item click handler sees the
        // new data. An empty result empties both the list and the adapter.
        mComplaintTypeList.clear();
        mComplaintTypeList.addAll(complaintTypeBeanList);
        mAdapter.clearData();
        mAdapter.addData(complaintTypeBeanList);
        // Ends the recycler's refreshing state once the data has been swapped.
        rv_list.refreshComplete();
    }
}

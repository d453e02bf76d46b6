/*
 * Complaint home screen. initInjector uses Dagger to fill mComplaintHomePresenter, and
 * initUiAndListener then asks that presenter to load the complaint types. The presenter delivers
 * them back through showComplaintList, which appends them to the adapter. Tapping a type opens the
 * submit screen with the type's code and name in the query string. The title's right button opens
 * the complaint order list, and the call button uses ComplaintHomeActivity$1.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.adapter.ComplaintHomeAdapter;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintTypeListBean;
import wj.retroaction.app.activity.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.app.activity.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintHomePresenter;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintHomeView;

@IshangzuApi(openAnimation = -1)
@Router("ishangzu://service/complaint_home_activity")
public class ComplaintHomeActivity extends BaseActivity<ComplaintHomePresenter> implements IComplaintHomeView {
    @Inject
    ComplaintHomePresenter mComplaintHomePresenter;
    /**
     * Adapter that starts with an empty list and is filled only by showComplaintList.
     */
    private ComplaintHomeAdapter mAdapter;
    private IshangzuRecycler rv_list;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_home;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                RouterUtil.openActivityByRouter(ComplaintHomeActivity.this, "ishangzu://service/complaint_order_list_activity");
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Complaint_ComplainLish_click");
                break;
        }
    }


    @Override
    public void initInjector() {
        // mComplaintHomePresenter stays null until this injection runs, and initUiAndListener,
        // onReloadClicked and getChildPresenter all use it.
        DaggerIComplaintComponent.builder()
                .applicationComponent(getApplicationComponent())
                .complaintModule(new ComplaintModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("租住投诉")
                .setRightImageSrc(R.drawable.title_right_history_selector);
    }


    @Override
    public void initUiAndListener() {
        rv_list = $(R.id.recycler_view);

        $(R.id.tv_call_phone).setOnClickListener(new ComplaintHomeActivity$1(this));

        mAdapter = new ComplaintHomeAdapter(this, R.layout.item_complaint_home, new ArrayList<>());
        // The list never scrolls by itself; together with the WRAP_CONTENT height set below, it
        // shows every item at full length.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Paging and pull-to-refresh are off, so the only way to load data is the presenter call
        // below or a reload.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setLayoutParams(params);

        rv_list.setLayoutManager(layoutManager);
        rv_list.setAnimAdapter(mAdapter, 3);

        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores taps that report NO_POSITION or an index past the current data size,
                // which keeps getData from going out of range.
                if (position != RecyclerView.NO_POSITION && position < mAdapter.getDatas().size()) {
                    RouterUtil.openActivityByRouter(ComplaintHomeActivity.this, "ishangzu://service/complaint_submit_activity" + "?type=0&label_code=" + mAdapter.getData(position).getLabel_code() + "&title=" + mAdapter.getData(position).getLabel_name());
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Complaint_Choose_click");
                }
            }
        });
        mComplaintHomePresenter.loadComplaintList();
    }

    @Override
    protected ComplaintHomePresenter getChildPresenter() {
        return mComplaintHomePresenter;
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // A reload requests the list again through the same presenter method used on first setup.
        mComplaintHomePresenter.loadComplaintList();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error views are placed over ll_container instead of the whole screen.
        return findViewById(R.id.ll_container);
    }

    @Override
    public String getActivityTag() {
        return "Complaint_page";
    }

    @Override
    public void showComplaintList(List<ComplaintTypeListBean.ComplaintTypeBean> lists) {
        // addData appends to the existing items rather than replacing them; refreshComplete then
        // ends the recycler's refresh state.
        mAdapter.addData(lists);
        rv_list.refreshComplete();
    }
}

/*
 * Lists a contract's fees as grouped sections loaded through FeiYongPresenter. initInjector has
 * Dagger fill feiYongPresenter, giving ContractModule this fragment as its view. initUiAndListener
 * then builds the list and asks the presenter for the contract's rent info. The presenter answers
 * through getFeiYongListSuccess, which swaps the contents of mData, the list the adapter reads.
 * onAttach must run first so the contract bean is available.
 */
package wj.retroaction.activity.app.service_module.contract.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.contract.ContractDetailActivity;
import wj.retroaction.activity.app.service_module.contract.ContractModule;
import wj.retroaction.activity.app.service_module.contract.DaggerContractComponent;
import wj.retroaction.activity.app.service_module.contract.adapter.ContractFeiYongAdapter;
import wj.retroaction.activity.app.service_module.contract.bean.ContractBean;
import wj.retroaction.activity.app.service_module.contract.bean.FeiYongSection;
import wj.retroaction.activity.app.service_module.contract.presenter.FeiYongPresenter;
import wj.retroaction.activity.app.service_module.contract.view.FeiYongView;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(swipeback = false)
public class FeiYongFragment extends BaseFragment<FeiYongPresenter> implements FeiYongView {
    ContractDetailActivity activity;
    ContractBean contractBean;
    @Inject
    FeiYongPresenter feiYongPresenter;
    RecyclerView mRecyclerView;

    ContractFeiYongAdapter sectionAdapter;
    /**
     * The same list instance the adapter holds; it is cleared and refilled in place, never
     * replaced, so the adapter always sees the current data.
     */
    List<FeiYongSection> mData = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContractDetailActivity) context;
        contractBean = activity.getContractBean();
    }

    @Override
    public void initInjector() {
        DaggerContractComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .contractModule(new ContractModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_contract_feiyong_layout;
    }

    @Override
    public void initUiAndListener(View view) {
        mRecyclerView = $(R.id.recyclerview);

        // A staggered grid with a single column lays the rows out as a plain vertical list.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        sectionAdapter = new ContractFeiYongAdapter(R.layout.contract_feiyong_item, R.layout.def_section_head, mData);
        mRecyclerView.setAdapter(sectionAdapter);

        // The adapter also supplies the divider paint, visibility and margins, so the adapter
        // decides how the divider under each row looks.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(sectionAdapter)
                .visibilityProvider(sectionAdapter)
                .marginProvider(sectionAdapter)
                .build());

        // With no contract bean an empty id is sent instead of skipping the request.
        feiYongPresenter.getRentInfo(contractBean != null ? contractBean.getContractId() : "");
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void getFeiYongListSuccess(Object obj) {
        // Unchecked cast: the presenter has to pass a List of FeiYongSection, or reading the
        // elements later fails with ClassCastException.
        List<FeiYongSection> data = (List<FeiYongSection>) obj;
        mData.clear();
        mData.addAll(data);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFeiYongListFailed() {

    }


}

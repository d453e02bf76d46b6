/*
 * Shows the renters on a contract in a vertical list and, when a service phone is known, a contact
 * row that dials it. onAttach takes the contract bean from the host activity, and initInjector
 * supplies the presenter. initUiAndListener then builds the list and requests renter data for the
 * contract id, with results coming back through getRenterInfoSuccess. A click on the phone view
 * passes through AllClickSingleAspect, using the static join point and
 * RenterInfoFragment$AjcClosure1, before the dialing body runs.
 */
package wj.retroaction.activity.app.service_module.contract.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.util.PhoneCallUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.service_module.contract.ContractDetailActivity;
import wj.retroaction.activity.app.service_module.contract.ContractModule;
import wj.retroaction.activity.app.service_module.contract.DaggerContractComponent;
import wj.retroaction.activity.app.service_module.contract.adapter.RenterInfoAdapter;
import wj.retroaction.activity.app.service_module.contract.bean.ContractBean;
import wj.retroaction.activity.app.service_module.contract.bean.RenterInfoBean;
import wj.retroaction.activity.app.service_module.contract.presenter.RenterInfoPresenter;
import wj.retroaction.activity.app.service_module.contract.view.RenterInfoView;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(swipeback = false)
public class RenterInfoFragment extends BaseFragment<RenterInfoPresenter> implements RenterInfoView, View.OnClickListener {
    /**
     * Filled once when the class loads; onClick passes it to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    ContractDetailActivity activity;
    ContractBean contractBean;
    RecyclerView mRecyclerView;
    RenterInfoAdapter mRenterInfoAdapter;
    /**
     * Backing list of the adapter, refilled in place by getRenterInfoSuccess.
     */
    List<RenterInfoBean> mListBean = new ArrayList<>();
    @Inject
    RenterInfoPresenter mRenterInfoPresenter;
    private LinearLayout ll_add_friend;

    static {
        ajc$preClinit();
    }

    // Static join point for onClick, used by AllClickSingleAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("RenterInfoFragment.java", RenterInfoFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.service_module.contract.fragment.RenterInfoFragment", "android.view.View",
                        "view", "", "void"), 138);
    }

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
        return R.layout.fragment_contract_renterinfo_layout;
    }

    @Override
    public void initUiAndListener(View view) {
        mRecyclerView = $(R.id.recyclerview);
        ll_add_friend = $(R.id.ll_add_friend);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRenterInfoAdapter = new RenterInfoAdapter(R.layout.renter_info_item, mListBean);
        mRecyclerView.setAdapter(mRenterInfoAdapter);
        // The contact row and its click listener are set only when a bean with a service phone
        // exists, so onClick is reached only with a non-null bean and a number to dial.
        if (contractBean == null || StringUtils.isEmpty(contractBean.getServicePhone())) {
            ll_add_friend.setVisibility(View.GONE);
        } else {
            ll_add_friend.setVisibility(View.VISIBLE);
            $(R.id.tv_phone).setOnClickListener(this);
        }
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mRenterInfoAdapter)
                .visibilityProvider(mRenterInfoAdapter)
                .marginProvider(mRenterInfoAdapter)
                .build());

        // Without a bean no request is made, and the list stays empty.
        if (contractBean != null) {
            mRenterInfoPresenter.getRenterInfo(contractBean.getContractId());
        }
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void getRenterInfoSuccess(List<RenterInfoBean> mListBean) {
        // The parameter shadows the field, so this selects the adapter's list. It is cleared and
        // refilled rather than replaced, so the adapter keeps the same reference.
        this.mListBean.clear();
        this.mListBean.addAll(mListBean);
        mRenterInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRenterInfoFailed() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //在初始化布局的地方初始化布局控件
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The dialing body, static so the closure can call it with the fragment passed in explicitly;
     * it reads the service phone from that fragment's bean.
     */
    static final void onClick_aroundBody0(RenterInfoFragment ajc$this, View view, JoinPoint point) {
        PhoneCallUtil.callPhone(ajc$this.mContext, ajc$this.contractBean.getServicePhone());
    }

    // The click body runs through AllClickSingleAspect's around advice
    @Override
    public void onClick(View view) {
        try {
            // Packs the fragment, the view and the join point in the order the closure unpacks
            // them; the body runs only if the advice proceeds into the closure.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundSingleClick(new RenterInfoFragment$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice, checked ones included, is rethrown unchanged through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

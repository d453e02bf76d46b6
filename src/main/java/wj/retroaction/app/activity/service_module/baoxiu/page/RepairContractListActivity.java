/*
 * Lists the user's contract addresses in a RecyclerView so one can be chosen as the visit address.
 * The full response and the current choice come in as serializable extras. The adapter is built
 * from the response's address list together with the current contract id. Taps are handled by
 * RepairContractItemClickListener, which replaces mAddressListBean, posts it over EventBus and
 * finishes the screen. The activity registers itself on EventBus during injection setup and
 * unregisters in onDestroy.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairContractAdapter;
import wj.retroaction.app.activity.service_module.baoxiu.bean.AddressListBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.Response_BaoXiuContent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuSubmitPresenter;

@IshangzuApi(
        openAnimation = -1,
        swipeback = true
)
public class RepairContractListActivity extends BaseActivity<BaoXiuSubmitPresenter> {
    RecyclerView rv_repair_contract_list;
    public static final String KEY_SELECT_CONTRACT = "key_select_contract";
    /**
     * Carries the whole AddressListBean of the current choice, not only an id; its contract id is
     * what the adapter receives.
     */
    public static final String KEY_SELECT_CONTRACT_ID = "key_select_contract_id";
    public static final String KEY_SELECT_CONTRACT_BEAN = "key_select_contract_bean";
    public static final int RESULT_SELECT_CONTRACT_ID = 201;
    /**
     * Package-visible so RepairContractItemClickListener can read and replace these on a tap.
     */
    AddressListBean mAddressListBean;
    Response_BaoXiuContent mResponse_baoXiuContent;
    RepairContractAdapter mRepairContractAdapter;

    /**
     * No Dagger setup here; this only registers with EventBus, paired with the unregister in
     * onDestroy.
     */
    @Override
    public void initInjector() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("选择上门地址")
                .setLeftDrawable(R.mipmap.icon_back);
    }

    @Override
    public void initUiAndListener() {
        rv_repair_contract_list = $(R.id.rv_repair_contract_list);

        // Both extras must be present, since the current contract id and the adapter's data are
        // read straight from them.
        mAddressListBean = (AddressListBean) getIntent().getExtras().getSerializable(KEY_SELECT_CONTRACT_ID);
        mResponse_baoXiuContent = (Response_BaoXiuContent) getIntent().getExtras().getSerializable(KEY_SELECT_CONTRACT_BEAN);
        rv_repair_contract_list.setLayoutManager(new LinearLayoutManager(this));
        mRepairContractAdapter = new RepairContractAdapter(R.layout.repair_item_contracr_list, mAddressListBean.getContractId(), mResponse_baoXiuContent.getObj().getAddressList());
        rv_repair_contract_list.setAdapter(mRepairContractAdapter);
        // The adapter also acts as paint, visibility and margin provider, so it decides for each
        // row how its divider is drawn.
        rv_repair_contract_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mRepairContractAdapter)
                .visibilityProvider(mRepairContractAdapter)
                .marginProvider(mRepairContractAdapter)
                .build());
        // Item taps arrive through this item-touch listener rather than through an adapter
        // callback.
        rv_repair_contract_list.addOnItemTouchListener(new RepairContractItemClickListener(this));

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rv_repair_contract_list);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repair_contract_list;
    }

    /**
     * Only the left button is handled; it finishes without posting a selection.
     */
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    /**
     * Returns null because this screen uses no presenter.
     */
    @Override
    protected BaoXiuSubmitPresenter getChildPresenter() {
        return null;
    }
}

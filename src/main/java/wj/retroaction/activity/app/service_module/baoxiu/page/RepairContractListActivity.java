/*
 * Shows the addresses from a Response_BaoXiuContent and lets the user pick one. initUiAndListener
 * reads the current AddressListBean and the response from intent extras, builds a
 * RepairContractAdapter with the current contract id marked, and attaches RepairContractItemClick,
 * which posts the picked address under KEY_SELECT_CONTRACT and finishes. The activity registers
 * with EventBus in initInjector and unregisters in onDestroy.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.service_module.baoxiu.adapter.RepairContractAdapter;
import wj.retroaction.activity.app.service_module.baoxiu.bean.AddressListBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.Response_BaoXiuContent;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuSubmitPresenter;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(openAnimation = -1, swipeback = true)
public class RepairContractListActivity extends BaseActivity<BaoXiuSubmitPresenter> {

    /**
     * The extra under this key is an AddressListBean; its contract id marks the current row.
     */
    public static final String KEY_SELECT_CONTRACT_ID = "key_select_contract_id";
    /**
     * Extra holding the Response_BaoXiuContent whose address list feeds both the adapter and the
     * click handler.
     */
    public static final String KEY_SELECT_CONTRACT_BEAN = "key_select_contract_bean";
    public static final String KEY_SELECT_CONTRACT = "key_select_contract";
    public static final int RESULT_SELECT_CONTRACT_ID = 201;


    RecyclerView rv_repair_contract_list;

    /**
     * Package-private, like the two fields below, because RepairContractItemClick reads and
     * updates them.
     */
    RepairContractAdapter mRepairContractAdapter;
    AddressListBean mAddressListBean;
    Response_BaoXiuContent mResponse_baoXiuContent;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repair_contract_list;
    }


    @Override
    public void initInjector() {
        // No Dagger injection here; this hook only subscribes to EventBus, paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("选择上门地址").setLeftDrawable(R.mipmap.icon_back);
    }

    @Override
    public void initUiAndListener() {
        rv_repair_contract_list = (RecyclerView) $(R.id.rv_repair_contract_list);
        // Both extras are dereferenced right away, so the caller must supply them.
        mAddressListBean = (AddressListBean) getIntent().getExtras().getSerializable(KEY_SELECT_CONTRACT_ID);
        mResponse_baoXiuContent = (Response_BaoXiuContent) getIntent().getExtras().getSerializable(KEY_SELECT_CONTRACT_BEAN);
        rv_repair_contract_list.setLayoutManager(new LinearLayoutManager(this));

        mRepairContractAdapter = new RepairContractAdapter(R.layout.repair_item_contracr_list, mAddressListBean.getContractId(), mResponse_baoXiuContent.getObj().getAddressList());
        rv_repair_contract_list.setAdapter(mRepairContractAdapter);
        // The adapter also supplies the divider paint, visibility and margins.
        rv_repair_contract_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(mRepairContractAdapter).visibilityProvider(mRepairContractAdapter).marginProvider(mRepairContractAdapter).build());
        rv_repair_contract_list.addOnItemTouchListener(new RepairContractItemClick(this));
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
}

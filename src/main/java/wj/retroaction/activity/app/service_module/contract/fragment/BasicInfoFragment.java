/*
 * Shows a contract's basic details as a vertical list of label and value rows, all read once from
 * the ContractBean held by the hosting ContractDetailActivity. onAttach must run before
 * initUiAndListener, because the rows are built from the bean it fetches. initData fills the row
 * list before the adapter is created, so the first layout already has every row and nothing is
 * reloaded later. With no bean, an empty-state view is shown instead of rows.
 */
package wj.retroaction.activity.app.service_module.contract.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.example.aop.utils.MPermissionUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.service_module.contract.ContractDetailActivity;
import wj.retroaction.activity.app.service_module.contract.adapter.BasicInfoAdapter;
import wj.retroaction.activity.app.service_module.contract.bean.BasicInfoBean;
import wj.retroaction.activity.app.service_module.contract.bean.ContractBean;
import wj.retroaction.activity.app.service_module.contract.presenter.FeiYongPresenter;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(swipeback = false)
public class BasicInfoFragment extends BaseFragment<FeiYongPresenter> {
    /**
     * Host activity, cast in onAttach; attaching this fragment to any other activity type throws
     * ClassCastException there.
     */
    ContractDetailActivity activity;
    ContractBean contractBean;

    RecyclerView mRecyclerView;

    private BasicInfoAdapter mBasicInfoAdapter;
    /**
     * Backing list handed to BasicInfoAdapter; it is filled before the adapter exists, so no
     * notify call is needed afterwards.
     */
    private List<BasicInfoBean> mBasicInfoItem = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContractDetailActivity) context;
        contractBean = activity.getContractBean();
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_contract_basicinfo_layout;
    }

    @Override
    public void initUiAndListener(View view) {

        mRecyclerView = $(R.id.recyclerview);

        // Runs before the adapter is built at the adapter line below, so the adapter receives an
        // already-filled list.
        initData();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mBasicInfoAdapter = new BasicInfoAdapter(R.layout.item_basic_info, mBasicInfoItem);
        mRecyclerView.setAdapter(mBasicInfoAdapter);

    }

    private void initData() {

        // The bean can be null when the activity has none; then no rows are added and only the
        // empty view appears.
        if (contractBean != null) {
            mBasicInfoItem.add(new BasicInfoBean("合同编号", contractBean.getContractNum(), 0, -1));
            // The address value concatenates five bean fields with spaces, plus a fixed suffix
            // between the house number and the room number.
            mBasicInfoItem.add(new BasicInfoBean("物业地址", contractBean.getPremName() + " " + contractBean.getBuildingName()
                    + " " + contractBean.getUnitName() + "  " + contractBean.getHouseNo() + "室" + contractBean.getRoomNum(), 0, -1));
            mBasicInfoItem.add(new BasicInfoBean("合同状态", contractBean.getEndTypeDesc(), 0, -1));
            mBasicInfoItem.add(new BasicInfoBean("租赁形式", contractBean.getRentalTypeDesc(), 0, -1));
            mBasicInfoItem.add(new BasicInfoBean("付款方式", contractBean.getPayTypeDesc(), 0, -1));
            // Only the BANKLOANS pay type adds the card-number row, and the isNotEmpty check keeps
            // a null pay type away from equals. In both branches the third argument 7 goes on
            // whichever row comes last before the date rows.
            if (StringUtils.isNotEmpty(contractBean.getPayType()) && contractBean.getPayType().equals("BANKLOANS")) {
                mBasicInfoItem.add(new BasicInfoBean("付款周期", contractBean.getPaymentCycleDesc(), 0, -1));
                mBasicInfoItem.add(new BasicInfoBean("还款卡号", contractBean.getRepayBankno(), 7, -1));
            } else {
                mBasicInfoItem.add(new BasicInfoBean("付款周期", contractBean.getPaymentCycleDesc(), 7, -1));
            }
            // Each date field is a numeric string parsed with Long.valueOf and then formatted as
            // yyyy/MM/dd; a null or non-numeric string makes Long.valueOf throw
            // NumberFormatException.
            mBasicInfoItem.add(new BasicInfoBean("签订日期", AppCommon.getDateStrFormat2(Long.valueOf(contractBean.getSignedDate()), "yyyy/MM/dd"), 0, -1));
            mBasicInfoItem.add(new BasicInfoBean("承租起算日", AppCommon.getDateStrFormat2(Long.valueOf(contractBean.getStartDate()), "yyyy/MM/dd"), 0, -1));
            mBasicInfoItem.add(new BasicInfoBean("承租截止日", AppCommon.getDateStrFormat2(Long.valueOf(contractBean.getPlanEndDate()), "yyyy/MM/dd"), 0, -1));
            mBasicInfoItem.add(new BasicInfoBean("首付日期", AppCommon.getDateStrFormat2(Long.valueOf(contractBean.getFirstPayDate()), "yyyy/MM/dd"), 0, -1));
            mBasicInfoItem.add(new BasicInfoBean("合同终止日期", AppCommon.getDateStrFormat2(Long.valueOf(contractBean.getEndDate()), "yyyy/MM/dd"), 7, -1));

            // The icon resource and the phone number are passed only when both the name and the
            // phone are non-empty; otherwise the row gets an empty value and -1 in place of the
            // icon.
            if (StringUtils.isEmpty(contractBean.getServiceName()) || StringUtils.isEmpty(contractBean.getServicePhone())) {
                mBasicInfoItem.add(new BasicInfoBean("服务管家", "", 15, -1));

            } else {
                mBasicInfoItem.add(new BasicInfoBean("服务管家", contractBean.getServiceName(), 15, R.mipmap.icon_call_phone, contractBean.getServicePhone()));
            }
        } else {
            showEmptyView("没有合同信息", R.mipmap.icon_no_date_baoxiu);
        }

    }


    @Override
    protected View getLoadingTargetView() {
        // Gives the base class the RecyclerView as the view its loading and empty states target.
        return $(R.id.recyclerview);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base handling, passes the result to MPermissionUtils so requests made through
        // that utility get their callbacks.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

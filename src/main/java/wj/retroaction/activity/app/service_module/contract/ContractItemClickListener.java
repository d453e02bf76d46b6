/*
 * Handles taps on a contract card by routing them through AllClickSingleAspect. onClick packs the
 * call into a ContractItemClickClosure and hands it to the aspect; the real handling in
 * onClickAroundBody runs when that closure runs. That body reads the tapped contract from the
 * activity's listData. Depending on its status fields, it opens the detail screen, a signing page
 * or the payment app, or shows a notice dialog.
 */
package wj.retroaction.activity.app.service_module.contract;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.webview.WebNormalSignActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.service_module.contract.bean.ContractBean;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 合同点击
 */
class ContractItemClickListener implements View.OnClickListener{
    final ContractActivity activity;
    final int position;

    ContractItemClickListener(ContractActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The state order of listener, view and join point must match the casts in
            // ContractItemClickClosure.run.
            ProceedingJoinPoint closure = new ContractItemClickClosure(new Object[]{this,v,Factory.makeJP(clickJoinPoint,this,this,v)}).linkClosureAndJoinPoint(69648);
            //加了防重复点击
            AllClickSingleAspect clickSingleAspect=AllClickSingleAspect.aspectOf();
            clickSingleAspect.aroundSingleClick(closure);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, escape onClick unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClickAroundBody(ContractItemClickListener listener, View v, JoinPoint point){
        ContractBean contractBean = listener.activity.listData.get(listener.position);
        // Recorded before branching so the activity's next list load reselects this card.
        listener.activity.clickPosition=listener.position;
        // Contracts with an effective status open the detail screen with the bean under
        // KEY_CONTRACT; the others are handled by sign status, but only if their status text is
        // non-empty.
        if (StringUtils.isNotEmpty(contractBean.getIsEffective())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_CONTRACT", contractBean);
            listener.activity.openActivity(ContractDetailActivity.class, bundle);
        } else {
            if (StringUtils.isNotEmpty(contractBean.getSignStatusText())) {
                // Status 0 uses the bank URL and status 1 the contract URL, each through the
                // payment app for NETWORKBANK and through the web signing page otherwise; status 2
                // shows a notice, and other values do nothing.
                switch (contractBean.getSignStatus()) {
                    case 0:
                        if (contractBean.getPayment_type() != null && contractBean.getPayment_type().equals("NETWORKBANK")) {
                            //网银支付调用支付宝
                            listener.activity.jumpToAlipay(contractBean.getBankUrl());
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", contractBean.getBankUrl());
                            // Request code 100 is what onActivityResult checks to refresh the list
                            // after signing.
                            listener.activity.openActivity(WebNormalSignActivity.class, bundle, 100);
                        }
                        break;
                    case 1:
                        if (contractBean.getPayment_type() != null && contractBean.getPayment_type().equals("NETWORKBANK")) {
                            //网银支付调用支付宝
                            listener.activity.jumpToAlipay(contractBean.getContractUrl());
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", contractBean.getContractUrl());
                            listener.activity.openActivity(WebNormalSignActivity.class, bundle, 100);
                        }
                        break;
                    case 2:
                        //合同修改申请
                        AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity.mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                        builder.setMessage("合同修改申请已提交,请耐心等待,如有疑问，可联系签约管家");
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.setPositiveButton("确定", new ContractItemDialogListener(listener));
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        // Showing a dialog on a finishing activity's window can fail, so the
                        // dialog is skipped in that case.
                        if (!listener.activity.isFinishing()) {
                            dialog.show();
                        }
                        break;
                }
            }
        }
    }



    private static JoinPoint.StaticPart clickJoinPoint = null;

    static{
        initJoinPoints();
    }

    /**
     * Runs once from the static initializer, so clickJoinPoint is set before any onClick builds a
     * join point from it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ContractActivity.java",ContractItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.service_module.contract.ContractItemClickListener", "android.view.View", "v", "", "void"), 195);
    }
}

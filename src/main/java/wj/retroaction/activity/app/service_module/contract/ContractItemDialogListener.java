/*
 * Closes the contract-change notice and reloads the contract list through the presenter of the
 * listener's activity.
 */
package wj.retroaction.activity.app.service_module.contract;

import android.content.DialogInterface;

class ContractItemDialogListener implements DialogInterface.OnClickListener{
    final ContractItemClickListener listener;

    ContractItemDialogListener(ContractItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //刷新签约状态
        listener.activity.mContractPresenter.getContractList();
    }
}

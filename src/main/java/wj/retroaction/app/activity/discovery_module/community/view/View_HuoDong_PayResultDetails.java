/*
 * Callback that shows the result of a paid sign-up.
 */
package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongPaySuccess;

public interface View_HuoDong_PayResultDetails extends BaseView {
    /**
     * Receives one nested join entry, so the caller must unwrap it from the pay-success response
     * first.
     */
    void showPayResult(Response_HuoDongPaySuccess.ObjBean.ActivityJoinObjBean.JoinActivityListBean data);
}

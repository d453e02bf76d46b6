/*
 * Single callback that receives one JoinActivityListBean, taken from deep inside
 * Response_HuoDongPaySuccess, rather than the whole response.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongPaySuccess;

public interface View_HuoDong_PayResultDetails extends BaseView {

    public void showPayResult(Response_HuoDongPaySuccess.ObjBean.ActivityJoinObjBean.JoinActivityListBean payResultDetailsBean);
}

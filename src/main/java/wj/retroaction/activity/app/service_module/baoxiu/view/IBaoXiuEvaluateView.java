/*
 * Callbacks for the evaluation screen, in success and failure pairs for labels, rework reasons and
 * submission, plus one for network errors; every argument is typed Object, so implementers must
 * cast it.
 */
package wj.retroaction.activity.app.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

public interface IBaoXiuEvaluateView extends BaseView{

    /**
     * 获取标签成功
     */
    void getLableSuccessed(Object bean);


    /**
     * 提交评价成功
     */
    void submitSuccessed(Object submitEvaBean);


    /**
     *提交评价失败
     */
    void submitFailed(Object submitEvaBean);

    /**
     *
     * 因为网络问题请添加完成默认状态设置
     * */
    void netWrokErro(Object o);

    /**获取返修原因
     * @param repeatReasonBean 原因bean
     */
    void getReasonSuccessed(Object repeatReasonBean);

    /**
     * 获取返修原因失败
     */
    void getReasonFailed(Object e);

    /**
     * 获取标签失败
     */
    void getLableFailed(Object e);
}

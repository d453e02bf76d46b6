/*
 * Callbacks for the evaluation screen, with success and failure pairs for loading labels, loading
 * repeat-repair reasons and submitting the evaluation, plus one for network errors.
 */
package wj.retroaction.app.activity.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

public interface IBaoXiuEvaluateView extends BaseView {

    //获取标签成功
    void getLableSuccessed(Object o);

    //获取标签失败
    void getLableFailed(Object o);

    //提交评价成功
    void submitSuccessed(Object o);

    //提交评价失败
    void submitFailed(Object o);

    //获取原因成功
    void getReasonSuccessed(Object o);

    //获取原因失败
    void getReasonFailed(Object o);

    //网络错误
    void netWrokErro(Object o);
}

/*
 * Callbacks for the result of the online renew, sublet or surrender check. Both pass the response
 * as an untyped Object, so implementations must cast it.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

public interface ICompactSuccessView extends BaseView {

    /**
     * 查询线上是否续租、转租、退租成功
     */
    void checkOnlineSuccess(Object requestBodyNetExpenses);


    /**
     * 查询线上是否续租、转租、退租失败
     */
    void checkOnlineFail(Object requestBodyNetExpenses);

}

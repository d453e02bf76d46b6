/*
 * One callback that hands the view the account response from the HuanXin account request.
 */
package wj.retroaction.activity.app.mainmodule.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.mainmodule.bean.home.HuanXinGetCount_Response;

public interface YeZhuView extends BaseView {

    void setHuanXinAccount(HuanXinGetCount_Response huanXinGetCount_response);
}

/*
 * Defines the callbacks a professional type screen implements: one receives the first-level type
 * list to show, the other reports a successful save.
 */
package wj.retroaction.app.activity.mine_module.userinfo.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.mine_module.userinfo.bean.ProfessionalTypeFirstBean;

public interface IProfessionalTypeView extends BaseView {
    void showProfessionalTypeList(List<ProfessionalTypeFirstBean> professionalTypeFirstBeanList);
    void saveProfessionalTypeSuccess();
}

/*
 * Marker view contract with no methods beyond those inherited from BaseView.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

public interface View_Community extends BaseView {
}

/*
 * Marker view contract for the community screen, declaring nothing beyond BaseView.
 */
package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

public interface View_Community extends BaseView {


}

/*
 * Callback for the sublet agreement preview, receiving the strings loaded for the relet agreement.
 */
package wj.retroaction.app.activity.service_module.compact.view;

import com.android.baselibrary.base.BaseView;

import java.util.ArrayList;

public interface ICompactSubletPDFView extends BaseView {

    void loadReletAgreementSuccess(ArrayList<String> strings);
}

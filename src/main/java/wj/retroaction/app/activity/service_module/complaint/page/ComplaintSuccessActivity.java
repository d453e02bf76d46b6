/*
 * Shows the page confirming that a complaint was accepted. It reads an order id and a type from
 * its launch parameters, wires the detail button to ComplaintSuccessActivity$1, and sends tracking
 * events on the button and the title's close action. back() is the single exit path: the title
 * close action, the system back key and the detail button all go through it. A type of 0 also
 * closes ComplaintHomeActivity.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.app.activity.service_module.complaint.ioc.DaggerIComplaintComponent;

@Router(value = {"ishangzu://service/complaint_success_activity"}, intParams = "type")
@IshangzuApi(openAnimation = -1)
public class ComplaintSuccessActivity extends BaseActivity<BasePresenter> implements BaseView {

    // Package-private so the click listener can read it. It stays null until initUiAndListener
    // runs and is "" when the parameter is missing.
    String mOrderId;
    // Read by back(): 0, which is also the default when the parameter is absent, closes
    // ComplaintHomeActivity as well; any other value closes only this page.
    private int mType;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_success;
    }

    @Override
    protected BasePresenter getChildPresenter() {
        // No presenter backs this page; its work stays inside the activity and its listener.
        return null;
    }

    @Override
    public void initInjector() {
        DaggerIComplaintComponent.builder().applicationComponent(getApplicationComponent())
                .complaintModule(new ComplaintModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setRightText("关闭")
                .setMiddleTitleText("投诉受理");
    }

    @Override
    public void initUiAndListener() {
        // These reads must come before the listener is set, since the listener and back() depend
        // on both fields.
        mOrderId = getParamsFromActivity("order_id", "");
        mType = getParamsFromActivity("type", 0);
        $(R.id.btn_check_the_detail).setOnClickListener(new ComplaintSuccessActivity$1(this));
    }

    @Override
    public String getActivityTag() {
        return " ComplaintSuccess_page";
    }

    // Example: when the page is opened with type=0, this activity finishes and ActivityManager
    // also finishes ComplaintHomeActivity; with type=1 only this activity finishes.
    final void back() {
        if (mType == 0) {
            finish();
            ActivityManager.getAppManager().finishActivity(ComplaintHomeActivity.class);
        } else {
            finish();
        }
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton titleButton) {
        // Only the RIGHT button is handled; all other title buttons are ignored here.
        switch (titleButton) {
            case RIGHT:
                back();
                /*****************************Ga打点start******************************/
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintSuccess_Close_click");
                /*****************************Ga打点end******************************/
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then back() still applies the type-dependent
        // closing of ComplaintHomeActivity.
        super.onBackPressed();
        back();
    }
}

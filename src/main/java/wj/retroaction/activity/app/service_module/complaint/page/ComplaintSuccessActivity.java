/*
 * Shows the confirmation page reached after a complaint is accepted. The page has a close button
 * and a button that opens the complaint's order detail. The route supplies an order id and an int
 * type. The title close button, the detail button and the system back key all go through back(),
 * which uses the type to decide whether the complaint home page closes along with this one. Both
 * buttons also log an analytics action event.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import wj.retroaction.activity.app.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.activity.app.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * <pre>
 *     desc   : 受理成功页
 * </pre>
 */
@Router(value = "scheme://service/complaint_success_activity", intParams = {"type"})
@IshangzuApi(openAnimation = -1)
public class ComplaintSuccessActivity extends BaseActivity<BasePresenter> implements BaseView {

    // Order id taken from the launch parameters; the detail button refuses to navigate while it is
    // empty.
    String mOrderId;
    // Route type read in initUiAndListener: 0 makes back() also finish ComplaintHomeActivity, and
    // any other value closes only this page.
    private int mType;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_success;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton id) {
        // Only the right title button, labelled as close in initToolBar, is handled; other buttons
        // fall through with no action.
        switch (id) {
            case RIGHT:
                back();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintSuccess_Close_click");
                break;
        }
    }

    // With a route ending in type=0, this page finishes and ActivityManager is also asked to
    // finish ComplaintHomeActivity, so the user does not land back on the complaint home; with
    // type=1, only this page finishes.
    final void back() {
        if (mType == 0) {
            finish();
            ActivityManager.getAppManager().finishActivity(ComplaintHomeActivity.class);
        } else {
            finish();
        }
    }

    @Override
    public void initInjector() {
        DaggerIComplaintComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .complaintModule(new ComplaintModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setRightText("关闭").setMiddleTitleText("投诉受理");
    }

    @Override
    public void initUiAndListener() {
        // Both values are read with fallback arguments, "" for the order id and 0 for the type,
        // and the result is cast to Integer before unboxing into mType.
        mOrderId = getParamsFromActivity("order_id", "");
        mType = (Integer) getParamsFromActivity("type", 0);
        $(R.id.btn_check_the_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(mOrderId)) {
                    showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                } else {
                    back();
                    // Navigation runs after back(), so the pages behind are closed first; the
                    // order id travels as the order_id query parameter of the detail route.
                    RouterUtil.openActivityByRouter(ComplaintSuccessActivity.this, "scheme://service/complaint_order_detail_activity?order_id=" + mOrderId);
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintSuccess_View_click");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; back() then applies the type rule, so type 0 also
        // closes the complaint home page.
        super.onBackPressed();
        back();
    }

    @Override
    public String getActivityTag() {
        return " ComplaintSuccess_page";
    }
}

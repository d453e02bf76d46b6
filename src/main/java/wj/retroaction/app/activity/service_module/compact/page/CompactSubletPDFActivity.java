/*
 * Shows the sublet agreement as a vertical stack of page images. initUiAndListener reads the order
 * id, binds the container and asks the injected presenter to load the agreement. The presenter
 * reports back through loadReletAgreementSuccess with one URL per image. The reload button repeats
 * the same request with the stored order id.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSubletPDFPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSubletPDFView;

@IshangzuApi(openAnimation = -1, swipeback = true)
@Router("ishangzu://service/compact_sublet_pdf_activity")
public class CompactSubletPDFActivity
        extends BaseActivity<CompactSubletPDFPresenter>
        implements ICompactSubletPDFView {

    /**
     * Set by initInjector through the members injector; it is also what getChildPresenter returns
     * to the base class.
     */
    @Inject
    CompactSubletPDFPresenter mCompactSubletPDFPresenter;
    LinearLayout llContractReadContent;
    private String mOrderId;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_contract_details;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected CompactSubletPDFPresenter getChildPresenter() {
        return mCompactSubletPDFPresenter;
    }

    @Override
    public void initInjector() {
        // Builds the compact component from the app component and a module bound to this view,
        // then fills the injected field.
        DaggerCompactComponent.builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("房屋租赁转租协议书").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // Stored so onReloadClicked can repeat the request.
        mOrderId = getParamsFromActivity("order_id", "");  //里面参数就是个key
        llContractReadContent = (LinearLayout) $(R.id.ll_contract_read_content);
        mCompactSubletPDFPresenter.load_relet_agreement_detail(mOrderId);
    }

    /**
     * 正常加载显示区域
     */
    @Override
    protected View getLoadingTargetView() {
        return getContentView();
    }

    /**
     * 转租协议详情加载
     */
    @Override
    public void loadReletAgreementSuccess(ArrayList<String> urls) {
        // A null or empty list adds nothing and leaves the container as it was.
        if (urls == null || urls.size() == 0) return;
        for (int i = 0; i < urls.size(); i++) {
            // Each URL gets its own wrap-content image with 12-pixel left and right margins,
            // appended in list order after any existing children; the default contract image
            // stands in both while loading and on failure.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView img = new ImageView(this);
            params.setMargins(12, 0, 12, 0);
            img.setLayoutParams(params);
            GlideUtils.getInstance().LoadContextBitmap(mContext, urls.get(i), img, R.mipmap.default_contract_image, R.mipmap.default_contract_image, GlideUtils.LOAD_BITMAP);
            llContractReadContent.addView(img);
        }
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Calls the base handler first, then reissues the load for the same order.
        mCompactSubletPDFPresenter.load_relet_agreement_detail(mOrderId);
    }

    @Override
    public String getActivityTag() {
        return "RentContractApplyDetailPDF_Page";
    }
}

/*
 * Shows a contract as a vertical stack of images. initUiAndListener reads a list of image URLs
 * from the launching Intent, and setImage then appends one ImageView per URL to a container, with
 * each image loaded through GlideUtils. The title bar shows a back icon, and tapping it closes the
 * screen.
 */
package wj.retroaction.activity.app.service_module.contract.page;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.widget.title.TitleBuilder;

import java.util.ArrayList;

import wj.retroaction.activity.app.service_module.contract.presenter.ContractPresenter;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(openAnimation = -1, swipeback = true)
public class ContractPDFActivity extends BaseActivity<ContractPresenter> {

    /**
     * Container that receives the generated ImageViews. It is looked up in initUiAndListener, so
     * setImage must run after that lookup.
     */
    LinearLayout llContractReadContent;
    /**
     * Image URLs taken from the Intent extra "KEY_INTENT_ACTIVITY"; null when the extra is absent.
     */
    ArrayList<String> images;
    @Override
    protected int getLayoutView() {
        return R.layout.activity_contract_details;
    }


    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {

        // Only the LEFT button is handled; any other button falls through and does nothing.
        switch (clicked){
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("合同详情")
                .setLeftDrawable(R.mipmap.icon_title_back_black);


    }

    @Override
    public void initUiAndListener() {
        llContractReadContent = (LinearLayout) $(R.id.ll_contract_read_content);

        Intent intent = getIntent();
        images = intent.getStringArrayListExtra("KEY_INTENT_ACTIVITY");
        // A null or empty list skips setImage and leaves the container empty, so images.size() is
        // never called on null.
        if(images != null && images.size() != 0) {
            setImage();
        }
    }

    private void setImage() {
        for (int i = 0; i < images.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView img = new ImageView(this);
            // getDimension returns pixels as a float and the cast truncates it, so 23.7 becomes
            // 23. The left and right margins of 12 are raw pixels, because setMargins takes
            // pixels.
            int set = (int) getResources().getDimension(R.dimen.searchtop);
            params.setMargins(12, set, 12, 0);
            img.setLayoutParams(params);
            GlideUtils.getInstance().LoadContextBitmap(mContext, images.get(i), img,
                    R.mipmap.default_contract_image, R.mipmap.default_contract_image, GlideUtils.LOAD_BITMAP);
            // Views are appended in list order, so the first URL sits at the top of the container.
            llContractReadContent.addView(img);
        }
    }


    @Override
    public String getActivityTag() {
        // Tag string that identifies this screen to the base class.
        return "RentContractPDF_page";
    }
}

/*
 * Displays a contract as a column of images. The images, title, contract id, email and whether to
 * offer sending are all read from a JSON string passed under the "params" key. initToolBar keeps
 * the title builder, getList parses the JSON and updates that title, and initUiAndListener then
 * adds one Glide-loaded ImageView per image string. The right title button, shown only when the
 * bean asks for it, opens the send-PDF screen with the stored contract id and email.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactPDFBean;

/**
 * 合同列表显示，主要用于合同的查阅
 */
@Router("ishangzu://service/service_compact_pdf_activity")
@IshangzuApi(openAnimation = -1, swipeback = true)
public class CompactPDFActivity extends BaseActivity {
    LinearLayout llContractReadContent;
    /**
     * Stays null when no params were passed or the JSON parsed to null.
     */
    List<String> images;
    private String contractId;
    private String email;
    private TitleBuilder mTitleBuilder;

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
            case RIGHT:
                // Builds the send route from contractId and email exactly as getList stored them.
                RouterUtil.openActivityByRouter(mContext, "ishangzu://service/service_compact_send_pdf_activity?contractId=" + contractId + "&email=" + email);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractPDF_Send_click");
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        // The screen has no presenter; all its data comes from the passed params.
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setLeftDrawable(R.mipmap.icon_title_back_black);
        this.mTitleBuilder = mTitleBuilder;
    }

    @Override
    public void initUiAndListener() {
        // getList must run first, since it fills images, contractId and email, which the loop
        // below and the right button use.
        getList();
        llContractReadContent = (LinearLayout) $(R.id.ll_contract_read_content);
        // With no images the content area stays empty, but the title set by getList still shows.
        if (images == null || images.size() == 0) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            ImageView img = new ImageView(this);
            // These margins are in pixels.
            params.setMargins(12, 0, 12, 0);
            img.setLayoutParams(params);
            // The default contract image serves as both the placeholder and the error image.
            GlideUtils.getInstance().LoadContextBitmap(mContext,
                    images.get(i),
                    img,
                    R.mipmap.default_contract_image,
                    R.mipmap.default_contract_image,
                    GlideUtils.LOAD_BITMAP);
            llContractReadContent.addView(img);
        }
    }

    @Override
    public String getActivityTag() {
        return "RentContractPDF_Page";
    }

    /**
     * Reads the "params" JSON into a CompactPDFBean, copies its fields into this activity and
     * applies the title and right button.
     */
    private void getList() {

        //1.获取参数
        String beanStr = (String) getParamsFromActivity("params", "");
        // An empty params string leaves the title untouched and images null.
        if (StringUtils.isNotEmpty(beanStr)) {
            String title = "";
            boolean showRight = false;
            Gson gson = new Gson();
            CompactPDFBean compactPDFBean = gson.fromJson(beanStr, CompactPDFBean.class);
            // If the JSON parses to null, the title is set to an empty string and no right button
            // is shown.
            if (compactPDFBean != null) {
                images = compactPDFBean.getImages();
                contractId = compactPDFBean.getContractId();
                email = compactPDFBean.getEmail();
                title = compactPDFBean.getTitle();
                showRight = compactPDFBean.isShowRight();
            }
            // mTitleBuilder is only set in initToolBar, so this depends on initToolBar having run
            // first.
            mTitleBuilder.setMiddleTitleText(title);
            if (showRight) {
                mTitleBuilder.setRightImageSrc(R.drawable.email_btn);
            }

        }


    }
}

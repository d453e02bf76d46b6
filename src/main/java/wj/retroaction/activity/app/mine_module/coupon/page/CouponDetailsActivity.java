/*
 * Shows one coupon's details. It reads a CouponBean from the launching intent, asks the injected
 * presenter for details by coupon id, and fills the layout through the CouponDetailsView
 * callbacks. couponDetailsPresenter is set only by initInjector, so that has to run before
 * initUiAndListener sends the request. The coupon's Other_condition flag picks one of two layouts:
 * "N" shows a QR image of the code, while "Y" hides the images and offers to copy the code. The
 * coupon state then greys out expired or used coupons, and a used one also shows its destroy time
 * and posts a CouponEvent.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.CreateQRImage;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.mine_module.coupon.bean.CouponBean;
import wj.retroaction.activity.app.mine_module.coupon.event.CouponEvent;
import wj.retroaction.activity.app.mine_module.coupon.ioc.CouponModule;
import wj.retroaction.activity.app.mine_module.coupon.ioc.DaggerCouponComponent;
import wj.retroaction.activity.app.mine_module.coupon.presenter.CouponDetailsPresenter;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponDetailsView;
import wj.retroaction.activity.app.minemodule.R;

@IshangzuApi(openAnimation = 4)
public class CouponDetailsActivity extends BaseActivity<CouponDetailsPresenter> implements CouponDetailsView{

    /**
     * Set by the injector during initInjector, and null until then.
     */
    @Inject
    CouponDetailsPresenter couponDetailsPresenter;
    private static final String TAG_ = "CouponDetails_page";
    TextView tv_coupon_value;
    TextView tv_coupon_name;
    TextView tv_coupon_number;
    ImageView iv_qr;
    ImageView iv_used;
    TextView tv_coupon_type;
    TextView tv_coupon_term;
    TextView tv_coupon_explain;
    RelativeLayout rl_images;
    TextView tv_coupon_number_copy;
    TextView tv_coupon_destroy;
    TextView tv_coupon_destroy_text;
    LinearLayout ll_coupon_destroy;
    LinearLayout ll_text_info;
    View error;
    LinearLayout ll_coupon_details;
    /**
     * The bean from the launching intent. It supplies the id that is requested and the value
     * getRemark returns, and the bean the presenter returns never replaces it.
     */
    CouponBean couponBean ;
    boolean isUsed;
    @Override
    protected int getLayoutView() {
        return R.layout.activity_coupon_details;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left (back) button is handled, and it closes the page; any other button does
        // nothing.
        switch (clicked){
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        // Builds the coupon component from the application component with a CouponModule bound to
        // this view, then fills couponDetailsPresenter.
        DaggerCouponComponent.builder().applicationComponent(getApplicationComponent()).couponModule(new CouponModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("优惠券详情");
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        tv_coupon_value = (TextView) $(R.id.tv_coupon_value);
        tv_coupon_name = (TextView) $(R.id.tv_coupon_name);
        tv_coupon_number = (TextView) $(R.id.tv_coupon_number);
        iv_qr = (ImageView)$(R.id.iv_qr);
        iv_used = (ImageView)$(R.id.iv_used);
        tv_coupon_number_copy = (TextView) $(R.id.tv_coupon_number_copy);
        tv_coupon_type = (TextView) $(R.id.tv_coupon_type);
        tv_coupon_term = (TextView) $(R.id.tv_coupon_term);
        tv_coupon_explain = (TextView) $(R.id.tv_coupon_explain);
        rl_images = (RelativeLayout) $(R.id.rl_images);
        tv_coupon_destroy = (TextView) $(R.id.tv_coupon_destroy);
        tv_coupon_destroy_text = (TextView)$(R.id.tv_coupon_destroy_text);
        ll_coupon_destroy = (LinearLayout) $(R.id.ll_coupon_destroy);
        ll_text_info = (LinearLayout) $(R.id.ll_text_info);
        error = $(R.id.error);
        ll_coupon_details = (LinearLayout) $(R.id.ll_coupon_details);
        // When the extra is absent, no request is sent and the page keeps the layout's initial
        // state.
        couponBean = (CouponBean) getIntent().getSerializableExtra("KEY_INTENT_ACTIVITY");
        if(couponBean!=null){
            // The id is turned into text by concatenation, so id 57 is sent as "57".
            couponDetailsPresenter.getCouponDetailInfo(couponBean.getCoupon_id()+"");
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 改变图片颜色
     *
     * @param imageView
     */
    private void changeImageColor(ImageView imageView) {
        // An alpha of 0.2 leaves the image at 20% opacity.
        imageView.setAlpha(0.2f);
    }
    /**
     * 改变textview的颜色
     */
    private void changeTextView(TextView textView) {
        //设置中划线并加清晰
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // setFlags replaces all the paint's flags with these two, and the gray is resolved from
        // resources through ContextCompat.
        textView.setTextColor(ContextCompat.getColor(this,R.color.gray_room));
    }

    @Override
    public String getActivityTag() {
        return TAG_;
    }
    @Override
    public void getCouponInfoSuccess(CouponBean couponBean) {
        // The parameter shadows the couponBean field, so everything in this method reads the
        // presenter's bean, not the intent's.
        error.setVisibility(View.GONE);
        ll_coupon_details.setVisibility(View.VISIBLE);
        CreateQRImage qrImage = new CreateQRImage();
        //优惠券价格
        tv_coupon_value.setText("¥"+ StringUtils.subZeroAndDot(couponBean.getPrice()));
        //优惠券名称
        tv_coupon_name.setText(couponBean.getBatchName());
        // Spaces pad both ends of the formatted code; the copy handler below passes the text
        // through replaceSpace before it reaches the clipboard.
        tv_coupon_number.setText("  "+StringUtils.formatBankNum(couponBean.getCouponCode(),4)+"  ");
        // Shows the start and end times as yyyy-MM-dd, joined by 至.
        tv_coupon_term.setText(AppCommon.stringToSecondString(couponBean.getStartTime(),"yyyy-MM-dd")+"至"+ AppCommon.stringToSecondString(couponBean.getEndTime(), "yyyy-MM-dd"));
        tv_coupon_type.setText(couponBean.getBatchTypeDes());
        // Every line-break form becomes a comma. "\n\r" is replaced first so that it yields one
        // comma instead of two, e.g. "a\n\rb" becomes "a,b".
        String desc = couponBean.getUseDesc().replace("\n\r",",").replace("\n",",").replace("\r",",");
        tv_coupon_explain.setText(desc);
        //优惠券二维码
        if(couponBean.getOther_condition().equals("N")){
            if(StringUtils.isNotEmpty(couponBean.getCouponCode())){
                tv_coupon_number.setBackgroundColor(Color.parseColor("#ffffff"));
                rl_images.setVisibility(View.VISIBLE);
                // The QR image is requested at 800 by 800 and encodes the raw code, not the padded
                // display text.
                qrImage.setSize(800, 800);
                Bitmap qr_code = qrImage.createQRImage(couponBean.getCouponCode());
                iv_qr.setImageBitmap(qr_code);
            }else {
                // Without a code there is nothing to encode, so the error view is shown; the state
                // checks below still run afterwards.
                getCouponInfoFailed("对不起，出错了");
            }
            if(couponBean.getCouponState().equals("hasPutNotUse")){
            }
            // Expired: the QR image fades, the number is struck through, and the expired badge is
            // shown.
            if(couponBean.getCouponState().equals("hasPutHasOver")){
                iv_used.setVisibility(View.VISIBLE);
                changeImageColor(iv_qr);
                changeTextView(tv_coupon_number);
                iv_used.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_coupon_item_expired));
            }
            // Used: the same greying, plus the destroy-time row and the used badge.
            if(couponBean.getCouponState().equals("hasPutHasUse")){
                iv_used.setVisibility(View.VISIBLE);
                changeImageColor(iv_qr);
                changeTextView(tv_coupon_number);
                tv_coupon_destroy_text.setVisibility(View.VISIBLE);
                ll_coupon_destroy.setVisibility(View.VISIBLE);
                tv_coupon_destroy.setVisibility(View.VISIBLE);
                tv_coupon_destroy.setText(AppCommon.stringToSecondString(couponBean.getDestroyTime(),"yyyy-MM-dd HH:mm:ss"));
                iv_used.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_coupon_item_used));
                // Posted under the tag "CouponEvent", so only subscribers to that tag receive it.
                EventBus.getDefault().post(new CouponEvent(),"CouponEvent");
            }

        }
        if(couponBean.getOther_condition().equals("Y")){
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Adds 20 px of padding above and below the text block, since the image area is hidden
            // in this layout.
            ll_text_info.setPadding(0,20,0,20);
            tv_coupon_number.setBackgroundColor(Color.parseColor("#49dddddd"));
            rl_images.setVisibility(View.GONE);
            tv_coupon_number_copy.setVisibility(View.VISIBLE);
            // Only an unused coupon gets a copy listener; expired and used ones relabel the copy
            // text instead.
            if(couponBean.getCouponState().equals("hasPutNotUse")){
                tv_coupon_number_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies what the view shows, padding included, so the spaces are stripped
                        // by replaceSpace first; an empty text copies nothing and shows no toast.
                        String coptNum = tv_coupon_number.getText().toString();
                        if(StringUtils.isNotEmpty(coptNum)){
                            cmb.setPrimaryClip(ClipData.newPlainText("CouponNum",StringUtils.replaceSpace(coptNum)));
                            ToastUtil.showToast("复制成功");
                        }

                    }

                });

            }
            if(couponBean.getCouponState().equals("hasPutHasOver")){
                changeTextView(tv_coupon_number);
                tv_coupon_number_copy.setText("已过期");
                tv_coupon_number_copy.setTextColor(Color.parseColor("#8F8E94"));
            }
            if(couponBean.getCouponState().equals("hasPutHasUse")){
                changeTextView(tv_coupon_number);
                tv_coupon_number_copy.setText("已使用");
                tv_coupon_number_copy.setTextColor(Color.parseColor("#8F8E94"));
                tv_coupon_destroy.setVisibility(View.VISIBLE);
                tv_coupon_destroy_text.setVisibility(View.VISIBLE);
                ll_coupon_destroy.setVisibility(View.VISIBLE);
                tv_coupon_destroy.setText(AppCommon.stringToSecondString(couponBean.getDestroyTime(),"yyyy-MM-dd HH:mm:ss"));
                // The same event as in the QR branch, so a used coupon is announced whichever
                // layout is shown.
                EventBus.getDefault().post(new CouponEvent(),"CouponEvent");
            }
        }
    }

    @Override
    public void getCouponInfoFailed(Object o) {
        // The cast needs a String, and any other type throws ClassCastException; an empty message
        // leaves the page unchanged.
        String errorSrt = (String) o;
        if(StringUtils.isNotEmpty(errorSrt)){
            ll_coupon_details.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            // The error view's label and icon are looked up on each call and set to the message
            // and the system-error image.
            TextView tv_net_error = (TextView) error.findViewById(R.id.tv_net_error);
            ImageView iv_net_error = (ImageView) error.findViewById(R.id.iv_net_error);
            tv_net_error.setText(errorSrt);
            iv_net_error.setImageResource(R.mipmap.ic_system_error);
        }


    }

    @Override
    public void getCouponInfoNetError(Object o) {
        // The argument is ignored; every network failure shows the same retry view.
        showNetErrorView();
    }

    private void showNetErrorView() {
        ll_coupon_details.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);

        // Retry reruns initUiAndListener, which binds the views again and resends the request when
        // the intent bean exists.
        Button errorBtn = (Button) error.findViewById(R.id.pager_error_loadingAgain);
        errorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUiAndListener();
            }
        });
    }

    @Override
    public String getRemark() {
        // Returns the intent bean's id as text, or an empty string when the page was opened
        // without one.
        return couponBean!=null?couponBean.getCoupon_id()+"":"";
    }
}

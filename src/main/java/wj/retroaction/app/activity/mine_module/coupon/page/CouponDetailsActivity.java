/*
 * Shows one coupon's details. On setup it reads a CouponBean from the launching intent and asks
 * the injected presenter to load that coupon by id, and the presenter answers through one of the
 * CouponDetailsView callbacks. On success the views are filled and the other-condition flag picks
 * one of two layouts: a scannable QR code for "N", or a copyable code with the images hidden for
 * "Y". The coupon state then adds strike-through, a status badge or label, and a use time.
 * Failures swap the details panel for the error panel, and the network-error path wires its retry
 * button back to setup.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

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

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.coupon.bean.CouponBean;
import wj.retroaction.app.activity.mine_module.coupon.event.CouponEvent;
import wj.retroaction.app.activity.mine_module.coupon.ioc.CouponModule;
import wj.retroaction.app.activity.mine_module.coupon.ioc.DaggerCouponComponent;
import wj.retroaction.app.activity.mine_module.coupon.presenter.CouponDetailsPresenter;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponDetailsView;

/**
 * The presenter reaches this activity by field injection in initInjector and is returned by
 * getChildPresenter, so it is null until injection has run. The view fields are bound only in
 * initUiAndListener, so no callback may touch them before that.
 */
@IshangzuApi(openAnimation = 4)
public class CouponDetailsActivity extends BaseActivity<CouponDetailsPresenter> implements CouponDetailsView {
    private static final String TAG_ = "CouponDetails_page";
    TextView tv_coupon_value;
    TextView tv_coupon_name;
    TextView tv_coupon_number;
    TextView tv_coupon_number_copy;
    TextView tv_coupon_type;
    TextView tv_coupon_term;
    TextView tv_coupon_explain;
    RelativeLayout rl_images;
    TextView tv_coupon_destroy;
    TextView tv_coupon_destroy_text;
    LinearLayout ll_coupon_destroy;
    LinearLayout ll_text_info;
    ImageView iv_qr;
    ImageView iv_used;
    View error;
    LinearLayout ll_coupon_details;
    boolean isUsed;
    /**
     * Filled by CouponDetailsActivity_MembersInjector when the coupon component injects this
     * activity.
     */
    @Inject
    CouponDetailsPresenter couponDetailsPresenter;
    /**
     * The coupon from the intent, of which only the id is read. getCouponInfoSuccess takes a
     * parameter with the same name that hides this field, so the details shown come from the
     * presenter's result and not from the intent.
     */
    CouponBean couponBean;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_coupon_details;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left (back) button is handled; other title buttons do nothing.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected CouponDetailsPresenter getChildPresenter() {
        return couponDetailsPresenter;
    }

    /**
     * Builds the coupon component from the application component and a CouponModule bound to this
     * activity, then injects couponDetailsPresenter.
     */
    @Override
    public void initInjector() {
        //优惠卷
        DaggerCouponComponent.builder()
                .applicationComponent(getApplicationComponent())
                .couponModule(new CouponModule(CouponDetailsActivity.this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("优惠券详情");
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        tv_coupon_value = $(R.id.tv_coupon_value);
        tv_coupon_name = $(R.id.tv_coupon_name);
        tv_coupon_number = $(R.id.tv_coupon_number);
        iv_qr = $(R.id.iv_qr);
        iv_used = $(R.id.iv_used);
        tv_coupon_number_copy = $(R.id.tv_coupon_number_copy);
        tv_coupon_type = $(R.id.tv_coupon_type);
        tv_coupon_term = $(R.id.tv_coupon_term);
        tv_coupon_explain = $(R.id.tv_coupon_explain);
        rl_images = $(R.id.rl_images);
        tv_coupon_destroy = $(R.id.tv_coupon_destroy);
        tv_coupon_destroy_text = $(R.id.tv_coupon_destroy_text);
        ll_coupon_destroy = $(R.id.ll_coupon_destroy);
        ll_text_info = $(R.id.ll_text_info);
        error = $(R.id.error);
        ll_coupon_details = $(R.id.ll_coupon_details);
        // The extra key must match the one used when starting this screen. If it is missing, no
        // request is made.
        couponBean = (CouponBean) getIntent().getSerializableExtra("KEY_INTENT_ACTIVITY");
        if (couponBean != null) {
            // Concatenation turns the id into a String whatever its type, e.g. 1024 becomes
            // "1024".
            couponDetailsPresenter.getCouponDetailInfo(couponBean.getCoupon_id() + "");
        }

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Dims the QR code to 20% opacity rather than hiding it, so a used or expired code stays
     * visible.
     */
    private void changeImageColor( ImageView imageView ){
        imageView.setAlpha(0.2f);
    }
    private void changeTextView( TextView textView ){
        // setFlags replaces all paint flags, so anti-aliasing is set alongside strike-through to
        // keep the text smooth; the text is also greyed.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.setTextColor(ContextCompat.getColor(CouponDetailsActivity .this,R.color.gray_room));
    }
    @Override
    public String getActivityTag() {
        return TAG_;
    }

    @Override
    public void getCouponInfoSuccess(CouponBean couponBean) {
        // The error panel is hidden first so that a retry after a failure shows the details again.
        error.setVisibility(View.GONE);
        ll_coupon_details.setVisibility(View.VISIBLE);
        CreateQRImage qrImage = new CreateQRImage();
        tv_coupon_value.setText("¥" + StringUtils.subZeroAndDot(couponBean.getPrice()));
        tv_coupon_name.setText(couponBean.getBatchName());
        // Two spaces of padding go on each side of the code; the copy handler removes spaces again
        // with replaceSpace before copying.
        tv_coupon_number.setText("  " + StringUtils.formatBankNum(couponBean.getCouponCode(), 4) + "  ");
        // Start and end times are each formatted as yyyy-MM-dd and joined with 至 into one range.
        tv_coupon_term.setText(AppCommon.stringToSecondString(couponBean.getStartTime(), "yyyy-MM-dd") + "至" + AppCommon.stringToSecondString(couponBean.getEndTime(), "yyyy-MM-dd"));
        tv_coupon_type.setText(couponBean.getBatchTypeDes());
        // Line breaks become commas so the usage notes read as one line. "\n\r" is replaced first
        // so that the pair yields one comma, not two: "a\n\rb" gives "a,b".
        String desc = couponBean.getUseDesc().replace("\n\r", ",").replace("\n", ",").replace("\r", ",");
        tv_coupon_explain.setText(desc);

        // A flag other than "N" or "Y" leaves both layout branches unapplied, with only the shared
        // text fields filled.
        if (couponBean.getOther_condition().equals("N")) {
            if (StringUtils.isNotEmpty(couponBean.getCouponCode())) {
                tv_coupon_number.setBackgroundColor(Color.parseColor("#ffffff"));
                rl_images.setVisibility(View.VISIBLE);
                qrImage.setSize(800, 800);
                // The bitmap is built from the raw coupon code, not from the padded text shown
                // above it.
                Bitmap qr_code = qrImage.createQRImage(couponBean.getCouponCode());
                iv_qr.setImageBitmap(qr_code);
            } else {
                // An empty code in QR mode shows the error panel with a fixed message. The state
                // checks below still run and update the now hidden views.
                getCouponInfoFailed("对不起，出错了");
            }

            //未过期未使用
            if (couponBean.getCouponState().equals("hasPutNotUse")) {

            }
            //已过期未使用
            if (couponBean.getCouponState().equals("hasPutHasOver")) {
                // Expired coupon: badge shown, QR dimmed, code struck through.
                this.iv_used.setVisibility(View.VISIBLE);
                changeImageColor(iv_qr);
                changeTextView(tv_coupon_number);
                //设置已过期图片
                iv_used.setImageDrawable(ContextCompat.getDrawable(CouponDetailsActivity .this,R.mipmap.icon_coupon_item_expired));
            }
            //已使用
            if (couponBean.getCouponState().equals("hasPutHasUse")) {
                // Used coupon: besides dimming and strike-through, the destroy row shows when the
                // coupon was used, formatted to the second.
                this.iv_used.setVisibility(View.VISIBLE);
                changeImageColor(iv_qr);
                changeTextView(tv_coupon_number);
                tv_coupon_destroy_text.setVisibility(View.VISIBLE);
                ll_coupon_destroy.setVisibility(View.VISIBLE);
                tv_coupon_destroy.setVisibility(View.VISIBLE);
                tv_coupon_destroy.setText(AppCommon.stringToSecondString(couponBean.getDestroyTime(), "yyyy-MM-dd HH:mm:ss"));
                //设置已使用图片
                iv_used.setImageDrawable(ContextCompat.getDrawable(CouponDetailsActivity .this,R.drawable.ic_coupon_item_used));
                // Posted with the tag "CouponEvent" every time a used coupon's details load, so
                // subscribers to that tag hear about it.
                EventBus.getDefault().post(new CouponEvent(), "CouponEvent");
            }
        }

        //兑换码情况
        if (couponBean.getOther_condition().equals("Y")) {
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // setPadding takes raw pixels, so 20 is not scaled by screen density.
            ll_text_info.setPadding(0, 20, 0 , 20);
            tv_coupon_number.setBackgroundColor(Color.parseColor("#49dddddd"));
            // Code-only layout: images hidden and the copy control shown in their place.
            rl_images.setVisibility(View.GONE);
            tv_coupon_number_copy.setVisibility(View.VISIBLE);
            //未过期未使用
            if (couponBean.getCouponState().equals("hasPutNotUse")) {
                // A copy listener is set only in this state; in the expired and used states the
                // same view becomes a grey status label instead.
                tv_coupon_number_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the displayed text rather than the bean's code, which is why the
                        // padding spaces are stripped first.
                        String coptNum = tv_coupon_number.getText().toString();
                        if (StringUtils.isNotEmpty(coptNum)) {
                            copy.setPrimaryClip(ClipData.newPlainText("CouponNum", StringUtils.replaceSpace(coptNum)));
                            // Confirms success with a top tip; an empty text copies nothing and
                            // shows no tip.
                            showTopTip("复制成功", R.mipmap.icon_tipview_success);
                        }
                    }
                });
            }
            //已过期未使用
            if (couponBean.getCouponState().equals("hasPutHasOver")) {
                changeTextView(tv_coupon_number);
                tv_coupon_number_copy.setText("已过期");
                tv_coupon_number_copy.setTextColor(Color.parseColor("#8F8E94"));
            }
            //已使用
            if (couponBean.getCouponState().equals("hasPutHasUse")) {
                changeTextView(tv_coupon_number);
                tv_coupon_number_copy.setText("已使用");
                tv_coupon_number_copy.setTextColor(Color.parseColor("#8F8E94"));
                tv_coupon_destroy.setVisibility(View.VISIBLE);
                tv_coupon_destroy_text.setVisibility(View.VISIBLE);
                ll_coupon_destroy.setVisibility(View.VISIBLE);
                tv_coupon_destroy.setText(AppCommon.stringToSecondString(couponBean.getDestroyTime(), "yyyy-MM-dd HH:mm:ss"));
                EventBus.getDefault().post(new CouponEvent(), "CouponEvent");
            }
        }
    }

    @Override
    public void getCouponInfoFailed(Object obj) {
        // The cast expects the presenter to pass a String message; an empty message leaves the
        // screen unchanged.
        String errorSrt = (String) obj;
        if (StringUtils.isNotEmpty(errorSrt)) {
            ll_coupon_details.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            // The error panel's text and icon are looked up inside the included error view on each
            // call.
            TextView tv_net_error = (TextView) error.findViewById(R.id.tv_net_error);
            ImageView iv_net_error = (ImageView) error.findViewById(R.id.iv_net_error);
            tv_net_error.setText(errorSrt);
            iv_net_error.setImageResource(R.mipmap.ic_system_error);
        }
    }

    @Override
    public void getCouponInfoNetError(Object obj) {
        // The argument is ignored; every network error shows the same retry panel.
        showNetErrorView();
    }

    private void showNetErrorView() {
        ll_coupon_details.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);

        Button errorBtn = (Button) error.findViewById(R.id.pager_error_loadingAgain);
        // Retry reruns initUiAndListener, which rebinds the views, rereads the intent and requests
        // the details again. setOnClickListener replaces any earlier listener, so repeated errors
        // do not stack handlers.
        errorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUiAndListener();
            }
        });
    }

    /**
     * Returns the coupon id as text, or "" before setup or when the intent carried no coupon.
     */
    public String getRemark() {
        return couponBean != null ? couponBean.getCoupon_id() + "" : "";
    }
}

/*
 * Screen where the user types a coupon code and redeems it. Dagger fills in the presenter in
 * initInjector; initUiAndListener finds the views, ties the button's enabled state to the text
 * through a watcher and sets the click listener that calls the presenter. When the presenter
 * reports success through getCodeSuccess, the screen shows a toast, clears the input and posts a
 * tagged event so that other screens can react.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.event.CouponGetSuccessEvent;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.mine_module.coupon.ioc.CouponModule;
import wj.retroaction.activity.app.mine_module.coupon.ioc.DaggerCouponComponent;
import wj.retroaction.activity.app.mine_module.coupon.presenter.AddCouponPresenter;
import wj.retroaction.activity.app.mine_module.coupon.view.AddCouponView;
import wj.retroaction.activity.app.minemodule.R;

@IshangzuApi(openAnimation = 4)
public class AddCouponActivity extends BaseActivity<AddCouponPresenter> implements AddCouponView {
    /**
     * Package-private so the separate click-listener class can read the text and the presenter.
     */
    MClearEditText coupon_code_et;
    Button coupon_get_btn;
    @Inject
    AddCouponPresenter mAddCouponPresenter;

    private static final String TAG_ = "AddCoupon_page";
    @Override
    public void initInjector() {
        // mAddCouponPresenter stays null until this runs, and the click handler dereferences it.
        DaggerCouponComponent.builder()
                .applicationComponent(getApplicationComponent())
                .couponModule(new CouponModule(this))
                .build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("添加优惠券");
    }

    @Override
    public void initUiAndListener() {
        coupon_code_et = $(R.id.coupon_code_et);
        coupon_get_btn = $(R.id.coupon_get_btn);

        // The button's enabled state changes only when the text changes, so its state before the
        // first edit is whatever the layout gives it.
        coupon_code_et.addTextChangedListener(mTextWatcher);

        coupon_get_btn.setOnClickListener(new AddCouponActivity$1(this));

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_add_coupon;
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
    public void getCodeSuccess() {
        ToastUtil.showToast("兑换成功");
        // Clearing the field fires the watcher, which disables the button again.
        coupon_code_et.setText("");
        //发送event
        EventBus.getDefault().post(new CouponGetSuccessEvent(), "CouponGetSuccess");

    }

    @Override
    public String getActivityTag() {
        return TAG_;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s; a code of only spaces counts as non-empty, so " "
            // enables the button, yet the click then sends "" after the spaces are stripped.
            String code = coupon_code_et.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                coupon_get_btn.setEnabled(true);
            } else {
                coupon_get_btn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}

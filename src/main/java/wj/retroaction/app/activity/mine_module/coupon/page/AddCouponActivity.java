/*
 * Screen where a user types a coupon code and redeems it. initInjector fills mAddCouponPresenter
 * through Dagger, and that must happen before a click reaches the listener that calls it.
 * initUiAndListener binds the field and the button. A text watcher enables the button only while
 * the field is non-empty. On success, getCodeSuccess shows a tip, clears the field and posts a
 * tagged event on EventBus.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.event.CouponGetSuccessEvent;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.coupon.ioc.CouponModule;
import wj.retroaction.app.activity.mine_module.coupon.ioc.DaggerCouponComponent;
import wj.retroaction.app.activity.mine_module.coupon.presenter.AddCouponPresenter;
import wj.retroaction.app.activity.mine_module.coupon.view.AddCouponView;

@IshangzuApi(openAnimation = 4)
public class AddCouponActivity extends BaseActivity<AddCouponPresenter> implements AddCouponView {

    private static final String TAG_ = "AddCoupon_page";

    @Inject
    AddCouponPresenter mAddCouponPresenter;
    /**
     * Package-private so the click listener AddCouponActivity$1 can read the text directly.
     */
    MClearEditText coupon_code_et;

    Button coupon_get_btn;

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Reads the field rather than charSequence. TextUtils.isEmpty does not trim, so a code
            // made only of spaces still enables the button.
            String code = coupon_code_et.getText().toString();
            if(!TextUtils.isEmpty(code)){
                coupon_get_btn.setEnabled(true);
            }else{
                coupon_get_btn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void initInjector() {
        // Builds the coupon component from the app-wide component and a CouponModule holding this
        // activity, then injects mAddCouponPresenter.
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

        coupon_code_et.addTextChangedListener(mTextWatcher);

        // No setEnabled call is made here, so the button's state before the first edit comes from
        // the layout.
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
        // Only the left button is handled, and other title buttons are ignored.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected AddCouponPresenter getChildPresenter() {
        return mAddCouponPresenter;
    }

    @Override
    public void getCodeSuccess() {
        showTopTip("兑换成功", R.mipmap.icon_tipview_success);
        // Clearing the text fires the watcher's onTextChanged, which disables the button again.
        coupon_code_et.setText("");
        // The "CouponGetSuccess" tag must match the tag that subscribers register for, or they
        // won't receive the event.
        EventBus.getDefault().post(new CouponGetSuccessEvent(), "CouponGetSuccess");
    }

    @Override
    public String getActivityTag() {
        return TAG_;
    }
}

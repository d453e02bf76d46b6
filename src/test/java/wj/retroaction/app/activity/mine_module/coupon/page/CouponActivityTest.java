/*
 * Tests the coupon screens for a user signed in before each test: the usable list with its detail
 * page and code redemption, the expired-and-used list, and the empty page. Screens are opened by
 * route and then followed through the intents they start.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CouponActivityTest {

    @Before
    public void setUp() throws Exception {
        reset();
        signIn("13800000001", "abc12345");
    }

    @Test
    public void usableCouponsAreListedAndACodeAddsOne() {
        CouponActivity coupons = open("scheme://userinfo/coupon_activity");
        assertEquals(2, coupons.mCouponDatas.size());
        assertTrue(texts(coupons).contains("租房立减券"));

        // tapRow sends a touch down and up at the row's centre, because this list takes taps
        // through a touch listener.
        tapRow(view(coupons, "recyclerview"), 0);
        CouponDetailsActivity details = started(coupons);
        assertEquals("¥200", text(details, "tv_coupon_value"));
        assertNotNull("the code is shown as a QR code", details.iv_qr.getDrawable());

        tap(coupons, "tv_coupon_bottom_add_coupon");
        AddCouponActivity add = started(coupons);
        type(add, "coupon_code_et", "NOPE");
        tap(add, "coupon_get_btn");
        assertEquals("兑换码无效", tip(add));
        // After the rejected code, a code the server accepts shows the success tip on the same
        // screen.
        type(add, "coupon_code_et", "WELCOME 100");
        tap(add, "coupon_get_btn");
        assertEquals("兑换成功", tip(add));
        // later runs the delayed close of the add screen; afterwards the list holds a third
        // coupon.
        later(1500);
        assertEquals(3, coupons.mCouponDatas.size());
    }

    @Test
    public void expiredAndUsedCouponsHaveTheirOwnList() {
        ExpiredCouponActivity expired = open("scheme://userinfo/expired_coupon_activity");
        assertEquals(2, expired.mCouponDatas.size());
    }

    @Test
    public void noCouponsShowsTheEmptyPage() throws Exception {
        // Signing in as another user replaces the one setUp signed in, and this user has no
        // coupons.
        signIn("13800000003", "qwerty66");
        CouponActivity coupons = open("scheme://userinfo/coupon_activity");
        assertTrue(texts(coupons).contains("您还没有优惠券"));
    }
}

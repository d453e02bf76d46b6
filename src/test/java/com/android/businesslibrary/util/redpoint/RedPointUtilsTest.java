/*
 * Robolectric tests of RedPointUtils, which keeps red-point flags and counters in SPUtils. signIn
 * writes a LoginBean holding only a uid under "sp_login_object", which is enough for the per-user
 * counts. The tests check that coupon counts add up and clear, that nothing counts while signed
 * out, that pay and activity counts are kept apart, that article points are per uid and feed the
 * message red point, and that an empty uid is not stored.
 */
package com.android.businesslibrary.util.redpoint;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.bean.pushbean.ArticleRedPointBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RedPointUtilsTest {

    private static void signIn(String uid) {
        LoginBean user = new LoginBean();
        LoginBean.ObjBean obj = new LoginBean.ObjBean();
        obj.setUid(uid);
        user.setObj(obj);
        // Stores the login directly in preferences, with no token and no server call.
        SPUtils.putObject("sp_login_object", user);
    }

    @Test
    public void couponCountsAddUpAndClear() {
        signIn("1");
        RedPointUtils.addCouponPoint(3);
        RedPointUtils.addCouponPoint(2);
        // Counts accumulate, so 3 then 2 gives 5, and any coupon count lights the mine red point.
        assertEquals(5, RedPointUtils.getCouponRedPointNum());
        assertTrue(RedPointUtils.isHaveMineRedPoint());

        RedPointUtils.clearCouponPoint();
        assertEquals(0, RedPointUtils.getCouponRedPointNum());
    }

    @Test
    public void signedOutUserHasNoCouponCount() {
        RedPointUtils.addCouponPoint(4);
        // Without a signed-in user the added 4 is not counted.
        assertEquals(0, RedPointUtils.getCouponRedPointNum());
    }

    @Test
    public void payAndActivityCountsAreKeptPerUser() {
        signIn("2");
        RedPointUtils.addPayOrActivityNum(1, RedPointUtils.ACTIVITY);
        assertTrue(RedPointUtils.isHavePayOrActivityInfo(RedPointUtils.ACTIVITY));
        // ACTIVITY and PAYONLINE are separate counters, so raising one leaves the other off.
        assertFalse(RedPointUtils.isHavePayOrActivityInfo(RedPointUtils.PAYONLINE));

        RedPointUtils.deltePayOrActivityNum(1, RedPointUtils.ACTIVITY);
        // Subtracting the same 1 brings ACTIVITY back to zero and turns its point off.
        assertFalse(RedPointUtils.isHavePayOrActivityInfo(RedPointUtils.ACTIVITY));
    }

    @Test
    public void articlePointShowsOnMessagesUntilCleared() {
        signIn("u3");
        assertFalse(RedPointUtils.isHaveMessageRedPoint());
        RedPointUtils.setArticleRedPoint("u3", true);
        assertTrue(RedPointUtils.isHaveMessageRedPoint());
        // The article point belongs to uid "u3" alone, so another uid reads false.
        assertFalse(RedPointUtils.isHaveArticleRedPoint("someone-else"));

        RedPointUtils.setArticleRedPoint("u3", false);
        assertFalse(RedPointUtils.isHaveMessageRedPoint());
    }

    @Test
    public void emptyUidIsNotStored() {
        RedPointUtils.setServiceRedPoint("", true);
        // An empty uid writes nothing under the service-notification key, and the point reads
        // false.
        assertNull(SPUtils.getObject("SP_SERVICENOTIFICATION", ArticleRedPointBean.class, "tn_my_message"));
        assertFalse(RedPointUtils.isHaveServiceRedPoint(""));
    }
}

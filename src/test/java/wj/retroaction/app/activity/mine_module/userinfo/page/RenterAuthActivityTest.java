/*
 * Runs renter authentication for the user with phone 13800000003, whom the server rows show as
 * user 2. setUp reads and dismisses the first-visit dialog about renter services. fill drives the
 * form in the order it needs, and the tests check the identity screen, the stored login, and the
 * server rows of users 1 and 2.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RenterAuthActivityTest {

    private RenterAuthActivity auth;

    @Before
    public void setUp() throws Exception {
        reset();
        signIn("13800000003", "qwerty66");
        auth = open("scheme://userinfo/renter_auth_activity");
        assertTrue("what it gives shows on the first visit", texts(dialog().getWindow().getDecorView()).contains("租客专属服务"));
        dialog().dismiss();
    }

    private void fill(int idType, String idNumber, String code) {
        // Picks the document type by index straight through the popup's item callback, with no
        // popup view passed.
        auth.onPopItemClick(null, idType);
        type(auth, "zhengjian_num", idNumber);
        type(auth, "yuliu_number", "13800000003");
        // The code is requested before it is typed; in these tests the server accepts 1234.
        tap(auth, "btn_vcode");
        type(auth, "verification_code", code);
        tap(auth, "authentication");
    }

    @Test
    public void theRenterIsAuthenticatedAndSeesTheIdentity() {
        fill(0, "330102199202023456", "1234");
        IdentityInfonActivity identity = started(auth);
        // Masking keeps the first character of the name and the first two and last two digits of
        // the number, so 330102199202023456 becomes 33****56.
        assertEquals("李*", text(identity, "info_name"));
        assertEquals("33****56", text(identity, "info_idnum"));
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date()), text(identity, "info_time"));
        assertEquals(1, BaseApplication.getInstance().getApplicationComponent().getUserStorage().getIsCer());
        assertEquals(1, user("2").get("isCer"));
    }

    @Test
    public void wrongIdLengthOrCodeIsRefused() {
        fill(0, "3301021992", "1234");
        assertEquals("证件号格式有误", tip(auth));
        fill(0, "330102199202023456", "9999");
        assertEquals("验证码错误", tip(auth));
        assertEquals(0, ((Number) user("2").get("isCer")).intValue());
    }

    @Test
    public void anIdentityBoundElsewhereIsMovedAfterAsking() {
        // The type-1 document is already held by user 1, so a dialog shows that user's masked
        // phone. Pressing btn_1 moves the certification from user 1 to user 2.
        fill(1, "E12345678", "1234");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("138****0001"));
        dialog().findViewById(wj.retroaction.app.activity.mine_module.R.id.btn_1).performClick();
        settle();
        assertEquals(1, user("2").get("isCer"));
        assertEquals(0, user("1").get("isCer"));
    }
}

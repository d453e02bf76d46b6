/*
 * Tests the authentication guide and the document check it leads to on the older screens, using
 * OldServiceScreens to sign in, start screens and read them. The guide is opened with
 * key_enter_guide 1 or 2, and which buttons it shows depends on whether the stored login is
 * certified. Verification is submitted by calling its private submitID directly. The outcome is
 * read from the toast, the next started screen and the stored login.
 */
package wj.retroaction.app.activity.module.authguide;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.OldServiceScreens;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AuthGuideActivityTest {

    @Test
    public void theGuideExplainsTheFeatureAndForwardsItsCommandToVerification() {
        // User 2 with isCer 0 sees the feature description and the move-in button. The renter
        // button passes the same key_enter_guide value on to verification.
        OldServiceScreens.signInAs("2", "t2", 0);
        AuthGuideActivity guide = OldServiceScreens.start(AuthGuideActivity.class, new Intent().putExtra("key_enter_guide", 1));
        assertEquals(guide.getString(R.string.guide_fangzu), OldServiceScreens.text(guide, R.id.description));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.button_ruzhu).getVisibility());
        guide.findViewById(R.id.button_zuke).performClick();
        // started() takes the intent off the application's queue, so a second call would not
        // return it.
        Intent verify = OldServiceScreens.started();
        assertEquals(AuthenticationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(1, verify.getIntExtra("key_enter_guide", 0));
    }

    @Test
    public void aVerifiedRenterIsNotOfferedVerificationOrMovingIn() {
        // signIn() stores user 1 as certified, so with key 2 both buttons are hidden.
        OldServiceScreens.signIn();
        AuthGuideActivity guide = OldServiceScreens.start(AuthGuideActivity.class, new Intent().putExtra("key_enter_guide", 2));
        assertEquals(View.GONE, guide.findViewById(R.id.button_zuke).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.button_ruzhu).getVisibility());
    }

    /** The title bar's "提交" (called directly: the title bar the screen builds is not the one it shows). */
    private static void submit(AuthenticationActivity verify) throws Exception {
        // getDeclaredMethod finds the private method by its exact name with no parameters. If the
        // method is renamed it throws NoSuchMethodException, and an exception thrown inside the
        // method comes out wrapped in InvocationTargetException.
        java.lang.reflect.Method submit = AuthenticationActivity.class.getDeclaredMethod("submitID");
        submit.setAccessible(true);
        submit.invoke(verify);
    }

    @Test
    public void verificationChecksThePhoneAndTheDocumentsLength() throws Exception {
        OldServiceScreens.signInAs("2", "t2", 0);
        AuthenticationActivity verify = OldServiceScreens.start(AuthenticationActivity.class, new Intent().putExtra("key_enter_guide", 1));
        // The phone is checked first: empty, then the 10-digit 1380000000. Only with a valid phone
        // is the 19-digit ID refused.
        submit(verify);
        assertEquals("手机号不能为空", OldServiceScreens.toast());
        ((EditText) verify.findViewById(R.id.edittext_name)).setText("1380000000");
        submit(verify);
        assertEquals("请输入正确的手机号码", OldServiceScreens.toast());
        ((EditText) verify.findViewById(R.id.edittext_name)).setText("13800000003");
        ((android.widget.TextView) verify.findViewById(R.id.edittext_idcard_number)).setText("中国身份证");
        ((EditText) verify.findViewById(R.id.edittext_idcard)).setText("1101011990010112345");
        submit(verify);
        assertEquals("请输入正确的身份证号码", OldServiceScreens.toast());
    }

    private static AuthenticationActivity verify(String phone) throws Exception {
        // Fills in the given phone and an 18-digit ID of the Chinese ID type and submits. It then
        // settles so the server's answer has arrived before the caller reads the toast or the
        // started screen.
        AuthenticationActivity verify = OldServiceScreens.start(AuthenticationActivity.class, new Intent().putExtra("key_enter_guide", 1));
        ((EditText) verify.findViewById(R.id.edittext_name)).setText(phone);
        ((android.widget.TextView) verify.findViewById(R.id.edittext_idcard_number)).setText("中国身份证");
        ((EditText) verify.findViewById(R.id.edittext_idcard)).setText("110101199001011234");
        submit(verify);
        OldServiceScreens.settle();
        return verify;
    }

    @Test
    public void aTenantsDocumentVerifiesThemAndOpensTheFeature() throws Exception {
        OldServiceScreens.signInAs("1", "t1", 0);
        // User 1's phone matches a lease, so verification certifies the stored login, opens
        // Activity_Rent3 and finishes the form.
        AuthenticationActivity verify = verify("13800000001");
        assertEquals(Activity_Rent3.class.getName(), OldServiceScreens.started().getComponent().getClassName());
        assertEquals(1, SPUtils.getObject("sp_login_object", LoginBean.class).getObj().getIsCer());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void someoneWithoutALeaseIsNotVerified() throws Exception {
        OldServiceScreens.signInAs("2", "t2", 0);
        // User 2's phone has no lease, so the toast says so and the form stays open.
        AuthenticationActivity verify = verify("13800000003");
        assertEquals("未查询到您的租约信息", OldServiceScreens.toast());
        assertTrue(!verify.isFinishing());
    }
}

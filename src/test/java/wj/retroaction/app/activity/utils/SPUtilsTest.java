/*
 * Tests the app's older SPUtils, which reads and writes the signed-in user through the library's
 * SPUtils store under the sp_login_object key. uid and token are read from the stored LoginBean.
 * readObject gives back its contents as a LoginResponse, and saveObject writes changes back so the
 * library sees them.
 */
package wj.retroaction.app.activity.utils;

import com.android.baselibrary.userinfo.LoginBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.module.login.LoginResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The older screens read the signed-in user from the program's stored login. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Before
    public void signOut() {
        // Each test starts with no stored login.
        com.android.baselibrary.util.SPUtils.remove("sp_login_object");
    }

    private static void signIn(int isCer, int isRenter) {
        // Stores a login with uid 1, token t1 and the given isCer and isRenter flags, through the
        // library's store rather than the class under test.
        com.android.baselibrary.util.SPUtils.putObject("sp_login_object", new Gson().fromJson(
                "{\"code\":200,\"obj\":{\"uid\":\"1\",\"token\":\"t1\",\"isCer\":" + isCer + ",\"isRenter\":" + isRenter + "}}",
                LoginBean.class));
    }

    @Test
    public void signedOutMeansNoUidAndNoLogin() {
        // With no login stored, uid falls back to the given default and readObject returns null.
        assertEquals("", SPUtils.get(null, "uid", ""));
        assertNull(SPUtils.readObject(null, "sp_login_object"));
    }

    @Test
    public void theProgramsLoginIsTheOldScreensUser() {
        signIn(0, 1);
        assertEquals("1", SPUtils.get(null, "uid", ""));
        assertEquals("t1", SPUtils.get(null, "token", ""));
        LoginResponse login = (LoginResponse) SPUtils.readObject(null, "sp_login_object");
        assertEquals(0, login.getIsCer());
        assertEquals(1, login.getIsRenter());
    }

    @Test
    public void certifyingWritesTheFlagsBack() {
        signIn(0, 0);
        LoginResponse login = (LoginResponse) SPUtils.readObject(null, "sp_login_object");
        login.setIsCer(1);
        login.setIsRenter(1);
        // Writing back through the old API updates the object the library reads, so the flags show
        // up in the stored LoginBean.
        SPUtils.saveObject(null, "sp_login_object", login);
        LoginBean stored = com.android.baselibrary.util.SPUtils.getObject("sp_login_object", LoginBean.class);
        assertEquals(1, stored.getObj().getIsCer());
        assertEquals(1, stored.getObj().getIsRenter());
    }
}

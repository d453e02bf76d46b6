/*
 * Checks that UserStorage keeps a login beyond the instance that wrote it. A fresh instance built
 * on the same application reads back the uid, token, nickname and binding flags. After logout, new
 * instances and the live one alike report no user.
 */
package com.android.baselibrary;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.userinfo.LoginBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserStorageTest {

    /**
     * The binding flags arrive as "Y" and "N" strings and come back from the storage as booleans,
     * as the first test checks.
     */
    private static final String LOGIN = "{\"code\":200,\"obj\":{\"uid\":\"u7\",\"token\":\"t7\",\"isCer\":1,"
            + "\"userInfo\":{\"nickname\":\"小王\",\"wxIsBind\":\"Y\",\"qqIsBind\":\"N\"}}}";

    @Test
    public void storedUserSurvivesARestart() {
        new UserStorage(RuntimeEnvironment.getApplication()).login(new Gson().fromJson(LOGIN, LoginBean.class));

        // This second instance has nothing in memory, so every value it returns must come from
        // what the first instance stored.
        UserStorage afterRestart = new UserStorage(RuntimeEnvironment.getApplication());
        assertTrue(afterRestart.isLogin());
        assertEquals("u7", afterRestart.getUid());
        assertEquals("t7", afterRestart.getToken());
        assertEquals("小王", afterRestart.getNickName());
        assertTrue(afterRestart.isBindWeChat());
        assertFalse(afterRestart.isBindQQ());
    }

    @Test
    public void logoutForgetsTheUser() {
        UserStorage storage = BaseApplication.getInstance().getApplicationComponent().getUserStorage();
        storage.login(new Gson().fromJson(LOGIN, LoginBean.class));
        storage.logout();
        // A new instance is checked as well as the live one, so the logout is proven to reach the
        // stored data and not only memory.
        assertFalse(new UserStorage(RuntimeEnvironment.getApplication()).isLogin());
        assertEquals("", storage.getToken());
        // After logout the nickname falls back to the not-logged-in text instead of becoming
        // empty, while the token does become empty.
        assertEquals("未登录", storage.getNickName());
    }
}

/*
 * Robolectric tests of DBService's push-message storage, run under the library's BaseApplication.
 * Service notices are stored once per task id and listed only for the uid of the signed-in user
 * saved through SPUtils. Recommendation pushes are inserted, then updated in place through the
 * same bean, and the most recent one can be read back.
 */
package com.android.businesslibrary;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.bean.pushbean.PushRecommendContentBean;
import com.android.businesslibrary.bean.pushbean.ServiceNotificationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DBServiceTest {

    /**
     * Builds a service notice with fixed content, varied only by task id and owner uid.
     */
    private static ServiceNotificationBean notice(String taskId, String uid) {
        ServiceNotificationBean bean = new ServiceNotificationBean();
        bean.setTaskId(taskId);
        bean.setUid(uid);
        bean.setContent("保洁已完成");
        return bean;
    }

    @Test
    public void serviceNoticesAreKeptOncePerPushAndListedForTheSignedInUser() {
        LoginBean user = new LoginBean();
        LoginBean.ObjBean obj = new LoginBean.ObjBean();
        obj.setUid("u7");
        user.setObj(obj);
        // Saves a login with uid u7 in preferences; the listing below is expected to filter
        // notices by this uid.
        SPUtils.putObject("sp_login_object", user);
        DBService db = DBService.getInstance(RuntimeEnvironment.getApplication());

        assertTrue(db.insertPushServiceBean(notice("t1", "u7")));
        // A second insert with the same task id returns false, while a new task id for another uid
        // is accepted.
        assertFalse(db.insertPushServiceBean(notice("t1", "u7")));
        assertTrue(db.insertPushServiceBean(notice("t2", "other")));

        List<ServiceNotificationBean> mine = db.findAllPushServiceBean();
        // Only the u7 notice is listed, although two rows were stored.
        assertEquals(1, mine.size());
        assertEquals("保洁已完成", mine.get(0).getContent());
    }

    @Test
    public void readRecommendationIsUpdatedInPlace() {
        DBService db = DBService.getInstance(RuntimeEnvironment.getApplication());
        // Counting first keeps the check independent of rows already stored.
        int stored = db.findAllPushNewInfoBean().size();
        PushRecommendContentBean bean = new PushRecommendContentBean();
        bean.setTaskId("r1");
        bean.setTitle("新房源推荐");
        db.insertPushNewInfoBean(bean);

        bean.setIsread(1);
        // Updating the same bean after setting isread changes the stored row rather than adding
        // one: the count grows by one for the insert only, and the last row reads as read.
        db.updataPushNewInfoBean(bean);
        List<PushRecommendContentBean> all = db.findAllPushNewInfoBean();
        assertEquals(stored + 1, all.size());
        assertEquals(1, all.get(all.size() - 1).getIsread());
        assertEquals("新房源推荐", db.findRecentPushNewInfoBean().getTitle());
    }
}

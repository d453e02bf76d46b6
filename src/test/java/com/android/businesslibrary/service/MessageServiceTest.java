/*
 * Robolectric tests of MessageService's polling alarm. Each test starts the service with an
 * action, MessageService.ACTION_GET, UPDATE or CLOSE, and then reads the scheduled alarms and
 * whether the service stopped itself. A signed-in user gets an alarm about an hour ahead that
 * restarts the service with ACTION_GET. Closing, or starting with nobody signed in, leaves no
 * alarm and stops the service.
 */
package com.android.businesslibrary.service;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.userinfo.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private ServiceController<MessageService> start(String action) {
        // Creates the service and sends it one start command carrying the action, with flags 0 and
        // start id 1.
        return Robolectric.buildService(MessageService.class, new Intent(action)).create().startCommand(0, 1);
    }

    private void signIn() {
        LoginBean user = new LoginBean();
        LoginBean.ObjBean obj = new LoginBean.ObjBean();
        obj.setUid("1");
        obj.setToken("t1");
        user.setObj(obj);
        // Writes a login with uid "1" and token "t1" through UserStorage, which the service reads
        // to decide whether to poll.
        new UserStorage(app).login(user);
    }

    @Test
    public void aSignedInUserIsPolledAgainInAnHour() {
        signIn();
        long before = System.currentTimeMillis();
        start(MessageService.ACTION_GET);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        long hour = 60 * 60 * 1000L;
        // The trigger must fall within one minute after an hour from the start, so with before =
        // 1,000,000 it must lie in [4,600,000, 4,660,000).
        assertTrue(alarm.triggerAtTime >= before + hour && alarm.triggerAtTime < before + hour + 60000);
        // The alarm's PendingIntent restarts this same service with ACTION_GET, which keeps the
        // poll repeating.
        Intent next = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MessageService.class.getName(), next.getComponent().getClassName());
        assertEquals(MessageService.ACTION_GET, next.getAction());
    }

    @Test
    public void closingCancelsThePollAndStops() {
        signIn();
        start(MessageService.ACTION_UPDATE);
        // A second start on a new controller carries ACTION_CLOSE after ACTION_UPDATE, and it must
        // cancel whatever alarm the first start left.
        ServiceController<MessageService> closing = start(MessageService.ACTION_CLOSE);

        assertNull(alarms().getNextScheduledAlarm());
        assertTrue(shadowOf(closing.get()).isStoppedBySelf());
    }

    @Test
    public void aSignedOutUserIsNotPolled() {
        // No sign-in is done, so the service has no user to poll for.
        ServiceController<MessageService> service = start(MessageService.ACTION_GET);

        assertNull(alarms().getNextScheduledAlarm());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}

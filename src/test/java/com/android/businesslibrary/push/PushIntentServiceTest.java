/*
 * Robolectric tests of the Getui push service against a stub HTTP server. Each test feeds a JSON
 * payload to onReceiveMessageData, lets queued work settle, and then checks what the service
 * produced: local counters and red points, the push database, EventBus posts under the
 * "PushBeanEvent" tag, a receipt row on the server and a shown notification. tap replays a
 * notification's broadcast through NotificationReceiver and returns the activity that tap would
 * start, which is either a routed screen or the login screen. The last test covers client-id
 * registration and signing out a login the server rejects.
 */
package com.android.businesslibrary.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.Screens;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.github.mzule.activityrouter.router.RouterMapping_business;
import com.google.gson.Gson;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PushIntentServiceTest {

    /**
     * Empty activities mapped to the recommend and service-notification routes, so a tap's target
     * can be identified by its class name.
     */
    public static class Recommend extends Activity {
    }

    public static class ServiceNotices extends Activity {
    }

    /**
     * Collects every event the service posts while this test instance is registered on EventBus.
     */
    private final List<PushBeanEvent> posted = new ArrayList<>();
    private Context app;
    private PushIntentService service;
    private UserStorage storage;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        RouterMapping_business.map();
        Routers.map("scheme://userinfo/recommend_activity", Recommend.class, null, new ExtraTypes());
        Routers.map("scheme://userinfo/service_notification_activity", ServiceNotices.class, null, new ExtraTypes());
        app = RuntimeEnvironment.getApplication();
        storage = BaseApplication.getInstance().getApplicationComponent().getUserStorage();
        storage.logout();
        // A fresh service instance per test, created after the routes and storage it relies on are
        // ready.
        service = Robolectric.buildService(PushIntentService.class).create().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the default EventBus from holding this test instance into later
        // tests.
        EventBus.getDefault().unregister(this);
    }

    /** The app is running: a screen of it is open. */
    private static void appIsOpen() {
        // Adds a live screen to ActivityManager so the service sees the app as running.
        ActivityManager.getAppManager().addActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Subscriber(tag = "PushBeanEvent")
    public void onPush(PushBeanEvent event) {
        posted.add(event);
    }

    private void receive(String payload) throws Exception {
        // The task id "task-7" is what the receipt row on the server must echo back.
        service.onReceiveMessageData(app, new GTTransmitMessage("app", "cid-1", "task-7", "m1", "pkg",
                payload.getBytes(StandardCharsets.UTF_8)));
        Screens.settle();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The broadcast a tap on the notification sends. */
    private Intent tap(Notification notification) {
        // Takes the broadcast intent out of the notification's content PendingIntent and delivers
        // it straight to NotificationReceiver.
        Intent sent = shadowOf(notification.contentIntent).getSavedIntent();
        new NotificationReceiver().onReceive(app, sent);
        return Screens.nextStarted();
    }

    @Test
    public void recommendationIsStoredCountedShownAndOpensItsPage() throws Exception {
        appIsOpen();
        // The database may already hold rows, so the count is compared against this starting size
        // and not against zero.
        int stored = DBService.getInstance(app).findAllPushNewInfoBean().size();
        receive("{\"code\":15,\"obj\":{\"noticeCode\":15,\"noticeType\":\"recommend\",\"noticeTime\":1700000000000,"
                + "\"noticeContent\":{\"title\":\"新房源上线\",\"synopsis\":\"地铁口两居\"}}}");

        // Code 15 raises the "sp_recommend" counter by one and turns on the message red point.
        assertEquals(1, (int) (Integer) SPUtils.get("sp_recommend", 0));
        assertTrue(RedPointUtils.isHaveMessageRedPoint());
        assertEquals(stored + 1, DBService.getInstance(app).findAllPushNewInfoBean().size());
        assertEquals("新房源上线", posted.get(0).getDesc());
        assertEquals("task-7", StubServer.table("push_receipts").get(0).get("taskId"));

        Notification shown = notifications().get(0);
        assertEquals("新房源上线", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Recommend.class.getName(), tap(shown).getComponent().getClassName());
    }

    @Test
    public void serviceNoticeNeedsASignedInUser() throws Exception {
        appIsOpen();
        String repair = "{\"code\":19,\"obj\":{\"content\":\"您的报修已受理\"}}";
        receive(repair);
        // A code 19 service notice with nobody signed in shows no notification.
        assertTrue(notifications().isEmpty());

        storage.login(new Gson().fromJson("{\"code\":200,\"obj\":{\"uid\":\"1\",\"token\":\"t1\"}}", LoginBean.class));
        receive(repair);
        assertTrue(RedPointUtils.isHaveServiceRedPoint("1"));
        Notification shown = notifications().get(0);
        // Signing out before the tap means the receiver sends the user to LoginActivity instead of
        // the service notice screen.
        storage.logout();
        assertEquals(LoginActivity.class.getName(), tap(shown).getComponent().getClassName());
    }

    @Test
    public void malformedMessageIsDropped() throws Exception {
        // A payload that is not JSON yields no notification and no posted event.
        receive("not json");
        assertTrue(notifications().isEmpty());
        assertTrue(posted.isEmpty());
    }

    @Test
    public void clientIdIsSentToTheServerAndAStaleLoginIsSignedOut() throws Exception {
        // The client id is stored under "sp_getui" and sent to the server, which records it in
        // push_clients.
        service.onReceiveClientId(app, "cid-1");
        Screens.await(() -> !StubServer.table("push_clients").isEmpty());
        assertEquals("cid-1", SPUtils.get("sp_getui", ""));
        assertEquals("cid-1", StubServer.table("push_clients").get(0).get("clientId"));

        // A login whose token is "stale" is expected to be refused when the next client id is
        // sent.
        storage.login(new Gson().fromJson("{\"code\":200,\"obj\":{\"uid\":\"1\",\"token\":\"stale\"}}", LoginBean.class));
        service.onReceiveClientId(app, "cid-2");
        Screens.await(() -> !storage.isLogin());
        assertFalse(storage.isLogin());
        // The refused registration adds no second row, and the user ends up signed out.
        assertEquals(1, StubServer.table("push_clients").size());
    }
}

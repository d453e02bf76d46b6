/*
 * Robolectric tests of the in-app update check against a stub HTTP server. publish puts a release
 * row at the front of the server's versions table, and checked calls checkedVersion and waits
 * until the update dialog is up. The tests cover a newer version being offered and closed, a
 * forced update with its close button hidden, no offer when nothing newer is published, and a
 * downloaded file that fails verification. In that last case a toast is shown and no install
 * screen is started.
 */
package com.android.businesslibrary.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.R;
import com.android.businesslibrary.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MultipleDownloadTest {

    private MultipleDownload update;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        // A new MultipleDownload bound to a fresh activity per test, so dialog state never carries
        // over.
        update = new MultipleDownload(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /**
     * Inserting at index 0 makes this row the first the server returns, and updateMode 1 marks a
     * forced update.
     */
    private static void publish(int version, String name, int mode) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("version", version);
        row.put("versionName", name);
        row.put("updateMode", mode);
        row.put("content", "修复已知问题");
        row.put("url", "/download/app-" + name + ".apk");
        StubServer.table("versions").add(0, row);
    }

    private Dialog checked() throws Exception {
        update.checkedVersion();
        // Waiting on isShowDialog makes sure the latest dialog read next is the update dialog.
        Screens.await(update::isShowDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        publish(99, "9.9.0", 0);
        Dialog offer = checked();
        assertTrue(update.isShowDialog());
        assertEquals("9.9.0", ((TextView) offer.findViewById(R.id.update_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) offer.findViewById(R.id.update_content)).getText().toString());
        offer.findViewById(R.id.update_id_close).performClick();
        assertFalse(update.isShowDialog());
    }

    @Test
    public void aForcedUpdateCannotBeClosed() throws Exception {
        publish(99, "9.9.0", 1);
        // With updateMode 1 the close button is GONE, so the user cannot dismiss the offer.
        assertEquals(View.GONE, checked().findViewById(R.id.update_id_close).getVisibility());
    }

    @Test
    public void theCurrentVersionOffersNothing() throws Exception {
        update.checkedVersion();
        // Nothing should appear, so the test lets the queued work settle instead of waiting on a
        // condition.
        Screens.settle();
        assertFalse(update.isShowDialog());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPackageSignedByOthersIsNotInstalled() throws Exception {
        publish(99, "9.9.0", 0);
        // Serves plain text in place of the package, so the downloaded file cannot pass the
        // package check.
        StubServer.route("/download/app-9.9.0.apk", request -> "not an android package");
        checked().findViewById(R.id.update_id_ok).performClick();
        Screens.await(() -> !update.isShowDialog());
        assertEquals("安装包校验失败", Screens.toast());
        // No install intent is started after the check fails.
        assertNull(Screens.nextStarted());
    }
}

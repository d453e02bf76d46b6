/*
 * Checks the main screen's update flow against the stub server's versions table: which published
 * entry is offered, whether its notice can be closed, and what becomes of the downloaded package.
 * A download runs only with storage permission and is compared with the app's own signature. It
 * then either goes to the installer through a content URI or is deleted with a toast. The server
 * starts once per class; its tables, dialogs and FileProvider folders are reset before each test.
 */
package wj.retroaction.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Every test starts from an empty versions table and no remembered dialogs, so notice()
        // only sees what this test's activity shows.
        StubServer.reset();
        StubServer.table("versions").clear();
        ShadowDialog.reset();
        ShellHost.forgetFileProviderRoots();
    }

    /** Lists a published version (after those listed so far), its package at /download/app-<name>.apk. */
    private static void publish(int version, String name, int mode) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("version", version);
        row.put("versionName", name);
        row.put("updateMode", mode);
        row.put("content", "新版本" + name);
        row.put("url", "/download/app-" + name + ".apk");
        StubServer.table("versions").add(row);
    }

    /** Opens the activity and gives the update notice it shows once the check answers, or null. */
    private static Dialog notice() throws Exception {
        // Waits up to about 5 seconds for a dialog that has the update title; when nothing is
        // offered the wait runs out and the method returns null instead of failing, which is how
        // the no-notice case is tested.
        ShellHost.await(() -> false == (ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().findViewById(R.id.update_title) == null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(R.id.update_title) != null ? dialog : null;
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Where the activity keeps a downloaded package: external storage when mounted, else its files. */
    private static File downloaded(String name, int version) {
        File folder = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : RuntimeEnvironment.getApplication().getFilesDir();
        // Version name and code are joined with nothing between them: name 3.30.0 and version 80
        // give sampleapp3.30.080.apk.
        return new File(folder, "sampleapp" + name + version + ".apk");
    }

    /** Whether the activity asked to open the installer. */
    private static boolean installerOpened(MainActivity activity) {
        // Takes started intents off the queue until one views data or the queue is empty, so later
        // reads do not see the ones consumed here.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aForcedNewerVersionIsDownloadedAndAPackageSignedByOthersIsNotInstalled() throws Exception {
        publish(80, "3.30.0", 0);
        publish(78, "3.21.0", 1);
        MainActivity activity = open();
        Dialog notice = notice();
        assertEquals("3.30.0", ((TextView) notice.findViewById(R.id.update_title)).getText().toString());
        assertEquals("新版本3.30.0", ((TextView) notice.findViewById(R.id.update_content)).getText().toString());
        // the second entry is newer than this app, so its forced mode applies to the first
        assertEquals(View.GONE, notice.findViewById(R.id.update_id_close).getVisibility());

        notice.findViewById(R.id.update_id_ok).performClick();
        // Without storage permission, the OK button makes the activity ask for it, with the
        // activity's own request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(activity.getRequestCode(), asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The test grants the permissions and then delivers the result to the activity itself,
        // which starts the download.
        activity.onRequestPermissionsResult(asked.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // No archive info is registered for the download path here, unlike the next test, so the
        // signature check fails and the package is refused.
        ShellHost.await(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        assertFalse(downloaded("3.30.0", 80).exists());
        assertFalse(installerOpened(activity));
    }

    @Test
    public void aPackageSignedLikeThisAppGoesToTheInstaller() throws Exception {
        publish(80, "3.30.0", 0);
        // Granted before opening, so the OK button goes straight to the download without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = open();
        Signature ours = new Signature("0a0b0c");
        // The installed app and the archive at the download path get the same signature, so the
        // check finds them equal; the archive info is keyed by the exact path downloaded()
        // computes.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[]{ours};
        PackageInfo archive = new PackageInfo();
        archive.packageName = activity.getPackageName();
        archive.signatures = new Signature[]{ours};
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(downloaded("3.30.0", 80).getAbsolutePath(), archive);

        Dialog notice = notice();
        // With update mode 0 and no newer second entry, the notice can be closed.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.update_id_close).getVisibility());
        notice.findViewById(R.id.update_id_ok).performClick();

        ShellHost.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(downloaded("3.30.0", 80).exists());
    }

    @Test
    public void onlyANewerEntryIsOfferedAndAnOlderSecondEntryLeavesTheModeAlone() throws Exception {
        publish(76, "3.19.0", 1);
        open();
        assertNull(notice());

        StubServer.table("versions").clear();
        publish(79, "3.22.0", 0);
        publish(77, "3.20.2", 1);
        open();
        // 79 is offered; the second entry, 77, is not newer than the app, so its forced mode does
        // not apply and close stays visible.
        assertEquals(View.VISIBLE, notice().findViewById(R.id.update_id_close).getVisibility());

        StubServer.table("versions").clear();
        publish(70, "3.13.0", 1);
        publish(81, "3.31.0", 0);
        publish(79, "3.22.0", 1);
        open();
        // The 81 entry is offered even though it is listed second, after an older 70.
        assertEquals("3.31.0", ((TextView) notice().findViewById(R.id.update_title)).getText().toString());
    }

    @Test
    public void aPackageTheServerDoesNotHaveEndsTheDownload() throws Exception {
        publish(80, "9.9.9", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        open();
        notice().findViewById(R.id.update_id_ok).performClick();
        ShellHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Checks DownLoadModule's React methods through ShellHost, with FirstLoadActivity as the host and
 * StubServer supplying the files. showDownloadDialog needs the storage permission first. It then
 * shows a dialog that downloads the APK named in the version map, shows progress, and opens the
 * installer only when the archive's signature matches the app's own. A version the server cannot
 * supply ends with a toast and a closed dialog. The last test covers the one-time push-data read
 * and the crash reporter's user id.
 */
package wj.retroaction.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StubServer;
import wj.retroaction.app.activity.app.splash.FirstLoadActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownLoadModuleTest {
    private FirstLoadActivity activity;
    private DownLoadModule tools;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        activity = ShellHost.open();
        tools = ShellHost.module(DownLoadModule.class);
    }

    /** What the JS passes: a version entry of the update check's list. */
    private static JavaOnlyMap version(String name, int version, int mode) {
        JavaOnlyMap map = new JavaOnlyMap();
        map.putString("versionName", name);
        map.putInt("version", version);
        map.putInt("updateMode", mode);
        map.putString("url", StubServer.url() + "download/app-" + name + ".apk");
        return map;
    }

    @Test
    public void theDownloadAsksForStorageShowsItsProgressAndOpensTheInstaller() throws Exception {
        // The installed app and the archive are given the same signature, the condition under
        // which the installer is launched; the next test leaves these unset and gets "安装包无效"
        // instead.
        Signature ours = new Signature("0a0b0c");
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[]{ours};
        PackageInfo archive = new PackageInfo();
        archive.packageName = activity.getPackageName();
        archive.signatures = new Signature[]{ours};
        // The archive path follows the name the module saves to, "appupdate" + versionName +
        // version, so "3.30.0" and 80 give appupdate3.30.080.apk in the files directory.
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(new File(activity.getFilesDir(), "appupdate3.30.080.apk").getAbsolutePath(), archive);
        ShellHost.call(tools, "showDownloadDialog", version("3.30.0", 80, 0));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Here the permission is missing at the call, so the dialog appears only after this result
        // arrives; the other tests grant it first and the dialog shows at once.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本下载3.30.0", ((TextView) dialog.findViewById(R.id.qingshaohou)).getText().toString());
        // updateMode 0 leaves the cancel button visible, while mode 1 in the forced-update test
        // hides it.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        // The install button becomes visible when the download completes, and at that point the
        // progress text reads "100 %".
        ShellHost.await(() -> dialog.findViewById(R.id.install).getVisibility() == View.VISIBLE);
        assertEquals("100 %", ((TextView) dialog.findViewById(R.id.persent)).getText().toString());
        File apk = new File(activity.getFilesDir(), "appupdate3.30.080.apk");
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer receives a content URI whose authority is the package name plus
        // ".provider".
        assertEquals(activity.getPackageName() + ".provider", install.getData().getAuthority());
    }

    @Test
    public void aPackageSignedByOthersIsNotInstalled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShellHost.call(tools, "showDownloadDialog", version("3.30.0", 80, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShellHost.await(() -> !dialog.isShowing());
        assertEquals("安装包无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aForcedUpdateCannotBeCancelledAndAMissingPackageEndsTheDialog() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShellHost.call(tools, "showDownloadDialog", version("9.9.9", 99, 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        ShellHost.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePushDataIsReadOnceAndTheCrashReportsNameTheUser() throws Exception {
        // getPushData hands out the stored value once: the first read returns errCode 0 with the
        // JSON unchanged, and the next finds nothing and returns -1 with a message.
        MainApplication.setPushData("{\"code\":18}");
        CallbackImpl first = new CallbackImpl();
        ShellHost.call(tools, "getPushData", first);
        // getPushData answers synchronously, so the callback's calls are read straight away
        // without ShellHost.answer.
        ReadableMap data = (ReadableMap) first.getCalls().get(0)[0];
        assertEquals(0, data.getInt("errCode"));
        assertEquals("{\"code\":18}", data.getString("pushData"));

        CallbackImpl second = new CallbackImpl();
        ShellHost.call(tools, "getPushData", second);
        ReadableMap none = (ReadableMap) second.getCalls().get(0)[0];
        assertEquals(-1, none.getInt("errCode"));
        assertEquals("没有数据", none.getString("msg"));

        JavaOnlyMap info = new JavaOnlyMap();
        info.putString("info", "uid-1001");
        ShellHost.call(tools, "setBuglyUserInfo", info);
        assertEquals("uid-1001", CrashReport.getUserId());
        // A map without "info" leaves the earlier user id in place instead of clearing it.
        ShellHost.call(tools, "setBuglyUserInfo", new JavaOnlyMap());
        assertEquals("uid-1001", CrashReport.getUserId());
    }
}

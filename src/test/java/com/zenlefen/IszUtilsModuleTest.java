/*
 * Tests the utilities module over the React bridge: measuring and clearing the cache, encoding
 * text, analytics set-up, the channel lookup, notification status, and saving a downloaded
 * picture. StubServer is started once for the class and reset before each test, and each test gets
 * a newly opened FirstLoadActivity and the module from ShellHost. The called helper adds a
 * callback after the given arguments and returns the first thing passed to it. It therefore fits
 * every method whose last parameter is a callback answered with a map.
 */
package com.zenlefen;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import server.StubServer;
import wj.retroaction.app.activity.ShellHost;
import wj.retroaction.app.activity.app.splash.FirstLoadActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IszUtilsModuleTest {
    private FirstLoadActivity activity;
    private IszUtilsModule utils;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        activity = ShellHost.open();
        utils = ShellHost.module(IszUtilsModule.class);
    }

    private ReadableMap called(String method, Object... args) throws Exception {
        CallbackImpl callback = new CallbackImpl();
        // The copy is one slot longer and leaves a null at the end for the callback, so
        // called("encode", text) invokes encode with [text, callback].
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = callback;
        ShellHost.call(utils, method, all);
        return (ReadableMap) ShellHost.answer(callback)[0];
    }

    @Test
    public void theCacheIsMeasuredAndCleared() throws Exception {
        // Writes 1000 zero bytes into the cache directory; the sizes checked below expect exactly
        // this one file.
        FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "page.html"));
        out.write(new byte[1000]);
        out.close();
        // getConstants gives the size as a long, while the getCacheSize callback gives it as a
        // double, 1000.0.
        Map<String, Object> constants = utils.getConstants();
        assertEquals(1000L, constants.get("cacheSize"));
        assertEquals(36, ((String) constants.get("clientId")).length());
        assertEquals(1000.0, called("getCacheSize").getDouble("cacheSize"), 0);

        assertEquals("清除缓存成功", called("deleteCache").getString("msg"));
        // After deleteCache the cache directory still exists but lists no files.
        assertEquals(0, activity.getCacheDir().list().length);
    }

    @Test
    public void textIsEncodedWithTheSharedKey() throws Exception {
        // Eleven input characters fill one 16-byte AES block after PKCS5 padding, so the hex
        // answer is 16 × 2 = 32 characters.
        String hex = called("encode", "13800000000").getString("encode");
        assertEquals(32, hex.length());
        // The key is the key text's UTF-8 bytes, zero-padded or cut to 32 bytes by Arrays.copyOf,
        // and the IV is 16 zero bytes. Decrypting the answer back to the input shows that encode
        // builds its key and IV the same way.
        byte[] key = Arrays.copyOf("AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 32);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        byte[] bytes = new byte[16];
        // Turns each pair of hex digits back into one byte; only 16 bytes are read, the one block
        // the length check allows.
        for (int i = 0; i < 16; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        assertEquals("13800000000", new String(cipher.doFinal(bytes), StandardCharsets.UTF_8));
    }

    @Test
    public void analyticsNeedTheirKeyAndAnUnsetChannelIsSaidSo() throws Exception {
        // The two maps differ only in key, so key alone decides between errCode -1 and the success
        // message.
        JavaOnlyMap noKey = new JavaOnlyMap();
        noKey.putString("phone", "13800000000");
        assertEquals(-1, called("initTalkingData", noKey).getInt("errCode"));
        JavaOnlyMap withKey = new JavaOnlyMap();
        withKey.putString("key", "TD-KEY");
        withKey.putString("phone", "13800000000");
        assertEquals("初始化成功", called("initTalkingData", withKey).getString("msg"));

        CallbackImpl channel = new CallbackImpl();
        // getChannel answers with a plain string rather than a map, so the called helper, which
        // casts to ReadableMap, cannot be used here.
        ShellHost.call(utils, "getChannel", "NO_SUCH_CHANNEL_KEY", channel);
        assertEquals("NotSetChannel", channel.getCalls().get(0)[0]);
        assertTrue(called("notificationStatus").getBoolean("isOpen"));
    }

    @Test
    public void aPictureIsSavedToTheGalleryOnceStorageIsAllowed() throws Exception {
        String url = StubServer.url() + "pictures/share-house.jpg";
        CallbackImpl refused = new CallbackImpl();
        // The first download runs without storage permission, so the module asks for it, and the
        // callback waits for the answer.
        ShellHost.call(utils, "downloadImage", url, refused);
        // The request code and names are taken from the recorded request, so the denial below
        // answers that exact request.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请允许存储权限", ((ReadableMap) refused.getCalls().get(0)[0]).getString("msg"));

        // With both storage permissions granted, the download goes ahead and the callback reports
        // errCode 0.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(0, called("downloadImage", url).getInt("errCode"));
        // The file keeps the URL's last path segment as its name in the public DCIM directory, and
        // its bytes must equal the text expected for that path.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "share-house.jpg");
        assertEquals("picture bytes of a shared house", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}

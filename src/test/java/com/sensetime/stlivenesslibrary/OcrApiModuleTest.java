/*
 * Robolectric tests of the React Native OCR module's liveness check. ShellHost opens the host
 * activity and hands back the module, and each test calls openLiveness with a complexity, a sign
 * id and a motion list. With permissions granted the module answers errCode 0 and starts
 * LivenessActivity with those options. The result of that activity comes back as an "OCR_RES"
 * event, with errCode -1 for a cancel and errCode 0 with sign_id and frames for a pass. A denied
 * camera permission is answered through the callback, and an unknown complexity is sent as "easy".
 */
package com.sensetime.stlivenesslibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import wj.retroaction.app.activity.ShellHost;
import wj.retroaction.app.activity.app.splash.FirstLoadActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OcrApiModuleTest {
    private FirstLoadActivity activity;
    private OcrApiModule ocr;

    @Before
    public void setUp() {
        activity = ShellHost.open();
        ocr = ShellHost.module(OcrApiModule.class);
    }

    /**
     * Builds the argument map openLiveness reads: complexity, signId and motionArray.
     */
    private static JavaOnlyMap check(String complexity) {
        JavaOnlyMap args = new JavaOnlyMap();
        args.putString("complexity", complexity);
        args.putString("signId", "SIGN-7");
        args.putArray("motionArray", JavaOnlyArray.of("BLINK", "NOD"));
        return args;
    }

    @Test
    public void theLivenessCheckOpensWithItsOptionsAndACancelComesBackAsAnEvent() throws Exception {
        // Granting camera and storage permissions first lets openLiveness start the check without
        // asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CallbackImpl opened = new CallbackImpl();
        ShellHost.call(ocr, "openLiveness", check("hell"), opened);
        assertEquals(0, ((ReadableMap) ShellHost.answer(opened)[0]).getInt("errCode"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivenessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hell", started.getStringExtra("complexity"));
        assertEquals("SIGN-7", started.getStringExtra("sign_id"));
        // Each motion is written followed by a space, so ["BLINK", "NOD"] becomes "BLINK NOD ".
        assertEquals("BLINK NOD ", started.getStringExtra("com.sensetime.liveness.motionSequence"));

        // A cancelled result is reported as an event and not through the callback, which was
        // already used.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        ReadableMap cancelled = (ReadableMap) ShellHost.lastEvent("OCR_RES");
        assertEquals(-1, cancelled.getInt("errCode"));
        assertEquals("活体检测被取消!", cancelled.getString("msg"));

        LivenessBean bean = new LivenessBean();
        bean.setSign_id("SIGN-7");
        MotionBean blink = new MotionBean();
        blink.setMotion("BLINK");
        blink.setImageBytes("aW1n");
        // A result with a single BLINK frame, so the event's cvFinanceFrame array should hold one
        // entry with that motion.
        bean.setMotionBean(new ArrayList<>(java.util.Collections.singletonList(blink)));
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("obj", bean));
        ReadableMap passed = (ReadableMap) ShellHost.lastEvent("OCR_RES");
        assertEquals(0, passed.getInt("errCode"));
        assertEquals("SIGN-7", passed.getString("sign_id"));
        ReadableArray frames = passed.getArray("cvFinanceFrame");
        assertEquals("BLINK", frames.getMap(0).getString("motion"));
    }

    @Test
    public void anUnknownComplexityIsEasyAndARefusedCameraIsReported() throws Exception {
        CallbackImpl refused = new CallbackImpl();
        ShellHost.call(ocr, "openLiveness", check("extreme"), refused);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Camera denied while storage is granted still counts as a refusal, answered through the
        // callback with this message.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("请允许获取摄像头及存储权限", ((ReadableMap) refused.getCalls().get(0)[0]).getString("msg"));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShellHost.call(ocr, "openLiveness", check("extreme"), new CallbackImpl());
        // "extreme" is not a known complexity, so the started intent carries "easy".
        assertEquals("easy", shadowOf(activity).getNextStartedActivity().getStringExtra("complexity"));
    }
}

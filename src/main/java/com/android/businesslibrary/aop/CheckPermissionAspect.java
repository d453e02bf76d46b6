package com.android.businesslibrary.aop;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.R;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Runs a method marked @Permission only once its permissions are granted: at once when they
 * already are, else after the user grants them (the screen forwards onRequestPermissionsResult to
 * MPermissionUtils). When they are refused the method does not run and a tip says so. The screen
 * is the woven object (an Activity or a support Fragment).
 */
@Aspect
public class CheckPermissionAspect {

    /**
     * There is one instance for the whole process.
     */
    private static final CheckPermissionAspect ajc$perSingletonInstance = new CheckPermissionAspect();

    /**
     * Woven call sites reach the aspect through this method.
     */
    public static CheckPermissionAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    @Around("execution(@com.example.aop.annotation.Permission * *(..)) && @annotation(permission)")
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, Permission permission) throws Throwable {
        // This is null for a static method, so such a method runs without a check.
        Object target = joinPoint.getThis();
        Activity activity = null;
        if (target instanceof Activity) {
            activity = (Activity) target;
        } else if (target instanceof Fragment) {
            // A Fragment that is not attached gives null here, and its method then runs unchecked.
            activity = ((Fragment) target).getActivity();
        }
        // With no screen to ask from, the method runs at once and nothing is requested.
        if (activity == null || permission == null) {
            joinPoint.proceed();
            return;
        }
        // The denied callback keeps this to read the tip text.
        final Context context = activity;
        // This call can return before the method runs. The method may run later inside the
        // listener, so the caller never sees its result.
        MPermissionUtils.requestPermissionsResult(activity, MPermissionUtils.REQUEST_CODE_ASPECT, permission.value(),
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        try {
                            joinPoint.proceed();
                        } catch (Throwable throwable) {
                            // proceed() may throw any Throwable, which the listener cannot
                            // declare, so it is passed on through rethrow.
                            throw MPermissionUtils.<RuntimeException>rethrow(throwable);
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        // When permission is refused, the method is not run at all.
                        ToastUtil.showToast(context.getString(R.string.permission_denied_tip), R.mipmap.icon_warning);
                    }
                });
    }
}

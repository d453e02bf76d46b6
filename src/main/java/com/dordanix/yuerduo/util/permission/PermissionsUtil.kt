/*
 * Checks whether every permission in the list can be used, returning true on versions below
 * Android M without any check. On M and later, each permission must pass its app-op check and be
 * granted at runtime, and the first one that fails returns false.
 */
package com.dordanix.yuerduo.util.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.AppOpsManagerCompat
import android.support.v4.content.ContextCompat

object PermissionsUtil {
    fun hasPermission(context: Context, permissions: List<String>): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        for (permission in permissions) {
            // A permission with no app op skips the app-op check; both the app-op result and the
            // runtime grant must pass.
            val op = AppOpsManagerCompat.permissionToOp(permission)
            val result = if (op != null) AppOpsManagerCompat.noteProxyOp(context, op, context.packageName) else AppOpsManagerCompat.MODE_ALLOWED
            // Only MODE_IGNORED fails here; other app-op modes fall through to the runtime grant
            // check.
            if (result == AppOpsManagerCompat.MODE_IGNORED) {
                return false
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        // An empty list also reaches this line, so it yields true.
        return true
    }
}

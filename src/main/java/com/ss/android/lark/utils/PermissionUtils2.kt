/*
 * Runs a one-off runtime permission request. A permission that is already granted answers true at
 * once. Otherwise a launcher is registered on the activity's result registry, launched, and
 * unregistered in its own callback.
 */
package com.ss.android.lark.utils

import android.app.Activity
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import permissions.PermissionChecker
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the user for one runtime permission and tells the callback whether it was granted. When
 * the system would show a rationale, [requestPermission]'s rationale text is shown first; a denial
 * shows the denied text.
 */
object PermissionUtils2 {
    fun interface PermissionCallback {
        fun onPermissionResult(isGranted: Boolean)
    }

    /**
     * Gives each registration its own key, so overlapping requests do not replace each other in
     * the registry.
     */
    private val nextKey = AtomicInteger()

    @JvmStatic
    fun requestPermission(
        activity: Activity?,
        callback: PermissionCallback,
        permission: String,
        deniedTextRes: Int,
        rationaleTextRes: Int,
    ) {
        if (PermissionChecker.hasPermission(activity, permission)) {
            callback.onPermissionResult(true)
            return
        }
        // Results come back only through an activity result registry.
        if (activity !is ComponentActivity) {
            // A null activity that gets this far also ends here with false.
            callback.onPermissionResult(false)
            return
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(activity, rationaleTextRes, Toast.LENGTH_LONG).show()
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        // Registered without a lifecycle owner, so nothing removes it automatically; the callback
        // does so itself. launcher is already assigned by the time the result arrives.
        launcher = activity.activityResultRegistry.register(
            "permission_utils2_" + nextKey.incrementAndGet(),
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            launcher?.unregister()
            if (!granted) {
                // The denied toast comes before the callback.
                Toast.makeText(activity, deniedTextRes, Toast.LENGTH_LONG).show()
            }
            callback.onPermissionResult(granted)
        }
        launcher.launch(permission)
    }
}

/*
 * Requests runtime permissions by registering a one-shot launcher on the activity's result
 * registry under a fresh key, launching it, and unregistering it inside its own result callback.
 * Each callback gets the full requested list split into granted and refused, plus whether a
 * rationale should be shown. A second path sends the user to the app's settings page and, on
 * return, rechecks every permission the manifest declares. Both paths share requestCount, so no
 * two registrations use the same key.
 */
package com.valreria.platform.service

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valreria.common.apphost.AppHost
import com.valreria.platform.api.PermissionHelper
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permission requests of the flow pages. Permissions already granted answer at once; the
 * others are asked for through the activity's result registry, and the callback gets both lists.
 */
object PermissionServiceProxy {
    /**
     * Incremented on every registration in both methods, so keys run like permission_request_1,
     * then permission_settings_2, and never repeat.
     */
    private val requestCount = AtomicInteger()

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for [permissions] from the activity of [fragment], or [activity]. Without either, the
     * permissions not yet granted are reported as refused.
     */
    fun permissionFromFragment(
        fragment: Fragment?,
        activity: FragmentActivity?,
        permissions: List<String>,
        extra: JSONObject?,
        callback: PermissionHelper.PermissionCallback,
    ) {
        // An explicit activity takes precedence over the fragment's. A fragment that is not
        // attached yields null here.
        val host = activity ?: fragment?.activity
        // Without a host the grant check still needs a context, so it falls back to the
        // application.
        val context: Context = host ?: AppHost.getApplication()
        val notGranted = permissions.filterNot { isGranted(context, it) }
        // Answers at once when nothing is missing, or when there is no activity to show the
        // dialog. For example, [CAMERA, RECORD_AUDIO] with only CAMERA granted and no host gives
        // false, [CAMERA], [RECORD_AUDIO], with no rationale.
        if (notGranted.isEmpty() || host == null) {
            callback.onResult(notGranted.isEmpty(), permissions - notGranted.toSet(), notGranted, false)
            return
        }
        // Declared before assignment so the result lambda can unregister its own launcher. The
        // lambda only runs after launch, by which time launcher is set.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering without a lifecycle owner keeps the entry until unregister is called, which
        // is why the callback unregisters first.
        launcher = host.activityResultRegistry.register(
            "permission_request_" + requestCount.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // Rechecks every original permission, not only those in result, so one already granted
            // before the dialog still lands in the granted list.
            val refused = permissions.filterNot { result[it] == true || isGranted(host, it) }
            // True when at least one refused permission may still be explained to the user and
            // asked for again.
            val rationale = refused.any { ActivityCompat.shouldShowRequestPermissionRationale(host, it) }
            callback.onResult(refused.isEmpty(), permissions - refused.toSet(), refused, rationale)
        }
        // Only the permissions still missing are passed to the system dialog.
        launcher.launch(notGranted.toTypedArray())
    }

    /** Asks for [permissions] from the fragment's activity; true when all are granted. */
    fun requestPermissionsForFragment(fragment: Fragment, permissions: List<String>, callback: (Boolean) -> Unit) {
        permissionFromFragment(fragment, null, permissions, null, object : PermissionHelper.PermissionCallback {
            override fun onResult(
                granted: Boolean,
                grantedList: List<String>,
                notGrantedList: List<String>,
                shouldShowRationale: Boolean,
            ) {
                // Keeps only whether every permission ended granted, dropping the lists and the
                // rationale flag.
                callback(granted)
            }
        })
    }

    /**
     * Opens the system settings page of this app. When the user comes back, [callback] gets the
     * state of the permissions the app's manifest asks for.
     */
    fun goPermissionSettings(activity: FragmentActivity, callback: PermissionHelper.PermissionCallback?) {
        // The settings page returns no useful result data, so its return only serves as the cue to
        // recheck.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_settings_" + requestCount.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) {
            launcher?.unregister()
            // With no callback, the return only unregisters the launcher.
            if (callback != null) {
                // The flag makes requestedPermissions filled in. orEmpty covers an app that
                // declares none, which then reports granted with two empty lists.
                @Suppress("DEPRECATION")
                val requested = activity.packageManager
                    .getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
                    .requestedPermissions.orEmpty().toList()
                val refused = requested.filterNot { isGranted(activity, it) }
                // For example, with CAMERA and ACCESS_FINE_LOCATION declared and only CAMERA
                // granted, this gives false, [CAMERA], [ACCESS_FINE_LOCATION]. The rationale flag
                // is always false on this path.
                callback.onResult(refused.isEmpty(), requested - refused.toSet(), refused, false)
            }
        }
        launcher.launch(intent)
    }
}

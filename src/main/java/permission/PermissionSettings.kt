/*
 * Opens the app details screen of the system settings for this app and reports whether it could.
 */
package permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The system settings page of this app, where the user grants a permission that can no longer be asked for. */
object PermissionSettings {
    /** Opens the app's details settings over [activity], with [requestCode] for its result; false without an activity. */
    @JvmStatic
    fun openSettings(activity: Activity?, requestCode: Int): Boolean {
        if (activity == null) return false
        // The package: URI names this app, so the settings open on its own details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, requestCode)
        return true
    }
}

/*
 * Reads the running package's version name from the package manager.
 */
package app.util4

import android.content.Context

/** The version of the app that hosts the documents. */
object HostVersionUtils {
    /** The host app's version name; null when the package manager doesn't know it. */
    @JvmStatic
    fun getHostVersion(context: Context?): String? {
        if (context == null) return null
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Answers whether a package is installed by asking the application's package manager for its info,
 * and reads this app's label, giving null if that fails.
 */
package util

import android.content.Context
import android.content.pm.PackageManager
import com.ss.android.lark.LarkApplication

/** Installed apps, as the share channels ask about them. */
object PackageUtils {
    @JvmStatic
    fun isPackageInstalled(packageName: String): Boolean = try {
        LarkApplication.instance.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** This app's label, or null. */
    @JvmStatic
    fun getAppName(context: Context): String? =
        runCatching { context.applicationInfo.loadLabel(context.packageManager).toString() }.getOrNull()
}

package app.util4

import android.content.Context

/** The installed program's version. */
object VersionInfo {
    /** The version name of the package, or empty when the package manager has none. */
    @JvmStatic
    fun getVersionName(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
}

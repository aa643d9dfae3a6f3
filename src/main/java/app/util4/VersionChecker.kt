/*
 * Stores the last version name in its own preferences file and compares a given version against
 * it.
 */
package app.util4

import android.content.Context
import com.ss.android.lark.utils.LarkContext

/** Remembers the version the program last ran as, to tell an upgrade from a plain restart. */
class VersionChecker(context: Context = LarkContext.getApplication()) {
    private val prefs = context.getSharedPreferences("version_checker", Context.MODE_PRIVATE)

    /** Whether a version was saved before and it differs from [versionName]. */
    fun isUpgraded(versionName: String): Boolean {
        val saved = prefs.getString(KEY_VERSION, null)
        // A first run with nothing saved is not an upgrade, while a downgrade counts as one; the
        // answer stays true until saveVersion stores the new name.
        return saved != null && saved != versionName
    }

    fun saveVersion(versionName: String) {
        // apply writes to disk in the background, but the new value reads back at once.
        prefs.edit().putString(KEY_VERSION, versionName).apply()
    }

    private companion object {
        const val KEY_VERSION = "last_version_name"
    }
}

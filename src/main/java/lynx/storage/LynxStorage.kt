/*
 * Opens one private preferences file that the Lynx pages use to keep values across runs.
 */
package lynx.storage

import android.content.Context
import android.content.SharedPreferences

/** Where the Lynx pages keep their values across runs: one preferences file. */
internal object LynxStorage {
    /**
     * Uses the application context, so no activity is held on to through the preferences.
     */
    fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("lynx_storage", Context.MODE_PRIVATE)
}

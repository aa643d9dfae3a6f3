/*
 * Opens the meeting preferences file in private mode through the app context and wraps it for
 * reads and writes; each call builds a new wrapper.
 */
package preferences

import android.content.Context
import com.ss.android.lark.storage.kv.repo.PrivaRen
import com.ss.android.lark.storage.kv.repo.SpPrivaRen
import com.ss.android.vc.dependency.AppContextProvider

/** The meeting's preferences that outlive one meeting, kept in one preferences file. */
object AppPreferences {
    private const val FILE = "vc_app_preferences"

    @JvmStatic
    fun sharedPreferences(): PrivaRen =
        SpPrivaRen(AppContextProvider.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE))
}

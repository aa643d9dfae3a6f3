package app.plugin.support

import android.content.Context
import system.SystemUtils2

/** The process the plugin monitor reports from. */
object ProcessUtils {
    @JvmStatic
    fun getProcessName(context: Context?): String? = context?.let { SystemUtils2.getProcessName(it) }
}

/*
 * Gives the minutes module the application as a Context; both getters return the same one.
 */
package app.common

import android.content.Context
import com.ss.android.lark.utils.LarkContext

/** The application context the minutes module works in. */
object MmContextUtils {
    @JvmStatic
    fun getContext(): Context = LarkContext.getApplication()

    /** The same application context, as the player and the share dialog ask for it. */
    @JvmStatic
    fun getContext32(): Context = getContext()
}

/*
 * Hands Java callers, through a static method, the running application object as their Context.
 */
package app.bootstrap2

import android.content.Context
import com.ss.android.lark.LarkApplication

/** The running program's start. */
object AppInitializer {
    @JvmStatic
    fun getAppContext(): Context = LarkApplication.instance
}

package app.runtime2

import android.content.pm.ApplicationInfo
import com.ss.android.lark.utils.LarkContext

/** What the running build is. */
object AppBuildInfo {
    /** Whether the app was built debuggable. */
    @JvmStatic
    fun isDebuggable(): Boolean =
        (LarkContext.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

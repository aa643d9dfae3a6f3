/*
 * Reads the debuggable flag from the application info on each call, masking the flags and
 * comparing with 0; isDebug2 gives the same answer.
 */
package app.common

import android.content.pm.ApplicationInfo

/** Whether the host program is a debuggable build, which turns the players' debug output on. */
object MmHostDebug {
    @JvmStatic
    fun isDebug(): Boolean = MmContextUtils.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The same answer, as the video player asks it. */
    @JvmStatic
    fun isDebug2(): Boolean = isDebug()
}

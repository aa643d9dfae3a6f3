// The workplace app center's monitor helper: the error code shown to the user for
// a monitor code (its domain and number, which support can look up).
package com.ss.android.appcenter.common.util

import com.ss.android.lark.evbevex.model.EvbeVexCode

/**
 * Returns the monitor code's ID string unchanged.
 */
object WorkplaceMonitorUtil {
    fun formatErrorCode(code: EvbeVexCode): String = code.getID()
}

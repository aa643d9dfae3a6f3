/*
 * Holds only the callback type through which a runtime permission request hands back its lists and
 * rationale flag.
 */
package com.valreria.platform.api

/** Runtime permission requests of the flow pages. */
object PermissionHelper {
    /** The outcome of one request: which permissions are granted and which are not. */
    interface PermissionCallback {
        fun onResult(
            granted: Boolean,
            grantedList: List<String>,
            notGrantedList: List<String>,
            shouldShowRationale: Boolean,
        )
    }
}

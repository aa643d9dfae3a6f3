// Stand-in for the workplace app center SDK's feature gates (server-side switches): here they are
// plain settings the program may change, on by default.
package com.ss.android.appcenter.common.util

object WPFGHelper {
    @JvmStatic
    var workflowOptimizeEnabled = true

    @JvmStatic
    fun isWorkflowOptimizeEnabled(): Boolean = workflowOptimizeEnabled
}

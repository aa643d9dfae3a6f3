// The workplace's feature gates, as the gating service delivers them (FlashFg); a gate never
// delivered is off.
package com.ss.android.appcenter.common.util

import com.ss.android.lark.syvoria.FlashFg

/**
 * Asks FlashFg on every call; the workflow optimization gate is the only one queried here.
 */
object WPFGHelper {
    const val KEY_WORKFLOW_OPTIMIZE = "lark.workplace.workflow_optimize"

    @JvmStatic
    fun isWorkflowOptimizeEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_WORKFLOW_OPTIMIZE)
}

/*
 * Routes an action to one of five handlers that initialize builds. dispatch asks each handler in
 * list order whether it matches and gives the action to the first that does. Before initialize
 * runs, the list is empty, so every dispatch logs a warning and returns false.
 */
package com.ss.android.lark.conditional.access.traffic

import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import security.action.DlpActionHandler
import security.action.DowngradeActionHandler
import security.action.FallbackActionHandler
import security.action.InternalActionHandler
import security.action.TtBlockActionHandler
import security.policy.TnsDialogActionHandler

/**
 * Hands each security action to the first handler whose rules match it.
 */
object RegulateDispatcher {

    /** Where an action comes from, e.g. "BUSINESS". */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ActionFrom

    private const val TAG = "SecurityPolicy_RegulateDispatcher"

    @Volatile
    private var handlers: List<InternalActionHandler> = emptyList()

    @JvmStatic
    fun initialize() {
        // List order is the priority: an action that several handlers match goes only to the
        // earliest.
        handlers = listOf(
            DlpActionHandler(),
            TtBlockActionHandler(),
            FallbackActionHandler(),
            DowngradeActionHandler(),
            TnsDialogActionHandler()
        )
    }

    /** Returns false when no handler takes the action. */
    @JvmStatic
    fun dispatch(action: InternalSecurityAction): Boolean {
        val handler = handlers.firstOrNull { it.matches(action.currentAction) }
        if (handler == null) {
            ScsLogger.w(TAG, "no handler for action:${action.currentAction.name}")
            return false
        }
        handler.handleAction(action)
        return true
    }
}

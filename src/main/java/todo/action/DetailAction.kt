/*
 * Defines eleven dataless singleton UiAction cases under one sealed type, so a when over
 * DetailAction must cover each one or use else.
 */
package todo.action

import com.ss.android.lark.todo.impl.features.center.v3.arch.UiAction

sealed class DetailAction : UiAction {
    /**
     * Each case holds no fields, so the cases compare by identity.
     */
    object Idle : DetailAction()
    object Loading : DetailAction()
    object Ready : DetailAction()
    object Failed : DetailAction()
    object Empty2 : DetailAction()
    object Cancelled : DetailAction()
    object Pending : DetailAction()
    object Saved : DetailAction()
    object Deleted : DetailAction()
    object Archived : DetailAction()
    object Restored : DetailAction()
}

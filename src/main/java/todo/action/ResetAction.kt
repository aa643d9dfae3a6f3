/*
 * A sealed UiAction with one dataless singleton case, Dismissed.
 */
package todo.action

import com.ss.android.lark.todo.impl.features.center.v3.arch.UiAction

sealed class ResetAction : UiAction {
    object Dismissed : ResetAction()
}

/*
 * A sealed UiAction with one dataless singleton case, Opened.
 */
package todo.action

import com.ss.android.lark.todo.impl.features.center.v3.arch.UiAction

sealed class ListAction : UiAction {
    object Opened : ListAction()
}

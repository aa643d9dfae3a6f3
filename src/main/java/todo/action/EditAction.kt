/*
 * Six dataless singleton UiAction cases under a sealed root, so a when over EditAction can be
 * exhaustive.
 */
package todo.action

import com.ss.android.lark.todo.impl.features.center.v3.arch.UiAction

sealed class EditAction : UiAction {
    object Started : EditAction()
    object Paused : EditAction()
    object Stopped : EditAction()
    object Resumed : EditAction()
    object Finished : EditAction()
    object Skipped : EditAction()
}

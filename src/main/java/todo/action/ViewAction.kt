/*
 * Eighteen dataless singleton UiAction cases under one sealed type, mostly in opposing pairs such
 * as Locked and Unlocked.
 */
package todo.action

import com.ss.android.lark.todo.impl.features.center.v3.arch.UiAction

/**
 * Adding a case breaks any exhaustive when over ViewAction that lacks an else branch.
 */
sealed class ViewAction : UiAction {
    /**
     * The singletons hold no fields, so the cases compare by identity.
     */
    object Created : ViewAction()
    object Updated : ViewAction()
    object Removed : ViewAction()
    object Moved : ViewAction()
    object Copied : ViewAction()
    object Shared : ViewAction()
    object Locked : ViewAction()
    object Unlocked : ViewAction()
    object Tagged : ViewAction()
    object Untagged : ViewAction()
    object Starred : ViewAction()
    object Unstarred : ViewAction()
    object Pinned : ViewAction()
    object Unpinned : ViewAction()
    object Hidden : ViewAction()
    object Shown : ViewAction()
    object Exported : ViewAction()
    object Imported : ViewAction()
}

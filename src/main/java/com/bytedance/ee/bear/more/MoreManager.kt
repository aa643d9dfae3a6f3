/*
 * Checks folder actions in the "more" panel by matching an action name to the permission bits it
 * needs, then testing those bits against the user's ShareFolderUserPermission.
 */
package com.bytedance.ee.bear.more

import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission

/**
 * The document's "more" actions' checks (looked up in Koin): whether the user's permission bits on
 * a shared folder allow a folder action.
 */
open class MoreManager {
    /** Whether [permission] holds every bit that [action] needs; an unknown action is refused. */
    open fun checkFolderAccess(permission: ShareFolderUserPermission, action: String): Boolean {
        val needed = FOLDER_ACTIONS[action] ?: return false
        // Every bit in the mask must be set. For example, permissions 3 with EDIT (2) gives 3 and
        // 2 = 2, so the action is allowed; permissions 1 gives 0, so it is refused.
        return (permission.permissions and needed) == needed
    }

    companion object {
        /**
         * VIEW and EDIT are separate bits, so one int can grant both.
         */
        const val VIEW = 1
        const val EDIT = 1 shl 1

        /** Placing an item in a folder (copy, move, shortcut) is editing the folder. */
        private val FOLDER_ACTIONS = mapOf("VIEW" to VIEW, "EDIT" to EDIT, "MOVE_TO_HERE" to EDIT)
    }
}

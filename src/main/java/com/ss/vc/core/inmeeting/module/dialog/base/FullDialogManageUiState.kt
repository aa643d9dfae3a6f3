/*
 * Hands out and adopts the list by reference, so a change made through either side shows on the
 * other.
 */
package com.ss.vc.core.inmeeting.module.dialog.base

import com.ss.vc.ez_mvvm.IUIState
import vc.dialog.DialogEntry

/**
 * The dialog manager's UI state: the open dialogs, oldest first.
 */
class FullDialogManageUiState : IUIState {
    private var entries: MutableList<DialogEntry> = ArrayList()

    val dialogList: MutableList<DialogEntry>
        get() = entries

    fun setDialogList(list: MutableList<DialogEntry>) {
        entries = list
    }
}

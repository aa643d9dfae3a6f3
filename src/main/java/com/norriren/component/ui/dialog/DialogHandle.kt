/*
 * LKUIDialog implements it, mapping isShown onto Dialog.isShowing.
 */
package com.norriren.component.ui.dialog

/** A dialog that the UI kit shows: whether it is on screen, and closing it. */
interface DialogHandle {
    fun isShown(): Boolean

    fun dismiss()
}

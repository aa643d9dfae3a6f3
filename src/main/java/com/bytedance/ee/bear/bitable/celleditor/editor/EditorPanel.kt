/*
 * Declares what a cell editor panel must do: show, dismiss and destroy are required, while the
 * data and height callbacks default to doing nothing, so a panel overrides only the ones it uses.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor

/** A cell editor's panel: shown over the table, given the cell's model and value, and its updates. */
interface EditorPanel<T> {
    fun show()

    fun dismiss()

    fun destroy()

    /** The cell's model and its raw value when the panel opens. */
    fun setData(model: T, rawValue: String) {}

    /** A newer model and value of the cell while the panel is open. */
    fun updatePatch(model: T, rawValue: String) {}

    /** With true, the panel's edits are not synced back when it closes. */
    fun setDisableSyncData(disable: Boolean) {}

    /** The panel's height changed to [height] pixels. */
    fun onHeightChanged(height: Int) {}
}

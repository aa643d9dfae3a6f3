/*
 * Keeps weak references to dialogs and popup windows, keyed by hashCode, so dismissAll can close
 * every tracked one still showing without keeping them alive.
 */
package ui.dialog3

import android.app.Dialog
import android.widget.PopupWindow
import java.lang.ref.WeakReference
import java.util.HashMap

object PopupTracker {
    private val dialogs = HashMap<Int, WeakReference<Dialog>>(8) // 弹窗列表
    private val popups = HashMap<Int, WeakReference<PopupWindow>>(8) // 浮层列表

    fun trackDialog(dialog: Dialog?) {
        if (dialog == null) return
        // Equal hash codes share a key, so tracking the same object again replaces its earlier
        // entry.
        dialogs[dialog.hashCode()] = WeakReference(dialog)
        dialogs.filter { (_, reference) -> reference.get() != null }
    }

    fun trackPopupWindow(window: PopupWindow?) {
        if (window == null) return
        popups[window.hashCode()] = WeakReference(window)
        popups.filter { (_, reference) -> reference.get() != null }
    }

    fun dismissAll() {
        for (entry in dialogs) {
            entry.value.get()?.let {
                if (it.isShowing) it.dismiss()
            }
        }
        // The map is cleared only after the loop, because clearing during iteration would throw
        // ConcurrentModificationException.
        dialogs.clear()

        for (entry in popups) {
            entry.value.get()?.let {
                if (it.isShowing) it.dismiss()
            }
        }
        popups.clear()
    }
}

/*
 * After register, hears every global layout of the activity's decor view and measures how much of
 * the window lies below the visible frame. The listener is told only when that height changes.
 * unregister must pair with register so the calls stop.
 */
package app.popup3

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import ui.popup2.PanelStateListener

/**
 * Watches [activity]'s window for the soft keyboard: when it opens, [listener] hears
 * `(true, keyboard height in pixels)`; when it closes, `(false, 0)`. Only changes are told.
 */
class KeyboardHeightWatcher(
    private val activity: Activity,
    private val listener: PanelStateListener,
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardHeight = 0

    fun register() {
        activity.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    fun unregister() {
        activity.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val decorView = activity.window?.decorView ?: return
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val rootHeight = decorView.rootView.height
        // For example, a root of 2400 px with the visible frame ending at 1500 leaves 900 covered,
        // above 400, so the keyboard is 900 px; a 130 px navigation bar gives 0.
        val covered = (rootHeight - visible.bottom).coerceAtLeast(0)
        // less than a sixth of the window covered is a navigation bar, not a keyboard
        val height = if (covered > rootHeight / 6) covered else 0
        if (height == keyboardHeight) return
        keyboardHeight = height
        listener.onPanelStateChanged(height > 0, height)
    }
}

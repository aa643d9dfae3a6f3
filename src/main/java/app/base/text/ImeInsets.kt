/*
 * Turns the stream of window insets into one callback for each change of keyboard visibility.
 */
package app.base.text

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls [onPanelVisibilityChanged] each time the soft keyboard (IME) shows or hides over this
 * view, as the window insets dispatched to it tell; the keyboard counts as hidden at first.
 */
fun View.watchImeInsets(onPanelVisibilityChanged: (Boolean) -> Unit) {
    var imeVisible = false
    // This is the view's single insets listener, so it replaces any set earlier. Each call keeps
    // its own imeVisible, and repeated insets with no change give no callback.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (visible != imeVisible) {
            imeVisible = visible
            onPanelVisibilityChanged(visible)
        }
        // Returned unchanged, so the insets are not consumed here.
        insets
    }
}

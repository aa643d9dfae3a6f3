/*
 * Names a page for accessibility by setting both its pane title and its content description to the
 * same text.
 */
package minutes.accessibility

import android.view.View
import androidx.core.view.ViewCompat

/** Accessibility labels of the minutes' pages. */
object MinutesAccessibilityUtil {
    /** Names the page shown in [root] for accessibility services, by [pageName]. */
    @JvmStatic
    fun applyPageDescription(root: View, pageName: String) {
        ViewCompat.setAccessibilityPaneTitle(root, pageName)
        root.contentDescription = pageName
    }
}

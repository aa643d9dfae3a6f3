/*
 * Text view set up as a clickable, vertically centred menu row.
 */
package menu

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A row of the large screen's menu panel: its text, selectable, with a pressed look. */
class LargeScreenMenuItemView(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        // 16dp converted to pixels: for example, 32px horizontally and 16px vertically at density
        // 2.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        isClickable = true
    }
}

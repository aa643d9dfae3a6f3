/*
 * Inflates the info block layout and finds its icon and text views once, for callers to fill in.
 */
package calendar.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.lark.R

/** The view binding of `calendar_common_info_block`: an icon and a line of text, as in the event detail. */
class CommonInfoBlockBinding private constructor(
    val root: View,
    val icon: ImageView,
    val text: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CommonInfoBlockBinding {
            // Inflated without a parent, so the root's XML layout params are dropped and the
            // caller sets them when adding it.
            val root = inflater.inflate(R.layout.calendar_common_info_block, null, false)
            return CommonInfoBlockBinding(
                root,
                root.findViewById(R.id.calendar_info_block_icon),
                root.findViewById(R.id.calendar_info_block_text),
            )
        }
    }
}

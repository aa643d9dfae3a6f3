package app.guide.ui2

import android.view.View

/** A button of a guide's bubble: its text and what a click does (null: it closes the guide). */
class GuideAction(val text: String, val listener: OnActionListener?) {
    fun interface OnActionListener {
        fun onAction(actionButton: View, overlay: GuideOverlay)
    }
}

/*
 * Shows an AnchorGuide over an activity as up to two popup windows: an optional full-screen shade
 * over the anchor's root view, then a bubble built from the guide's picture, title, text and
 * buttons, placed below or above the anchor. show sets isShowing only after both windows are up,
 * and close clears it before taking them down. The bubble's own dismissal (an outside touch when
 * the guide auto-dismisses) and a click on a button without a listener both lead into close.
 */
package app.guide.ui2

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.ss.android.lark.guide.ui.config.AnchorConfig

/**
 * A guide shown over an activity: its shade (when the guide asks for one) and its bubble beside
 * the anchor, with the title, text, picture and buttons. [close] takes both away and tells
 * [onClosed] once.
 */
class GuideOverlay(
    private val activity: Activity,
    val guide: AnchorGuide,
    private val onClosed: (GuideOverlay) -> Unit,
) {
    private var bubble: PopupWindow? = null
    private var shade: PopupWindow? = null

    var isShowing: Boolean = false
        private set

    /** Shows the guide; false when its anchor is not on screen. */
    fun show(): Boolean {
        val anchor = guide.anchorConfig.anchorView
        // A second show while one is up, or an anchor not attached to a window (no window token),
        // returns false before any window is created.
        if (isShowing || anchor.windowToken == null) return false
        val mask = guide.maskConfig
        if (mask != null && mask.showMask) {
            shade = PopupWindow(View(activity).apply { setBackgroundColor(mask.maskColor) },
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).also {
                it.showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
        val content = buildContent()
        // Measuring with unspecified specs gives the bubble's natural height before it is shown,
        // which the TOP offset below needs.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        bubble = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.isOutsideTouchable = guide.isAutoDismiss
            it.isFocusable = guide.isAutoDismiss
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window can dismiss itself on an outside touch; routing that into close also
            // removes the shade and runs onClosed.
            it.setOnDismissListener { close() }
            // showAsDropDown puts the bubble under the anchor, so for TOP it moves up by both
            // heights: an anchor of 48 px and a bubble of 120 px give -168, so the bubble's bottom
            // meets the anchor's top.
            val yOffset = if (guide.anchorConfig.anchorGravity == AnchorConfig.AnchorGravity.TOP) {
                -(anchor.height + content.measuredHeight)
            } else {
                0
            }
            it.showAsDropDown(anchor, 0, yOffset)
        }
        isShowing = true
        return true
    }

    fun close() {
        // Clearing the flag first and removing the dismiss listener before dismissing keeps the
        // bubble's dismissal from calling close again, so onClosed runs once per show.
        if (!isShowing) return
        isShowing = false
        bubble?.setOnDismissListener(null)
        bubble?.dismiss()
        shade?.dismiss()
        bubble = null
        shade = null
        onClosed(this)
    }

    /**
     * Converts dp to pixels and truncates the result: 16 dp at density 2.0 gives 32 px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), activity.resources.displayMetrics).toInt()

    private fun buildContent(): View {
        val box = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), dp(12), dp(16), dp(12))
            background = GradientDrawable().apply {
                cornerRadius = dp(8).toFloat()
                setColor(Color.parseColor("#FF3370FF"))
            }
        }
        guide.icon?.let { icon ->
            box.addView(ImageView(activity).apply { setImageDrawable(icon.image) })
        }
        guide.title?.let { box.addView(text(it, 17f)) }
        guide.desc?.let { box.addView(text(it, 14f)) }
        val buttons = LinearLayout(activity).apply { gravity = Gravity.END }
        guide.cancelAction?.let { buttons.addView(button(it)) }
        guide.confirmAction?.let { buttons.addView(button(it)) }
        // The button row is added only when there is at least one action; cancel comes before
        // confirm, and both sit at the row's end.
        if (buttons.childCount > 0) box.addView(buttons)
        return FrameLayout(activity).apply { addView(box) }
    }

    private fun text(value: String, sizeSp: Float) = TextView(activity).apply {
        text = value
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    private fun button(action: GuideAction) = Button(activity).apply {
        text = action.text
        setOnClickListener { view ->
            val listener = action.listener
            // A listener gets the clicked button and this overlay and must close it itself;
            // without a listener, the click closes the guide.
            if (listener != null) listener.onAction(view, this@GuideOverlay) else close()
        }
    }
}

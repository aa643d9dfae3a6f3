/*
 * Implements OnBoardingHost with plain framework widgets. Tips and texts go through popup, which
 * builds a vertical text column, measures it and places a focusable PopupWindow at the anchor's
 * left edge. Cards become an AlertDialog whose column gets an image on top. Each window is
 * appended to shown as it opens, and each dismissal reaches the caller's callback.
 */
package com.bytedance.ee.bear.document.onboarding

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.onboarding.export.Direction
import onboarding.tip.OnboardCardConfig
import onboarding.tip.TextData
import tips.OnboardTipConfig

/**
 * Shows a page's onboarding over its window: a tip or a text as a popup beside what it points at
 * (below it, or above when its arrow points up), a card as a dialog with its picture. Views are
 * found by key through the view tagged with the key. [shown] keeps the popups and dialogs open.
 */
class PopupOnBoardingHost(private val activity: FragmentActivity, private val rootView: View) : OnBoardingHost {
    /**
     * Gets each popup and dialog appended as it is shown, in order.
     */
    val shown = mutableListOf<Any>()

    override fun getActivity(): FragmentActivity = activity

    override fun getRootView(): View = rootView

    /**
     * Finds a view by its tag, not its id: the key must equal the view's tag, and a miss gives
     * null.
     */
    override fun getViewFinder(): OnBoardingHost.ViewFinder = OnBoardingHost.ViewFinder { key -> rootView.findViewWithTag(key) }

    override fun showTip(window: Window, config: OnboardTipConfig, callback: OnBoardingHost.Callback?) {
        // Picks the anchor in this order: the explicit rect, else the view's on-screen bounds,
        // else an empty rect at the origin, which puts the popup at the window's top-left corner.
        val anchor = config.anchorRect ?: config.anchorView?.let { viewRect(it) } ?: RectF()
        // Null parts are dropped, so a tip with only a body shows a single line.
        val popup = popup(listOfNotNull(config.title, config.body, config.buttonText), anchor, config.direction, window) {
            // The config's own dismiss action runs before the step's callback.
            config.dismissAction?.run()
            callback?.onDismissed()
        }
        // Dismisses the popup on its own after timerDuration ms, which still runs the dismiss
        // listener; zero or less keeps it open until the user dismisses it.
        if (config.timerDuration > 0) rootView.postDelayed({ popup.dismiss() }, config.timerDuration)
    }

    override fun showText(window: Window, data: TextData, callback: OnBoardingHost.Callback?) {
        val anchor = data.anchorRect ?: data.anchorView?.let { viewRect(it) } ?: RectF()
        // Texts have no dismiss action of their own, only the callback.
        popup(listOf(data.text), anchor, data.direction, window) { callback?.onDismissed() }
    }

    override fun showCard(window: Window, config: OnboardCardConfig, callback: OnBoardingHost.Callback?) {
        val content = column(listOfNotNull(config.title, config.body))
        // Index 0 puts the picture above the title and body.
        content.addView(ImageView(activity).apply { setImageResource(config.imageRes) }, 0)
        // The positive button has no listener, but the dialog still closes on click, which fires
        // the dismiss listener and so the callback. Without buttonText, the platform's OK label is
        // used.
        val dialog = AlertDialog.Builder(activity)
            .setView(content)
            .setPositiveButton(config.buttonText ?: activity.getString(android.R.string.ok), null)
            .setOnDismissListener { callback?.onDismissed() }
            .show()
        shown.add(dialog)
    }

    private fun viewRect(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Turns the view's screen position and size into a rect. For example, a 100×40 view at
        // (20, 300) gives left 20, top 300, right 120 and bottom 340.
        return RectF(location[0].toFloat(), location[1].toFloat(), (location[0] + view.width).toFloat(), (location[1] + view.height).toFloat())
    }

    private fun column(texts: List<String>): LinearLayout = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(32, 24, 32, 24)
        setBackgroundColor(Color.parseColor("#1F2329"))
        texts.forEach { text ->
            addView(TextView(activity).apply {
                this.text = text
                setTextColor(Color.WHITE)
            })
        }
    }

    private fun popup(texts: List<String>, anchor: RectF, direction: Direction, window: Window, onDismiss: () -> Unit): PopupWindow {
        val content = column(texts)
        // Made focusable by the last argument, so it takes key events and a back press dismisses
        // it.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Touches outside the popup dismiss it.
        popup.isOutsideTouchable = true
        popup.setOnDismissListener { onDismiss() }
        // Measured before showing because placing the popup above the anchor needs its height;
        // UNSPECIFIED lets the column take its natural size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // UP puts the popup's bottom on the anchor's top; any other direction puts its top on the
        // anchor's bottom. For example, anchor top 300 and height 120 give y 180.
        val y = if (direction == Direction.UP) anchor.top.toInt() - content.measuredHeight else anchor.bottom.toInt()
        // Clamped at 0, so a popup above an anchor near the top stays on screen. For example, top
        // 50 and height 120 give -70, so it shows at 0 and overlaps the anchor.
        popup.showAtLocation(window.decorView, Gravity.TOP or Gravity.START, anchor.left.toInt(), maxOf(0, y))
        shown.add(popup)
        return popup
    }
}

/*
 * Extends LarkWebView with a scroll switch that a bridge handler flips through enableCallback.
 * onTouchEvent reads the switch on every event, so a change takes effect at the next move.
 */
package com.ss.android.lark.inline.ai.ui.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.bytedance.ee.larkwebview.base.LarkWebView

/**
 * The inline AI's web view whose own scrolling the page can switch off (through its [EnableCallback]),
 * so that the list around it scrolls instead.
 */
open class NSCLarkWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LarkWebView(context, attrs) {

    /** Told whether the web view may scroll its page. */
    fun interface EnableCallback {
        fun setEnable(enable: Boolean)
    }

    /** Whether touches scroll the page; the page turns it off while its content fits. */
    var scrollEnabled = true

    /** The callback that switches [scrollEnabled], for a bridge handler to hold. */
    val enableCallback = EnableCallback { scrollEnabled = it }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only move events are dropped while scrolling is off; down, up and cancel still reach the
        // web view, so taps keep working.
        if (!scrollEnabled && event.actionMasked == MotionEvent.ACTION_MOVE) {
            return false
        }
        return super.onTouchEvent(event)
    }
}

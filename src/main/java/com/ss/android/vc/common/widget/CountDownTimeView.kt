/*
 * Shows the time left until an end time and redraws it once a second. updateTextAsync stores the
 * end time and posts refresh to the main looper's handler. refresh writes the text through format
 * and, while time remains, queues the tick runnable so it runs again a second later. reset cancels
 * the queued tick and clears the text.
 */
package com.ss.android.vc.common.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * The meeting countdown: the time left until an end time as mm:ss (h:mm:ss past an hour), ticking
 * each second while it shows. Past the end it shows 00:00; without an end time it is empty unless
 * forced to show.
 */
class CountDownTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var endTime: Long? = null
    private var forceShow = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private val tick = Runnable { refresh() }

    fun setNormalStyle() {
        textSize = 14f
    }

    fun setCompactStyle() {
        textSize = 12f
    }

    /** Takes a new end time and shows the time left, then keeps it ticking. */
    fun updateTextAsync(endTime: Long?, forceShow: Boolean?) {
        this.endTime = endTime
        this.forceShow = forceShow == true
        // This posts even on the main thread, so the text changes on a later loop pass, not within
        // this call.
        mainHandler.post { refresh() }
    }

    fun reset() {
        mainHandler.removeCallbacks(tick)
        endTime = null
        forceShow = false
        text = ""
    }

    fun setVisibleOnMainThread(visible: Boolean) {
        val apply = Runnable { visibility = if (visible) View.VISIBLE else View.GONE }
        if (Looper.myLooper() == Looper.getMainLooper()) apply.run() else mainHandler.post(apply)
    }

    private fun refresh() {
        // Dropping any queued tick first keeps at most one pending, even when refresh runs from
        // both a post and a tick.
        mainHandler.removeCallbacks(tick)
        val end = endTime
        if (end == null) {
            text = if (forceShow) format(0) else ""
            return
        }
        val left = end - System.currentTimeMillis()
        text = format(left)
        // Once nothing is left the tick is not queued again, so the view stays at 00:00.
        if (left > 0) mainHandler.postDelayed(tick, 1000L)
    }

    companion object {
        /** The time left in ms as mm:ss, or h:mm:ss from an hour on; nothing left is 00:00. */
        @JvmStatic
        fun format(leftMs: Long): String {
            // Rounds up to whole seconds. 61,001 ms gives 62 s and shows 01:02, 3,600,000 ms shows
            // 1:00:00, and negative input shows 00:00.
            val seconds = (leftMs.coerceAtLeast(0) + 999) / 1000
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
        }
    }
}

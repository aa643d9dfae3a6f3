/*
 * A base clickable span that filters rapid taps: isDoubleClick stores the uptime of each call and
 * reports whether it came within 500 ms of the previous call.
 */
package text.span3

import android.os.SystemClock
import android.text.style.ClickableSpan
import android.view.View

abstract class TimedClickableSpan : ClickableSpan() {

    companion object {

        private const val CLICK_INTERVAL_THRESHOLD = 500L

    }

    private var lastClickTime = 0L

    fun isDoubleClick(v: View): Boolean {
        val currentTime = SystemClock.uptimeMillis()
        val timeDiff = currentTime - lastClickTime
        // The time is stored even for a rejected tap, so taps 400 ms apart keep being rejected
        // after the first one.
        lastClickTime = currentTime
        return timeDiff < CLICK_INTERVAL_THRESHOLD
    }

}

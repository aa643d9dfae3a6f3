/*
 * Calls onThrottledClick only when more than 500 ms of elapsed realtime have passed since the last
 * accepted click; onClick is final, so subclasses cannot skip the check.
 */
package view.throttle

import android.os.SystemClock
import android.view.View

abstract class ThrottledClickListener: View.OnClickListener {

    companion object{
        private const val THROTTLED_TIME = 500L
    }

    private var lastClickTime = 0L

    final override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // The comparison is strict, so a click exactly 500 ms later is dropped.
        if (now - lastClickTime > THROTTLED_TIME) {
            onThrottledClick(v)
            lastClickTime = now
        }
    }

    abstract fun onThrottledClick(v: View?)


}

/*
 * Throttled click helpers built on the shared ClickDebounce gate.
 */
package ui.widget2

import android.view.View

/**
 * 统一的防抖按钮点击封装
 */
fun View?.setOnSafeClickListener(action: (View) -> Unit) {
    this?.setOnThrottledClickListener(action, 500L)
}

/**
 * 统一的防抖按钮点击封装
 */
fun View?.setOnThrottledClickListener(action: (View) -> Unit, throttle: Long) {
    if (this != null) {
        this.setOnClickListener {
            // The gate is global, so a click on any throttled view blocks every other one until
            // this view's postDelayed reset runs, which is 500 ms by default.
            if (ClickDebounce.enabled) {
                with(ClickDebounce) {
                    enabled = false
                    postDelayed(resetRunnable, throttle)
                    action.invoke(this@setOnThrottledClickListener)
                }
            }
        }
    }
}

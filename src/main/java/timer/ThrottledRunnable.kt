package timer

import com.norriren.framework.callback.UICallbackExecutor

/**
 * Schedules execution of a given runnable with a throttling effect,
 * so that in any given time frame, there is only one execution,
 * no matter how often the runnable is scheduled.
 */
class ThrottledRunnable(private val action: () -> Unit) {

    private var pending = false

    private var lastRunTime = 0L

    private val runnable = Runnable {
        // Earlier posts of the same runnable are not removed, so pending stops a second run until
        // schedule is called again.
        if (pending) {
            pending = false
            action.invoke()
        }
    }

    fun cancel() {
        UICallbackExecutor.removeCallbacks(runnable)
        pending = false
    }

    fun schedule() {
        // Posting keeps lastRunTime and pending on the UI executor's thread, where runnable also
        // reads them.
        UICallbackExecutor.post {
            val now = System.currentTimeMillis()
            if (pending) {
                lastRunTime = now
                return@post
            }
            // Example: calls 1s apart after a quiet spell: the first waits 500ms, later ones wait
            // 3000ms, since under 3s has passed since the previous call.
            UICallbackExecutor.executeDelayed(
                runnable,
                // 当距离上次变动超过3秒才真正开始500毫秒防抖
                if (now - lastRunTime >= ThrottledRunnable.MAX_DEBOUNCE_TIME) {
                    ThrottledRunnable.DEBOUNCE_TIME
                } else {
                    ThrottledRunnable.MAX_DEBOUNCE_TIME
                }
            )
            // Each call stamps lastRunTime, so steady calls keep choosing the 3000ms delay.
            lastRunTime = now
            pending = true
        }
    }

    companion object {
        private const val DEBOUNCE_TIME = 500L
        private const val MAX_DEBOUNCE_TIME = 3000L
    }
}

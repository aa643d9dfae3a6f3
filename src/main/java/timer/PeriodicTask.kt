/*
 * Repeats an action every hour on the UI callback executor until cancel is called; each run
 * re-posts itself.
 */
package timer

import com.norriren.framework.callback.UICallbackExecutor

/**
 * 一小时定时
 */
class PeriodicTask(private val action: () -> Unit) {

    private val task = object : Runnable {
        override fun run() {
            action.invoke()
            UICallbackExecutor.executeDelayed(this, ONE_HOUR)
        }
    }

    fun cancel() = UICallbackExecutor.removeCallbacks(task)

    fun schedule() {
        // Removing first means repeated schedule calls restart the hour instead of adding a second
        // chain.
        UICallbackExecutor.removeCallbacks(task)
        UICallbackExecutor.executeDelayed(task, ONE_HOUR)
    }

    companion object {
        private const val ONE_HOUR = 60 * 60 * 1000L
    }
}

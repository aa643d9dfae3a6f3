/*
 * A process-wide click gate: a throttled click closes it, and resetRunnable opens it again.
 */
package ui.widget2

internal class ClickDebounce {
    companion object {
        var enabled: Boolean = true
        val resetRunnable: Runnable = ResetTask
    }

    private object ResetTask : Runnable {
        override fun run() {
            ClickDebounce.enabled = true
        }
    }
}

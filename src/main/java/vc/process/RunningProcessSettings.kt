/*
 * Keeps one process-wide on/off flag behind a single shared instance; the flag starts enabled.
 */
package vc.process

/** The setting that lets the meeting modules look up the running processes; on unless turned off. */
class RunningProcessSettings private constructor() {
    /**
     * Volatile so a change made on one thread is seen by readers on other threads.
     */
    @Volatile
    private var enabled = true

    fun isRunningProcessEnabled(): Boolean = enabled

    fun setRunningProcessEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val instance = RunningProcessSettings()

        @JvmStatic
        fun getInstance(): RunningProcessSettings = instance
    }
}

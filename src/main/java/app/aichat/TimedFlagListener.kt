/*
 * Passes each flag change, unchanged, to the function given at construction.
 */
package app.aichat

/** Hears an input adapter's ability flag change. */
class TimedFlagListener(private val onChanged: (TimedFlag) -> Unit) {
    fun onFlagChanged(flag: TimedFlag) = onChanged(flag)
}

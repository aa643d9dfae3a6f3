/*
 * Holds an enabled flag and four millisecond timings for a show-and-hide cycle. Only the show
 * duration has a public getter, and the values are set in code because no JSON keys are declared.
 */
package realtime.config

import params.ParamsBase

class PlaybackTimingConfig(
    private val enabled: Boolean,
    private val startDelayMillis: Long,
    private val pollIntervalMillis: Long,
    private val showDurationMillis: Long,
    private val hideDelayMillis: Long
) : ParamsBase() {

    fun getShowDurationMillis(): Long = showDurationMillis

    override fun getObjects(): Array<Any?> {
        return arrayOf(enabled,
            startDelayMillis,
            pollIntervalMillis,
            showDurationMillis,
            hideDelayMillis)
    }

    companion object {

        /**
         * Enabled, with a 2500 ms start delay and poll interval, 750 ms shown and a 1000 ms hide
         * delay.
         */
        val DEFAULT: PlaybackTimingConfig =
            PlaybackTimingConfig(true, 2500L, 2500L, 750L, 1000L)
    }
}

/*
 * Watches a recording's PCM frames for a run of silence and decides whether to ask for a restart,
 * report a success or failure metric, or do nothing. onAudioFrame converts each frame's size to
 * milliseconds, takes its RMS amplitude from AmplitudeCalculator, runs evaluateSilence against the
 * retry state, then folds the frame into a volume-logging window. After acting on a restart
 * decision the caller must call onRetry, since only that advances retryCount and starts the
 * cooldown. A loud frame clears all retry state.
 */
package recorder.silence

import android.os.SystemClock
import app.log4.LoggerProxy
import kotlin.math.max

internal class SilentRestartPolicy(
    private val sampleRate: Int,
    private val channelCount: Int,
    private val enabled: Boolean,
    private val silenceThresholdMs: Long,
    private val amplitudeThreshold: Float,
    private val cooldownMs: Long,
    private val maxRetryCount: Int,
    private val logVolume: Boolean,
    private val volumeLogIntervalMs: Long
) {

    /**
     * Milliseconds of audio, summed from frame sizes rather than the clock, since the last frame
     * above the threshold.
     */
    private var continuousSilentMs = 0L

    /**
     * Clock time of the last onRetry call; null until then, and used only for the cooldown.
     */
    private var lastRetryAtMs: Long? = null

    private var retryCount = 0

    /**
     * Set when a failure metric is sent, so each exhausted run reports failure once; only a full
     * reset clears it.
     */
    private var restartFailed = false

    /**
     * Clock time of the first restart decision in the current run, used as the base for
     * recoveryCostMs.
     */
    private var firstRetryAtMs: Long? = null

    /**
     * 0 means no logging window has started yet.
     */
    private var windowStartMs = 0L

    private var windowAudioMs = 0L

    private var windowFrames = 0

    private var windowSilentFrames = 0

    /**
     * Starts at Float.MAX_VALUE so the first frame sets it; formatAmplitude prints that sentinel
     * as 0.
     */
    private var minAmplitude = Float.MAX_VALUE

    private var maxAmplitude = 0f

    private var amplitudeSum = 0f

    /**
     * Pausing or disabling clears only the silent run and keeps retry counts; a format with no
     * byte rate also returns null.
     */
    fun onAudioFrame(bytes: ByteArray, isRecording: Boolean): RecordDecision? {
        if (!enabled || !isRecording) {
            reset(resetRetries = false)
            return null
        }

        val durationMs =
            durationMs(bytes) ?: return null
        val amplitude = AmplitudeCalculator.rmsAmplitude(bytes)
        val nowMs = currentTimeMs()
        // Silence is evaluated before the window update, so the logged continuousSilentMs already
        // includes this frame.
        val decision = evaluateSilence(amplitude, durationMs, nowMs)
        updateWindow(amplitude, durationMs, nowMs)
        return decision
    }

    /**
     * Restarting the silent run means a fresh silenceThresholdMs of silence is needed before the
     * next decision.
     */
    fun onRetry() {
        retryCount++
        lastRetryAtMs = currentTimeMs()
        continuousSilentMs = 0L
    }

    fun reset(resetRetries: Boolean) {
        continuousSilentMs = 0L
        if (resetRetries) {
            retryCount = 0
            lastRetryAtMs = null
            firstRetryAtMs = null
            restartFailed = false
        }
    }

    private fun amplitudeToLevel(amplitude: Float): Int = AmplitudeCalculator.levelOf(amplitude)

    // Bytes of PCM audio per millisecond; 0 when the format is not usable.
    private fun bytesPerWindow(sampleRate: Int, channelCount: Int, bitsPerSample: Int = 16): Int {
        // Example: 16000 Hz, 1 channel and 16 bits give 16 * 1 * 16 / 8 = 32 bytes per ms; integer
        // division makes 22050 Hz count as 22 samples per ms, and more than 3 channels give 0.
        if (sampleRate > 0 && channelCount > 0 && channelCount <= 3 && bitsPerSample >= 8) {
            return sampleRate / 1000 * channelCount * bitsPerSample / 8
        }
        return 0
    }

    private fun evaluateSilence(amplitude: Float, durationMs: Long, nowMs: Long): RecordDecision? {
        if (durationMs <= 0) {
            return null
        }

        // A louder frame ends the silence, with a negative threshold treated as 0; if restarts
        // were issued and none failed, it reports success with the time since the first decision,
        // then clears all retry state.
        if (amplitude > amplitudeThreshold.coerceAtLeast(0f)) {
            val metric =
                if (retryCount > 0 && !restartFailed) {
                    MetricEvent(
                        action = "success",
                        silentMs = continuousSilentMs,
                        retryCount = retryCount,
                        maxRetryCount = maxRetryCount,
                        amplitude = amplitude,
                        recoveryCostMs =
                            nowMs - (firstRetryAtMs ?: nowMs)
                    )
                } else {
                    null
                }
            reset(resetRetries = true)
            return if (metric != null) RecordDecision(metricEvent = metric) else null
        }

        // Example: with 100 ms frames and a 3000 ms threshold, the 30th consecutive quiet frame is
        // the first to pass this check.
        continuousSilentMs += durationMs
        if (continuousSilentMs < silenceThresholdMs) {
            return null
        }

        // When retries are used up, or turned off by maxRetryCount <= 0, the silent run restarts,
        // so this branch fires again only after another full threshold.
        if (maxRetryCount <= 0 || retryCount >= maxRetryCount) {
            val metric =
                if (retryCount > 0 && !restartFailed) {
                    restartFailed = true
                    MetricEvent(
                        action = "failure",
                        silentMs = continuousSilentMs,
                        retryCount = retryCount,
                        maxRetryCount = maxRetryCount,
                        amplitude = amplitude,
                        recoveryCostMs =
                            nowMs - (firstRetryAtMs ?: nowMs)
                    )
                } else {
                    null
                }
            continuousSilentMs = 0L
            return if (metric != null) RecordDecision(metricEvent = metric) else null
        }

        val lastRetry = lastRetryAtMs
        // Inside the cooldown no decision is made, but continuousSilentMs keeps growing, so a
        // decision comes on the first frame after the cooldown.
        if (lastRetry != null && nowMs - lastRetry < cooldownMs.coerceAtLeast(0L)) {
            return null
        }

        if (firstRetryAtMs == null) {
            firstRetryAtMs = nowMs
        }

        // retryCount + 1 is the number this restart would have; since the count moves only in
        // onRetry, the same decision repeats on later frames until onRetry is called.
        return RecordDecision(
            restartDecision =
                RestartDecision(
                    silentMs = continuousSilentMs,
                    retryCount = retryCount + 1,
                    maxRetryCount = maxRetryCount,
                    amplitude = amplitude
                )
        )
    }

    private fun durationMs(bytes: ByteArray): Long? {
        val bytesPerWindow = bytesPerWindow(sampleRate, channelCount)
        if (bytesPerWindow <= 0) {
            return null
        }
        // Example: 3200 bytes at 32 bytes per ms is 100 ms; a frame shorter than 1 ms still counts
        // as 1.
        return max(1L, bytes.size.toLong() / bytesPerWindow)
    }

    private fun updateWindow(amplitude: Float, durationMs: Long, nowMs: Long) {
        // With logging off, the window is cleared on every frame and nothing accumulates.
        if (!logVolume) {
            resetWindow()
            return
        }

        if (windowStartMs == 0L) {
            windowStartMs = nowMs
        }
        windowAudioMs += durationMs
        windowFrames++
        if (amplitude <= amplitudeThreshold.coerceAtLeast(0f)) {
            windowSilentFrames++
        }
        minAmplitude = minOf(minAmplitude, amplitude)
        maxAmplitude = maxOf(maxAmplitude, amplitude)
        amplitudeSum += amplitude

        // Intervals under 100 ms are raised to 100 ms.
        val intervalMs = volumeLogIntervalMs.coerceAtLeast(100L)
        if (nowMs - windowStartMs < intervalMs) {
            return
        }

        val avg = if (windowFrames > 0) amplitudeSum / windowFrames else 0f
        LoggerProxy.i(
            "OmniRecorderSilentRestartPolicy",
            "recorder_volume_summary: " +
                "windowMs=${nowMs - windowStartMs}, " +
                "audioMs=$windowAudioMs, " +
                "frames=$windowFrames, " +
                "ampMin=${formatAmplitude(minAmplitude)}, " +
                "ampAvg=${formatAmplitude(avg)}, " +
                "ampMax=${formatAmplitude(maxAmplitude)}, " +
                "level=${amplitudeToLevel(maxAmplitude)}, " +
                "silentFrames=$windowSilentFrames, " +
                "continuousSilentMs=$continuousSilentMs, " +
                "threshold=${formatAmplitude(amplitudeThreshold.coerceAtLeast(0f))}, " +
                "retryCount=$retryCount"
        )
        // The new window starts at this frame's time, so consecutive windows leave no gap.
        resetWindow()
        windowStartMs = nowMs
    }

    private fun resetWindow() {
        windowStartMs = 0L
        windowAudioMs = 0L
        windowFrames = 0
        windowSilentFrames = 0
        minAmplitude = Float.MAX_VALUE
        maxAmplitude = 0f
        amplitudeSum = 0f
    }

    private fun formatAmplitude(amplitude: Float): String {
        val value = if (amplitude == Float.MAX_VALUE) 0f else amplitude
        return "%.6f".format(value)
    }

    data class RestartDecision(
        val silentMs: Long,
        val retryCount: Int,
        val maxRetryCount: Int,
        val amplitude: Float
    )

    data class MetricEvent(
        val action: String,
        val silentMs: Long,
        val retryCount: Int,
        val maxRetryCount: Int,
        val amplitude: Float,
        val recoveryCostMs: Long
    )

    /**
     * The shown code sets at most one of the two fields per decision.
     */
    data class RecordDecision(
        val restartDecision: RestartDecision? = null,
        val metricEvent: MetricEvent? = null
    )

    /**
     * SystemClock.elapsedRealtime counts from boot including deep sleep and ignores wall-clock
     * changes, so cooldown and recovery times stay monotonic.
     */
    companion object Clock {
        private fun currentTimeMs(): Long = SystemClock.elapsedRealtime()
    }
}

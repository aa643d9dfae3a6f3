/*
 * Tests SilentRestartPolicy, which reads 16-bit PCM frames one by one while recording and times
 * continuous silence by AmplitudeCalculator's RMS against a threshold. Past the silence threshold
 * it asks for a restart, then waits for onRetry and the cooldown before asking again, up to
 * maxRetryCount. Sound after a retry reports a success metric with the recovery time, and spent
 * retries report one failure.
 */
package recorder.silence

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SilentRestartPolicyTest {

    // 16 kHz mono 16-bit: 32 bytes a millisecond, so each frame is 100 ms.
    private val silent = ByteArray(3200)
    /**
     * Every sample in loud has the same value, which the RMS test puts near 0.49 of full scale,
     * well over the 0.01 threshold.
     */
    private val loud = ByteArray(3200).also { b ->
        for (i in b.indices step 2) {
            b[i] = 0x80.toByte()
            b[i + 1] = 0x3E
        }
    }

    private fun policy(enabled: Boolean = true, maxRetryCount: Int = 2) = SilentRestartPolicy(
        sampleRate = 16000, channelCount = 1, enabled = enabled, silenceThresholdMs = 300,
        amplitudeThreshold = 0.01f, cooldownMs = 1000, maxRetryCount = maxRetryCount,
        logVolume = true, volumeLogIntervalMs = 100
    )

    private fun silence(p: SilentRestartPolicy, frames: Int): SilentRestartPolicy.RecordDecision? {
        var last: SilentRestartPolicy.RecordDecision? = null
        repeat(frames) { last = p.onAudioFrame(silent, true) }
        return last
    }

    @Test
    fun longSilenceAsksForRestartThenSoundReportsSuccess() {
        val p = policy()
        assertNull(silence(p, 2))
        // Three silent 100 ms frames reach the 300 ms threshold, so the third frame asks for the
        // first retry.
        val restart = p.onAudioFrame(silent, true)!!.restartDecision!!
        assertEquals(300L, restart.silentMs)
        assertEquals(1, restart.retryCount)
        p.onRetry()

        SystemClock.sleep(500)
        val metric = p.onAudioFrame(loud, true)!!.metricEvent!!
        assertEquals("success", metric.action)
        assertEquals(1, metric.retryCount)
        // The recovery cost is the 500 ms that SystemClock.sleep advanced Robolectric's clock
        // since the retry.
        assertEquals(500L, metric.recoveryCostMs)
        // Sound resets the retries: nothing more to report.
        assertNull(p.onAudioFrame(loud, true))
    }

    @Test
    fun cooldownHoldsRetriesAndUsedUpRetriesReportFailureOnce() {
        val p = policy()
        assertNotNull(silence(p, 3)!!.restartDecision)
        p.onRetry()
        // Within the cooldown silence goes on without a new restart.
        assertNull(silence(p, 3))
        SystemClock.sleep(1000)
        assertEquals(2, p.onAudioFrame(silent, true)!!.restartDecision!!.retryCount)
        p.onRetry()
        SystemClock.sleep(1000)
        // With both retries used, the next 300 ms of silence reports failure instead of a third
        // restart.
        val failure = silence(p, 3)!!.metricEvent!!
        assertEquals("failure", failure.action)
        assertEquals(2, failure.retryCount)
        assertNull(silence(p, 3))
        // Sound after a failed restart is no success.
        assertNull(p.onAudioFrame(loud, true))
    }

    @Test
    fun disabledOrPausedOrNoRetriesAskNothing() {
        assertNull(silence(policy(enabled = false), 5))
        val paused = policy()
        repeat(5) { assertNull(paused.onAudioFrame(silent, false)) }
        assertNull(silence(policy(maxRetryCount = 0), 5))
        // With four channels and logVolume off, a silent frame asks for nothing.
        val bad = SilentRestartPolicy(16000, 4, true, 300, 0.01f, 1000, 2, false, 100)
        assertNull(bad.onAudioFrame(silent, true))
    }

    @Test
    fun amplitudeIsRmsOfFullScale() {
        assertEquals(0f, AmplitudeCalculator.rmsAmplitude(silent), 0f)
        assertEquals(16000f / 32767f, AmplitudeCalculator.rmsAmplitude(loud), 1e-4f)
        // A single byte holds no whole 16-bit sample, so its amplitude is 0.
        assertEquals(0f, AmplitudeCalculator.rmsAmplitude(ByteArray(1)), 0f)
        assertEquals(0, AmplitudeCalculator.levelOf(1f))
        // levelOf runs the other way: full scale gives 0 and silence gives 127.
        assertEquals(127, AmplitudeCalculator.levelOf(0f))
    }
}

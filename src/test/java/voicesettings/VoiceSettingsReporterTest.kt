/*
 * Checks VoiceSettingsReporter.describeCheckerResult and the string helpers. A failure result is
 * described by a fixed name joined with the outcome's code by an underscore, so SNR_FAILED with
 * code 3 gives "SAMISNRFailed_3". Passed and silenced results give their name without the code,
 * and a null result gives "Unknown". nonEmptyOrUnknown and validOrUnknown turn an empty or null
 * string into "unknown" and leave other strings as they are, and booleanToString capitalizes the
 * value.
 */
package voicesettings

import audiocheck.AudioCheckOutcome
import com.valreria.audio.quality.AudioCheckerResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceSettingsReporterTest {
    @Test
    fun failuresCarryTheirCodeAndOtherOutcomesDoNot() {
        assertEquals("SAMISNRFailed_3", VoiceSettingsReporter.describeCheckerResult(AudioCheckOutcome(AudioCheckerResult.SNR_FAILED, 3)))
        assertEquals("SAMINetworkError_7", VoiceSettingsReporter.describeCheckerResult(AudioCheckOutcome(AudioCheckerResult.NETWORK_ERROR, 7)))
        // Code 9 is dropped: only failures carry their code.
        assertEquals("Passed", VoiceSettingsReporter.describeCheckerResult(AudioCheckOutcome(AudioCheckerResult.PASSED, 9)))
        assertEquals("AudioRecordSilenced", VoiceSettingsReporter.describeCheckerResult(AudioCheckOutcome(AudioCheckerResult.AUDIO_RECORD_SILENCED, 9)))
        // A null result falls back to "Unknown" whatever the code.
        assertEquals("Unknown", VoiceSettingsReporter.describeCheckerResult(AudioCheckOutcome(null, 1)))
    }

    @Test
    fun stringDefaultsFallBackToUnknown() {
        assertEquals("unknown", nonEmptyOrUnknown(""))
        assertEquals("unknown", validOrUnknown(null))
        assertEquals("x", validOrUnknown("x"))
        assertEquals("True", booleanToString(true))
    }
}

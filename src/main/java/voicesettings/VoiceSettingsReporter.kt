/*
 * Sends voice settings events to two sinks, each under a fixed event name.
 * ApmServiceProxy.monitorEvent gets the payload with its last two arguments null, and then
 * EventReporter.reportEvent gets the same payload object. The methods come as show, start and end
 * markers for scheme jump, clone sheet, clone and settings change flows. Nothing here checks that
 * a start is later matched by its end. describeCheckerResult turns an audio check outcome into a
 * short label string.
 */
package voicesettings

import audiocheck.AudioCheckOutcome
import com.valreria.audio.quality.AudioCheckerResult
import com.valreria.platform.service.ApmServiceProxy
import com.valreria.platform.service.EventReporter
import org.json.JSONObject

object VoiceSettingsReporter {

    fun reportSchemeJumpShow(payload: JSONObject) {
        // Both sinks receive the same JSONObject instance, so changing it after this call affects
        // what each one keeps, if it holds on to the object.
        ApmServiceProxy.monitorEvent("voice_settings_scheme_jump_show", payload, null, null)
        EventReporter.reportEvent("voice_settings_scheme_jump_show", payload)
    }

    fun reportSchemeJumpStart(payload: JSONObject) {
        ApmServiceProxy.monitorEvent("voice_settings_scheme_jump_start", payload, null, null)
        EventReporter.reportEvent("voice_settings_scheme_jump_start", payload)
    }

    fun reportSchemeJumpEnd(payload: JSONObject) {
        ApmServiceProxy.monitorEvent("voice_settings_scheme_jump_end", payload, null, null)
        EventReporter.reportEvent("voice_settings_scheme_jump_end", payload)
    }

    fun reportCloneSheetStart(payload: JSONObject) {
        ApmServiceProxy.monitorEvent("voice_settings_clone_sheet_start", payload, null, null)
        EventReporter.reportEvent("voice_settings_clone_sheet_start", payload)
    }

    fun reportCloneSheetEnd(payload: JSONObject) {
        ApmServiceProxy.monitorEvent("voice_settings_clone_sheet_end", payload, null, null)
        EventReporter.reportEvent("voice_settings_clone_sheet_end", payload)
    }

    fun reportCloneStart(payload: JSONObject) {
        ApmServiceProxy.monitorEvent("voice_settings_clone_start", payload, null, null)
        EventReporter.reportEvent("voice_settings_clone_start", payload)
    }

    fun reportCloneEnd(payload: JSONObject) {
        ApmServiceProxy.monitorEvent("voice_settings_clone_end", payload, null, null)
        EventReporter.reportEvent("voice_settings_clone_end", payload)
    }

    fun reportSettingsChangeStart(payload: JSONObject) {
        ApmServiceProxy.monitorEvent("voice_settings_change_start", payload, null, null)
        EventReporter.reportEvent("voice_settings_change_start", payload)
    }

    fun reportSettingsChangeEnd(payload: JSONObject) {
        ApmServiceProxy.monitorEvent("voice_settings_change_end", payload, null, null)
        EventReporter.reportEvent("voice_settings_change_end", payload)
    }

    /**
     * Failure results add the outcome's errorCode as a suffix, for example SNR_FAILED with
     * errorCode 3 gives "SAMISNRFailed_3". PASSED and AUDIO_RECORD_SILENCED have no suffix.
     */
    fun describeCheckerResult(event: AudioCheckOutcome): String {
        return when (event.result) {
            AudioCheckerResult.PASSED -> "Passed"
            AudioCheckerResult.SNR_FAILED -> "SAMISNRFailed_${event.errorCode}"
            AudioCheckerResult.WER_FAILED -> "SAMIWERFailed_${event.errorCode}"
            AudioCheckerResult.INIT_CONFIG_ERROR -> "SAMIInitConfigError_${event.errorCode}"
            AudioCheckerResult.INIT_METRIC_ERROR -> "SAMIInitMetricError_${event.errorCode}"
            AudioCheckerResult.NETWORK_ERROR -> "SAMINetworkError_${event.errorCode}"
            AudioCheckerResult.INTERNAL_ERROR -> "SAMIInternalError_${event.errorCode}"
            AudioCheckerResult.AUDIO_RECORD_SILENCED -> "AudioRecordSilenced"
            // A null result maps to "Unknown", which makes the when exhaustive without an else
            // branch.
            null -> "Unknown"
        }
    }
}

/*
 * Reports four tracking events (start, end, error and audio-focus change), and every method takes
 * the same path inside SafeExecutor.safeUse. It logs all arguments under one tag, copies only the
 * non-null ones into a JSONObject under fixed snake_case keys, wraps that in new TrackParams and
 * reports it under a fixed event name. No state is kept between calls, so the methods can be
 * called in any order.
 */
package telsaza.track

import com.alvabex.lib.track.TrackParams
import com.valreria.utils.SafeExecutor
import com.valreria.utils.logger.FLogger
import org.json.JSONObject
import track.TrackEventBuilder

class TelsaZaTracer {
    companion object {
        private const val TAG = "TelsaZaTracer"
    }

    /**
     * Argument names do not match the keys they fill: asrResultJsonLength is sent as duration,
     * noteSavePathEmptyDuration as empty_data_duration, noteUrlEmptyDuration as
     * asr_upload_duration and uploadStatus as error_code.
     */
    fun sendTelsaZaEnd(
        taskID: String?,
        asrResultJsonLength: Long?,
        noteSavePathEmptyDuration: Long?,
        noteUrlEmptyDuration: Long?,
        uploadStatus: Int?,
        errorMsg: String?
    ) {
        SafeExecutor.safeUse {
            // The log prints null arguments as the text null, whereas the event built below leaves
            // those keys out entirely.
            FLogger.i(
                TAG,
                "sendTelsaZaEndEvent: messageId=$taskID, duration=$asrResultJsonLength, emptyDataDuration=$noteSavePathEmptyDuration, asrUploadDuration=$noteUrlEmptyDuration, errorCode=$uploadStatus, errorMsg=$errorMsg"
            )
            val obj = JSONObject()
            // Each let puts a key only for a non-null value, so an all-null call still reports the
            // event with no extra params; for example, taskID null and errorMsg set gives only
            // error_msg.
            taskID?.let { obj.put("message_id", it) }
            asrResultJsonLength?.let { obj.put("duration", it) }
            noteSavePathEmptyDuration?.let { obj.put("empty_data_duration", it) }
            noteUrlEmptyDuration?.let { obj.put("asr_upload_duration", it) }
            uploadStatus?.let { obj.put("error_code", it) }
            errorMsg?.let { obj.put("error_msg", it) }
            TrackEventBuilder("flow_telsaza_end").mergeParams(
                TrackParams().merge(
                    obj
                )
            ).report()
        }
    }

    /**
     * Carries the same three keys as sendTelsaZaStart; only the event name differs.
     */
    fun sendTelsaZaError(
        taskID: String?,
        uploadStatus: Int?,
        errorMsg: String?
    ) {
        SafeExecutor.safeUse {
            FLogger.i(
                TAG,
                "sendTelsaZaErrorEvent: messageId=$taskID, errorCode=$uploadStatus, errorMsg=$errorMsg"
            )
            val obj = JSONObject()
            taskID?.let { obj.put("message_id", it) }
            uploadStatus?.let { obj.put("error_code", it) }
            errorMsg?.let { obj.put("error_msg", it) }
            TrackEventBuilder("flow_telsaza_error").mergeParams(
                TrackParams().merge(
                    obj
                )
            ).report()
        }
    }

    fun sendTelsaZaStart(
        taskID: String?,
        uploadStatus: Int?,
        errorMsg: String?
    ) {
        SafeExecutor.safeUse {
            FLogger.i(
                TAG,
                "sendTelsaZaStartEvent: messageId=$taskID, errorCode=$uploadStatus, errorMsg=$errorMsg"
            )
            val obj = JSONObject()
            taskID?.let { obj.put("message_id", it) }
            uploadStatus?.let { obj.put("error_code", it) }
            errorMsg?.let { obj.put("error_msg", it) }
            TrackEventBuilder("flow_telsaza_start").mergeParams(
                TrackParams().merge(
                    obj
                )
            ).report()
        }
    }

    /**
     * netQuality is sent under has_focus and logged as hasFocus, while duration keeps its own
     * name.
     */
    fun sendAudioFocusChange(
        taskID: String?,
        meetingId: String?,
        netQuality: Int?,
        duration: Long?
    ) {
        SafeExecutor.safeUse {
            FLogger.i(
                TAG,
                "sendAudioFocusChangeEvent: messageId=$taskID, meetingId=$meetingId, hasFocus=$netQuality, duration=$duration"
            )
            val obj = JSONObject()
            taskID?.let { obj.put("message_id", it) }
            meetingId?.let { obj.put("meeting_id", it) }
            netQuality?.let { obj.put("has_focus", it) }
            duration?.let { obj.put("duration", it) }
            TrackEventBuilder("flow_telsaza_audio_focus_change").mergeParams(
                TrackParams().merge(
                    obj
                )
            ).report()
        }
    }
}

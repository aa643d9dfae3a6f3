/*
 * Sends status-bar click analytics. Both methods build a JSONObject naming what was clicked and
 * which status section it belongs to, then add the device class and the screen orientation. Each
 * passes the result, with the optional VideoChat, to EventReporter under the single event
 * vc_mobile_status_bar_click. A JSONException is caught and logged, so in that case the event is
 * dropped rather than thrown.
 */
package statuspanel

import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.statuspanel.model.CountDownType
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.vc.base.platform.impl.Logger
import tracker.EventReporter
import org.json.JSONException
import org.json.JSONObject

object StatusPanelClickTracker {

    fun sendCountDownClick(type: CountDownType, isPad: Boolean, isLandscape: Boolean, videoChat: VideoChat?) {
        try {
            val params = JSONObject()
            // Maps each countdown action to its reported click value; e.g. Extend reports
            // "prolong" and Stop reports "close_ahead_of_time".
            when (type) {
                CountDownType.Reset -> params.put("click", "reset")
                CountDownType.Extend -> params.put("click", "prolong")
                CountDownType.Stop -> params.put("click", "close_ahead_of_time")
                CountDownType.Close -> params.put("click", "close")
            }
            // Every countdown click carries status_type countdown, whatever the action.
            params.put("status_type", "countdown")
            // The device class is only pad or mobile; isPad true gives non_pc_type android_pad.
            if (isPad) {
                params.put("non_pc_type", "android_pad")
            } else {
                params.put("non_pc_type", "android_mobile")
            }
            if (isLandscape) {
                // Orientation is written as the string "true" or "false", not as a JSON boolean.
                params.put("if_landscape_screen", "true")
            } else {
                params.put("if_landscape_screen", "false")
            }

            EventReporter.sendEvent("vc_mobile_status_bar_click", params, videoChat)
        } catch (e: JSONException) {
            // On failure only an info log with the method tag is written; the exception detail is
            // not logged and no event is sent.
            Logger.i(TAG, "[sendCountDownClickEvent]", "exception")
        }
    }

    fun sendStatusPanelClick(type: StatusPanelItemType, isPad: Boolean, isLandscape: Boolean, videoChat: VideoChat?) {
        try {
            val params = JSONObject()
            // Each handled type sets both click and status_type, e.g. Lock gives unlock_meeting
            // with host_panel.
            when (type) {
                StatusPanelItemType.Recording -> {
                    params.put("click", "stop_record")
                    params.put("status_type", "record")
                }
                StatusPanelItemType.Living -> {
                    params.put("click", "live")
                    params.put("status_type", "live")
                }
                StatusPanelItemType.Lock -> {
                    params.put("click", "unlock_meeting")
                    params.put("status_type", "host_panel")
                }
                StatusPanelItemType.Minutes -> {
                    params.put("click", "stop_dictation")
                    params.put("status_type", "interview_dictation")
                }
                StatusPanelItemType.Interpretation -> {
                    params.put("click", "switch_language")
                    params.put("status_type", "interpretation")
                }
                else -> Unit
            }
            // Types outside the five handled above add neither field, yet the event is still sent
            // with only the device and orientation fields.
            if (isPad) {
                params.put("non_pc_type", "android_pad")
            } else {
                params.put("non_pc_type", "android_mobile")
            }
            if (isLandscape) {
                params.put("if_landscape_screen", "true")
            } else {
                params.put("if_landscape_screen", "false")
            }

            EventReporter.sendEvent("vc_mobile_status_bar_click", params, videoChat)
        } catch (e: JSONException) {
            Logger.i(TAG, "[sendStatusPanelClickEvent]", "exception")
        }
    }

    private val TAG = "StatusPaneClickEvent"
}

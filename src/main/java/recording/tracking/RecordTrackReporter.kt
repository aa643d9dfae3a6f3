/*
 * Tags recording-related views and dialogs with accessibility auto-descriptions through
 * ViewAccessibilityHelper: an id, a screen name, a description, a backScreen id and, for some
 * calls, string extras. For a dialog, its window's decor view gets the dialog-level description,
 * and its two buttons are tagged under two possible view ids each, so either dialog layout is
 * covered. Free-form status strings are normalized by toSnakeCase before use. Calls that receive a
 * disabled or empty state clear the description instead, so a reused view does not keep a stale
 * one.
 */
package recording.tracking

import app.accessibility3.ViewAccessibilityHelper
import android.app.Dialog
import android.view.View
import com.ss.android.vc.R
import java.util.Locale

object RecordTrackReporter {

    /**
     * Maps the normalized event to an action: "record" gives "record_flow", "stopRecord" becomes
     * "stop_record" and gives "stop", and anything else, including null, gives "none"; the surface
     * is always "pad_control".
     */
    @JvmStatic
    fun trackRecordAction(target: View?, eventType: String?) {
        val category = toSnakeCase(eventType)
        val actionType = if (category == "record") "record_flow" else if (category == "stop_record") "stop" else "none"
        trackRecordButton(target, category, actionType, "pad_control")
    }

    @JvmStatic
    fun trackRecordConsent(dialog: Dialog?) {
        // Consent is only reported as cloud recording; there is no local variant here.
        val recordType = "cloud_record"
        trackDialog(dialog, "vc-record-consent-dialog", "Recording Consent Dialog", "Choose whether to stay in a meeting being recorded", "vc-inmeeting-page", mapOf("record_type" to recordType))
        trackDialogLeftButton(dialog, "vc-record-consent-leave", "Recording Consent Leave Button", "Tap to leave the meeting being recorded", "vc-inmeeting-page")
        trackDialogRightButton(dialog, "vc-record-consent-stay", "Recording Consent Stay Button", "Tap to stay in the meeting being recorded", "vc-inmeeting-page")
    }

    /**
     * A null, blank, "none" or "None" status clears the view's description; any other value is
     * reported in snake case, e.g. "isRecording" as "is_recording".
     */
    @JvmStatic
    fun trackRecordStatus(target: View?, statusType: String?) {
        val category = toSnakeCase(statusType)
        if (category.isBlank() || category == "none") {
            clearTracking(target)
            return
        }
        ViewAccessibilityHelper.setAutoDescriptionWithExtras(target, "vc-record-status", "Recording Status Indicator", "Current meeting recording status", "vc-record-status", mapOf("record_status" to category))
    }

    /**
     * breakout_room is sent as "true" or "false" from isValroNix; cancel returns to the in-meeting
     * page while confirm leads to the status indicator.
     */
    @JvmStatic
    fun trackStartRecordingConfirm(dialog: Dialog?, isValroNix: Boolean) {
        trackDialog(dialog, "vc-record-start-confirm-dialog", "Start Recording Confirm Dialog", "Confirm before starting cloud recording", "vc-record-status", mapOf("record_type" to "cloud_record", "breakout_room" to isValroNix.toString()))
        trackDialogLeftButton(dialog, "vc-record-start-cancel", "Start Recording Cancel Button", "Tap to cancel starting cloud recording", "vc-inmeeting-page")
        trackDialogRightButton(dialog, "vc-record-start-confirm", "Start Recording Confirm Button", "Tap to start cloud recording", "vc-record-status")
    }

    /**
     * Mirror of the start confirmation, but the backScreen values are swapped: cancel leads to the
     * status indicator and confirm to the in-meeting page.
     */
    @JvmStatic
    fun trackStopRecordingConfirm(dialog: Dialog?, isValroNix: Boolean) {
        trackDialog(dialog, "vc-record-stop-confirm-dialog", "Stop Recording Confirm Dialog", "Confirm before stopping cloud recording", "vc-inmeeting-page", mapOf("record_type" to "cloud_record", "breakout_room" to isValroNix.toString()))
        trackDialogLeftButton(dialog, "vc-record-stop-cancel", "Stop Recording Cancel Button", "Tap to cancel stopping cloud recording", "vc-record-status")
        trackDialogRightButton(dialog, "vc-record-stop-confirm", "Stop Recording Confirm Button", "Tap to stop cloud recording", "vc-inmeeting-page")
    }

    @JvmStatic
    fun trackRecordStatusPanelStop(target: View?, enabled: Boolean) {
        if (!enabled) {
            clearTracking(target)
            return
        }
        ViewAccessibilityHelper.setAutoDescription(target, "vc-record-status-panel-stop", "Recording Status Panel Stop Button", "Tap to stop recording from the status panel", "vc-record-stop-confirm-dialog")
    }

    /**
     * eventType is normalized again here; already snake-case input such as "stop_record" passes
     * through unchanged. backScreen joins four possible next screens with '|'.
     */
    @JvmStatic
    fun trackRecordButton(target: View?, eventType: String?, actionType: String, entryPoint: String) {
        val extras = mapOf("record_status" to toSnakeCase(eventType), "action" to actionType, "surface" to entryPoint)
        ViewAccessibilityHelper.setAutoDescriptionWithExtras(target, "vc-record-button", "Recording Button", "Tap to start, request, or stop recording", "vc-record-start-confirm-dialog|vc-record-request-confirm-dialog|vc-record-stop-confirm-dialog|vc-inmeeting-page", extras)
    }

    /**
     * support_stop carries shouldReport; record_type is "local_record" or "cloud_record" from
     * isLocalRecord.
     */
    @JvmStatic
    fun trackRecordStatusPanelItem(target: View?, shouldReport: Boolean, isLocalRecord: Boolean, isWebinar: Boolean) {
        ViewAccessibilityHelper.setAutoDescriptionWithExtras(target, "vc-record-status-panel-item", "Recording Status Panel Item", "Current status panel item describes recording", "vc-record-status-panel-item", mapOf("support_stop" to shouldReport.toString(), "record_type" to if (isLocalRecord) "local_record" else "cloud_record", "webinar" to isWebinar.toString()))
    }

    /**
     * Only the approve button leads to the status indicator; the dialog and decline return to the
     * in-meeting page.
     */
    @JvmStatic
    fun trackRecordHostRequest(dialog: Dialog?, isLocalRecord: Boolean) {
        val recordType = if (isLocalRecord) "local_record" else "cloud_record"
        trackDialog(dialog, "vc-record-host-request-dialog", "Recording Request Review Dialog", "Host can approve or decline a recording request", "vc-inmeeting-page", mapOf("record_type" to recordType))
        trackDialogLeftButton(dialog, "vc-record-host-request-decline", "Recording Request Decline Button", "Tap to decline the recording request", "vc-inmeeting-page")
        trackDialogRightButton(dialog, "vc-record-host-request-approve", "Recording Request Approve Button", "Tap to approve the recording request", "vc-record-status")
    }

    @JvmStatic
    fun trackRecordRequestConfirm(dialog: Dialog?, isValroNix: Boolean) {
        trackDialog(dialog, "vc-record-request-confirm-dialog", "Request Recording Confirm Dialog", "Confirm before sending a recording request to the host", "vc-inmeeting-page", mapOf("record_type" to "cloud_record", "breakout_room" to isValroNix.toString()))
        trackDialogLeftButton(dialog, "vc-record-request-cancel", "Request Recording Cancel Button", "Tap to cancel sending a recording request", "vc-inmeeting-page")
        trackDialogRightButton(dialog, "vc-record-request-send", "Request Recording Send Button", "Tap to send a recording request to the host", "vc-inmeeting-page")
    }

    /**
     * The count is sent as its decimal string, e.g. 3 as "3", with no range check.
     */
    @JvmStatic
    fun trackLocalRecordTip(target: View?, requestCount: Int) {
        ViewAccessibilityHelper.setAutoDescriptionWithExtras(target, "vc-local-record-request-tip", "Local Recording Request Tip", "Host can approve or inspect local recording requests", "vc-local-record-request-tip", mapOf("record_type" to "local_record", "request_count" to requestCount.toString()))
    }

    /**
     * A host who cannot approve gets the description cleared rather than a disabled variant.
     */
    @JvmStatic
    fun trackLocalRecordApprove(target: View?, canApprove: Boolean) {
        if (!canApprove) {
            clearTracking(target)
            return
        }
        ViewAccessibilityHelper.setAutoDescription(target, "vc-local-record-request-approve", "Local Recording Request Approve Button", "Tap to approve the local recording request", "vc-record-status")
    }

    @JvmStatic
    fun trackLocalRecordRequestDetail(target: View?) {
        ViewAccessibilityHelper.setAutoDescription(target, "vc-local-record-request-detail", "Local Recording Request Detail Button", "Tap to inspect local recording requests", "vc-participants-page")
    }

    @JvmStatic
    fun trackLocalRecordRequestClose(target: View?) {
        ViewAccessibilityHelper.setAutoDescription(target, "vc-local-record-request-close", "Local Recording Request Close Button", "Tap to close the local recording request tip", "vc-inmeeting-page")
    }

    /**
     * Shared by the public callers above for their disabled or empty cases.
     */
    @JvmStatic
    fun clearTracking(target: View?) {
        ViewAccessibilityHelper.clearAutoDescription(target)
    }

    /**
     * Tags both the lkui left id and the ud secondary id; in a dialog built with only one of these
     * layouts, the other lookup yields a null view for the helper.
     */
    private fun trackDialogLeftButton(dialog: Dialog?, clickId: String, screenName: String, description: String, backScreen: String) {
        trackDialogButton(dialog, R.id.lkui_dialog_btn_left, clickId, screenName, description, backScreen)
        trackDialogButton(dialog, R.id.ud_dialog_btn_secondary, clickId, screenName, description, backScreen)
    }

    /**
     * Same pairing as the left button, using the lkui right id and the ud primary id.
     */
    private fun trackDialogRightButton(dialog: Dialog?, clickId: String, screenName: String, description: String, backScreen: String) {
        trackDialogButton(dialog, R.id.lkui_dialog_btn_right, clickId, screenName, description, backScreen)
        trackDialogButton(dialog, R.id.ud_dialog_btn_primary, clickId, screenName, description, backScreen)
    }

    /**
     * A null dialog, or an id absent from its views, passes null to the helper.
     */
    private fun trackDialogButton(dialog: Dialog?, buttonId: Int, clickId: String, screenName: String, description: String, backScreen: String) {
        ViewAccessibilityHelper.setAutoDescription(dialog?.findViewById<View>(buttonId), clickId, screenName, description, backScreen)
    }

    /**
     * The decor view is null when the dialog or its window is null, and that null is passed on
     * unchanged.
     */
    private fun trackDialog(dialog: Dialog?, eventCode: String, screenName: String, description: String, backScreen: String, extras: Map<String, String>) {
        val dialogView = dialog?.window?.decorView
        ViewAccessibilityHelper.setAutoDescriptionWithExtras(dialogView, eventCode, screenName, description, backScreen, extras)
    }

    /**
     * Trims, returns "" for null or blank input, inserts '_' only between a lowercase letter and
     * an uppercase one, turns '-' into '_' and lowercases with Locale.US to avoid locale-specific
     * case rules. For example, "stopRecord" becomes "stop_record", "cloud-record" becomes
     * "cloud_record" and "ABCRecord" becomes "abcrecord".
     */
    private fun toSnakeCase(value: String?): String {
        val normalized = value?.trim() ?: ""
        if (normalized.isBlank()) {
            return ""
        }
        return normalized.replace(Regex("([a-z])([A-Z])"), "$1_$2")
            .replace('-', '_')
            .lowercase(Locale.US)
    }
}

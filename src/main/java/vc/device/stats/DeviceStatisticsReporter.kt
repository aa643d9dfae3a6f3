/*
 * Builds analytics parameter maps for hardware device actions and for device-management,
 * fast-transfer and file-sync UI, and passes each to StatisticsUtils.sendEvent with the given
 * MeetingComponents. Hardware action reporters put an action_type into a new map and route it
 * through sendHardwareActionEvent, which adds the encoded device id and a fixed device type, logs
 * the map, and sends it under one shared event name. Page click and view reporters send directly
 * and add optional keys only when their values are present. The object keeps no state, and each
 * call builds and sends its own map.
 */
package vc.device.stats

import app.fragment.presenter.MeetingComponents
import com.ss.android.lark.vc.hardware.HardwareBindInfoData
import com.ss.vc.base.platform.impl.ComponentAccessor
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.common.statistics.utils.StatisticsUtils

object DeviceStatisticsReporter {

    /**
     * Mutates the caller's map in place, so any hardware_device_id or hardware_device_type the
     * caller set is overwritten. The id is passed to encodeId even when it is null or empty,
     * unlike the page reporters that skip that key.
     */
    private fun sendHardwareActionEvent(componets: MeetingComponents?, houJinAppId: String?, params: HashMap<String, Any?>) {
        params["hardware_device_id"] = ComponentAccessor.getConfigService().encodeId(houJinAppId)
        params["hardware_device_type"] = "d3200"
        Logger.logInfo("MempopeDeviceEvent", "sendDeviceHardwareActionStatusEvent", "params:$params")
        StatisticsUtils.sendEvent(componets, "vc_hardware_action_status", params, null)
    }

    fun reportConnectionSucceed(componets: MeetingComponents?, uniqueId: String?, isRecording: Boolean) {
        val params = hashMapOf<String, Any?>(
            "action_type" to "connection_succeed"
        )
        // device_status is always set and has only two values, "recording" or "others", so a
        // non-recording connected device still reports a status.
        if (isRecording) {
            params["device_status"] = "recording"
        } else {
            params["device_status"] = "others"
        }
        sendHardwareActionEvent(componets, uniqueId, params)
    }

    fun reportConnectionStop(componets: MeetingComponents?, uniqueId: String?, duration: Long) {
        val params = hashMapOf<String, Any?>(
            "action_type" to "connection_stop",
            "connection_duration" to duration,
        )
        sendHardwareActionEvent(componets, uniqueId, params)
    }

    fun reportFileSyncStart(componets: MeetingComponents?, uniqueId: String?) {
        val params = hashMapOf<String, Any?>(
            "action_type" to "file_sync_start",
        )
        sendHardwareActionEvent(componets, uniqueId, params)
    }

    fun reportDeviceManageClick(
        componets: MeetingComponents?,
        pageType: String,
        click: String,
        uniqueId: String?,
        hasBluetoothPermission: Boolean,
        hasLocationPermission: Boolean,
    ) {
        val params = hashMapOf<String, Any>(
            "page_type" to pageType,
            "click" to click
        )
        // Here the device id key is omitted entirely when uniqueId is null or empty, rather than
        // encoding an empty value.
        if (!uniqueId.isNullOrEmpty()) {
            params["hardware_device_id"] = ComponentAccessor.getConfigService().encodeId(uniqueId)
        }
        // Permission flags are sent as the strings "true" and "false", whereas
        // reportDeviceUnbinding encodes its flag as the integers 1 and 0.
        params["bluetooth_permission_status"] = if (hasBluetoothPermission) "true" else "false"
        params["location_permission_status"] = if (hasLocationPermission) "true" else "false"

        StatisticsUtils.sendEvent(componets, "vc_device_manage_page_click", params, null)
    }

    /**
     * Unlike reportDeviceManageClick, this always includes hardware_device_id, encoding uniqueId
     * even when it is null. It shares the event name vc_device_manage_page_click, so the two are
     * told apart only by page_type and click.
     */
    fun reportDeviceInfoPageClick(componets: MeetingComponents?, pageType: String, click: String, uniqueId: String?) {
        val params = hashMapOf<String, Any>(
            "page_type" to pageType,
            "hardware_device_id" to (ComponentAccessor.getConfigService().encodeId(uniqueId)),
            "click" to click
        )
        StatisticsUtils.sendEvent(componets, "vc_device_manage_page_click", params, null)
    }

    fun reportDeviceManageView(
        componets: MeetingComponents?,
        viewPage: String,
        uniqueId: String?,
        enterSource: String? = null,
        isKnowledgeEntrance: String? = null,
    ) {
        val params = hashMapOf<String, Any>(
            "view_page" to viewPage
        )
        if (!uniqueId.isNullOrEmpty()) {
            params["hardware_device_id"] = ComponentAccessor.getConfigService().encodeId(uniqueId)
        }
        // Each optional key is added only when its value is neither null nor empty, so passing ""
        // has the same effect as leaving the default.
        if (!enterSource.isNullOrEmpty()) {
            params["enter_source"] = enterSource
        }
        if (!isKnowledgeEntrance.isNullOrEmpty()) {
            params["is_knowledge_entrance"] = isKnowledgeEntrance
        }
        StatisticsUtils.sendEvent(componets, "vc_device_manage_page_view", params, null)
    }

    fun reportRecordingStart(componets: MeetingComponents?, uniqueId: String?) {
        val params = hashMapOf<String, Any?>(
            "action_type" to "recording_start"
        )
        sendHardwareActionEvent(componets, uniqueId, params)
    }

    fun reportDeviceBinding(componets: MeetingComponents?, uniqueId: String?) {
        val params = hashMapOf<String, Any?>(
            "action_type" to "device_binding"
        )
        sendHardwareActionEvent(componets, uniqueId, params)
    }

    fun reportDeviceUnbinding(componets: MeetingComponents?, uniqueId: String?, isConnection: Boolean) {
        val params = hashMapOf<String, Any?>(
            "action_type" to "device_unbinding",
            "is_connection" to (if (isConnection) 1 else 0)
        )
        sendHardwareActionEvent(componets, uniqueId, params)
    }

    fun reportFastTransferButtonClick(componets: MeetingComponents?, pageType: String) {
        val params = hashMapOf<String, Any>(
            "page_type" to pageType
        )
        StatisticsUtils.sendEvent(componets, "vc_fast_transfer_button_click", params, null)
    }

    fun reportFastTransferButtonView(componets: MeetingComponents?, pageType: String) {
        val params = hashMapOf<String, Any>(
            "page_type" to pageType
        )
        StatisticsUtils.sendEvent(componets, "vc_fast_transfer_button_view", params, null)
    }

    fun reportFastTransferToastClick(componets: MeetingComponents?, click: String) {
        val params = hashMapOf<String, Any>(
            "click" to click
        )
        StatisticsUtils.sendEvent(componets, "vc_fast_transfer_toast_click", params, null)
    }

    /**
     * A fixed-argument shortcut: page_type "device_info" and click "user_feedback".
     */
    fun reportDeviceFeedbackClick(componets: MeetingComponents?, uniqueId: String?) {
        reportDeviceInfoPageClick(componets, "device_info", "user_feedback", uniqueId)
    }

    fun reportFileSyncClick(componets: MeetingComponents?, click: String) {
        // Takes the bound devices from the session manager's bind-info map. If the components,
        // manager or map are null, or the map is empty, uniqueId stays null and the click is still
        // reported with an encoded null id. With several bound devices, the first value in the
        // map's iteration order is used.
        val uniqueIds: List<HardwareBindInfoData>? = componets?.hardwareSessionManager?.getBindInfoMap()?.values?.toMutableList()
        val uniqueId = if (!uniqueIds.isNullOrEmpty()) uniqueIds.firstOrNull()?.uniqueId else null
        reportDeviceInfoPageClick(componets, "file_sync", click, uniqueId)
    }

    fun reportFileSyncView(componets: MeetingComponents?, click: String?) {
        val uniqueIds: List<HardwareBindInfoData>? = componets?.hardwareSessionManager?.getBindInfoMap()?.values?.toMutableList()
        val uniqueId = if (!uniqueIds.isNullOrEmpty()) uniqueIds.firstOrNull()?.uniqueId else null
        // The click argument is forwarded as is_knowledge_entrance, and enter_source is left out.
        // If no device is bound, the view event carries no hardware_device_id.
        reportDeviceManageView(componets, "file_sync", uniqueId, isKnowledgeEntrance = click)
    }

    fun reportDeviceReset(componets: MeetingComponents?, uniqueId: String?) {
        reportDeviceInfoPageClick(componets, "device_info", "device_reset", uniqueId)
    }

}

/*
 * Adapts a permission-request result to a plain Boolean lambda. It logs the result and sends a
 * click tracking event before forwarding the value.
 */
package ui.permission

import com.ss.android.lark.utils.PermissionUtils2
import minutes.hitpoint.HitPointBuilder
import minutes.hitpoint.HitPointSender
import app.common.MmLogger

internal class MicrophonePermissionCallback(
    private val callback: (Boolean) -> Unit,
) : PermissionUtils2.PermissionCallback {
    override fun onPermissionResult(isGranted: Boolean) {
        MmLogger.logInfo("MicrophonePermission", "request permission callback, isGranted=$isGranted")
        HitPointSender.sendEventWithParams(
            "vc_record_permission_toast_click",
            HitPointBuilder.create()
                .addParam("permission_scene", "microphone_access")
                .addParam("click", isGranted.toString())
                .build(),
        )
        // The lambda runs only after the log line and the tracking event are sent.
        callback(isGranted)
    }
}

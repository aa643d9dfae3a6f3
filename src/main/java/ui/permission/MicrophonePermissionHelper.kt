/*
 * Checks for and requests the RECORD_AUDIO permission. A request returns true at once when the
 * permission is already held. Otherwise it sends a view tracking event, finds an Activity, and
 * passes the prompt to PermissionUtils2, where MicrophonePermissionCallback forwards the result to
 * the caller.
 */
package ui.permission

import android.app.Activity
import android.content.Context
import com.ss.android.lark.mm.R
import com.ss.android.lark.mm.utils.ActivityUtils2
import com.ss.android.lark.utils.PermissionUtils2
import app.core.MmDependHolder
import minutes.hitpoint.HitPointBuilder
import minutes.hitpoint.HitPointSender
import app.common.MmLogger
import permissions.PermissionChecker

/**
 * 麦克风(RECORD_AUDIO)权限检查 + 申请。
 */
object MicrophonePermissionHelper {

    private const val PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO"

    fun hasRecordAudioPermission(context: Context?): Boolean =
        PermissionChecker.hasPermission(context, PERMISSION_RECORD_AUDIO)

    fun requestRecordAudioPermission(context: Context?, callback: (Boolean) -> Unit) {
        if (hasRecordAudioPermission(context)) {
            callback(true)
            return
        }
        HitPointSender.sendEventWithParams(
            "vc_record_permission_toast_view",
            HitPointBuilder.create().addParam("permission_scene", "microphone_access").build(),
        )
        // A context that is not an Activity, including null, falls back to the top activity from
        // the dependency holder; the safe cast yields null if that is not an Activity.
        val topActivity: Activity? = if (context is Activity) context else {
            val ctx = MmDependHolder.getMmDepend().getContextDepend().getTopActivity()
            ctx as? Activity
        }
        // No prompt can be shown without a running activity, so the caller gets false immediately.
        if (!ActivityUtils2.isActivityRunning(topActivity)) {
            MmLogger.logInfo("MicrophonePermission", "request, activity is not running: $topActivity")
            callback(false)
            return
        }
        PermissionUtils2.requestPermission(
            topActivity,
            MicrophonePermissionCallback(callback),
            PERMISSION_RECORD_AUDIO,
            R.string.MMWeb_G_AccessToMicDenied,
            R.string.MMWeb_G_AllowAccessToMic,
        )
    }
}

/*
 * Keeps runtime permission requests in process-wide state, so the answer, which arrives later
 * through the activity, finds its callback. C gives each real request a fresh code, files it in
 * pending and adds the permission to asked before it calls requestPermissions. The activity must
 * pass the result to onRequestPermissionsResult, which removes the entry and calls its callback
 * once. B depends on asked because shouldShowRequestPermissionRationale is also false before the
 * first request, so that call alone can't tell a permanent refusal.
 */
package com.ss.android.vc.common.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.meeting.service.MeetingInfo
import com.ss.android.vc.entity.VideoChat
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import permission.PermissionCallback

/**
 * The meeting's runtime permission requests. [C] asks for a permission (answering at once when it
 * is already granted) and hands the answer to its callback once the activity forwards
 * [onRequestPermissionsResult]; [B] tells whether the user has refused it for good, so that only
 * the settings page can grant it.
 */
object EasyPermissions {
    /** Where the request comes from. */
    enum class Source { IN_MEETING, PRE_MEETING, OTHER }

    /** One request waiting for the system's answer. */
    class PendingRequest(
        val permission: String,
        val callback: PermissionCallback,
        val source: Source,
        val token: String,
        val meetingId: String?
    )

    /**
     * Codes count up by one from this value for each real request, so the third request gets
     * 0x3A02.
     */
    private const val FIRST_REQUEST_CODE = 0x3A00
    /**
     * getAndIncrement hands out each code once, even when C runs on several threads.
     */
    private val nextRequestCode = AtomicInteger(FIRST_REQUEST_CODE)
    /**
     * Request code to waiting request; an entry lives from C until its answer is passed on, so an
     * answer that never comes leaves it here.
     */
    private val pending = ConcurrentHashMap<Int, PendingRequest>()
    /**
     * Permissions asked for at least once in this process; nothing here removes them, so B keeps
     * treating them as asked.
     */
    private val asked = ConcurrentHashMap.newKeySet<String>()

    /** True when [permission] is granted to [activity]'s app. */
    @JvmStatic
    fun hasPermission(activity: Activity?, permission: String): Boolean =
        activity != null && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * True when [permission] was asked for before and the system will no longer show its dialog
     * (the user refused it for good); false when asking again is still possible or it is granted.
     */
    @JvmStatic
    fun B(activity: Activity?, permission: String): Boolean {
        // A granted permission never counts as refused for good, even if it was asked for before.
        if (activity == null || hasPermission(activity, permission)) return false
        return asked.contains(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * Asks for [permission] over [activity] for the meeting [meetingInfo] (or the call [videoChat]).
     * [title] and [rationale] are what the app says about the request; [token] names the caller for
     * the privacy audit. The callback hears true at once when it is granted already, false at once
     * without an activity; otherwise when the answer comes. Returns the request code, or -1 when
     * nothing was asked.
     */
    @JvmStatic
    fun C(
        videoChat: VideoChat?,
        meetingInfo: MeetingInfo?,
        activity: Activity?,
        permission: String,
        title: String?,
        rationale: String?,
        callback: PermissionCallback,
        source: Source,
        token: String
    ): Int {
        if (activity == null) {
            callback.onResult(false)
            return -1
        }
        if (hasPermission(activity, permission)) {
            callback.onResult(true)
            return -1
        }
        val requestCode = nextRequestCode.getAndIncrement()
        // The meeting's id wins; the call's id is used only when meetingInfo is null or gives no
        // id.
        val meetingId = meetingInfo?.getMeetingId() ?: videoChat?.id
        pending[requestCode] = PendingRequest(permission, callback, source, token, meetingId)
        // Recorded before the system dialog opens, so B sees the permission as asked while the
        // answer is still pending.
        asked.add(permission)
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        return requestCode
    }

    /** The system's answer, forwarded by the activity: the waiting callback hears it; false when it was not ours. */
    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        val request = pending.remove(requestCode) ?: return false
        // The answer is matched by the permission's name, not by position; an interrupted request
        // comes back with empty arrays, so the index is -1 and the request counts as denied.
        val index = permissions.indexOf(request.permission)
        val granted = index >= 0 && index < grantResults.size && grantResults[index] == PackageManager.PERMISSION_GRANTED
        // The callback runs on whatever thread forwards the result.
        request.callback.onResult(granted)
        return true
    }

    /** The requests still waiting for an answer. */
    @JvmStatic
    fun pendingRequests(): Map<Int, PendingRequest> = HashMap(pending)
}

/*
 * Wraps one HostManageRequest, sends it through a process-wide Server hook, and posts the outcome
 * to the main looper. The server is read once per startMain call, so replacing it affects only
 * later calls. A send that throws becomes a FAILED error carrying the exception's message, or its
 * toString when the message is null.
 */
package com.ss.android.vc.net.call

import android.os.Handler
import android.os.Looper
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.entity.request.HostManageRequest
import com.ss.android.vc.net.request.RequestCallback
import com.ss.android.vc.net.request.RequestError

/**
 * A host management request to the meeting server. The request goes to [server] (the meeting
 * server the program or a test was given); with none, no server is reachable and each call ends
 * with the no-server error (503). Results are delivered on the main thread.
 */
class HostManageCall private constructor(val request: HostManageRequest) {

    /** Answers a host management request: its result, or throws to fail it. */
    fun interface Server {
        fun send(request: HostManageRequest): String?
    }

    fun startMain(callback: RequestCallback<String?>) {
        // Copied to a local so that a concurrent change of the volatile field cannot make the null
        // check and the send see different servers.
        val target = server
        val main = Handler(Looper.getMainLooper())
        if (target == null) {
            // The error is posted even here, so the callback always runs on the main thread and
            // never inside startMain.
            main.post { callback.onError(RequestError(NO_SERVER, "no meeting server reachable")) }
            return
        }
        // send runs on the calling thread, so startMain blocks for as long as the server takes;
        // only the delivery moves to the main thread.
        val result = runCatching { target.send(request) }
        main.post {
            result.fold(
                onSuccess = { callback.onSuccess(it) },
                onFailure = { callback.onError(RequestError(FAILED, it.message ?: it.toString())) },
            )
        }
    }

    companion object {
        const val NO_SERVER = 503
        const val FAILED = 500

        @Volatile
        @JvmStatic
        var server: Server? = null

        /** Asks the server to set the webinar [meetingId]'s rehearsal to [status]. */
        @JvmStatic
        fun createWebinarRehearsal(
            meetingId: String?,
            action: HostManageRequest.Action,
            status: VideoChatSettings.WebinarRehearsalStatusType,
        ): HostManageCall = HostManageCall(HostManageRequest(meetingId, action, status))
    }
}

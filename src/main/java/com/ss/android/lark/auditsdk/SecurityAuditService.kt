/*
 * Keeps a capped queue of audit events that both callers and the upload callbacks touch, so every
 * access locks on the queue itself. Each audit appends an event and then sends the whole queue.
 * Only a successful reply removes what was sent.
 */
package com.ss.android.lark.auditsdk

import com.bytedance.lark.pb.basic.v1.Command
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.ServiceLocator
import com.ss.android.lark.log.Log
import com.ss.android.lark.pb.security_event.Event
import com.ss.android.lark.sdk.SdkSender

/**
 * Sends security audit events to the server. An event waits in [pendingEvents] (oldest first, at most
 * [MAX_PENDING]) until the server has taken it, and goes again with the next event audited.
 */
class SecurityAuditService : ServiceLocator.AuditService {

    private val pending = ArrayDeque<Event>()

    val pendingEvents: List<Event>
        get() = synchronized(pending) { pending.toList() }

    override fun auditEvent(event: Event.Builder) {
        synchronized(pending) {
            pending.addLast(event.build())
            // Over the cap, the oldest events go first: the 201st queued event evicts the first
            // one.
            while (pending.size > MAX_PENDING) pending.removeFirst()
        }
        upload()
    }

    private fun upload() {
        // A copy taken under the lock, so the batch sent is exactly the batch later removed,
        // whatever arrives in between.
        val batch = pendingEvents
        SdkSender.asynSendRequestNonWrap(Command.UPLOAD_SECURITY_EVENTS, batch, object : IGetDataCallback<Unit> {
            override fun onError(err: ErrorResult) {
                Log.w(TAG, "audit events not sent, ${batch.size} wait: ${err.message}")
            }

            override fun onSuccess(data: Unit) {
                // Events queued while the request was out stay in the queue. Removal goes by
                // equals(), so an equal event queued later is removed too.
                synchronized(pending) { pending.removeAll(batch.toSet()) }
            }
        }, SdkSender.IParser { })
    }

    companion object {
        private const val TAG = "SecurityAuditService"
        const val MAX_PENDING = 200
    }
}

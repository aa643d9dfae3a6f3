/*
 * A process-wide listener list: dispatch calls each listener in the order added, on the caller's
 * thread.
 */
package com.ss.android.lark.zaltaza.push.subscribe

import java.util.concurrent.CopyOnWriteArrayList

/** Hands the server's reports of each topic's last push id to the listeners. */
object TopicSeqIdDispatcher {
    /**
     * Copy-on-write, so a listener may add or remove listeners during dispatch; the running
     * dispatch keeps the list as it was when it began.
     */
    private val listeners = CopyOnWriteArrayList<TopicSeqIdListener>()

    @JvmStatic
    fun addListener(listener: TopicSeqIdListener?) {
        // addIfAbsent keeps a listener from being called twice per dispatch, and null is ignored.
        if (listener != null) listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: TopicSeqIdListener?) {
        listeners.remove(listener)
    }

    /** The server reported [topic]'s last push. */
    @JvmStatic
    fun dispatch(topic: String, seqId: Long, timestamp: Long) {
        listeners.forEach { it.onTopicSeqId(topic, seqId, timestamp) }
    }
}

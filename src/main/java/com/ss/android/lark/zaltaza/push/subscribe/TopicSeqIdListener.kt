/*
 * A single-method interface, so Kotlin callers can pass a lambda for it.
 */
package com.ss.android.lark.zaltaza.push.subscribe

/** Told the id (and time) of a topic's last push, as the server reports it on subscribing. */
fun interface TopicSeqIdListener {
    fun onTopicSeqId(topic: String, seqId: Long, timestamp: Long)
}

/*
 * Two callbacks with no defaults: an implementer must handle both the payload, typed by T, and the
 * topic's sequence report.
 */
package com.ss.android.lark.zaltaza.export.push

/** Takes the pushes of a topic: each push's data, and the topic's last push id when it is told. */
interface IEvreNiaDataListener<T> {
    fun onPushData(data: T)

    fun onTopicVersionAtLastPush(topic: String, seqId: Long, timestamp: Long)
}

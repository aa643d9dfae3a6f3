/*
 * Merges params, then extra, then the user id into one map and hands it to the sink.
 */
package com.ss.vc.core.common.statistics.utils

import app.fragment.presenter.MeetingComponents
import eventsink.EventSink
import org.koin.core.context.GlobalContext

/**
 * Sends a meeting analytics event to the program's event sink (registered at the start), with the
 * meeting user's id when the event is sent for one.
 */
object StatisticsUtils {
    @JvmStatic
    fun sendEvent(components: MeetingComponents?, event: String, params: Map<String, Any?>?, extra: Map<String, Any?>?) {
        // Without Koin or a registered sink, the event is dropped.
        val sink = GlobalContext.getOrNull()?.getOrNull<EventSink>() ?: return
        val all = LinkedHashMap<String, Any?>()
        params?.let { all.putAll(it) }
        // Later puts win: extra overrides params on a shared key, user_id overrides both, and
        // insertion order is kept.
        extra?.let { all.putAll(it) }
        components?.userId?.let { all["user_id"] = it }
        sink.sendEvent(event, all)
    }
}

/*
 * A mutable holder with defaults (an empty name and null params), so it can be built with no
 * arguments.
 */
package com.bytedance.ee.bear.document.render.node.perf

/** An analytics event a document's page sends through the bridge ("biz.statistics.sendEvent"): its name and params. */
class SendEventData(var eventName: String = "", var params: Map<String, Any?>? = null) {
    override fun toString(): String = "SendEventData(eventName=$eventName, params=$params)"
}

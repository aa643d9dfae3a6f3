// Stand-in for the payment infrastructure's event context (com.bytedance.caijing.sdk.infra): the
// tag of who reports, the session and trace ids, and extra values every event carries.
package com.bytedance.caijing.sdk.infra.base.core

class CJContext private constructor(
    val tag: String,
    val sessionId: String,
    val traceId: String,
    val extra: Map<String, Any?>,
) {
    companion object {
        @JvmStatic
        fun create(tag: String, sessionId: String, traceId: String, extra: Map<String, Any?>): CJContext =
            CJContext(tag, sessionId, traceId, extra.toMap())
    }
}

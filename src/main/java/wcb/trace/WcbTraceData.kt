/*
 * Holds the trace record for one conversation request: request details fixed at construction, plus
 * timestamps and a response that stay 0 or null until assigned later.
 */
package wcb.trace

import com.valreria.evdanix.chat.bean.VeltaTraParams
import com.valreria.evdanix.chat.bean.VeltaTraResponseData

/**
 * As a data class, equals and hashCode include the var fields, so setting a timestamp or the
 * response changes the record's hash.
 */
data class WcbTraceData(
    val conversationId: String,
    val veltaTraScene: Int,
    val params: VeltaTraParams,
    val reqSrc: String,
    val apiStartTs: Long,
    var apiFinishTs: Long = 0,
    var msgFinishTs: Long = 0,
    var lastWcbUpdateTime: Long = 0,
    var response: VeltaTraResponseData? = null
)

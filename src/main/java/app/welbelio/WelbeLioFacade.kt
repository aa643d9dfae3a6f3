/*
 * The chat pages write the two mutable fields and the event code reads them through the getters.
 * Every other member reads a message's ext map, a cited source's ext JSON or a link's query, and
 * gives null instead of throwing when its input is missing or malformed. The map from
 * getLinkParamsFromUrl can be passed to getTraceInfoWithFpaPrefixFromMsg, which merges it with the
 * message's trace.
 */
package app.welbelio

import android.net.Uri
import com.valreria.im.bean.message.Message
import org.json.JSONObject

/**
 * What the assistant's chat pages share with the events they send: the chat in front, the case
 * (a recommended prompt) the user started from, and what a message's ext says of its agent,
 * links and trace.
 */
object WelbeLioFacade {
    /** A recommended case the user opened the chat from. */
    data class Case(val recommendFrom: String?, val caseId: String?, val requestId: String?)

    /** The unique key of the chat page that was last resumed; set by the chat pages. */
    @JvmStatic
    var implTopResumedChatKey: String? = null

    /** The case the current chat started from; null when it started from none. */
    @JvmStatic
    var currentCase: Case? = null

    /**
     * Each case getter reads the current case, so all three give null when no case is set.
     */
    fun getCaseRecommendFrom(): String? = currentCase?.recommendFrom

    fun getCaseId(): String? = currentCase?.caseId

    fun getCaseRequestId(): String? = currentCase?.requestId

    /** The agent that answered, from the message's ext. */
    fun getAgentId(message: Message?): String? = message?.ext?.get("agent_id")

    /** The link type the message's ext gives its links; null when it gives none. */
    fun getLinkType(message: Message?): String? = message?.ext?.get("link_type")

    /** A cited source's ext as JSON; null when it has none or it is no JSON object. */
    fun getReferenceExtJson(ext: String?): JSONObject? =
        ext?.takeIf { it.isNotBlank() }?.let { runCatching { JSONObject(it) }.getOrNull() }

    /**
     * optString gives "" for a missing key, and ifEmpty turns that into null.
     */
    fun getBcmId(extJson: JSONObject?): String? = extJson?.optString("bcm_id")?.ifEmpty { null }

    fun getEntityId(extJson: JSONObject?): String? = extJson?.optString("entity_id")?.ifEmpty { null }

    /** The query params of a link; null for no link. */
    fun getLinkParamsFromUrl(url: String?): Map<String, String>? {
        if (url.isNullOrBlank()) return null
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
        // Reading query params of an opaque uri such as mailto:x throws, so it gives null instead.
        if (uri.isOpaque) return null
        // A param with no value maps to an empty string.
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }

    /**
     * The message's trace info (the JSON object under "trace_info" in its ext) and the link's
     * params, each key given the "fpa_" prefix; null when there is neither.
     */
    fun getTraceInfoWithFpaPrefixFromMsg(message: Message?, linkParams: Map<String, String>?): JSONObject? {
        // Trace JSON that does not parse counts as no trace.
        val trace = message?.ext?.get("trace_info")?.let { runCatching { JSONObject(it) }.getOrNull() }
        // A trace that parses as {} still passes this check and yields an empty object.
        if (trace == null && linkParams.isNullOrEmpty()) return null
        val result = JSONObject()
        trace?.keys()?.forEach { result.put("fpa_$it", trace.opt(it)) }
        // Link params go in after the trace, so a shared key takes the link's value: trace {"a":1}
        // with params {a=2} gives fpa_a = "2".
        linkParams?.forEach { (key, value) -> result.put("fpa_$key", value) }
        return result
    }
}

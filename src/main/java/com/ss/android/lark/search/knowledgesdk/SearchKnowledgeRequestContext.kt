package com.ss.android.lark.search.knowledgesdk

/**
 * Which search a knowledge query belongs to: the search id, the order it is sent in (one more than
 * [baseSendOrder] for a doc flip), the order of the search itself, and the result list's session.
 */
data class SearchKnowledgeRequestContext(
    val searchId: String,
    val sendOrder: Int,
    val baseSendOrder: Int,
    val sessionId: String,
)

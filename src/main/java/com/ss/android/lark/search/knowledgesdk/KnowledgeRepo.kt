/*
 * A thin subclass that adds an overload of doUserSendQuery. The overload packs four separate
 * search values into a request context and delegates.
 */
package com.ss.android.lark.search.knowledgesdk

import com.ss.android.lark.pb.ai_topic_stream_search.Scene

/** The first form of the knowledge repo: the query's search context comes as separate values. */
class KnowledgeRepo : SearchKnowledgeRepoV2() {
    /**
     * All skipping and sending rules are those of doUserSendQuery. The search id passed here
     * decides whether a query counts as repeated.
     */
    fun userSendQuery(
        forceReportQuery: Boolean,
        scene: Scene,
        query: String,
        startPosition: Int,
        searchId: String,
        sendOrder: Int,
        baseSendOrder: Int,
        sessionId: String,
    ) = doUserSendQuery(
        forceReportQuery, scene, query, startPosition,
        SearchKnowledgeRequestContext(searchId, sendOrder, baseSendOrder, sessionId),
    )
}

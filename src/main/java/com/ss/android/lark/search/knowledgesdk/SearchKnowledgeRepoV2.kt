/*
 * Keeps the last request sent, and the answer together with the query it belongs to.
 * doUserSendQuery records the request before sending. Replies are applied only if their request is
 * still the latest, so an older reply never overwrites a newer one. answerFor later pairs the
 * stored answer with a search's results.
 */
package com.ss.android.lark.search.knowledgesdk

import com.bytedance.lark.pb.basic.v1.Command
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.pb.ai_topic_stream_search.Scene
import com.ss.android.lark.sdk.SdkSender
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.utils.SearchIdUtils

/**
 * Sends the user's search queries to the AI answer service and keeps the answer for the last one.
 * A blank query, or the same query again in the same search, is sent only when forced. The answer
 * comes from the service, or from the search's own results (a spotlight answer, [onSpotlight]).
 */
open class SearchKnowledgeRepoV2 {
    /** What is sent: the scene, the query, the first visible row of the list, and the search it belongs to. */
    data class KnowledgeQueryRequest(
        val scene: Scene,
        val query: String,
        val startPosition: Int,
        val context: SearchKnowledgeRequestContext,
    )

    /**
     * This is replaced on each send. Replies compare against it by identity, not by equality.
     */
    var lastRequest: KnowledgeQueryRequest? = null
        private set
    /**
     * This holds the error of the latest request only, and is cleared when a new query is sent.
     */
    var lastError: ErrorResult? = null
        private set
    /**
     * The query that the stored answer was set for. The answer is returned only when this matches
     * the scene's last query.
     */
    private var answerQuery: String? = null
    private var answer: KnowledgeInSearchInfo? = null

    fun doUserSendQuery(
        forceReportQuery: Boolean,
        scene: Scene,
        query: String,
        startPosition: Int,
        requestContext: SearchKnowledgeRequestContext,
    ) {
        val last = lastRequest
        // A query is repeated when it has the same text and the same search id as the last
        // request. For example, "abc" sent twice in search s1 skips the second send, but "abc" in
        // a new search s2 goes out.
        val repeated = last != null && last.query == query && last.context.searchId == requestContext.searchId
        // forceReportQuery sends the query even when it is blank or repeated.
        if (!forceReportQuery && (query.isBlank() || repeated)) return
        val request = KnowledgeQueryRequest(scene, query, startPosition, requestContext)
        // The request is recorded before sending so that the reply callbacks can check whether
        // they are still current.
        lastRequest = request
        lastError = null
        SearchIdUtils.onQuerySent(requestContext.searchId)
        SdkSender.asynSendRequestNonWrap(
            Command.AI_TOPIC_STREAM_SEARCH,
            request,
            object : IGetDataCallback<KnowledgeInSearchInfo> {
                override fun onSuccess(data: KnowledgeInSearchInfo) {
                    // A reply to an older request is dropped, even if it succeeded.
                    if (lastRequest === request) setAnswer(query, data)
                }

                override fun onError(err: ErrorResult) {
                    if (lastRequest === request) lastError = err
                }
            },
            null,
        )
    }

    /**
     * The answer to show with a search's results, for the last query sent from the scene: the
     * answer the results carry (kept from now on), else the one the service gave; null for none
     * or when no query was sent from the scene.
     */
    fun answerFor(scene: Scene, results: List<SearchBaseInfo>): KnowledgeInSearchInfo? {
        // This returns null unless the last request was sent from this same scene.
        val query = lastRequest?.takeIf { it.scene == scene }?.query ?: return null
        // Only the first KnowledgeInSearchInfo in the results counts.
        val spotlight = results.firstOrNull { it is KnowledgeInSearchInfo } as KnowledgeInSearchInfo?
        if (spotlight != null) setAnswer(query, spotlight)
        // For example, if the last query is "a" and the stored answer is for "b", results with no
        // spotlight give null.
        return spotlight ?: answer?.takeIf { answerQuery == query }
    }

    /**
     * The query and the answer are written together under the instance lock.
     */
    @Synchronized
    private fun setAnswer(query: String, info: KnowledgeInSearchInfo) {
        answerQuery = query
        answer = info
    }
}

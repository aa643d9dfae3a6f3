/*
 * Like KnowledgeSearchCallback, but built on the base repo type. Results go to the wrapped
 * callback before any answer lookup, and errors pass straight through.
 */
package com.ss.android.lark.search.knowledgesdk

import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.pb.ai_topic_stream_search.Scene
import com.ss.android.lark.search.dto.SearchResponse
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo

/** [KnowledgeSearchCallback] over the second repo: the answer first, then the knowledge answer to the checker. */
class SearchKnowledgeCallbackV2(
    private val scene: Scene,
    private val repoV2: SearchKnowledgeRepoV2,
    private val checker: SpotlightChecker,
    private val callback: IGetDataCallback<SearchResponse>,
) : IGetDataCallback<SearchResponse> {
    interface SpotlightChecker {
        fun onSpotlightInfo(info: KnowledgeInSearchInfo)
    }

    override fun onSuccess(data: SearchResponse) {
        callback.onSuccess(data)
        // The lookup may store a spotlight answer from these results in the repo. When it returns
        // null, the checker is not called.
        repoV2.answerFor(scene, data.results)?.let { checker.onSpotlightInfo(it) }
    }

    /**
     * Errors do not reach the repo or the checker.
     */
    override fun onError(err: ErrorResult) = callback.onError(err)
}

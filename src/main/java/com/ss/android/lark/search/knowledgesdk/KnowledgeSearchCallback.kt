/*
 * Wraps a search callback. Success goes to the wrapped callback first. Only then is the repo asked
 * for an answer to the scene's last query, so the results are already delivered when the checker
 * hears of an answer.
 */
package com.ss.android.lark.search.knowledgesdk

import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.pb.ai_topic_stream_search.Scene
import com.ss.android.lark.search.dto.SearchResponse
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo

/**
 * Hands a search's answer on to [callback], then the knowledge answer for the query the repo sent
 * from the scene (if there is one) to the checker; errors go on unchanged.
 */
class KnowledgeSearchCallback(
    private val scene: Scene,
    private val repo: KnowledgeRepo,
    private val checker: SpotlightChecker,
    private val callback: IGetDataCallback<SearchResponse>,
) : IGetDataCallback<SearchResponse> {
    interface SpotlightChecker {
        fun onSpotlightChecked(info: KnowledgeInSearchInfo)
    }

    override fun onSuccess(data: SearchResponse) {
        callback.onSuccess(data)
        // answerFor may also store a spotlight answer found in these results. A null answer means
        // the checker is not called.
        repo.answerFor(scene, data.results)?.let { checker.onSpotlightChecked(it) }
    }

    /**
     * Errors skip the repo and the checker entirely.
     */
    override fun onError(err: ErrorResult) = callback.onError(err)
}

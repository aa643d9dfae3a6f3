package com.ss.android.lark.search.service.compatible

import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.search.v2.UniversalSearchRequest
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.sdk.SdkSender
import com.ss.android.lark.search.dto.Scene
import com.ss.android.lark.search.dto.SearchResponse

/**
 * Sends a built search request to the search service and hands its answer, or its error, to the
 * searcher's callback under the request's tag.
 */
class SearchDispatcher {
    fun dispatch(
        query: String,
        sessionId: String,
        callback: SearchCallback?,
        request: UniversalSearchRequest.Builder,
        scene: Scene.Type,
        requestTag: String,
        spotlight: Boolean,
    ) {
        SdkSender.asynSendRequestNonWrap(
            Command.UNIVERSAL_SEARCH,
            request.build(),
            object : IGetDataCallback<SearchResponse> {
                override fun onError(err: ErrorResult) {
                    callback?.onSearchError(requestTag, err)
                }

                override fun onSuccess(data: SearchResponse) {
                    callback?.onSearchResult(requestTag, data)
                }
            },
            null,
        )
    }
}

package com.ss.android.lark.search.service.compatible

import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.search.dto.SearchResponse

/** Receives the answer of one search request, with the tag the request was made under. */
interface SearchCallback {
    fun onSearchResult(requestTag: String, response: SearchResponse)

    fun onSearchError(requestTag: String, error: ErrorResult)
}

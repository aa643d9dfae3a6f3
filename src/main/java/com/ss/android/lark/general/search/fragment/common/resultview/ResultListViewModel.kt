/*
 * Owns one ViewModelData and one CenterManager for the life of the view model and hands them out
 * by reference, so every reader and writer shares them. DataCallback is an inner class, so each
 * instance appends to its own view model's results list.
 */
package com.ss.android.lark.general.search.fragment.common.resultview

import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.search.dto.SearchResponse
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.dto.info.SearchBaseInfo

/**
 * The state of a search result list: its data (the results so far, the knowledge card over them,
 * the search session) and where the list's visible part starts.
 */
open class ResultListViewModel {
    private val viewModelData = ViewModelData()
    private val centerManager = CenterManager()

    fun getViewModelData(): ViewModelData = viewModelData

    fun getCenterManager(): CenterManager = centerManager

    class ViewModelData {
        private var knowledgeInfo: KnowledgeInSearchInfo? = null
        private var sessionId: String = ""
        /**
         * Results pile up across every successful callback, so a new search has to clear this list
         * first.
         */
        val results: MutableList<SearchBaseInfo> = ArrayList()

        fun getKnowledgeInfo(): KnowledgeInSearchInfo? = knowledgeInfo

        fun setKnowledgeInfo(info: KnowledgeInSearchInfo?) {
            knowledgeInfo = info
        }

        fun getSessionId(): String = sessionId

        fun setSessionId(id: String) {
            sessionId = id
        }
    }

    /** Where the shown part of the list starts (the index of its first visible row). */
    class CenterManager {
        /**
         * Not checked against the list's size; any Int is kept as given.
         */
        private var startPosition = 0

        fun getStartPosition(): Int = startPosition

        fun setStartPosition(position: Int) {
            startPosition = position
        }
    }

    /** The list's own callback of a search: each page's results join the list's data; an error leaves it as it was. */
    open inner class DataCallback : IGetDataCallback<SearchResponse> {
        var lastError: ErrorResult? = null
            private set

        override fun onSuccess(data: SearchResponse) {
            viewModelData.results.addAll(data.results)
        }

        override fun onError(err: ErrorResult) {
            // Only replaced by the next error; a later success does not clear it.
            lastError = err
        }
    }
}

package com.ss.android.lark.search.ui.result.view

import android.view.View
import com.ss.android.lark.search.dto.SearchConfig
import com.ss.android.lark.search.dto.info.AnswerInChatSearchInfo
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.ui.result.SearchResultView
import search.data.SearchOptions
import search.ui.empty.SearchEmptyView

/** The search result page's empty state, which may also offer the AI answer entry and the knowledge card. */
interface KnowledgeSearchView {
    fun getView(): View = this as View

    fun bindItems(totalNum: Int, options: SearchOptions?)

    fun showAnswerEmpty(isShowHint: Boolean, answerInChatSearchInfo: AnswerInChatSearchInfo?, listener: View.OnClickListener?)

    fun showKnowledgeEmpty(show: Boolean, info: KnowledgeInSearchInfo?, searchConfig: SearchConfig?)

    fun setEmptyState(emptyState: Int)

    fun bindEmptyItem(callback: ItemEventRegistry)

    fun setEmptyText2(text: String)

    fun setColdAndHotType(coldAndHotType: Int)

    fun setEmptyViewColdAndHotListener(c: SearchEmptyView.EmptyStateProvider)

    fun setOnClickEmptyView(onLoadMoreListener2: SearchResultView.OnLoadMoreListener2)
}

/*
 * A vertical view holding the answer container and two text entries. setState sets the visibility
 * of the entries. updateUI wires the taps to a listener and records the info. uploadHistory sends
 * the info from the last updateUI.
 */
package com.ss.android.lark.search.knowledgesdk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.lark.search.R
import com.ss.android.lark.search.SearchDependencyHolder
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.knowledge.KnowledgeCardState
import com.ss.android.lark.search.knowledge.SearchMarkdownContainerView

/**
 * The view the knowledge card's answer streams into, its parts one under the other: the rendered
 * answer (markdown container), then "expand" and "more" entries. Tapping the answer, expanding it
 * and asking for more go to the listener of [updateUI].
 */
class KnowledgeStreamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * The container holds one rendered answer at a time, replaced by addMarkdownToContainer.
     */
    private val markdownContainer = SearchMarkdownContainerView(context)
    private val expandView = TextView(context).apply { setText(R.string.knowledge_expand) }
    private val moreView = TextView(context).apply { setText(R.string.knowledge_more) }
    /**
     * This is null until updateUI, so uploadHistory does nothing before then.
     */
    private var info: KnowledgeInSearchInfo? = null

    /**
     * This is UNKNOW until setState is called. In that state both entries show, because the views
     * start out visible.
     */
    private var cardState: KnowledgeCardState = KnowledgeCardState.UNKNOW

    fun getState(): KnowledgeCardState = cardState

    init {
        orientation = VERTICAL
        addView(markdownContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(expandView)
        addView(moreView)
    }

    /** While loading the entries are hidden; an expanded or short answer needs no "expand". */
    fun setState(state: KnowledgeCardState) {
        cardState = state
        // For example, INIT_LOADING hides both entries. USER_COLLECT or REDUCE_STATE shows both.
        // USER_EXPAND or SHORT_FINISH shows only "more".
        val loading = state == KnowledgeCardState.INIT_LOADING || state == KnowledgeCardState.INTERNET_LOADING_STATE
        expandView.visibility = if (loading || state == KnowledgeCardState.USER_EXPAND || state == KnowledgeCardState.SHORT_FINISH) GONE else VISIBLE
        moreView.visibility = if (loading) GONE else VISIBLE
    }

    fun addMarkdownToContainer(view: View) {
        // Removing the old views first keeps at most one rendered answer in the container.
        markdownContainer.removeAllViews()
        markdownContainer.addView(view)
    }

    /**
     * The click listeners are replaced on each call, so only the latest listener receives taps,
     * and they report the info from that call.
     */
    fun updateUI(info: KnowledgeInSearchInfo, itemRank: Int, listener: KnowledgeCardListener) {
        this.info = info
        markdownContainer.setOnClickListener { listener.onItemClick(info) }
        expandView.setOnClickListener {
            // The state changes before the listener is told, so the "expand" entry is already
            // hidden when onItemExpand runs.
            setState(KnowledgeCardState.USER_EXPAND)
            listener.onItemExpand(info)
        }
        moreView.setOnClickListener { listener.onMoreClick() }
    }

    /** Takes the answer shown into the knowledge history. */
    fun uploadHistory() {
        // The upload always uses the info from the last updateUI, even if the content shown
        // changed later.
        info?.let { SearchDependencyHolder.dependency.knowledgeDependency.uploadHistory(it) }
    }
}

/*
 * Extends CommonSearchEmptyView so that its inherited hint text, image and empty views are driven
 * by a SearchEmptyView helper, and can add a message-limit banner pinned to its bottom. State,
 * text, click, provider and type calls go to the helper. bindItems and bindEmptyItem connect the
 * banner's upgrade icon to the registered ItemEventRegistry, while the answer and knowledge hooks
 * do nothing here.
 */
package search.emptyview

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.ss.android.lark.search.dto.SearchConfig
import com.ss.android.lark.search.dto.info.AnswerInChatSearchInfo
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.result.view.SearchMsgLimitView
import com.ss.android.lark.search.ui.result.SearchResultView
import com.ss.android.lark.search.ui.result.view.CommonSearchEmptyView
import com.ss.android.lark.search.ui.result.view.ItemEventRegistry
import com.ss.android.lark.search.ui.result.view.KnowledgeSearchView
import search.data.SearchOptions
import search.ui.empty.SearchEmptyView

/**
 * 可升级空视图
 * */
class CommonSearchEmptyViewImpl(context: Context, showLimitView: Boolean = true) : CommonSearchEmptyView(context), KnowledgeSearchView {

    /**
     * Drives the empty-state widgets inherited from CommonSearchEmptyView; most setters below
     * forward to it.
     */
    private val emptyStateHelper = SearchEmptyView(context)
    private var msgLimitView: SearchMsgLimitView? = null
    private var upgradeCallback: ItemEventRegistry? = null

    init {
        emptyStateHelper.bindViews(
            mSearchResultEmptyView,
            mSearchEmptyHintText,
            mSearchEmptyHintImage
        )
        // Starts with automatic centring off; setHintVisible switches it.
        emptyStateHelper.autoCenter = false

        // Created in every case but attached only when showLimitView is true; bindItems still
        // binds it when it is not attached.
        msgLimitView = SearchMsgLimitView(context)
        msgLimitView?.id = View.generateViewId()
        if (showLimitView) {
            val limitViewParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            limitViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addView(msgLimitView, limitViewParams)
            msgLimitView?.visibility = View.GONE
        }
    }

    /**
     * Binds the banner first; then, for non-null options, removes their listener if the banner is
     * visible and makes the upgrade icon add it again on click.
     */
    override fun bindItems(totalNum: Int, options: SearchOptions?) {
        msgLimitView?.bind(totalNum, options)
        options?.let { searchOptions ->
            if (msgLimitView?.visibility == View.VISIBLE) {
                upgradeCallback?.removeListener(searchOptions)
            }
            msgLimitView?.searchUpgradeIcon?.setOnClickListener {
                upgradeCallback?.addListener(searchOptions)
            }
        }
    }

    override fun showAnswerEmpty(
        isShowHint: Boolean,
        answerInChatSearchInfo: AnswerInChatSearchInfo?,
        listener: OnClickListener?
    ) {
        // no implementation
    }

    override fun showKnowledgeEmpty(show: Boolean, info: KnowledgeInSearchInfo?, searchConfig: SearchConfig?) {
        // no implementation
    }

    override fun setEmptyState(emptyState: Int) {
        emptyStateHelper.showEmptyState(emptyState)
    }

    override fun bindEmptyItem(callback: ItemEventRegistry) {
        upgradeCallback = callback
    }

    override fun setEmptyText2(text: String) {
        emptyStateHelper.showEmptyResult(text)
    }

    fun setHintVisible(visible: Boolean) {
        emptyStateHelper.autoCenter = visible
    }

    /**
     * Maps to the helper's past-year state.
     */
    fun setLimitVisible(visible: Boolean) {
        emptyStateHelper.showPastYearState(visible)
    }

    /**
     * Puts the helper into its load-failed state.
     */
    fun reset() {
        emptyStateHelper.showLoadFailed()
    }

    override fun setColdAndHotType(coldAndHotType: Int) {
        emptyStateHelper.setStateType(coldAndHotType)
    }

    override fun setEmptyViewColdAndHotListener(c: SearchEmptyView.EmptyStateProvider) {
        emptyStateHelper.setDataProvider(c)
    }

    override fun setOnClickEmptyView(onLoadMoreListener2: SearchResultView.OnLoadMoreListener2) {
        emptyStateHelper.setClickListener(onLoadMoreListener2)
    }
}

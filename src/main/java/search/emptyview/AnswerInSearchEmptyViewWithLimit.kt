/*
 * Builds a search empty screen in a RelativeLayout: a ConstraintLayout container holds the common
 * empty view and an optional AI-answer entry, and a message-limit banner is pinned to the bottom.
 * Vertical centring is done by adjustTopMargin, which runs on the first layout after each showing
 * (only for Activity contexts) and on each window-insets dispatch. When the keyboard is open, the
 * IME bottom inset is subtracted from the usable height. bindItems binds the banner and wires its
 * upgrade icon to the ItemEventRegistry stored by bindEmptyItem. setEmptyState hides both the
 * answer entry and the banner before passing the state on to the common view.
 */
package search.emptyview

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.norriren.framework.utils.ICUUtils
import com.norriren.framework.utils.KeyboardUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.search.R
import com.ss.android.lark.search.dto.SearchConfig
import com.ss.android.lark.search.dto.info.AnswerInChatSearchInfo
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.result.view.SearchMsgLimitView
import com.ss.android.lark.search.ui.result.SearchResultView
import com.ss.android.lark.search.ui.result.view.ItemEventRegistry
import com.ss.android.lark.search.ui.result.view.KnowledgeSearchView
import com.ss.android.lark.utils.UIHelper
import search.data.SearchOptions
import search.ui.empty.SearchEmptyView
import view.ApiProxy

/**
 *  空视图承载的内容
 *  1. AI问答入口
 *  2. SearchMsgLimitView 提示
 *
 *  空视图的实现方式为：
 *  RelativeLayout
 *      + ConstraintLayout containerLayout
 *           + CommonEmptyView emptyView
 *           + LinearLayout llAnswerInChatInside
 *      + SearchMsgLimitView limitView：位于底部
 * */
class AnswerInSearchEmptyViewWithLimit(
    context: Context,
    private val commonSearchEmptyView: CommonSearchEmptyViewImpl,
) : RelativeLayout(context), KnowledgeSearchView {
    private val containerLayout: ConstraintLayout = ConstraintLayout(context)
    private val answerInChatView: View
    private val buttonText: TextView
    private val buttonLayout: LinearLayout
    /**
     * Banner pinned to the bottom of this layout; bindItems decides its content and setEmptyState
     * hides it.
     */
    private val msgLimitView: SearchMsgLimitView

    private var animator: ValueAnimator? = null
    /**
     * Set by bindEmptyItem and read only when the upgrade icon is clicked, so a later
     * bindEmptyItem changes which registry receives the listener.
     */
    private var upgradeCallback: ItemEventRegistry? = null

    init {
        // A generated id is needed because the answer entry's params refer to this view by id
        // through topToBottom.
        commonSearchEmptyView.id = View.generateViewId()
        val inflater = LayoutInflater.from(context)
        answerInChatView = ApiProxy.inflate(inflater, R.layout.view_answer_in_search_chat_inside, this, false)
        val emptyViewParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        emptyViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        emptyViewParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        emptyViewParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        emptyViewParams.bottomToTop = answerInChatView.id
        emptyViewParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        emptyViewParams.verticalWeight = 1f
        containerLayout.addView(commonSearchEmptyView, emptyViewParams)

        buttonText = answerInChatView.findViewById(R.id.button_text)
        buttonLayout = answerInChatView.findViewById(R.id.ll_answer_in_chat_inside_button)
        val answerParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        answerParams.topToBottom = commonSearchEmptyView.id
        answerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        answerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        answerParams.goneTopMargin = 0
        containerLayout.addView(answerInChatView, answerParams)
        answerInChatView.visibility = GONE

        // The container's RelativeLayout top margin is what adjustTopMargin writes to centre the
        // content.
        addView(containerLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        msgLimitView = SearchMsgLimitView(context)
        msgLimitView.id = View.generateViewId()
        val limitViewParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Pinned to the parent's bottom so it sits below the centred content; it starts hidden.
        limitViewParams.addRule(ALIGN_PARENT_BOTTOM)
        addView(msgLimitView, limitViewParams)
        msgLimitView.visibility = GONE

        // On each insets dispatch, a positive IME bottom inset counts as an open keyboard and is
        // subtracted from the usable height; otherwise the full height is used. The insets are
        // returned as received.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
            val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (imeHeight > 0) {
                adjustTopMargin(imeHeight, true)
            } else {
                adjustTopMargin(0, false)
            }
            windowInsets
        }
    }

    /**
     * Returns false when the view is null or has no root window insets.
     */
    private fun isImeVisible(view: View?): Boolean {
        val rootWindowInsets = view?.let { ViewCompat.getRootWindowInsets(it) }
        return rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

    override fun getView(): View {
        return this
    }

    /**
     * The banner is bound first so the visibility check below reflects this totalNum. With
     * non-null options, the upgrade icon adds a listener for those options on click, and if the
     * banner ends up visible the listener for the same options is removed at once; null options
     * leave the earlier click handler in place.
     */
    override fun bindItems(totalNum: Int, options: SearchOptions?) {
        msgLimitView.bind(totalNum, options)
        options?.let { searchOptions ->
            msgLimitView.searchUpgradeIcon.setOnClickListener {
                upgradeCallback?.addListener(searchOptions)
            }
        }
        if (msgLimitView.visibility == VISIBLE) {
            options?.let {
                upgradeCallback?.removeListener(it)
            }
        }
    }

    override fun showAnswerEmpty(
        isShowHint: Boolean,
        answerInChatSearchInfo: AnswerInChatSearchInfo?,
        listener: View.OnClickListener?
    ) {
        // Needs non-null info with a non-null query to show the entry, and returns early
        // otherwise. This does not recentre anything; the gap and margin change only on the next
        // insets dispatch or first layout.
        if (isShowHint) {
            if (answerInChatSearchInfo == null) {
                return
            }
            val query = answerInChatSearchInfo.query ?: return
            answerInChatView.visibility = VISIBLE
            commonSearchEmptyView.setHintImageSize(UIUtils.dp2px(context, 56f), UIUtils.dp2px(context, 56f))
            buttonText.text = ICUUtils.icuFormat(UIHelper.getString(R.string.MyAI_ImSearch_NoResult_WithEnterpriseQa_Button), "keyword", query)
        } else {
            answerInChatView.visibility = GONE
            commonSearchEmptyView.setHintImageSize(UIUtils.dp2px(context, 100f), UIUtils.dp2px(context, 100f))
        }
        buttonLayout.setOnClickListener(listener)
    }

    override fun showKnowledgeEmpty(show: Boolean, info: KnowledgeInSearchInfo?, searchConfig: SearchConfig?) {
        commonSearchEmptyView.showKnowledgeEmpty(show, info, searchConfig)
    }

    override fun setEmptyState(emptyState: Int) {
        // Resetting the answer entry also restores the 100dp hint image and clears the button's
        // click listener before the banner is hidden.
        showAnswerEmpty(false, null, null)
        msgLimitView.visibility = GONE
        commonSearchEmptyView.setEmptyState(emptyState)
    }

    override fun bindEmptyItem(callback: ItemEventRegistry) {
        upgradeCallback = callback
    }

    override fun setEmptyText2(text: String) {
        commonSearchEmptyView.setEmptyText2(text)
    }

    /**
     * Clearing hasLaidOut lets the next onLayout centre the content again.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == GONE) {
            hasLaidOut = false
        }
    }

    fun getCommonSearchEmptyView(): CommonSearchEmptyViewImpl {
        return commonSearchEmptyView
    }

    fun setTipVisible(visible: Boolean) {
        commonSearchEmptyView.setLimitVisible(visible)
    }

    fun reset() {
        commonSearchEmptyView.reset()
    }

    private var hasLaidOut = false
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Centring on layout happens once per showing and only for Activity contexts; the keyboard
        // height from KeyboardUtils is subtracted only if the IME is reported visible.
        if (context is Activity && !hasLaidOut) {
            hasLaidOut = true
            val keyboardHeight = KeyboardUtils.getKeyboardHeight(context)
            adjustTopMargin(keyboardHeight, isImeVisible(this))
        }
    }

    private fun adjustTopMargin(keyboardHeight: Int, forceShowMessageLimit: Boolean) {
        // The view's own measured height is used, falling back to the parent's; if both are 0
        // there is nothing to centre against and the call does nothing.
        val containerLayoutHeight = if (measuredHeight > 0) {
            measuredHeight
        } else {
            (parent as? View)?.measuredHeight ?: 0
        }

        if (containerLayoutHeight == 0) {
            return
        }

        // Example: 2000 px measured with an 800 px keyboard leaves 1200 px to centre in.
        val finalContainerLayoutHeight = if (forceShowMessageLimit) {
            containerLayoutHeight - keyboardHeight
        } else {
            containerLayoutHeight
        }

        // Gap above the answer entry: 0 when it is hidden, 30dp while the keyboard is open and
        // 70dp otherwise.
        val olliionGap = if (answerInChatView.visibility == GONE) {
            0
        } else if (forceShowMessageLimit) {
            UIUtils.dp2px(context, 30f) // 键盘弹出时的值
        } else {
            UIUtils.dp2px(context, 70f)
        }
        ConstraintSet().let {
            it.clone(containerLayout)
            it.setMargin(answerInChatView.id, ConstraintSet.TOP, olliionGap)
            it.applyTo(containerLayout)
        }

        // Uses heights from the last measure pass; nothing is measured again here.
        val containerViewHeight = commonSearchEmptyView.measuredHeight + olliionGap + answerInChatView.measuredHeight
        // The banner's height is added only when the keyboard is closed and the banner is visible.
        // Example: 2000 px of space, common view 600, gap 210 and entry 150 give 960; with a
        // visible 120 px banner the margin is (2000 - 1080) / 2 = 460, otherwise 520. The result
        // is not clamped, so content taller than the space gives a negative margin, and it is
        // written directly without animation.
        val initMargin = (finalContainerLayoutHeight - if (forceShowMessageLimit || msgLimitView.visibility != VISIBLE) containerViewHeight else containerViewHeight + msgLimitView.measuredHeight) / 2

        animator?.end()
        (containerLayout.layoutParams as LayoutParams).topMargin = initMargin
    }

    override fun setColdAndHotType(coldAndHotType: Int) {
        commonSearchEmptyView.setColdAndHotType(coldAndHotType)
    }

    fun setEmptyImageResource(id: Int) {
        commonSearchEmptyView.setEmptyImageResource(id)
    }

    fun setEmptyText(text: String) {
        commonSearchEmptyView.setEmptyText(text)
    }

    override fun setEmptyViewColdAndHotListener(c: SearchEmptyView.EmptyStateProvider) {
        commonSearchEmptyView.setEmptyViewColdAndHotListener(c)
    }

    override fun setOnClickEmptyView(onLoadMoreListener2: SearchResultView.OnLoadMoreListener2) {
        commonSearchEmptyView.setOnClickEmptyView(onLoadMoreListener2)
    }
}

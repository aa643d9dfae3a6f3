/*
 * Builds a search empty screen that puts a shared common empty view above an optional AI-answer
 * entry button inside a ConstraintLayout, wrapped in a vertical LinearLayout. Most
 * KnowledgeSearchView calls are passed straight to the common view. showAnswerEmpty shows or hides
 * the entry and sets lastSize to -1, which forces the next onMeasure to recompute. onMeasure
 * measures both children at full content height, picks the gap between them from the available
 * height and sets the container's top margin to centre the content vertically. The first time, the
 * margin is set at once; after that it animates, until setVisibility(GONE) clears hasLaidOut.
 */
package search.emptyview

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norriren.framework.utils.ICUUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.search.R
import com.ss.android.lark.search.dto.SearchConfig
import com.ss.android.lark.search.dto.info.AnswerInChatSearchInfo
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.ui.result.SearchResultView
import com.ss.android.lark.search.ui.result.view.ItemEventRegistry
import com.ss.android.lark.search.ui.result.view.KnowledgeSearchView
import com.ss.android.lark.utils.UIHelper
import search.data.SearchOptions
import search.ui.empty.SearchEmptyView
import app.report7.ModuleLogger
import view.ApiProxy

/**
 *  空视图承载的内容
 *  1. AI问答入口
 *  2. 暂无结果tip
 *
 *  空视图的实现方式为：
 *  vertical layout
 *      + ConstraintLayout containerLayout
 *           + CommonEmptyView emptyView：居中
 *           + LinearLayout llAnswerInChatInside：在emptyView下边
 *
 * */
class AnswerInSearchEmptyView(
    context: Context,
    private val commonSearchEmptyView: CommonSearchEmptyViewImpl,
) : LinearLayout(context), KnowledgeSearchView {
    /**
     * Holds the common empty view and the answer entry; its top margin inside this LinearLayout is
     * the value onMeasure adjusts to centre both.
     */
    private val containerLayout: ConstraintLayout = ConstraintLayout(context)
    private val answerInChatView: View

    private val buttonText: TextView
    private val buttonLayout: LinearLayout
    // 容器高度补偿变量
    private var lastSize: Int = 0
    /**
     * commonEmptyViewHeight and answerInChatHeight cache the children's unconstrained heights from
     * onMeasure; they are refreshed only when the available height differs from lastSize, which
     * holds the last height handled or -1 to force a recompute.
     */
    private var commonEmptyViewHeight: Int = 0
    private var answerInChatHeight:Int = 0
    /**
     * Any running margin animation is ended before a new target is applied, so only one animator
     * writes the container's top margin at a time.
     */
    private var marginAnimator: ValueAnimator? = null

    init {
        orientation = LinearLayout.VERTICAL
        // containerLayout
        commonSearchEmptyView.id = View.generateViewId()
        val inflater = LayoutInflater.from(context)
        answerInChatView =
            ApiProxy.inflate(inflater, R.layout.view_answer_in_search_chat_inside, this, false)
        // The common empty view fills the width and forms a packed vertical chain with the answer
        // entry, so the two stay together; its 16dp top margin is also counted in onMeasure's
        // height sum.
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
        emptyViewParams.topMargin = UIUtils.dp2px(context, 16f)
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
        // When the common empty view it hangs from is GONE, the answer entry takes no top margin.
        answerParams.goneTopMargin = 0
        containerLayout.addView(answerInChatView, answerParams)
        // Stays hidden until showAnswerEmpty is called with a hint to show.
        answerInChatView.visibility = GONE

        // Added with LinearLayout params; onMeasure relies on this when it casts the container's
        // layoutParams.
        addView(containerLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun getView(): View {
        return this
    }

    override fun bindItems(totalNum: Int, options: SearchOptions?) {
        commonSearchEmptyView.bindItems(totalNum, options)
    }

    /**
     * Showing the hint needs non-null info with a non-null query; otherwise the call returns
     * before changing anything, including the click listener. Showing the entry shrinks the hint
     * image to 56dp and puts the query into the button text as the keyword argument; hiding it
     * restores a 100dp image.
     */
    override fun showAnswerEmpty(
        isShowHint: Boolean,
        answerInChatSearchInfo: AnswerInChatSearchInfo?,
        listener: View.OnClickListener?
    ) {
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
        // Set in both branches, so passing null clears any earlier listener.
        buttonLayout.setOnClickListener(listener)
        // The heights and the gap depend on the entry's visibility, so -1 makes the next onMeasure
        // recompute even if the available height is unchanged.
        lastSize = -1
        requestLayout()
    }

    override fun showKnowledgeEmpty(
        show: Boolean,
        info: KnowledgeInSearchInfo?,
        searchConfig: SearchConfig?
    ) {
        commonSearchEmptyView.showKnowledgeEmpty(show, info, searchConfig)
    }

    override fun setEmptyState(emptyState: Int) {
        commonSearchEmptyView.setEmptyState(emptyState)
    }

    override fun bindEmptyItem(callback: ItemEventRegistry) {
        commonSearchEmptyView.bindEmptyItem(callback)
    }

    override fun setEmptyText2(text: String) {
        commonSearchEmptyView.setEmptyText2(text)
    }

    /**
     * Clearing hasLaidOut when hidden makes the next centring after reshowing jump straight to its
     * margin instead of animating.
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

    /**
     * 把 常规空视图 置于 整个容器的垂直居中位置
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured with an UNSPECIFIED height spec, so they report their full content
        // height whatever space is offered; the answer entry counts as 0 when not visible.
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (height != lastSize) {
            commonEmptyViewHeight = commonSearchEmptyView.run {
                measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                measuredHeight
            }
            answerInChatHeight = if (answerInChatView.visibility == VISIBLE) {
                answerInChatView.run {
                    measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    measuredHeight
                }
            } else {
                0
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Margins are recomputed only when the available height changes, so repeated measure
        // passes at the same height neither rebuild constraints nor restart the animation.
        if (height == lastSize) {
            return
        }
        lastSize = height

        // The gap below the common view is 0 when the entry is hidden, 72dp when more than 400dp
        // of height is available and 30dp otherwise.
        val answerInChatMargin = if (answerInChatView.visibility == GONE) {
            0
        } else if (height > UIUtils.dp2px(context, 400f)) {
            UIUtils.dp2px(context, 72f)
        } else {
            UIUtils.dp2px(context, 30f)
        }
        // Cloning and reapplying a ConstraintSet writes the new top margin onto the answer entry's
        // constraints in the container.
        ConstraintSet().let {
            it.clone(containerLayout)
            it.setMargin(answerInChatView.id, ConstraintSet.TOP, answerInChatMargin)
            it.applyTo(containerLayout)
        }
        val lp = (containerLayout.layoutParams as LinearLayout.LayoutParams)
        // Read before any running animation is ended, so a new animation starts from the margin as
        // it stood on this pass.
        val initMargin = lp.topMargin

        // Example, if dp2px gives 3 px per dp: a height of 2400 exceeds 1200, so the gap is 216;
        // with a 600 px common view and a 150 px entry the content is 48 + 600 + 150 + 216 = 1014
        // px, and the target margin is (2400 - 1014) / 2 = 693 px.
        val containerViewHeight =
            UIUtils.dp2px(context, 16f) + commonEmptyViewHeight + answerInChatHeight + answerInChatMargin
        ModuleLogger.logSource("modules/biz/search/search-biz/", "AnswerInSearchEmptyView", "92")
        Log.i(
            "AnswerInSearchEmptyView",
            "containerViewHeight: $containerViewHeight, commonEmptyViewHeight: $commonEmptyViewHeight, llAnswerInSearchChatInsideHeight: $answerInChatHeight"
        )

        // Content taller than the available height gets a margin of 0 instead of a negative one.
        val targetMargin = if (containerViewHeight > height) 0 else (height - containerViewHeight) / 2

        marginAnimator?.end()
        // 首次直接设置上边距，之后以动画过渡
        if (!hasLaidOut) {
            hasLaidOut = true
            lp.topMargin = targetMargin
            containerLayout.requestLayout()
        } else {
            // Later changes animate the margin over 150 ms and request a container layout on each
            // frame.
            marginAnimator = ValueAnimator.ofInt(initMargin, targetMargin).apply {
                duration = 150L
                addUpdateListener { animation ->
                    lp.topMargin = animation.animatedValue as Int
                    containerLayout.requestLayout()
                }
                start()
            }
        }
    }
    private var hasLaidOut = false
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

    companion object
}

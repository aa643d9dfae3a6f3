/*
 * A RelativeLayout that serves as the in-chat search empty state. It hosts a common empty view
 * inside the cold/hot container, a remind view, and a knowledge card, and moves the empty view
 * whenever the soft keyboard shows or hides. A feature gate, read once at construction, chooses
 * how knowledge results are shown: either through the binding's stream view with a render view
 * taken from the LoadableView, or through a lazily created unified card driven by a coordinator.
 * Inset callbacks cache the keyboard height in savedKeyboardHeight, and later adjustments reuse
 * it; layoutDone limits the onLayout adjustment to once until the view is set GONE.
 */
package search.emptyview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.search.binding.KnowledgeInSearchChatInsideBinding
import search.ui.empty.SearchEmptyView.EmptyStateProvider
import com.norriren.framework.utils.KeyboardUtils
import com.ss.android.lark.search.SearchDependencyHolder
import com.ss.android.lark.search.dto.SearchConfig
import com.ss.android.lark.search.dto.info.AnswerInChatSearchInfo
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.knowledge.KnowledgeCardBindArgs
import com.ss.android.lark.search.knowledge.KnowledgeCardRenderer2
import com.ss.android.lark.search.knowledge.KnowledgeCardState
import com.ss.android.lark.search.knowledge.UnifiedKnowledgeCardCoordinator
import com.ss.android.lark.search.knowledge.UnifiedKnowledgeCardScene
import com.ss.android.lark.search.knowledge.UnifiedKnowledgeCardView
import com.ss.android.lark.search.knowledgesdk.KnowledgeCardListener
import com.ss.android.lark.search.ui.result.SearchResultView
import com.ss.android.lark.search.ui.result.view.ItemEventRegistry
import com.ss.android.lark.search.ui.result.view.KnowledgeSearchView
import com.ss.android.lark.search.ui.result.view.LoadableView
import com.ss.android.lark.search.utils.ViewUtils2
import com.ss.android.lark.utils.UIHelper
import feature.FeatureGate
import search.data.SearchOptions

class SearchKnowledgeContainer : RelativeLayout, KnowledgeSearchView {
    /**
     * Inflated and attached to this layout during initialization, before the constructor body
     * runs, so the constructor can already add commonEmptyView into coldAndHotContainer.
     */
    private val binding: KnowledgeInSearchChatInsideBinding = KnowledgeInSearchChatInsideBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by bindEmptyItem; while it is null, upgrade icon clicks do nothing.
     */
    private var upgradeListener : ItemEventRegistry? = null

    /**
     * Render view currently held by the legacy stream view; it is released and replaced on every
     * legacy show.
     */
    private var emptyView : View? = null
    /**
     * Read once per instance, so the unified and legacy paths never switch for the life of this
     * view.
     */
    private val unifiedStreamEnabled: Boolean = FeatureGate.isUnifiedKnowledgeCardEnabled()
    /**
     * Created lazily and kept for reuse; releaseKnowledgeView nulls only the coordinator, and
     * getOrCreateUnifiedStreamView then builds a new coordinator for this same view.
     */
    private var streamCardView : UnifiedKnowledgeCardView? = null
    private var cardCoordinator : UnifiedKnowledgeCardCoordinator? = null

    private val loadableView : LoadableView
    private val commonEmptyView : CommonSearchEmptyViewImpl

    constructor(context: Context, viewProvider: LoadableView, commonEmptyView: CommonSearchEmptyViewImpl) : this(context, viewProvider, commonEmptyView, null)

    constructor(context: Context, viewProvider: LoadableView, commonEmptyView: CommonSearchEmptyViewImpl, attributeSet: AttributeSet? = null, defStyleAttr : Int = 0) : super(context, attributeSet, defStyleAttr) {
        this.loadableView = viewProvider
        this.commonEmptyView = commonEmptyView
        // The params must stay FrameLayout.LayoutParams, because adjustLayoutForKeyboard casts
        // commonEmptyView.layoutParams to that type.
        this.commonEmptyView.id = generateViewId()
        val commonEmptyViewParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        commonEmptyViewParams.gravity = Gravity.CENTER_VERTICAL
        binding.coldAndHotContainer.addView(this.commonEmptyView, commonEmptyViewParams)

        // The insets are returned as received, so this listener only observes the IME and does not
        // consume anything.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val imeBottom = imeInsets.bottom
            // A positive IME bottom inset means the keyboard takes space, so that height is cached
            // for later fallbacks before the layout is adjusted.
            if (imeBottom > 0) {
                // Keyboard opening/open: refresh cached height, update layout
                savedKeyboardHeight = imeBottom
                adjustLayoutForKeyboard(imeInsets.bottom, true)
            } else {
                // Keyboard hidden: restore layout
                adjustLayoutForKeyboard(0, false)
            }
            windowInsets
        }
    }

    override fun getView() = this

    /**
     * When data is non-null, an upgrade icon click passes the same options to
     * upgradeListener.addListener; if the remind view is visible after bind, removeListener is
     * called with them at once.
     */
    override fun bindItems(index: Int, data: SearchOptions?) {
        binding.remindView.bind(index, data)
        data?.also {
            binding.remindView.searchUpgradeIcon.setOnClickListener { v ->
                upgradeListener?.addListener(it)
            }
            if (binding.remindView.isVisible) {
                upgradeListener?.removeListener(it)
            }
        }
    }

    override fun showAnswerEmpty(show: Boolean,
                                 searchInfo: AnswerInChatSearchInfo?, listener: OnClickListener?
    ) {
        commonEmptyView.showAnswerEmpty(show, searchInfo, listener)
    }

    /**
     * With the gate on, all knowledge display goes through the unified card and the legacy branch
     * below is skipped.
     */
    override fun showKnowledgeEmpty(show: Boolean, searchInfo: KnowledgeInSearchInfo?, listener: SearchConfig?) {
        if (unifiedStreamEnabled) {
            updateStreamKnowledge(show, searchInfo, listener)
            return
        }
        if (show) {
            binding.streamView.visibility = View.VISIBLE
            streamCardView?.visibility = View.GONE
            commonEmptyView.setHintImageVisibility(View.GONE)
            searchInfo?.also {
                // The previous render view is detached and released before a new one is taken from
                // loadableView, so the markdown container holds at most one render view.
                binding.streamView.setState(KnowledgeCardState.INIT_LOADING)
                emptyView?.also { emptyView ->
                    ViewUtils2.removeFromParent(emptyView)
                }
                val dependency = SearchDependencyHolder.dependency.knowledgeDependency
                // On the first show emptyView is still null, and that null is what gets passed
                // here.
                dependency.releaseRenderView(emptyView)
                emptyView = loadableView.view
                emptyView?.also { emptyView ->
                    binding.streamView.addMarkdownToContainer(emptyView)
                }
                binding.streamView.updateUI(it, 0, object : KnowledgeCardListener {
                    override fun onItemClick(info: SearchBaseInfo) {
                        listener?.onKnowledgeItemClick(info, false, 0)
                    }

                    override fun onItemExpand(info: SearchBaseInfo) {
                        // When an item expands with the keyboard up, margins are recomputed using
                        // the cached height, or KeyboardUtils when nothing is cached yet.
                        if (isImeVisible(this@SearchKnowledgeContainer)) {
                            val fallbackHeight = if (savedKeyboardHeight > 0) savedKeyboardHeight
                                else KeyboardUtils.getKeyboardHeight(context)
                            adjustLayoutForKeyboard(fallbackHeight, true)
                        }
                    }

                    override fun onMoreClick() {
                        loadableView.refresh()
                    }
                })
            }
        } else {
            // Hide path: the render view is detached and released, the hint image comes back, and
            // both knowledge views are hidden.
            emptyView?.also { ViewUtils2.removeFromParent(it) }
            SearchDependencyHolder.dependency.knowledgeDependency.releaseRenderView(emptyView)
            commonEmptyView.setHintImageVisibility(View.VISIBLE)
            binding.streamView.visibility = View.GONE
            streamCardView?.visibility = View.GONE
        }
    }

    /**
     * 设置空展示的样式
     */
    override fun setEmptyState(state: Int) {
        // Hides knowledge first; in unified mode this also calls detachForHide on the coordinator.
        // The remind and stream views are then hidden explicitly.
        showKnowledgeEmpty(false, null, null)
        binding.remindView.visibility = View.GONE
        binding.streamView.visibility = View.GONE
        streamCardView?.visibility = View.GONE
        commonEmptyView.setEmptyState(state)
    }

    override fun bindEmptyItem(registry: ItemEventRegistry) {
        upgradeListener = registry
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Clearing the flag makes the next layout after becoming visible repeat the one-time
        // keyboard adjustment in onLayout.
        if (visibility == View.GONE) {
            layoutDone = false
        }
    }

    override fun setEmptyText2(text: String) {
        commonEmptyView.setEmptyText2(text)
    }

    fun getCommonSearchEmptyView() : CommonSearchEmptyViewImpl {
        return commonEmptyView
    }

    fun setEmptyText(text : String) {
        commonEmptyView.setEmptyText(text)
    }

    fun getStreamView() = binding.streamView

    /**
     * 获取或创建 Stream 模式的统一卡片视图（延迟创建）
     */
    private fun getOrCreateUnifiedStreamView(): UnifiedKnowledgeCardView {
        // An existing view whose coordinator was destroyed gets a fresh coordinator instead of a
        // second view.
        streamCardView?.let {
            if (cardCoordinator == null) {
                cardCoordinator = UnifiedKnowledgeCardCoordinator(it)
            }
            return it
        }
        val view = UnifiedKnowledgeCardView.create(context, UnifiedKnowledgeCardScene.STREAM_IN_CHAT)
        // Starts GONE, so nothing shows until updateStreamKnowledge makes it visible.
        view.visibility = View.GONE
        addViewToContainer(view)
        streamCardView = view
        cardCoordinator = UnifiedKnowledgeCardCoordinator(view)
        return view
    }

    /**
     * 将统一卡片视图添加到容器中，容器正在 layout 时延后添加
     */
    private fun addViewToContainer(view: UnifiedKnowledgeCardView) {
        val container = binding.answerButtonLayout
        val addAction = Runnable {
            if (view.parent == null) {
                // Inserted at index 0, ahead of the other children of answerButtonLayout.
                container.addView(view, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        // Adding a child while the container is in layout is deferred with post; the parent check
        // keeps a later run from adding the view twice.
        if (!container.isInLayout) addAction.run() else container.post(addAction)
    }

    /**
     * Stream 模式统一卡片更新
     */
    private fun updateStreamKnowledge(show: Boolean, searchInfo: KnowledgeInSearchInfo?, listener: SearchConfig?) {
        if (show) {
            val view = getOrCreateUnifiedStreamView()
            // The card stays hidden while it is being bound, and is made visible afterwards even
            // when searchInfo is null.
            view.visibility = View.GONE

            binding.streamView.visibility = View.GONE
            commonEmptyView.setHintImageVisibility(View.GONE)

            searchInfo?.let {
                val args = KnowledgeCardBindArgs(
                    renderInfo = it,
                    0,
                    sceneConfig = UnifiedKnowledgeCardScene.STREAM_IN_CHAT
                )
                // 使用匿名对象创建 KnowledgeCardRenderer2
                val renderer = object : KnowledgeCardRenderer2 {
                    // Each render view the coordinator asks for comes from loadableView.
                    override fun createRenderView(): View = loadableView.view

                    override fun recycle() {
                        // Recycling re-runs the keyboard adjustment only while the IME is visible,
                        // using the same height fallback as the legacy expand callback.
                        if (!isImeVisible(this@SearchKnowledgeContainer)) return
                        val fallbackHeight = if (savedKeyboardHeight > 0) savedKeyboardHeight
                            else KeyboardUtils.getKeyboardHeight(context)
                        adjustLayoutForKeyboard(fallbackHeight, true)
                    }

                    // Attachment is reported as whether the unified card view is visible.
                    override fun isAttached(): Boolean = view.visibility == View.VISIBLE

                    override fun bindData(renderInfo: KnowledgeInSearchInfo, itemRank: Int) {
                    }

                    override fun onAppear() {
                        loadableView.refresh()
                    }

                    override fun onDestroy() {
                        KeyboardUtils.hideKeyboard(context)
                    }
                }
                cardCoordinator?.bind(args, renderer)
            }
            view.visibility = View.VISIBLE
        } else {
            streamCardView?.visibility = View.GONE
            // Hide path: the card is hidden and the coordinator detached, while the view and
            // coordinator are both kept for the next show.
            cardCoordinator?.detachForHide()
            commonEmptyView.setHintImageVisibility(View.VISIBLE)
            binding.streamView.visibility = View.GONE
        }
    }

    /**
     * 释放知识视图，返回 true 表示已处理
     */
    fun releaseKnowledgeView(): Boolean {
        // In unified mode this always returns true. History is requested only when the card is
        // visible, and then the coordinator is destroyed and dropped.
        if (unifiedStreamEnabled) {
            val isVisible = streamCardView?.visibility == View.VISIBLE
            if (isVisible) {
                cardCoordinator?.requestHistoryIfNeeded()
            }
            cardCoordinator?.destroy()
            cardCoordinator = null
            return true
        }
        val streamView = binding.streamView
        // In legacy mode history is uploaded, and true returned, only while the stream view is
        // visible.
        if (streamView.visibility == View.VISIBLE) {
            // 手动触发历史记录上报
            streamView.uploadHistory()
            return true
        }
        return false
    }

    /**
     * 最近一次记录的键盘高度
     */
    private var savedKeyboardHeight: Int = 0

    /**
     * Becomes true after the first Activity-context layout; setVisibility(GONE) resets it.
     */
    private var layoutDone: Boolean = false

    /**
     * 判断 IME（键盘）是否可见
     */
    private fun isImeVisible(view: View?): Boolean {
        if (view == null) return false
        // With no root insets, for example while detached, the keyboard is treated as hidden.
        val windowInsets = ViewCompat.getRootWindowInsets(view) ?: return false
        return windowInsets.isVisible(WindowInsetsCompat.Type.ime())
    }

    /**
     * 根据键盘状态调整布局
     */
    private fun adjustLayoutForKeyboard(keyboardHeight: Int, isKeyboardShowing: Boolean) {
        // Uses whichever knowledge view the gate selected.
        val streamView: View? = if (unifiedStreamEnabled) streamCardView else binding.streamView
        val stream = streamView?.takeIf { it.isVisible }
        // While a knowledge view is visible, the empty view is pinned to the top with a 28dp top
        // margin and no bottom margin, and the keyboard height is ignored.
        if (stream != null) {
            // stream 可见：emptyView 从顶部开始
            val layoutParams = commonEmptyView.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.TOP
            commonEmptyView.layoutParams = layoutParams
            // Reads back the same params object just assigned, this time as MarginLayoutParams to
            // set the margins.
            val mp = commonEmptyView.layoutParams as MarginLayoutParams
            mp.topMargin = UIHelper.dp2px(28f)
            mp.bottomMargin = 0
            commonEmptyView.layoutParams = mp
            return
        }
        // 恢复居中对齐 + 清除 margin
        val layoutParams = commonEmptyView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.topMargin = 0
        layoutParams.bottomMargin = 0
        commonEmptyView.layoutParams = layoutParams

        // Uses this view's measured height, else the parent's; if both are 0 (not yet measured),
        // only the reset to centered above applies.
        val parentHeight = if (measuredHeight > 0) measuredHeight else
            (parent as? View)?.measuredHeight ?: 0
        if (parentHeight == 0) return

        if (isKeyboardShowing) {
            val streamHeight = streamView?.takeIf { it.isVisible }?.getVisibleHeight() ?: 0
            val occupiedHeight = streamHeight

            // Free space X = parent minus the occupied, remind and empty heights, and upperMargin
            // = X/2. Example: parent 2000, remind 100, empty 400, keyboard 800 gives X=1500 and
            // upper=750.
            val upperMargin = (parentHeight - occupiedHeight - binding.remindView.getVisibleHeight() - commonEmptyView.getVisibleHeight()) / 2
            // Centers within the space above the keyboard and then adds the keyboard height; in
            // the example this is (1500-800)/2+800 = 1150.
            val lowerMargin = (parentHeight - occupiedHeight - binding.remindView.getVisibleHeight() - commonEmptyView.getVisibleHeight() - keyboardHeight) / 2 + keyboardHeight
            // The difference comes to about half the keyboard height (1150-750 = 400), which lifts
            // the vertically centered view by that bottom margin.
            val margin = lowerMargin - upperMargin
            if (margin >= 0) {
                val marginParams = (commonEmptyView.layoutParams as MarginLayoutParams)
                marginParams.bottomMargin = margin
                commonEmptyView.layoutParams = marginParams
            }
        } else {
            // 全量恢复
            val marginParams = (commonEmptyView.layoutParams as MarginLayoutParams)
            marginParams.bottomMargin = 0
            commonEmptyView.layoutParams = marginParams
        }
    }

    /**
     * INVISIBLE views count as 0 just like GONE ones, because only VISIBLE returns measuredHeight.
     */
    private fun View.getVisibleHeight(): Int {
        return if (visibility == View.VISIBLE) {
            measuredHeight
        } else {
            0
        }
    }

    /**
     * 首次 layout 后调整布局
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs only for an Activity context and only once per layoutDone cycle, reading the IME
        // state directly instead of waiting for an inset callback.
        if (context is Activity && !layoutDone) {
            layoutDone = true
            val keyboardHeight = if (savedKeyboardHeight > 0) savedKeyboardHeight
                else KeyboardUtils.getKeyboardHeight(context)
            adjustLayoutForKeyboard(keyboardHeight, isImeVisible(this))
            // Keeps the container at least 80dp taller than the empty view's measured height.
            binding.coldAndHotContainer.minimumHeight = commonEmptyView.getMeasuredHeight() + UIHelper.dp2px(80f)
        }
    }

    /**
     * This and the remaining overrides forward straight to commonEmptyView without touching
     * keyboard layout state.
     */
    override fun setColdAndHotType(type: Int) {
        commonEmptyView.setColdAndHotType(type)
    }

    fun setEmptyImageResource(drawableId: Int) {
        commonEmptyView.setEmptyImageResource(drawableId)
    }

    override fun setEmptyViewColdAndHotListener(listener: EmptyStateProvider) {
        commonEmptyView.setEmptyViewColdAndHotListener(listener)
    }

    override fun setOnClickEmptyView(listener: SearchResultView.OnLoadMoreListener2) {
        commonEmptyView.setOnClickEmptyView(listener)
    }
}

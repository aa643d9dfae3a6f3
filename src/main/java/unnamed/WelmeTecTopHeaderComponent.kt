/*
 * Keeps a reference header above the chat message list and runs a collapse animation for one
 * message's content. Scroll and layout-change listeners on the RecyclerView look up the message at
 * the last visible position and pass it to bindHeaderVisibility, which either inflates, fills and
 * shows the header from a ViewStub or hides it once inflated. Clicking a shown header calls
 * runCollapseAnimation. That method shrinks the visible reference and content cells of the message
 * to cover the header's height, then zeroes their heights and scrolls to the message's header
 * cell. It also sets WelmeTecFoldStatusManager flags for 240 ms while items of the same message
 * outside the visible range are rebound.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valreria.evdanix.chat.adapter.MessageListHost
import com.valreria.evdanix.chat.api.ChatScrollHost
import com.valreria.evdanix.chat.api.MessageAdapter2
import com.valreria.evdanix.chat.bean.isRetryableMessage
import com.valreria.evdanix.chat.bean.isSpecialRenderScene
import com.valreria.evdanix.chat.component.list.ChatListView
import com.valreria.chat.common.R as CommonR
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.getReferences
import com.valreria.im.bean.message.isDeepThinking
import com.valreria.im.bean.message.isDeepThinkingShown
import com.valreria.im.bean.message.isHideTopReference
import com.valreria.mainbot.impl.R
import com.valreria.utils.debouncedClick
import com.valreria.utils.isNotNullOrEmpty
import com.valreria.utils.makeGone
import com.valreria.utils.makeVisible
import app.base.text.DpSizes
import app.fontsize.setScaledTextSize
import app.cell.Cell
import app.cell.CellViewHolder
import app.fragmentcontext.VContextResolver
import chat.titlebar.ChatTitleViews
import component2.ContentViewComponent
import welmetec.cell.CellLifecycleListener
import welmetec.cell.WelmeTecContentCell
import welmetec.cell.WelmeTecHeaderTitleCell
import welmetec.cell.WelmeTecHeaderTitleCellState
import welmetec.cell.WelmeTecReferenceListCell
import pelveno.WelmeTecFoldStatusManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Views from the inflated stub are cached in fields and written only on the main thread, from
 * listeners, clicks and Main-dispatched coroutines.
 */
class WelmeTecTopHeaderComponent : ContentViewComponent() {
    /**
     * Holds the message last passed to bindReferences, set before its early returns.
     */
    private var currentMessage: Message? = null
    private var arrowView: View? = null
    private var titleView: TextView? = null
    private var maskView: View? = null
    private var inflatedView: View? = null
    /**
     * Set true when the collapse coroutine starts and false when the finish runnable runs.
     */
    private var isAnimating = false
    /**
     * Guards inflateReferenceView so the stub is inflated once; a ViewStub is replaced by its
     * layout when inflated.
     */
    private var isInflated = false

    override var contentViewId: Int = R.id.chat_root
    /**
     * Each lazy lookup runs on first access, so it needs the context resolver to be ready by then.
     * Any of them may end up null, which is why every later use is null-safe.
     */
    private val host by lazy { VContextResolver.resolve(this).resolveType(ChatTitleViews::class.java) }
    private val rootView by lazy { host?.rootView }
    private val recyclerView by lazy { rootView?.findViewById<RecyclerView>(R.id.message_list) }
    private val viewStub by lazy { rootView?.findViewById<ViewStub>(R.id.view_stub_of_deep_think_top_header) }
    private val chatAdapter by lazy { VContextResolver.resolve(this).resolveType(ChatListView::class.java) }

    override fun onCreated() {
        super.onCreated()
    }

    /**
     * Inflates the stub, caches the title, arrow and mask views, and sets 12dp start and end
     * margins.
     */
    private fun inflateReferenceView() {
        if (isInflated) return

        val view = viewStub?.inflate()
        titleView = view?.findViewById(R.id.tv_reference_title)
        arrowView = view?.findViewById(R.id.iv_arrow)
        maskView = view?.findViewById(R.id.mask_reference_title)
        inflatedView = view
        isInflated = true

        // If the inflated view has no margin layout params, the margins are skipped but the views
        // stay cached and isInflated stays true.
        val layoutParams = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.apply {
            marginStart = DpSizes.getDp12Px()
            marginEnd = DpSizes.getDp12Px()
            view?.layoutParams = this
        }
    }

    /**
     * The layout-change listener also refreshes the header when the list's own bounds change
     * without a scroll event.
     */
    override fun onViewCreated(view: View) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateHeaderForScroll()
            }
        })

        recyclerView?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateHeaderForScroll()
        }
    }

    private fun updateHeaderForScroll() {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        // On an empty list this is -1, so findViewHolder finds nothing and bindHeaderForPosition
        // returns at once.
        val last = layoutManager.findLastVisibleItemPosition()
        bindHeaderForPosition(last, findViewHolder(last) as? CellViewHolder<*>)
    }

    private fun findViewHolder(position: Int): RecyclerView.ViewHolder? =
        recyclerView?.findViewHolderForAdapterPosition(position)

    /**
     * Does nothing without a holder, resets the header's vertical offset, and passes the
     * position's message on with visible set to false.
     */
    private fun bindHeaderForPosition(pos: Int, holder: CellViewHolder<*>?) {
        if (holder == null) return
        val cell = holder.cell

        val isHeaderCell = cell is WelmeTecHeaderTitleCell
        val titleCell = holder.cell as? CellLifecycleListener
        inflatedView?.translationY = 0f

        val headerTop = if (isHeaderCell) holder.itemView.top else 0

        // The message comes from the adapter's list at the same adapter position as the holder.
        val message = (recyclerView?.adapter as? MessageListHost)?.messageList?.get(pos)?.message
        message?.let { bindHeaderVisibility(it, false) }
    }

    /**
     * The visible branch fills the header and wires its click, and the hidden branch runs only
     * after inflation, so a never-inflated stub is not inflated just to be hidden.
     */
    private fun bindHeaderVisibility(message: Message, visible: Boolean) {
        if (visible) {
            inflateReferenceView()
            viewStub?.makeVisible()
            titleView?.setScaledTextSize(DpSizes.getDp17Px(), false)
            bindReferences(message)
            // A click starts the collapse, then turns the arrow to 270 degrees.
            inflatedView?.debouncedClick {
                runCollapseAnimation(message)
                updateArrowRotation(false)
            }

        } else if (isInflated) {
            viewStub?.makeGone()
        }
    }

    /**
     * Shows a title when the message is not a special render scene and either has non-hidden,
     * non-empty references or has deep thinking shown. For example, a message with hidden top
     * references but deep thinking shown still gets a title. A message with no reference list
     * returns before any check.
     */
    private fun bindReferences(message: Message) {
        currentMessage = message
        val references = message.getReferences() ?: return
        val showReferences = !message.isSpecialRenderScene() &&
                (!message.isHideTopReference() && references.isNotEmpty() || message.isDeepThinkingShown())

        if (!showReferences) return

        // When deep thinking is shown, retryable messages read loading_inprocess_text and others
        // read loading_text, with the thought string as fallback. Any other message uses
        // loading_text or the considering-sources string, and a null result becomes an empty
        // title.
        val title = when {
            message.isDeepThinkingShown() -> {
                val loadingText = if (message.isRetryableMessage()) {
                    message.ext?.get("loading_inprocess_text")
                } else {
                    message.ext?.get("loading_text")
                }
                if (loadingText.isNotNullOrEmpty()) {
                    loadingText
                } else {
                    context?.getString(CommonR.string.valreria_welmeTec_modalTitle_thought)
                }
            }
            else -> {
                message.ext?.get("loading_text")
                    ?: context?.getString(CommonR.string.valreria_considering_sources_status_test_1)
            }
        } ?: ""

        // A text card and a video card are counted separately, so three references where one has
        // both cards give a count of 4.
        val referenceCards = ArrayList<Any>()
        references.forEach { reference ->
            reference.textCard?.let { referenceCards.add(it) }
            reference.videoCard?.let { referenceCards.add(it) }
        }

        setTitleText(title, referenceCards.size, message)
        maskView?.makeVisible()
    }

    /**
     * Text is set only for deep-thinking messages; for any other message the title view keeps its
     * earlier text.
     */
    private fun setTitleText(baseText: String, refCount: Int, message: Message?) {
        if (message == null) return

        if (message.isDeepThinking()) {
            // A single "%s" placeholder is filled with the reference count
            val formatParts = baseText.split("%s")
            // Exactly two parts means exactly one placeholder. With count 4, "Read %s sources"
            // becomes "Read 4 sources", while "%s of %s" splits into three parts and is shown
            // unchanged.
            titleView?.text = if (formatParts.size == 2) {
                baseText.replace("%s", refCount.toString())
            } else {
                baseText
            }
        }
    }

    /**
     * 0 degrees marks the collapsed state and 270 degrees the expanded one.
     */
    private fun updateArrowRotation(isCollapsed: Boolean) {
        if (isCollapsed) {
            arrowView?.rotation = 0f
        } else {
            arrowView?.rotation = 270f
        }
    }

    /**
     * First finds the adapter index of the message's header-title state to scroll to when the
     * animation ends. It then works out how far each visible cell of the message must shrink.
     */
    private fun runCollapseAnimation(message: Message?) {
        val recyclerView = recyclerView ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val targetMessageId = message?.messageId
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val adapter = this.recyclerView?.adapter as? MessageAdapter2
        var scrollToPosition = -1
        // Because return@forEachIndexed ends only the current lambda call, the loop goes on and
        // keeps the index of the last matching header state. It stays -1 if none matches.
        adapter?.messageList2?.forEachIndexed { index, item ->
            if (item.message.messageId == message?.messageId) {
                if (item is WelmeTecHeaderTitleCellState) {
                    scrollToPosition = index
                    return@forEachIndexed
                }
            }
        }

        // Height still to be collapsed, walking the visible cells of the message from the bottom up
        var toBeHandledHeight = inflatedView?.let {
            // The header's height less its 12dp margin. The method stops here if the header was
            // never inflated.
            it.height - DpSizes.getDp12Px()
        } ?: return
        var topHeaderTitleCell: CellLifecycleListener? = null
        val needCollapseAnimationInfoList = mutableListOf<EventPayload>()
        var totalCollapseHeight = 0
        for (i in lastVisiblePosition downTo firstVisiblePosition) {
            val holder = recyclerView.findViewHolderForAdapterPosition(i) as? CellViewHolder<*>
            val messageId = adapter?.messageList2?.getOrNull(i)?.message?.messageId
            // A visible position without a cell holder, or a holder with no cell, ends the whole
            // method before anything is animated or flagged.
            if (holder == null) return
            val cell = holder.cell ?: return
            val itemView = holder.itemView

            if (messageId != targetMessageId) {
                continue
            }

            // Visible height of the item: an item with top -30 and height 100 shows 70 pixels; an
            // item fully inside the list counts its whole height.
            val topPosition = if (itemView.top < 0) {
                itemView.top + itemView.height
            } else {
                itemView.height
            }
            // The message's header cell uses up its visible height from the remaining amount and
            // is detached until the finish runnable attaches it again.
            if (isHeaderCell(cell)) {
                toBeHandledHeight -= topPosition
                topHeaderTitleCell = cell as? CellLifecycleListener
                topHeaderTitleCell?.onCellDetached()
            }
            else if (isExpandableCell(cell)) {
                // Each payload holds the pixels to shrink, whether to animate, and the holder.
                // With 150 left and cells showing 100 and 80 from the bottom up, the first gets
                // (0, not animated) and 50 remain. The second gets (30, animated), leaving 0, and
                // every cell above that is animated by its full height.
                when {
                    toBeHandledHeight <= 0 -> {
                        needCollapseAnimationInfoList += EventPayload(itemView.height, true, holder)
                    }
                    toBeHandledHeight >= topPosition -> {
                        needCollapseAnimationInfoList += EventPayload(0, false, holder)
                        toBeHandledHeight -= topPosition
                    }
                    else -> {
                        needCollapseAnimationInfoList += EventPayload(topPosition - toBeHandledHeight, true, holder)
                        toBeHandledHeight = 0
                    }
                }
                totalCollapseHeight += needCollapseAnimationInfoList.last().count
            }
        }

        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            isAnimating = true

            // The list was built bottom-up, so reversing it animates from the top down. The last
            // animated entry in that order gets the listener that ends the sequence.
            val toBeAnimatedListIsReversed = needCollapseAnimationInfoList.reversed()
            val lastNeedAnimatedItem = toBeAnimatedListIsReversed.lastOrNull { it.isEnabled }
            // Clears isAnimating, scrolls to the header state's index, and gives every collected
            // item a height of 0, including those that were not animated.
            val animationFinishRunnable = {
                isAnimating = false
                (recyclerView as? ChatScrollHost)?.scrollToMessagePosition(scrollToPosition)
                needCollapseAnimationInfoList.forEach { view ->
                    val itemView = view.target.itemView
                    val layoutParams = itemView.layoutParams
                    layoutParams.height = 0
                    itemView.layoutParams = layoutParams
                    topHeaderTitleCell?.onCellAttached()
                }
            }
            // When nothing needs to shrink, finishing right away also keeps the ratio below from
            // dividing by zero.
            if (totalCollapseHeight == 0) {
                animationFinishRunnable.invoke()
                return@launch
            }

            // Each item gets a share of the total duration proportional to its collapsed height
            for (itemInfo in toBeAnimatedListIsReversed) {
                val itemView = itemInfo.target.itemView
                val startHeight = itemView.height
                val endHeight = startHeight - itemInfo.count
                val ratio = (itemInfo.count.toFloat() / totalCollapseHeight)
                // With a total of 200 and an item count of 50, the ratio is 0.25 and the duration
                // is 60 ms, so the shares add up to about 240 ms.
                val duration = (ratio * 240).toLong()
                if (itemInfo.isEnabled) {
                    // Each frame writes the animated value into the item's layout height, which
                    // makes the list lay out again.
                    ValueAnimator.ofInt(startHeight, endHeight).setDuration(duration).apply {
                        addUpdateListener {
                            val animatedHeight = it.animatedValue as Int
                            val layoutParams = itemView.layoutParams
                            layoutParams.height = animatedHeight
                            itemView.layoutParams = layoutParams
                        }
                        if (lastNeedAnimatedItem == itemInfo) {
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationCancel(animation: Animator) {
                                    super.onAnimationCancel(animation)
                                    animationFinishRunnable.invoke()
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    animationFinishRunnable.invoke()
                                }
                            })
                        }
                    }.start()
                    // Suspending for the duration makes the next item's animator start only after
                    // this one finishes.
                    delay(duration)
                }
            }
        }

        // Set before the notify call, so the flags are already in place when the adapter is told
        // to rebind those items.
        WelmeTecFoldStatusManager.apply {
            setWelmeTecEnabled(true)
            setCurrentMessageId(message?.messageId)
        }
        notifyMessageRangeChanged(message?.messageId.orEmpty(), firstVisiblePosition, lastVisiblePosition)

        lifecycle.coroutineScope.launch {
            // Clears the flags after the same 240 ms the animation is given in total.
            delay(240 * 1L)
            WelmeTecFoldStatusManager.apply {
                setWelmeTecEnabled(false)
                setCurrentMessageId(null)
            }
        }
    }

    // Refreshes the items of the message lying above and below the visible range
    private fun notifyMessageRangeChanged(messageId: String, firstVisiblePosition: Int, lastVisiblePosition: Int) {
        val adapter = recyclerView?.adapter as? MessageAdapter2
        val recyclerAdapter = adapter as? RecyclerView.Adapter<*>
        var firstMessageItem = -1
        var lastMessageItem = -1
        // Scanning upward means firstMessageItem is the nearest match and lastMessageItem the
        // farthest. Matches at 8, 7 and 6 give a range starting at 6 with a count of 3.
        for (index in firstVisiblePosition - 1 downTo 0) {
            adapter?.messageList2?.getOrNull(index)?.message?.messageId
            if (adapter?.messageList2?.getOrNull(index)?.message?.messageId == messageId) {
                if (firstMessageItem == -1) firstMessageItem = index
                lastMessageItem = index
            }
        }

        // If no item of the message lies above the visible range, the method returns here, before
        // the downward scan.
        if (lastMessageItem == -1 || firstMessageItem == -1 || lastMessageItem > firstMessageItem) {
            return
        }
        recyclerAdapter?.notifyItemRangeChanged(lastMessageItem, firstMessageItem - lastMessageItem + 1)

        val size = adapter?.messageList2?.size ?: 0
        firstMessageItem = -1
        lastMessageItem = -1
        // Scanning downward gives the lowest and highest matching indices. Matches at 12 and 13
        // refresh 2 items from 12.
        for (index in lastVisiblePosition + 1 until size) {
            adapter?.messageList2?.getOrNull(index)?.message?.messageId
            if (adapter?.messageList2?.getOrNull(index)?.message?.messageId == messageId) {
                if (firstMessageItem == -1) firstMessageItem = index
                lastMessageItem = index
            }
        }


        if (lastMessageItem == -1 || firstMessageItem == -1 || firstMessageItem > lastMessageItem) {
            return
        }
        recyclerAdapter?.notifyItemRangeChanged(firstMessageItem, lastMessageItem - firstMessageItem + 1)
    }

    /**
     * Only reference-list and content cells are shrunk by the collapse.
     */
    private fun isExpandableCell(cell: Cell<*>): Boolean = cell is WelmeTecReferenceListCell || cell is WelmeTecContentCell
    private fun isHeaderCell(cell: Cell<*>): Boolean = cell is WelmeTecHeaderTitleCell

    companion object
}

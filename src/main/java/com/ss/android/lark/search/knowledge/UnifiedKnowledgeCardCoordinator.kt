/*
 * Coordinates one card view with whichever renderer is bound to it. Its state is the current
 * renderer, the info last bound and a once-per-bind history flag. Calls go bind, then possibly
 * detachForHide or requestHistoryIfNeeded, and finally destroy. A later bind after a hide or
 * destroy puts a fresh view back on the card.
 */
package com.ss.android.lark.search.knowledge

import android.os.Handler
import android.os.Looper
import com.ss.android.lark.search.SearchDependencyHolder
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo

/**
 * Drives a [UnifiedKnowledgeCardView] with one renderer at a time: binding puts the renderer's view
 * on the card and its data in, and tells it when the card shows; hiding takes the view off;
 * destroying ends the renderer.
 */
class UnifiedKnowledgeCardCoordinator(private val cardView: UnifiedKnowledgeCardView) {
    /**
     * onAppear is posted to this main-thread handler, so it runs on a later turn of the main loop.
     * It runs only if this renderer is still current and attached.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var renderer: KnowledgeCardRenderer2? = null
    private var boundInfo: KnowledgeInSearchInfo? = null
    private var historyRequested = false

    fun bind(args: KnowledgeCardBindArgs, newRenderer: KnowledgeCardRenderer2) {
        // A different renderer first takes the old renderer's view off the card and recycles it.
        // Binding the same renderer again keeps its view.
        if (renderer !== newRenderer) {
            detachForHide()
            renderer = newRenderer
        }
        // The view already on the card is reused. A new view is made only when the card is empty,
        // for example after detachForHide.
        if (cardView.getRenderView() == null) cardView.setRenderView(newRenderer.createRenderView())
        boundInfo = args.renderInfo
        // Each bind allows one more history upload.
        historyRequested = false
        newRenderer.bindData(args.renderInfo, args.itemRank)
        // The card may still be hidden while it is bound: it appears once it shows.
        mainHandler.post { if (renderer === newRenderer && newRenderer.isAttached()) newRenderer.onAppear() }
    }

    fun detachForHide() {
        // Nothing happens without a renderer, or when the card already holds no view. So recycle
        // runs at most once for each view that was put on the card.
        val current = renderer ?: return
        if (cardView.getRenderView() == null) return
        cardView.setRenderView(null)
        current.recycle()
    }

    /** Hands the answer shown to the knowledge history, once per bind. */
    fun requestHistoryIfNeeded() {
        val info = boundInfo ?: return
        // Repeated calls after the first do nothing until the next bind.
        if (historyRequested) return
        historyRequested = true
        SearchDependencyHolder.dependency.knowledgeDependency.uploadHistory(info)
    }

    fun destroy() {
        // The view is detached and recycled before onDestroy. After this, any bind starts from
        // scratch.
        detachForHide()
        renderer?.onDestroy()
        renderer = null
        boundInfo = null
    }
}

/*
 * A vertical layout whose single markdown container holds at most one child, the render view.
 * getRenderView reads that child, and setRenderView swaps it.
 */
package com.ss.android.lark.search.knowledge

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ss.android.lark.search.utils.ViewUtils2

/** The knowledge card of a scene: it holds one render view at a time in its markdown container. */
class UnifiedKnowledgeCardView private constructor(context: Context, val scene: UnifiedKnowledgeCardScene) : LinearLayout(context) {
    private val markdownContainer = SearchMarkdownContainerView(context)

    init {
        orientation = VERTICAL
        addView(markdownContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * This is null while the container is empty.
     */
    fun getRenderView(): View? = if (markdownContainer.childCount > 0) markdownContainer.getChildAt(0) else null

    fun setRenderView(view: View?) {
        // Setting the view that is already shown does nothing, so that view is not removed and
        // re-added.
        if (view != null && view === getRenderView()) return
        markdownContainer.removeAllViews()
        // Passing null only clears the container.
        view ?: return
        // A view still attached to another parent is detached first, because an Android view can
        // have only one parent.
        ViewUtils2.removeFromParent(view)
        markdownContainer.addView(view)
    }

    companion object {
        /**
         * Instances are made only through create, because the constructor is private.
         */
        @JvmStatic
        fun create(context: Context, scene: UnifiedKnowledgeCardScene) = UnifiedKnowledgeCardView(context, scene)
    }
}

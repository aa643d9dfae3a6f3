/*
 * Gives each browser page a TransitionLayout as its item view, wrapped around the page's content
 * view. The holder then registers itself as a page-change listener on that layout. Its three
 * callbacks do nothing, so subclasses override only the ones they need.
 */
package photoviewer.transition

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.RecyclerView
import com.valreria.common_ui.photoviewer.transition.TransitionLayout

/**
 * Basic [RecyclerView.ViewHolder] for browser pages.
 */
public abstract class PhotoViewHolder(val contentView: View) :
    RecyclerView.ViewHolder(contentView.buildTransitionLayout()), PageChangeListener {

    /**
     * The cast always succeeds, because the constructor hands buildTransitionLayout's result to
     * RecyclerView.ViewHolder as itemView.
     */
    val transitionLayout: TransitionLayout
        get() = itemView as TransitionLayout

    /**
     * This runs after the superclass constructor has set itemView, so transitionLayout is already
     * usable here.
     */
    init {
        transitionLayout.addPageChangeListener(this)
    }

    override fun onPageScrollStart(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
    }
}

// Wraps the page content in a full-size TransitionLayout.
private fun View.buildTransitionLayout(): TransitionLayout {
    return TransitionLayout(context).also { layout ->
        layout.addView(this, MATCH_PARENT, MATCH_PARENT)
        // When getRecyclerView returns a view, it gets horizontal nested scrolling and becomes the
        // layout's delegate for drag transitions.
        getRecyclerView(this)?.also { recyclerView ->
            recyclerView.setHorizontalNestedScrollEnabled(true)
            layout.setDelegateDragTransitionView(recyclerView)
        }
        // RecyclerView layout params let the list measure the page at full width and height.
        layout.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }
}

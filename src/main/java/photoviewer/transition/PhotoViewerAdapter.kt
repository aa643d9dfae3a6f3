/*
 * Wires each page's TransitionLayout whenever its holder attaches to the window. On attach it
 * copies the page position, restore provider and dismiss type into the layout and registers the
 * listeners; on detach it removes the listeners again. An enter transition is one-shot: a prepare
 * call stores the start rectangle and raises a pending flag, and the next holder to attach
 * consumes the flag and starts the animation. pageListener must be assigned before any page event
 * arrives, and recyclerView is set in onAttachedToRecyclerView before any holder attaches.
 */
package photoviewer.transition

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.valreria.common_ui.photoviewer.PhotoViewerPageListener
import com.valreria.common_ui.photoviewer.PhotoViewerProvider

/**
 * [RecyclerView.Adapter] backed photo adapter.
 */
abstract class PhotoViewerAdapter<T : PhotoViewHolder> : RecyclerView.Adapter<T>(),
    PhotoViewerPageListener {

    /**
     * Extra listeners, added to every holder's layout on attach and removed on detach.
     */
    private val listeners = ArrayList<PageChangeListener>()
    private var restoreTransitionProvider: PhotoViewerProvider? = null

    private var dismissAnimationType = 0
    lateinit var pageListener: PageChangeListener
    protected lateinit var recyclerView: RecyclerView
    /**
     * Kept as a single instance; setEnterStartRect copies values into it, so callers may reuse
     * their own Rect afterwards.
     */
    private var enterStartRect = Rect()
    private var enterSizeInfo: ImageSize? = null
    private var enterAnimationPending = false
    private var transitionActive = false

    private fun getEnterStartRect(): Rect {
        return enterStartRect
    }

    private fun setEnterStartRect(rect: Rect) {
        enterStartRect.set(rect)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    open fun resetEnterTransition() {
    }

    override fun onViewAttachedToWindow(holder: T) {
        super.onViewAttachedToWindow(holder)

        listeners.forEach {
            holder.transitionLayout.addPageChangeListener(it)
        }
        // This can be RecyclerView.NO_POSITION (-1) if the holder's adapter position is not yet
        // known.
        val pos = recyclerView.getChildAdapterPosition(holder.itemView)
        holder.transitionLayout.pos = pos
        holder.transitionLayout.restoreTransitionProvider = restoreTransitionProvider
        holder.transitionLayout.dismissAnimationType = dismissAnimationType
        holder.transitionLayout.addPageChangeListener(internalPageListener)

        // The flag is cleared before the animation starts, so only one attach per prepare call
        // runs it; for example, with two holders attaching in a row, only the first animates.
        if (enterAnimationPending) {
            enterAnimationPending = false
            holder.transitionLayout.startEnterTransition(getEnterStartRect(), enterSizeInfo)
        }
    }

    override fun onViewDetachedFromWindow(holder: T) {
        super.onViewDetachedFromWindow(holder)
        listeners.forEach {
            holder.transitionLayout.removePageChangeListener(it)
        }
        // The internal listener is added again on the next attach, so a holder never keeps it
        // while detached.
        holder.transitionLayout.removePageChangeListener(internalPageListener)
    }

    fun setDismissAnimationType(type: Int) {
        dismissAnimationType = type
    }

    private val internalPageListener = object : PageChangeListener {
        override fun onPageScrollStart(position: Int) {
            pageListener.onPageScrollStart(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            pageListener.onPageScrollStateChanged(state)
            // State 0 is the idle state described by PageChangeListener, so the transition counts
            // as finished once scrolling settles.
            if (state == 0) setTransitionActive(false)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float) {
            pageListener.onPageScrolled(position, positionOffset)
        }
    }

    override fun onPageChanged(position: Int, canScroll: Boolean) {
        super.onPageChanged(position, canScroll)
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageDeselected(position: Int) {

    }

    fun prepareEnterTransition(position: Int, startRect: Rect) {
        // The position is only checked against itemCount; for example, with 3 items a position of
        // 3 returns without arming the transition.
        if (position >= itemCount) {
            return
        }
        enterAnimationPending = true
        transitionActive = true
        setEnterStartRect(startRect)
    }

    /**
     * Unlike prepareEnterTransition, this does no bounds check, and it also stores the target size
     * that is passed to startEnterTransition.
     */
    fun prepareEnterTransitionWithSize(startRect: Rect, targetSizeInfo: ImageSize?) {
        enterAnimationPending = true
        transitionActive = true
        setEnterStartRect(startRect)
        enterSizeInfo = targetSizeInfo
    }

    protected fun setTransitionActive(active: Boolean) {
        transitionActive = active
    }

    fun setRestoreTransitionProvider(provider: PhotoViewerProvider?) {
        restoreTransitionProvider = provider
    }
}

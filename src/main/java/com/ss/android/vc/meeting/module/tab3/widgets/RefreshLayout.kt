/*
 * A frame around one RecyclerView that turns scrolling into load-more and refresh requests. A
 * RecyclerView child gets scrollWatcher when added and loses it when removed. Each request sets
 * its in-progress flag and shows its row, and later requests are ignored until y or h clears the
 * flag. Header and footer are siblings of the list, pinned to the top and bottom.
 */
package com.ss.android.vc.meeting.module.tab3.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.refresh.listener.InitListener
import refresh.RefreshLayout2
import refreshlistener.OnLoadMoreListener2

/**
 * The meeting tabs' list frame: it holds one list and asks its load-more listener for the next page
 * when the list is scrolled to its end, until the page comes ([y]), and its refresh listener for the
 * records before the first when the list is scrolled back to its top, until they come ([h]); a header
 * and a footer row show while either is on its way. Its switches keep the short names the callers use.
 */
class RefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout2 {

    var isRefreshEnabled = true
        private set
    var isLoadMoreEnabled = false
        private set
    /** How far past its edge the list may be dragged, in list heights. */
    var maxDragRate = 2.5f
        private set
    var isOverScrollEnabled = true
        private set
    var isLoadingMore = false
        private set
    private var loadMoreListener: OnLoadMoreListener2? = null
    private var retryClickListener: OnClickListener? = null
    var isRefreshing = false
        private set
    private var refreshListener: InitListener? = null
    private var header: View? = null
    private var footer: View? = null

    private val scrollWatcher = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy > 0 is a downward scroll, and canScrollVertically(1) being false means the end is
            // reached. Both must hold, so resting at the end without scrolling asks for nothing.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
            if (dy < 0 && !recyclerView.canScrollVertically(-1)) refresh()
        }
    }

    /** Pull-to-refresh on or off. */
    fun l(enabled: Boolean) {
        isRefreshEnabled = enabled
    }

    /** Load-more at the list's end on or off. */
    fun d(enabled: Boolean) {
        isLoadMoreEnabled = enabled
    }

    fun Q(rate: Float) {
        maxDragRate = rate
    }

    /** Dragging the list past its edges on or off. */
    fun O(enabled: Boolean) {
        isOverScrollEnabled = enabled
        // This sets the frame's own over-scroll mode, not the list's.
        overScrollMode = if (enabled) OVER_SCROLL_IF_CONTENT_SCROLLS else OVER_SCROLL_NEVER
    }

    /** The listener asked for the next page. */
    fun k(listener: OnLoadMoreListener2?) {
        loadMoreListener = listener
    }

    /** The page asked for came: the next scroll to the end may ask again. */
    fun y() {
        isLoadingMore = false
        footer?.visibility = GONE
    }

    /** The listener asked for a refresh. */
    fun j(listener: InitListener?) {
        refreshListener = listener
    }

    /** The refresh asked for came. */
    fun h() {
        isRefreshing = false
        header?.visibility = GONE
    }

    /** The row shown at the top while a refresh is on its way. */
    fun Y(header: View) {
        // A header set earlier is removed first, so repeated calls keep a single header row.
        this.header?.let { removeView(it) }
        this.header = header
        // Hidden until a refresh starts.
        header.visibility = GONE
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    /** The row shown at the bottom while the next page is on its way. */
    fun i(footer: View) {
        this.footer?.let { removeView(it) }
        this.footer = footer
        footer.visibility = GONE
        addView(footer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** Asks the refresh listener once, when refreshing is on and no refresh is on its way. */
    fun refresh() {
        // Without a listener nothing changes: the flag stays false and the header stays hidden.
        val listener = refreshListener ?: return
        if (!isRefreshEnabled || isRefreshing) return
        // Set before the listener is called, so a scroll during that call cannot start a second
        // refresh.
        isRefreshing = true
        header?.visibility = VISIBLE
        // The listener is handed this layout, and further refreshes are ignored until h is called.
        listener.onInit(this)
    }

    /** What a tap on the retry row does after a page failed to come. */
    fun setOnRetryClickListener(listener: OnClickListener?) {
        retryClickListener = listener
    }

    /** Retries after a failed page: the retry listener hears it, then the next page is asked for. */
    fun retry() {
        // The retry listener runs first, then the flag is cleared so the failed request no longer
        // blocks loadMore.
        retryClickListener?.onClick(this)
        isLoadingMore = false
        loadMore()
    }

    /** Asks the listener for the next page once, when loading more is on and none is on its way. */
    fun loadMore() {
        val listener = loadMoreListener ?: return
        if (!isLoadMoreEnabled || isLoadingMore) return
        isLoadingMore = true
        footer?.visibility = VISIBLE
        // The listener is handed this layout; loadMore stays blocked until y is called.
        listener.onLayout(this)
    }

    override fun onViewAdded(child: View?) {
        // Any RecyclerView child, however it is added, gets the scroll watcher; the cast skips
        // other children such as header and footer.
        super.onViewAdded(child)
        (child as? RecyclerView)?.addOnScrollListener(scrollWatcher)
    }

    override fun onViewRemoved(child: View?) {
        // A removed list loses the watcher, so it no longer triggers requests.
        super.onViewRemoved(child)
        (child as? RecyclerView)?.removeOnScrollListener(scrollWatcher)
    }
}

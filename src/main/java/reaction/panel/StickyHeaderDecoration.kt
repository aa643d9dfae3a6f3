/*
 * Item decoration that draws a header view above the first visible child and reserves space above
 * adapter position 0. A HeaderProviderImpl built from the chat adapter supplies the header views.
 * HeaderMeasurer adds extra spacing to that reservation, so the top inset and the drawn header
 * stay consistent.
 */
package reaction.panel

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.vc.meeting.module.chat.ChatAdapter
import sticky.header.HeaderProvider
import sticky.header.HeaderProviderImpl
import sticky.measure.HeaderMeasurer
import recycler.orientation.LinearLayoutInfo

class StickyHeaderDecoration(adapter: ChatAdapter) : RecyclerView.ItemDecoration() {
    private val decorationHelper = HeaderMeasurer()
    /**
     * The provider is nullable, and each accessor below falls back to doing nothing or returning
     * null when it is absent.
     */
    private var headerProvider: HeaderProvider? = HeaderProviderImpl(adapter, LinearLayoutInfo())

    fun invalidateHeader() {
        if (headerProvider != null) {
            headerProvider!!.invalidate()
        }
    }

    fun getHeaderView(parent: RecyclerView, position: Int): View? {
        return if (headerProvider != null) {
            headerProvider!!.getHeaderView(parent, position)
        } else {
            null
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        // The header is always requested for adapter position 0, whichever child is currently
        // first on screen.
        val headView = getHeaderView(parent, 0)
        if (childCount > 0) {
            val view = parent.getChildAt(0)
            val paddingLeft = parent.paddingLeft
            // The header's bottom edge lines up with the first child's top. For example, a header
            // of height 40 and a child top of 100 give an offset of 60, so the header spans 60 to
            // 100.
            val topOffset = view.top - (headView?.height ?: 0)
            c.save()
            c.translate(paddingLeft.toFloat(), topOffset.toFloat())
            headView?.draw(c)
            c.restore()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view that is no longer bound gives NO_POSITION (-1) here, and that value is still
        // passed on to the provider.
        val position = parent.getChildAdapterPosition(view)
        val headView = getHeaderView(parent, position)
        val headerRect = Rect()
        // measure fills headerRect, and only its top and bottom values are used below, added to
        // the header height.
        decorationHelper.measure(headerRect, headView)
        if (position == 0) {
            // This requires the provider to return a non-null header at position 0, because the
            // non-null assertion throws otherwise.
            outRect.top = headView!!.height + headerRect.top + headerRect.bottom
        }
    }
}

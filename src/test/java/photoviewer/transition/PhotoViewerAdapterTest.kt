/*
 * Tests the base adapter for the photo viewer. It wraps each page's content view in a transition
 * layout, so dragging a page and releasing it either springs the page back or dismisses it. The
 * pager is a horizontal RecyclerView in a plain activity. The page listener records the scroll
 * states that the release animations report.
 */
package photoviewer.transition

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valreria.common_ui.photoviewer.transition.TransitionLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhotoViewerAdapterTest {
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()
    private val states = ArrayList<Int>()

    /**
     * A page whose content holds a nested list, so the test can see how the wrapper treats nested
     * scrolling.
     */
    private class Page(content: View, val list: RecyclerView) : PhotoViewHolder(content)

    private inner class Adapter : PhotoViewerAdapter<Page>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
            // Nested scrolling starts off here; the test later finds it on, so the adapter turns
            // it on when wrapping.
            val list = RecyclerView(parent.context).apply { isNestedScrollingEnabled = false }
            val content = FrameLayout(parent.context).apply { addView(list) }
            return Page(content, list)
        }

        override fun onBindViewHolder(holder: Page, position: Int) {}

        // Three pages, so page 0 has neighbours and the pager is not trivially empty.
        override fun getItemCount(): Int = 3
    }

    @Test
    fun aPageDraggedFarEnoughIsDismissedAndItsStatesReachThePageListener() {
        val adapter = Adapter()
        adapter.pageListener = object : PageChangeListener {
            override fun onPageScrollStart(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                states.add(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float) {}
        }
        adapter.setDismissAnimationType(0)
        val pager = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(pager)
        // Idling runs the layout pass, so page 0 gets a view holder.
        shadowOf(Looper.getMainLooper()).idle()

        val page = pager.findViewHolderForAdapterPosition(0) as Page
        val layout = page.itemView as TransitionLayout
        assertSame(layout, page.transitionLayout)
        assertSame(page.contentView, layout.getChildAt(0))
        assertTrue(page.list.isNestedScrollingEnabled)
        // The layout's position is the adapter position of its page.
        assertEquals(0, layout.pos)

        layout.release(layout.height * 0.1f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(layout.isDismissed)
        // A release at a tenth of the height is not enough: the page springs back and the list
        // ends untranslated.
        assertEquals(0f, page.list.translationY)

        layout.release(layout.height * 0.5f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(layout.isDismissed)
        // A release at half the height dismisses the page, and the list is moved down by the full
        // height.
        assertEquals(layout.height.toFloat(), page.list.translationY)
        // Each of the two releases reports state 2 and then 0.
        assertEquals(listOf(2, 0, 2, 0), states)
        controller.pause().stop().destroy()
    }
}

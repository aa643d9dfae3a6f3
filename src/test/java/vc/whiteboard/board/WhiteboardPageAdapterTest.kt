/*
 * Drives the page list adapter against a fake controller that records every select, remove and
 * snapshot load as a string and keeps each snapshot callback so a test can answer it later. A real
 * activity hosts the RecyclerView, which is laid out at 1000x2000 so its rows bind at once. The
 * activity controllers are kept and shut down after each test. The tests cover binding and clicks,
 * a reused row that gets a late snapshot, and the null-list and no-loading cases.
 */
package vc.whiteboard.board

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.vc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WhiteboardPageAdapterTest {
    private val actions = mutableListOf<String>()
    private val snapshotCallbacks = mutableListOf<SnapshotCallback>()
    /**
     * registerCallback does nothing, so only select, remove and load calls reach the actions list.
     */
    private val controller = object : BoardPageActions {
        override fun registerCallback(callback: SnapshotCallback) {}
        override fun selectPage(pageId: Long) { actions += "select $pageId" }
        override fun removePage(pageId: Long) { actions += "remove $pageId" }
        override fun loadSnapshot(pageId: Long, callback: SnapshotCallback) {
            actions += "load $pageId"
            snapshotCallbacks += callback
        }
    }

    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<android.app.Activity>>()

    @After
    fun tearDown() {
        // Every activity built by list() is paused, stopped and destroyed so that none outlives
        // its test.
        controllers.forEach { it.pause().stop().destroy() }
    }

    private fun list(adapter: WhiteboardPageAdapter): RecyclerView {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().also { controllers += it }.get()
        return RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            activity.setContentView(this)
            // Measuring and then laying out with fixed bounds makes the list create and bind its
            // visible rows without waiting for a frame.
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
    }

    // Job: the board's page list: each row shows its place, loads its snapshot, and a click selects
    // another page or removes one; clicking the selected page does nothing.
    @Test
    fun rowsLoadTheirSnapshotAndClicksSelectOrRemove() {
        val adapter = WhiteboardPageAdapter(controller, null)
        adapter.setPages(listOf(BoardPage(7), BoardPage(8)))
        adapter.setSelectedPage(7)
        val list = list(adapter)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView

        // The index text is the 1-based position over the page count: the first of two pages shows
        // "1/2".
        assertEquals("1/2", first.findViewById<TextView>(R.id.board_index_text).text.toString())
        assertEquals(true, first.findViewById<android.view.View>(R.id.item_container).isSelected)
        // Binding both rows loads their snapshots in row order.
        assertEquals(listOf("load 7", "load 8"), actions)

        first.performClick()
        second.performClick()
        second.findViewById<android.view.View>(R.id.board_remove_btn).performClick()
        // The click on the already selected first row adds nothing, the click on the second row
        // selects 8, and its remove button removes 8.
        assertEquals(listOf("load 7", "load 8", "select 8", "remove 8"), actions)

        snapshotCallbacks[0].onSuccess(7)
        // The snapshot result is applied through the main looper, so the looper is idled before
        // the loading view is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(android.view.View.GONE, first.findViewById<android.view.View>(R.id.view_loading).visibility)
    }

    // A row reused for another page ignores the old page's late snapshot and keeps loading its own.
    @Test
    fun aReusedRowIgnoresTheSnapshotOfItsOldPage() {
        val adapter = WhiteboardPageAdapter(controller, null)
        adapter.setPages(listOf(BoardPage(7)))
        val holder = list(adapter).findViewHolderForAdapterPosition(0) as WhiteboardPageAdapter.PageViewHolder
        adapter.setPages(listOf(BoardPage(9)))
        // Rebinding the same holder to page 9 starts a second load, while the first stored
        // callback still belongs to page 7.
        adapter.bindViewHolder(holder, 0)

        snapshotCallbacks[0].onSuccess(7)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("load 7", "load 9"), actions)
        // The late page 7 result is dropped, so the loading view stays visible for page 9.
        assertEquals(android.view.View.VISIBLE, holder.itemView.findViewById<android.view.View>(R.id.view_loading).visibility)
    }

    // A null page list keeps the pages shown; while loading is off (the list scrolls) no row loads.
    @Test
    fun nullPagesAreIgnoredAndHiddenRowsDontLoadWhileScrolling() {
        val adapter = WhiteboardPageAdapter(controller, null)
        adapter.setPages(listOf(BoardPage(1), BoardPage(2), BoardPage(3)))
        // A null list keeps the three pages set before.
        adapter.setPages(null)
        adapter.setVisibleRange(0, 1)
        adapter.setLoadingEnabled(false)
        list(adapter)
        assertEquals(3, adapter.itemCount)
        // With loading turned off, binding records no load at all, even for rows inside the
        // visible range 0 to 1.
        assertEquals(emptyList<String>(), actions)
    }
}

/*
 * Tests the link record picker panel shown over an activity. The card host has no analytics and no
 * presenter, and Callback counts or records every call the panel makes. table() builds a table
 * with one text field; its multi and more flags set multi-select and whether more pages exist.
 * Lists are measured and laid out at 1080×1920 before view holders are read, because a
 * RecyclerView binds rows only during layout.
 */
package renvilix.link

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.renvilix.card.CardHost
import app.renvilix.table.EditPanelState
import cardrecord.CardItem2
import com.bytedance.ee.bear.bitable.common.model.field.EFieldType
import com.bytedance.ee.bear.bitable.common.model.field.FieldCompositeType
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.card.viewmodel.fetch.async.AsyncFetchResult
import com.bytedance.ee.bear.widgets.universedesign.SpaceEmptyState
import com.ss.android.vc.meeting.module.tab3.widgets.RefreshLayout
import linkfield.LinkFieldInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LinkRecordPickerPanelTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val host = object : CardHost {
        override val analytics = null
        override val cardPresenter = null
    }

    /**
     * It reports that no record already exists and always allows more loading, so the panel's own
     * rules decide what gets requested.
     */
    private class Callback : PickerCallback {
        val checked = mutableListOf<Pair<String, Boolean>>()
        val queries = mutableListOf<String>()
        val added = mutableListOf<String>()
        var loadMores = 0
        var refreshes = 0
        override fun onLoadMore() { loadMores++ }
        override fun onQueryChanged(query: String) { queries += query }
        override fun onRecordChecked(recordId: String, isChecked: Boolean) { checked += recordId to isChecked }
        override fun onRefresh() { refreshes++ }
        override fun hasRecord(recordId: String) = false
        override fun onDismiss() {}
        override fun getLoadState() = LinkFieldInfo(null, false)
        override fun canLoadMore() = true
        override fun addRecord(content: String) = added.add(content)
    }

    /**
     * A record state with an id and a title; a null title is shown with the fallback text.
     */
    private fun record(id: String, title: String?) = EditPanelState(id, title, true, true)

    private fun table(records: List<EditPanelState>, multi: Boolean = true, more: Boolean = true) = CardItem2(
        "Tasks", multi, "f1", mapOf("f1" to CardItem2.Field(FieldCompositeType(EFieldType.TEXT, null), CardItem2.EditModes(true))),
        records, false, more, false
    )

    private val callback = Callback()
    /**
     * The panel is shown once at construction, and each test then feeds data into that same panel.
     */
    private val panel = LinkRecordPanel(activity, host, callback).apply { show() }
    /**
     * Looks up views inside the drag view, where the panel's content lives.
     */
    private fun <T : View> view(id: Int): T = panel.getDragView().findViewById(id)

    private fun laidOutList(): RecyclerView = view<RecyclerView>(R.id.recordList).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun pickingARecordChecksItTellsTheCallbackAndShowsItInTheStrip() {
        panel.showWithData(table(listOf(record("r1", "Alpha"), record("r2", null))), "Tasks")
        val list = laidOutList()
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Unnamed record", row.findViewById<android.widget.TextView>(R.id.titleTV).text.toString())
        // Tapping row 1 checks r2 and passes (r2, true) to the callback.
        row.performClick()
        assertEquals(listOf("r2" to true), callback.checked)

        // Setting the selection fills the preview strip and makes it visible.
        panel.setRecords(listOf(record("r2", null)), null)
        assertEquals(View.VISIBLE, view<RecyclerView>(R.id.previewRecyclerView).visibility)
    }

    @Test
    fun searchTextReachesTheCallbackAndTheAddRowAddsIt() {
        panel.showWithData(table(listOf(record("r1", "Alpha"))), "Tasks")
        // Each change to the search text reaches onQueryChanged once.
        view<EditText>(R.id.searchInput).setText("Gamma")
        assertEquals(listOf("Gamma"), callback.queries)
        // The search's answer comes: with search text, a multi-select text table offers the add row.
        panel.showWithData(table(emptyList()), "Tasks")
        assertEquals(View.VISIBLE, view<View>(R.id.addRecordButton).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.searchEmptyState).visibility)
        // The add row hands the search text to addRecord, then clears the search field.
        view<View>(R.id.addRecordButton).performClick()
        assertEquals(listOf("Gamma"), callback.added)
        assertEquals("", view<EditText>(R.id.searchInput).text.toString())
    }

    @Test
    fun pickedRecordsStayInFrontOfANewPageWithoutSearchText() {
        // With no search text, the selected record a is carried in front of the new page's b and
        // c. That gives three rows, with a checked first.
        panel.setRecords(listOf(record("a", "A")), null)
        panel.showWithData(table(listOf(record("b", "B"), record("c", "C"))), "Tasks")
        val list = laidOutList()
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue((list.findViewHolderForAdapterPosition(0) as LinkRecordAdapter.RecordViewHolder).checkBox.isChecked)
        // The list has no header rows: the carried-over row is visible as well.
        assertEquals(listOf("a", "b", "c"), panel.getVisibleRecordIds())
        // With search text, the page shows alone.
        view<EditText>(R.id.searchInput).setText("B")
        panel.showWithData(table(listOf(record("b", "B"))), "Tasks")
        assertEquals(1, laidOutList().adapter!!.itemCount)
    }

    @Test
    fun pagesGoBeforeOrAfterTheCachedRecordsAndTheListAsksForMore() {
        val table = table(listOf(record("c", "C")))
        panel.showWithData(table, "Tasks")
        // addRecords with 0 puts the page before the table's records and with 1 puts it after,
        // turning c into a, c, d.
        panel.addRecords(listOf(record("a", "A")), 0)
        panel.addRecords(listOf(record("d", "D")), 1)
        assertEquals(listOf("a", "c", "d"), table.getRecords().map { it.recordId3 })

        val refreshLayout = view<RefreshLayout>(R.id.refreshLayout)
        assertTrue(refreshLayout.isLoadMoreEnabled)
        // The second loadMore and the refresh never reach the callback, which sees one load-more
        // request and no refresh.
        refreshLayout.loadMore()
        refreshLayout.loadMore()
        refreshLayout.refresh()
        assertEquals(1, callback.loadMores)
        assertEquals(0, callback.refreshes)
    }

    @Test
    fun aTimeoutOffersRetry() {
        // A TIMEOUT state shows the empty container with the retry text once the main looper has
        // run.
        panel.updateLoadingState(AsyncFetchResult.EResultState.TIMEOUT) {}
        ShadowLooper.idleMainLooper()
        val empty = view<SpaceEmptyState>(R.id.emptyState)
        assertEquals(View.VISIBLE, view<View>(R.id.emptyContainer).visibility)
        assertEquals("Loading timed out. Retry", empty.primaryText)
    }

    @Test
    fun aPageForTheHeadAfterTheSelectionIsClearedGoesFirst() {
        panel.setRecords(listOf(record("a", "A")), null)
        panel.showWithData(table(listOf(record("b", "B"))), "Tasks")
        // Once the selection is cleared, the earlier pick is no longer carried in front, so the
        // page added at the head is the only row.
        panel.setRecords(emptyList(), null)
        panel.showWithData(table(emptyList()), "Tasks")
        panel.addRecords(listOf(record("c", "C")), 0)
        assertEquals(1, laidOutList().adapter!!.itemCount)
    }
}

/*
 * Tests SearchResultDataSource and SearchResultDelegate. startSearch attaches the shared session
 * from SearchSessionHolder to the SearchContext, and setResults marks each result's location as
 * "groups". With the long-press tip gate on, dismissing the search reveals the top section and
 * adds a tip TextView that shows in mode 0 and hides on pause. A second delegate on the same root
 * starts not resumed and adds no second tip.
 */
package search.result

import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.general.search.fragment.common.resultview.ResultListView
import com.ss.android.lark.general.search.fragment.common.resultview.ResultListViewModel
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.service.SearchContext
import com.ss.android.lark.syvoria.FlashFg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.result.view.SearchResultDelegate
import searchsession.SearchSessionHolder

@RunWith(RobolectricTestRunner::class)
class SearchResultDataSourceTest {
    @Test
    fun aGroupSearchJoinsTheSharedSessionAndMarksItsResultsAsFromGroups() {
        val source = SearchResultDataSource(ResultListViewModel())
        val config = SearchContext()
        source.startSearch(config)
        assertEquals(SearchSessionHolder.currentSession(), config.getSearchSession())
        assertTrue(config.isUseSearchSession())

        val results = listOf(SearchBaseInfo("a"), SearchBaseInfo("b"))
        // setResults changes the passed objects, so the original list shows the new location.
        source.setResults(results)
        assertEquals(listOf("groups", "groups"), results.map { it.searchLocation })
    }

    @Test
    fun theLongPressTipShowsOnceAfterTheSearchIsDismissedAndHidesWhilePaused() {
        FlashFg.getInstance().update(mapOf("lark.search.doc.long_press_tip" to true))
        try {
            val context = RuntimeEnvironment.getApplication()
            val root = FrameLayout(context).apply {
                // The top section starts GONE, so its becoming VISIBLE shows the effect of
                // dismissSearch.
                addView(FrameLayout(context).apply { id = com.ss.android.lark.R.id.top_section; visibility = android.view.View.GONE })
            }
            val delegate = SearchResultDelegate(root, ResultListView(ResultListViewModel()))
            assertTrue(delegate.isResumed())

            delegate.dismissSearch()
            assertEquals(android.view.View.VISIBLE, root.getChildAt(0).visibility)
            // The tip is added after the top section, at index 1.
            val tip = root.getChildAt(1) as TextView
            delegate.showMode(0)
            assertEquals(android.view.View.VISIBLE, tip.visibility)
            delegate.onPause()
            assertEquals(android.view.View.GONE, tip.visibility)

            val again = SearchResultDelegate(root, ResultListView(ResultListViewModel()))
            assertFalse(again.isResumed())
            again.dismissSearch()
            // The child count stays at 2, so dismissing again does not add another tip.
            assertEquals(2, root.childCount)
        } finally {
            // In finally so the shared gate is switched off even when an assertion fails.
            FlashFg.getInstance().update(mapOf("lark.search.doc.long_press_tip" to false))
        }
    }
}

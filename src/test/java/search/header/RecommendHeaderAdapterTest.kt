/*
 * Tests RecommendHeaderAdapter. It holds a list of SearchBaseInfo rows and builds a sticky header
 * for each row. It hands row binding to a registered ViewDelegate and also calls a configured
 * header binder for rows that show a header. The tests cover removeHistoryHeaders pruning, header
 * holders for history rows versus result rows, and the order in which onBindViewHolder calls the
 * binders. They also check that a holder collapsed for one row is restored when reused for
 * another.
 */
package search.header

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.ai.SearchQAHistoryInfo
import com.ss.android.lark.search.dto.ViewDataBinder
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.info.SearchHistoryListInfo
import com.ss.android.lark.search.dto.info.SearchPlaceholderInfo
import com.ss.android.lark.search.ui.result.adapter.ViewDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecommendHeaderAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun removingTheHistoryDropsTheFirstQuestionAndTheListWithItsHeaderAndDivider() {
        val adapter = RecommendHeaderAdapter(context)
        val kept = SearchBaseInfo("kept")
        // Kept by identity: only the first SearchQAHistoryInfo is expected to be removed.
        val secondQuestion = SearchQAHistoryInfo()
        // A divider of a different type, used to show that removal targets only the 14dp divider.
        val otherDivider = SearchPlaceholderInfo(SearchPlaceholderInfo.Type.DIVIDER_8DP)
        adapter.setItems(
            listOf(
                SearchQAHistoryInfo(), secondQuestion,
                SearchPlaceholderInfo(SearchPlaceholderInfo.Type.RECOMMEND_HISTORY_HEADER),
                SearchHistoryListInfo(),
                SearchPlaceholderInfo(SearchPlaceholderInfo.Type.DIVIDER_14DP),
                kept, otherDivider,
            )
        )
        // Seven items go to three: the first question, the history header, the history list and
        // the 14dp divider are dropped, in the original order otherwise.
        adapter.removeHistoryHeaders()
        assertEquals(listOf<Any>(secondQuestion, kept, otherDivider), adapter.items)
    }

    @Test
    fun aHistoryRowGetsACollapsedHeaderAndAResultRowItsLabelAndTheHeaderBinder() {
        val adapter = RecommendHeaderAdapter(context)
        val result = SearchBaseInfo("r").apply { headerLabelText = "Contacts"; headerId = 7 }
        adapter.setItems(listOf(SearchHistoryListInfo(), result))
        val holder = adapter.createHolder(FrameLayout(context))

        adapter.bind(holder, 0)
        // A history row collapses the header holder to GONE with zero height, so no empty header
        // strip is drawn.
        assertEquals(View.GONE, holder.itemView.visibility)
        assertEquals(0, holder.itemView.layoutParams.height)

        adapter.bind(holder, 1)
        assertEquals("Contacts", holder.getTitleView().text.toString())
        // For a result row the header shows its label and its height goes back to WRAP_CONTENT.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder.itemView.layoutParams.height)
        // headerIdOf returns the row's headerId widened to Long.
        assertEquals(7L, adapter.headerIdOf(1))

        val headerBound = ArrayList<Int>()
        val rowsBound = ArrayList<Int>()
        adapter.getBinderConfig().setHeaderBinder(object : ViewDataBinder {
            override fun bind(info: SearchBaseInfo, position: Int, holder: RecyclerView.ViewHolder) {
                headerBound.add(position)
            }
        })
        adapter.register(SearchBaseInfo::class.java, object : ViewDelegate<SearchBaseInfo, RecyclerView.ViewHolder> {
            override fun createViewHolder(context: Context, group: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context)) {}

            override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: SearchBaseInfo, position: Int) {
                rowsBound.add(position)
            }
        })
        val row = object : RecyclerView.ViewHolder(View(context)) {}
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // The header binder ran only for the result row at position 1, while the delegate bound
        // both rows.
        assertEquals(listOf(1), headerBound)
        assertEquals(listOf(0, 1), rowsBound)
    }

    @Test
    fun aHolderCollapsedForAHistoryRowShowsItsLabelAgainForAResultRow() {
        val adapter = RecommendHeaderAdapter(context)
        adapter.setItems(listOf(SearchHistoryListInfo(), SearchBaseInfo("r").apply { headerLabelText = "Contacts" }))
        val holder = adapter.createHolder(FrameLayout(context))
        adapter.bind(holder, 0)
        adapter.bind(holder, 1)
        // The holder is reused, so binding a result row must undo the earlier collapse on both the
        // item view and its title.
        assertEquals(View.VISIBLE, holder.itemView.visibility)
        assertEquals(View.VISIBLE, holder.getTitleView().visibility)
    }
}

/*
 * Checks the search empty views. AnswerInSearchEmptyView shows its answer entry, which names the
 * query and passes taps on, only when asked to show and given a query.
 * AnswerInSearchEmptyViewWithLimit shows a limit note for a positive result count and connects its
 * upgrade tap to an ItemEventRegistry. CommonSearchEmptyViewImpl shows the tips text for search
 * type 3 and shows an EmptyStateProvider's highlighted text without its bold tag.
 */
package search.emptyview

import android.view.View
import android.widget.TextView
import com.ss.android.lark.search.R
import com.ss.android.lark.search.dto.info.AnswerInChatSearchInfo
import com.ss.android.lark.search.ui.result.view.ItemEventRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.data.SearchOptions
import search.ui.empty.SearchEmptyView

@RunWith(RobolectricTestRunner::class)
class AnswerInSearchEmptyViewTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    /**
     * Records add and remove calls with the options' query so that their order can be checked.
     */
    private val registry = object : ItemEventRegistry {
        override fun addListener(options: SearchOptions) { events += "add ${options.query}" }
        override fun removeListener(options: SearchOptions) { events += "remove ${options.query}" }
    }

    /**
     * Returns a plain View so that ids can be looked up without type arguments.
     */
    private fun View.find(id: Int): View = findViewById(id)

    @Test
    fun theAnswerEntryOffersTheQueryOnlyWithAHintAndAQuery() {
        val view = AnswerInSearchEmptyView(context, CommonSearchEmptyViewImpl(context))
        val entry = view.find(R.id.answer_in_chat_inside)
        var taps = 0
        val listener = View.OnClickListener { taps++ }

        // A null query hides the entry even when showing is requested.
        view.showAnswerEmpty(true, AnswerInChatSearchInfo(null), listener)
        assertEquals(View.GONE, entry.visibility)

        view.showAnswerEmpty(true, AnswerInChatSearchInfo("budget"), listener)
        assertEquals(View.VISIBLE, entry.visibility)
        assertTrue((view.find(R.id.button_text) as TextView).text.contains("budget"))
        // The click listener sits on the inner button layout, not on the entry itself.
        view.find(R.id.ll_answer_in_chat_inside_button).performClick()
        assertEquals(1, taps)

        // Hiding the entry also drops the button's listener.
        view.showAnswerEmpty(false, null, null)
        assertEquals(View.GONE, entry.visibility)
        assertTrue(!view.find(R.id.ll_answer_in_chat_inside_button).hasOnClickListeners())
    }

    @Test
    fun theLimitNoteShowsForResultsBeyondTheRangeAndItsUpgradeTapReachesTheRegistry() {
        // The inner view's own limit view is turned off; the note checked below is a direct child
        // of this wrapper.
        val view = AnswerInSearchEmptyViewWithLimit(context, CommonSearchEmptyViewImpl(context, showLimitView = false))
        view.bindEmptyItem(registry)
        val admin = SearchOptions(fromHistory = false, isAdmin = true, query = "q1")

        // A count of 0 leaves the registry untouched.
        view.bindItems(0, admin)
        assertEquals(emptyList<String>(), events)

        // A count of 5 makes the view remove the listener for the admin options' query.
        view.bindItems(5, admin)
        assertEquals(listOf("remove q1"), events)
        val note = (0 until view.childCount).map { view.getChildAt(it) }
            .filterIsInstance<com.ss.android.lark.search.result.view.SearchMsgLimitView>().single()
        assertEquals(View.VISIBLE, note.visibility)
        // The upgrade tap adds the listener back for the same query.
        note.searchUpgradeIcon.performClick()
        assertEquals(listOf("remove q1", "add q1"), events)

        // Setting empty state 3 hides the limit note.
        view.setEmptyState(3)
        assertEquals(View.GONE, note.visibility)
    }

    @Test
    fun theCommonEmptyViewShowsTheStateOfItsSearchType() {
        val view = CommonSearchEmptyViewImpl(context)
        view.setEmptyState(3)
        val texts = mutableListOf<CharSequence>()
        fun collect(v: View) {
            if (v is TextView) texts += v.text
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(view)
        // The search-mark tips string appears somewhere in the view tree for state 3.
        assertTrue(texts.any { it.toString() == context.getString(com.ss.android.lark.search.ui.R.string.Lark_Legacy_SearchMarkTips) })
    }

    @Test
    fun theViewEarlierPromptShowsTheProvidersTextWithItsBoldPart() {
        val view = CommonSearchEmptyViewImpl(context)
        view.setColdAndHotType(4)
        view.setEmptyViewColdAndHotListener(object : SearchEmptyView.EmptyStateProvider {
            // The <b> tag marks the bold part; the test compares only the plain text below.
            override fun getHighlightedText() = "No results in the past year. <b>View earlier</b>"
            override fun getDescription(): String? = null
            override fun onEarlierClick() {}
        })
        view.setEmptyText2("budget")
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(view)
        // The whole text appears in one TextView with the markup removed.
        assertTrue(texts.contains("No results in the past year. View earlier"))
    }
}

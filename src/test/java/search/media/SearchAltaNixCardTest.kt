/*
 * Tests SearchAltaNixCard. It lays out one child per UgcItem in a horizontal LinearLayout and
 * reports a tap to the bind callback as a position and an item. In the normal mode each child
 * keeps weight 0. In EXPAND_PIC mode each child gets weight 1 and width 0, so the children share
 * the row equally.
 */
package search.media

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ralvario.SearchAltaNixData
import app.ralvario.UgcItem
import com.ss.android.lark.R
import com.valreria.evdanix.chat.search.factory.ExpandCardViewMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchAltaNixCardTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Only the second item is a video, so only its player icon should be visible.
     */
    private val items = listOf(
        UgcItem("p1", "Lake at dawn", authorName = "Ann", likeCount = 12),
        UgcItem("p2", "How to row", isVideo = true, authorName = "Bo", likeCount = 3),
    )

    @Test
    fun theCardShowsEachPostAndTellsTheListenerWhichWasTapped() {
        val card = SearchAltaNixCard(context)
        val tapped = mutableListOf<String>()
        card.bind(SearchAltaNixData(items)) { position, item -> tapped += "$position:${item.id}" }

        val row = card.view as LinearLayout
        assertEquals(2, row.childCount)
        val second = row.getChildAt(1) as FrameLayout
        assertEquals("How to row", second.findViewById<TextView>(R.id.title).text.toString())
        // likeCount is shown as a plain number.
        assertEquals("3", second.findViewById<TextView>(R.id.like_count).text.toString())
        assertEquals(View.GONE, row.getChildAt(0).findViewById<View>(R.id.player_icon).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.player_icon).visibility)
        // Normal mode: each card keeps a fixed width.
        assertEquals(0f, (second.layoutParams as LinearLayout.LayoutParams).weight)

        // Tapping the second child reports position 1 with item id p2.
        second.performClick()
        assertEquals(listOf("1:p2"), tapped)
    }

    @Test
    fun anExpandedMessageCardSharesTheRowAmongItsCards() {
        val card = SearchAltaNixCard(context)
        // A null listener is accepted when only the layout is checked.
        card.bind(SearchAltaNixData(items, ExpandCardViewMode.EXPAND_PIC), null)

        val params = (card.view as LinearLayout).getChildAt(0).layoutParams as LinearLayout.LayoutParams
        assertEquals(1f, params.weight)
        assertEquals(0, params.width)
    }
}

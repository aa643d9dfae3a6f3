/*
 * Tests RecommendAdapter's ranked rows. Each row's number is its 1-based position, and the first
 * three rows get their own rank colours while later rows use the caption colour. Tapping a row
 * passes its word to onItemClickListener.
 */
package search.recommend

import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.recommend.ui.RecommendAdapter

@RunWith(RobolectricTestRunner::class)
class RecommendAdapterTest {
    @Test
    fun theTopThreeSearchesGetTheirRankColoursAndATapSearchesTheWord() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val searched = ArrayList<String>()
        val adapter = RecommendAdapter().apply {
            items = listOf("plan", "okr", "weekly", "notes")
            onItemClickListener = { searched.add(it) }
        }
        // One holder per position, so all four rows can be checked together after binding.
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }

        // The fourth colour is the one expected for any rank after the top three.
        val colours = listOf(R.color.colorful_red, R.color.ud_O500, R.color.ud_Y500, R.color.text_caption)
            .map { ContextCompat.getColor(parent.context, it) }
        assertEquals(colours, holders.map { it.recommendNumView.currentTextColor })
        assertEquals(listOf("1", "2", "3", "4"), holders.map { it.recommendNumView.text.toString() })
        assertEquals("weekly", holders[2].searchKeyView.text.toString())

        // Tapping the row at index 3 passes "notes", the word at that position.
        holders[3].itemView.performClick()
        assertEquals(listOf("notes"), searched)
    }
}

/*
 * Tests three RecyclerView adapters for a permission detail table. QuareBexAdapter draws single
 * cells, QuareBexCenterAdapter draws rows that nest those cells, and QuareBexLeftAdapter draws the
 * row labels. bind creates and binds one holder by hand, with no RecyclerView, so every assertion
 * sees only what onBindViewHolder set.
 */
package quarebex

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.middleground.permission.secret.detail.DetailSection
import com.bytedance.ee.bear.middleground.permission.secret.detail.DividerItem
import com.bytedance.ee.bear.middleground.permission.secret.detail.SecretTitleItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuareBexAdaptersTest {

    /**
     * The parent only gives inflation its layout params and context; nothing is attached to a
     * window.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * View type 0 is used for every position, which suits adapters that use one layout for all
     * items.
     */
    private fun <H : RecyclerView.ViewHolder> bind(adapter: RecyclerView.Adapter<H>, position: Int): H {
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun cellsShowAnIconOrTheirTextAtTheRowHeight() {
        // The first item is an image that can be used, so it should show the icon; the second
        // keeps its defaults and shows text.
        val items = listOf(SecretTitleItem("Copy", isImage = true, isCanUse = true), SecretTitleItem("Level 2"))
        // The row height of 120, bold text and a two-line limit apply to every cell.
        val adapter = QuareBexAdapter(items, 120, bold = true, maxLines = 2)

        val icon = bind(adapter, 0)
        assertEquals(View.VISIBLE, icon.imageView.visibility)
        assertEquals(View.GONE, icon.textView.visibility)
        // The height goes onto dataContent's layout params, not onto the holder's root.
        assertEquals(120, icon.dataContent.layoutParams.height)

        val text = bind(adapter, 1)
        assertEquals("Level 2", text.textView.text.toString())
        assertEquals(2, text.textView.maxLines)
    }

    @Test
    fun rowsNestTheirCellsAndLabelsTakeTheRowHeight() {
        // isShowLine makes the row's line visible, and 90 is the row height.
        val section = DetailSection(listOf(SecretTitleItem("a"), SecretTitleItem("b")), 90, isShowLine = true)
        val row = bind(QuareBexCenterAdapter(listOf(section)), 0)
        assertEquals(View.VISIBLE, row.dataLine.visibility)
        // The nested list gets its own adapter over the section's two items.
        assertEquals(2, row.recyclerView.adapter!!.itemCount)

        val label = bind(QuareBexLeftAdapter(listOf(DividerItem("Download", 90))), 0)
        assertEquals("Download", label.textView.text.toString())
        assertEquals(90, label.leftContent.layoutParams.height)
        // The label's own line stays GONE.
        assertEquals(View.GONE, label.leftLine.visibility)
    }
}

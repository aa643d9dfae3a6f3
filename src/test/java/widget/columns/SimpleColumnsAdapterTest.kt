/*
 * Checks how a columns block lays out its text cells in a LinearLayout. Each cell wraps a prebuilt
 * StaticLayout with a width, and attachTo adds one child per cell. Each child's margins depend on
 * the container's orientation. Expected margins are converted from dp with the same helper, so the
 * checks do not depend on screen density.
 */
package widget.columns

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.LinearLayout
import com.ss.android.lark.widget.columns.entity.ColumnsCellData
import com.norriren.framework.utils.UIUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SimpleColumnsAdapterTest {
    private val context = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * Builds a cell whose StaticLayout is measured at the same width the cell reports, using a
     * default TextPaint.
     */
    private fun cell(text: String, width: Int): ColumnsCellData =
        ColumnsCellData(StaticLayout.Builder.obtain(text, 0, text.length, TextPaint(), width).build(), width)

    /**
     * Returns a child's margins in left, top, right, bottom order.
     */
    private fun margins(container: LinearLayout, i: Int): List<Int> =
        (container.getChildAt(i).layoutParams as LinearLayout.LayoutParams).let { listOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }

    // Job: a columns block renders one text cell per column, 6dp apart in a row.
    @Test
    fun cellsRenderSideBySideWithGaps() {
        val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        SimpleColumnsAdapter(context, listOf(cell("a", 100), cell("b", 120), cell("c", 80))).attachTo(container)

        // In a row each inner edge takes 3dp, so neighbours sit 6dp apart. Every cell gets 12dp
        // above it, and the two outer edges get no side margin.
        val dp3 = UIUtils.dp2px(context, 3f)
        val dp12 = UIUtils.dp2px(context, 12f)
        assertEquals(3, container.childCount)
        // Each child takes its cell's width, here 120 for the middle cell.
        assertEquals(120, container.getChildAt(1).layoutParams.width)
        assertEquals(listOf(0, dp12, dp3, 0), margins(container, 0))
        assertEquals(listOf(dp3, dp12, dp3, 0), margins(container, 1))
        assertEquals(listOf(dp3, dp12, 0, 0), margins(container, 2))
    }

    // Stacked columns take the gaps above and below; no cells add nothing.
    @Test
    fun verticalContainerStacksCellsAndEmptyAddsNothing() {
        val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        SimpleColumnsAdapter(context, listOf(cell("a", 100), cell("b", 100))).attachTo(container)
        // In a column the first cell keeps 12dp on top and takes 3dp below. The next takes 3dp
        // above, again 6dp between cells, with no side margins.
        assertEquals(listOf(0, UIUtils.dp2px(context, 12f), 0, UIUtils.dp2px(context, 3f)), margins(container, 0))
        assertEquals(listOf(0, UIUtils.dp2px(context, 3f), 0, 0), margins(container, 1))

        val empty = LinearLayout(context)
        SimpleColumnsAdapter(context, emptyList()).attachTo(empty)
        assertEquals(0, empty.childCount)
    }
}

/*
 * Checks that opening a link cell's full-screen view only ever attaches it to the top level of an
 * item-view stack. With no level, nothing is added. After two pushes, the view becomes the top
 * level's first child and holds the very same value object. Popping back then exposes a lower
 * level that never received one.
 */
package renvilix.linkcell

import com.bytedance.ee.bear.renvilix.itemview.cell.link.table.LinkTableCellValue
import com.bytedance.ee.bear.renvilix.itemview.cell.link.table.LinkTableFullScreenView
import com.bytedance.ee.bear.renvilix.itemview.stack.ItemViewStackContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemViewLinkOpenerTest {
    private val value = LinkTableCellValue("tbl2", "Tasks", listOf(LinkTableCellValue.LinkedRecord("r1", "Write spec")))

    @Test
    fun aLinkCellOpensFullScreenOnTheTopLevelOnly() {
        val stack = ItemViewStackContainer(RuntimeEnvironment.getApplication())
        openLinkFullScreen(stack, value)
        assertEquals("nothing opens without a level", 0, stack.childCount)

        // Two pushes are needed so that a lower level exists whose fullScreenView can be checked
        // for null after the pop.
        stack.push()
        val top = stack.push()
        openLinkFullScreen(stack, value)
        val shown = top.fullScreenView as LinkTableFullScreenView
        assertSame(shown, top.getChildAt(0))
        assertSame(value, shown.value)
        stack.pop()
        assertNull("the level below shows none", stack.topStackContainer!!.fullScreenView)
    }
}

/*
 * Tests the deep-thinking cells of the chat list: the header title cell, the content cell and the
 * reference list cell. Each has a factory that turns a Message into the state the cell binds. A
 * fake host hands the cells only two plugins: the immersive MelteDorData and a ChatParam with
 * isUseSubscribedColor set. Cells are wired in a fixed order: bind to the host, create a view
 * inside a row, then bind a state. shouldRecycle and the state comparisons decide whether a bound
 * cell can be kept or must be redone.
 */
package welmetec

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.meltedor.MelteDorData
import com.valreria.evdanix.chat.ChatParam
import com.valreria.evdanix.chat.cell.slot.ShareCheckBoxSlotCell
import com.valreria.evdanix.chat.layout.item.CompositeBoxView
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellComponentInfo
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellComponentType
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.Reference
import chatui.VisibilityListener
import message.list.RecyclerFragmentUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import welmetec.cell.WelmeTecContentCell
import welmetec.cell.WelmeTecContentCellFactory
import welmetec.cell.WelmeTecContentCellState
import welmetec.cell.WelmeTecHeaderTitleCell
import welmetec.cell.WelmeTecHeaderTitleCellFactory
import welmetec.cell.WelmeTecHeaderTitleCellState
import welmetec.cell.WelmeTecReferenceCellFactory
import welmetec.cell.WelmeTecReferenceCellState
import welmetec.cell.WelmeTecReferenceListCell

@RunWith(RobolectricTestRunner::class)
class WelmeTecCellsTest {
    /**
     * A resumed activity gives the cells' views a themed context.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Shared and mutable: a later step sets bgPickedColor here, and cells bound after that see it.
     */
    private val immerse = MelteDorData()
    private val host = object : RecyclerFragmentUtils.Host {
        // Returns only the two plugins the cells ask for; every other plugin, every component and
        // the adapter are null.
        override fun <T> getPlugin(clazz: Class<T>): T? = when (clazz) {
            MelteDorData::class.java -> clazz.cast(immerse)
            ChatParam::class.java -> clazz.cast(ChatParam(isUseSubscribedColor = true))
            else -> null
        }

        override fun <T> getComponent(clazz: Class<T>): T? = null

        override fun getAdapter(): Any? = null
    }

    /** The list row the cell's box is shown in; it hears whether the header shows. */
    private class Row(activity: Activity) : FrameLayout(activity), VisibilityListener {
        /**
         * Every visibility report, in order, as the header's shown flag and the background colour;
         * the tests read the last one.
         */
        val heard = mutableListOf<Pair<Boolean, Int?>>()

        override fun onVisibilityChanged(visible: Boolean, bgColor: Int?) {
            heard += visible to bgColor
        }
    }

    /**
     * The ext pairs become the message's extension map, which the factories read flags such as
     * show_deep_thinking from.
     */
    private fun message(id: String, vararg ext: Pair<String, String>) = Message().apply {
        messageId = id
        content = "thinking of $id"
        this.ext = mutableMapOf(*ext)
    }

    // Job: the deep-thinking header cell shows its title while the answer shows its thinking; the
    // row hears it with the immersive colour (else the theme's overlay colour), and the share
    // check box can be checked only then.
    @Test
    fun headerCellTellsTheRowWhetherTheThinkingTitleShows() {
        val cell = WelmeTecHeaderTitleCell()
        // The host is bound before createView, the same order every test here follows.
        RecyclerFragmentUtils.bind(cell, host)
        // attach gives the cell its RecyclerView before its view exists.
        cell.attach(RecyclerView(activity))
        val row = Row(activity)
        // Row becomes the box's parent; the entries in heard show that the cell's reports reach
        // it.
        val box = cell.createView(row) as CompositeBoxView
        row.addView(box)
        // isUseSubscribedColor from the host's ChatParam carries into the box.
        assertTrue(box.getUseSubscribedColor())

        val factory = WelmeTecHeaderTitleCellFactory()
        // show_deep_thinking = 1 makes the title visible.
        cell.bind(box, factory.createState(message("m1", "show_deep_thinking" to "1")) as WelmeTecHeaderTitleCellState, 0)
        val checkBox = cell.slots.single() as ShareCheckBoxSlotCell
        // With no picked colour set yet, the report carries the fallback colour 0xFFF2F3F5.
        assertEquals(true to 0xFFF2F3F5.toInt(), row.heard.last())
        // The share check box slot is selectable only while the title shows.
        assertTrue(checkBox.isSelectable)

        // Setting the immersive colour changes what later binds report.
        immerse.bgPickedColor = 0xFF112233.toInt()
        val plain = WelmeTecHeaderTitleCell().also { RecyclerFragmentUtils.bind(it, host) }
        val plainBox = plain.createView(row)
        // The first box is removed, so the new box is the row's only child.
        row.removeAllViews()
        row.addView(plainBox)
        // m2 has no show_deep_thinking flag, so the title stays hidden and the picked colour is
        // reported with false.
        plain.bind(plainBox, factory.createState(message("m2")) as WelmeTecHeaderTitleCellState, 0)
        assertEquals(false to 0xFF112233.toInt(), row.heard.last())
        assertFalse((plain.slots.single() as ShareCheckBoxSlotCell).isSelectable)
    }

    // Job: the content cell shows the answer's thinking; binding the same message again keeps the
    // cell, another message resets it. Without an immersive colour the regenerate slots go.
    @Test
    fun contentCellShowsTheThinkingAndResetsForAnotherMessage() {
        val cell = WelmeTecContentCell()
        RecyclerFragmentUtils.bind(cell, host)
        val box = cell.createView(FrameLayout(activity)) as CompositeBoxView
        val factory = WelmeTecContentCellFactory()
        // The factory refuses a message without flags; the test still calls createCellState
        // directly.
        assertFalse(factory.accepts(message("m1")))
        cell.bind(box, factory.createCellState(message("m1")), 0)
        // The box holds exactly one TextView, which shows the message content.
        assertEquals("thinking of m1", (box.children.single() as TextView).text.toString())
        // The same message id needs no recycle; a different id makes shouldRecycle true, so the
        // list resets the cell.
        assertFalse(cell.shouldRecycle(box, factory.createCellState(message("m1")), 0))
        assertTrue(cell.shouldRecycle(box, factory.createCellState(message("m2")), 0))
    }

    // Job: the reference list cell's header counts the sources the answer cites, and is gone
    // (the cell recycled) when it cites none; a recycled cell gives its row back its own height.
    @Test
    fun referenceCellCountsTheCitedSources() {
        val cell = WelmeTecReferenceListCell()
        val row = FrameLayout(activity)
        val box = cell.createView(row)
        row.addView(box)
        // Gives the row a fixed height of 300 (-1 is MATCH_PARENT) so that the reset after
        // recycling can be seen.
        row.layoutParams = FrameLayout.LayoutParams(-1, 300)
        val factory = WelmeTecReferenceCellFactory()
        // Two entries in meta_info_list give the header's count.
        val cited = message("m1", "meta_info_list" to """[{"source_id":"a"},{"source_id":"b"}]""")
        cell.bind(box, factory.createState(cited) as WelmeTecReferenceCellState, 0)
        val header = (box as CompositeBoxView).children.single() as TextView
        // A count of 2 renders as "2 sources".
        assertEquals("2 sources", header.text.toString())
        assertFalse(cell.shouldRecycle(box, factory.createState(cited) as WelmeTecReferenceCellState, 0))

        val none = factory.createState(message("m2")) as WelmeTecReferenceCellState
        // Without meta_info_list there are no references, so the cell is recycled, and binding
        // that state hides the header.
        assertTrue(cell.shouldRecycle(box, none, 1))
        cell.bind(box, none, 1)
        assertEquals(View.GONE, header.visibility)
        // -2 is WRAP_CONTENT: the row drops the fixed 300 and sizes to its content.
        assertEquals(-2, row.layoutParams.height)
    }

    // The list compares states: content states by the message's fields (a retryable one by the
    // text tags of its first step), header states by their display flags only, reference states
    // by message id and reference count.
    @Test
    fun statesCompareAsTheListNeeds() {
        val factory = WelmeTecContentCellFactory()
        // Plain content states compare by the message's fields, here the id and sectionName.
        val a = factory.createCellState(message("m1").apply { sectionName = "s" })
        assertTrue(a.isSameItem(factory.createCellState(message("m1").apply { sectionName = "s" })))
        assertFalse(a.isSameItem(factory.createCellState(message("m1").apply { sectionName = "t" })))
        // For retryable states, the first step's text_tags decide: m9 with equal tags is the same
        // item, while m1 with other tags is not.
        val steps = """[{"text_tags":["x"]}]"""
        val retry = factory.createCellState(message("m1", "retryable" to "1", "steps" to steps))
        assertTrue(retry.isSameItem(factory.createCellState(message("m9", "retryable" to "1", "steps" to steps))))
        assertFalse(retry.isSameItem(factory.createCellState(message("m1", "retryable" to "1", "steps" to """[{"text_tags":["y"]}]"""))))

        val header = WelmeTecHeaderTitleCellFactory()
        val title = header.createState(message("m1")) as WelmeTecHeaderTitleCellState
        // Header states compare by display flags only, so m1 and m2, both built with default
        // flags, count as the same content.
        assertTrue(title.isContentSame(header.createState(message("m2")) as WelmeTecHeaderTitleCellState))
        // A state built by hand with isVisible = false differs in its flags from the factory's
        // state for m1.
        assertFalse(title.isContentSame(WelmeTecHeaderTitleCellState(isVisible = false, currentMessage = message("m1"),
            componentInfo = CellComponentInfo(CellComponentType.BOTTOM_CELL_COMPONENT))))

        val info = CellComponentInfo(CellComponentType.BOTTOM_CELL_COMPONENT)
        val one = WelmeTecReferenceCellState(listOf(Reference()), message("m1"), info)
        // Reference states compare by message id and reference count, so these two single-item
        // lists match whatever their items' fields hold.
        assertTrue(one.isContentSame(WelmeTecReferenceCellState(listOf(Reference(textCard = null)), message("m1"), info)))
        // A null list does not match a list of one, and a different message id does not match
        // either.
        assertFalse(one.isContentSame(WelmeTecReferenceCellState(null, message("m1"), info)))
        assertFalse(one.isContentSame(WelmeTecReferenceCellState(listOf(Reference()), message("m2"), info)))
    }
}

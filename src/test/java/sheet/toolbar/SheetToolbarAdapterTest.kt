/*
 * Robolectric tests for SheetToolbarAdapter's selection rules. The listener records every mode
 * change, and the adapter starts with three items, of which only text and date carry a true
 * selected flag. Selecting an item without that flag selects nothing, and selecting the already
 * selected item reports no second change. showKeyboard swaps in a symbol keyboard, whose item
 * count and mode reporting the tests pin down.
 */
package sheet.toolbar

import com.bytedance.ee.bear.sheet.inputbar.editor.SheetInputData
import com.bytedance.ee.bear.sheet_core.inputbar.toolbar.ToolbarItemEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SheetToolbarAdapterTest {
    /**
     * Collects each mode passed to onModeChange, in order, so a test can assert exactly how many
     * changes fired.
     */
    private val modes = mutableListOf<ToolbarItemEnum?>()
    private val adapter = SheetToolbarAdapter().apply {
        setListener(object : SheetToolbarAdapter.ToolbarListener {
            override fun onTextInput(s: String) {}
            override fun onItemSelected(item: ToolbarItemEnum) {}
            override fun onModeChange(mode: ToolbarItemEnum?) { modes.add(mode) }
        })
        setItems(listOf(
            SheetInputData.SheetToolbarItem("text", true),
            SheetInputData.SheetToolbarItem("at", false),
            SheetInputData.SheetToolbarItem("date", true),
        ))
    }

    @Test
    fun onlyItemsWithASelectedStateAreSelectedAndOnlyOnce() {
        // Index 1 is "at", whose flag is false, so nothing becomes selected.
        adapter.selectIndex(1)
        assertNull(adapter.selectedItem)
        adapter.selectIndex(2)
        // Selecting date a second time must add no entry to modes.
        adapter.selectIndex(2)
        assertEquals("date", adapter.selectedItem.id)
        assertEquals(listOf(ToolbarItemEnum.date), modes)
    }

    @Test
    fun theSymbolKeyboardSelectsOnlyItsTwoModeKeys() {
        adapter.selectIndex(2)
        adapter.showKeyboard()
        assertEquals(22, adapter.itemCount)
        adapter.selectIndex(1)
        adapter.selectIndex(5)
        adapter.setItems(listOf(SheetInputData.SheetToolbarItem("number", true)))
        // Across the keyboard presses and the new item list, only two changes are recorded: date
        // from before the keyboard, then number.
        assertEquals(listOf(ToolbarItemEnum.date, ToolbarItemEnum.number), modes)
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun newItemsAfterTheKeyboardComeWithNoSelection() {
        adapter.showKeyboard()
        adapter.selectIndex(1)
        // Both new items carry a true flag, yet after the keyboard they arrive with nothing
        // selected.
        adapter.setItems(listOf(SheetInputData.SheetToolbarItem("text", true), SheetInputData.SheetToolbarItem("date", true)))
        assertNull(adapter.selectedItem)
    }
}

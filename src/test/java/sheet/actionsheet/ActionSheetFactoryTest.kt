/*
 * Checks how ActionSheetFactory turns SheetModalPanelData into an action sheet. Unknown ids are
 * dropped and the rest keep their order. An icon is attached only when isShowLeftIcon is set,
 * disabled rows get the disabled text colour, and a null item array yields an empty sheet.
 */
package sheet.actionsheet

import com.bytedance.ee.bear.sheet.R
import com.bytedance.ee.bear.sheet.tab.jsdata.SheetModalPanelData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ActionSheetFactoryTest {
    @Test
    fun knownRowsKeepTheirOrderWithIconsOnlyWhereAskedAndDisabledColours() {
        val sheet = ActionSheetFactory.create(SheetModalPanelData("Insert", arrayOf(
            SheetModalPanelData.ModalItem("insertDate", "Date", isEnable = true, isShowLeftIcon = true),
            SheetModalPanelData.ModalItem("unknown", "Nothing"),
            SheetModalPanelData.ModalItem("mention", "Mention", isEnable = false),
        )))
        assertEquals("Insert", sheet.title)
        // The unknown row is dropped, so Mention becomes index 1.
        assertEquals(listOf("Date", "Mention"), sheet.items.map { it.text })
        assertEquals(R.drawable.sheet_toolbar_date, sheet.items[0].icon!!.iconRes)
        assertEquals(R.color.text_title, sheet.items[0].textColorRes)
        assertNull(sheet.items[1].icon)
        assertEquals(R.color.text_disable, sheet.items[1].textColorRes)
        assertEquals(0, ActionSheetFactory.create(SheetModalPanelData("Empty", null)).items.size)
    }
}

/*
 * Supplies the sheet tab items to show and whether they may be edited.
 */
package sheet.tab

import com.bytedance.ee.bear.sheet.tab.jsdata.SheetTabItem

import java.util.ArrayList

interface SheetTabDataSource {

    fun getSheetTabData(): ArrayList<SheetTabItem>

    fun canEdit(): Boolean
}

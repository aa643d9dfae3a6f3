/*
 * Callbacks a sheet tab strip raises when a tab item is clicked or deleted.
 */
package sheet.tab

import com.bytedance.ee.bear.sheet.tab.jsdata.SheetTabItem

interface SheetTabActionListener {

    fun onTabClick(item: SheetTabItem)

    fun onTabDelete(item: SheetTabItem)
}

/*
 * Builds an action sheet from a modal panel payload. create makes a fresh sheet and sets its title
 * first. It then turns each panel item whose id resolves to a SheetModalItemConfigEnum entry into
 * a ModalSheetItem and appends it, keeping the input order. ModalSheetItem picks the icon tint and
 * text colour from the item's enabled flag.
 */
package sheet.actionsheet

import app.icon2.FileIconMapper
import com.bytedance.ee.bear.sheet.R
import com.bytedance.ee.bear.sheet.actionsheet.ActionSheetData
import com.bytedance.ee.bear.sheet.actionsheet.ActionSheetItem
import com.bytedance.ee.bear.sheet.actionsheet.ItemIconStyle
import com.bytedance.ee.bear.sheet.tab.jsdata.SheetModalPanelData
import com.bytedance.ee.bear.sheet.tab.model.SheetModalItemConfigEnum
import kotlin.jvm.JvmStatic

class ActionSheetFactory : ActionSheetData() {
    companion object {

        @JvmStatic
        fun create(data: SheetModalPanelData): ActionSheetFactory {
            val sheet = ActionSheetFactory()
            sheet.addTitle(data.title)
            val items: Array<SheetModalPanelData.ModalItem>? = data.items
            // A null items array leaves a sheet that holds only the title.
            if (items != null) {
                // Items with an unrecognised id are dropped here, and map repeats the lookup to
                // pair each kept item with its config entry.
                items.filter {
                    return@filter SheetModalItemConfigEnum.getModalItem(it.id) != null
                }.map {
                    val modalItem = SheetModalItemConfigEnum.getModalItem(it.id)
                    Pair(it, modalItem)
                }.forEach { (item: SheetModalPanelData.ModalItem, smice) ->
                    val text = item.title
                    val enable = item.isEnable
                    // The config entry supplies the icon only when the item asks for a left icon;
                    // otherwise the row is built with a null icon.
                    val icon = if (item.isShowLeftIcon) {
                        FileIconMapper.mapIcon(smice.leftIconRes)
                    } else {
                        null
                    }
                    val sheetItem = ModalSheetItem(item = item, text = text, enabled = enable, icon = icon)
                    sheet.addItem(sheetItem)
                }
            }
            return sheet
        }
    }

    class ModalSheetItem(item: Any, text: String, enabled: Boolean, icon: Int?) : ActionSheetItem(item, text, enabled) {
        /**
         * Disabled items get the disable colours for both parts: enabled=false gives an
         * icon_disable tint and text_disable text, while enabled=true gives icon_n1 and
         * text_title.
         */
        init {
            if (icon != null) {
                this.icon = ItemIconStyle(icon, if (enabled) R.color.icon_n1 else R.color.icon_disable)
            }
            textColorRes = if (enabled) R.color.text_title else R.color.text_disable
        }
    }
}

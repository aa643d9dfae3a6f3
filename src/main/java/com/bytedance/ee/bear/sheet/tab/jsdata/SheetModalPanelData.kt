/*
 * Each row's id is matched against the ids in SheetModalItemConfigEnum.
 */
package com.bytedance.ee.bear.sheet.tab.jsdata

/** A modal panel the sheet's page asks for: its title and its rows (each by the id of a known modal item). */
class SheetModalPanelData(
    val title: String? = null,
    val items: Array<ModalItem>? = null,
) {
    class ModalItem(
        val id: String,
        val title: String,
        val isEnable: Boolean = true,
        val isShowLeftIcon: Boolean = false,
    )
}

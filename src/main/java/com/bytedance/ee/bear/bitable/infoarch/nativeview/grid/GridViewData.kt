/*
 * Plain mutable model of a grid view's content, filled field by field. NativeGridView reads
 * records, setting and footer again each time it binds a row.
 */
package com.bytedance.ee.bear.bitable.infoarch.nativeview.grid

import com.bytedance.ee.bear.bitable.uikit.simpleitem.SimpleItemModel
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.NativeViewData

/** A grid view's data: its rows (a record's id and title each), its display setting and its footer row. */
class GridViewData : NativeViewData() {
    var records: List<GridRecord>? = null
    var setting: GridSetting? = null
    var footer: SimpleItemModel? = null

    class GridRecord {
        /**
         * This id is the key compared against the checked ids, so two records with the same id
         * check and uncheck together.
         */
        var id: String = ""
        var title: String? = null
    }

    /** With [showNoMarginDivider], the rows' dividers run the full width. */
    class GridSetting {
        var showNoMarginDivider: Boolean = false
    }
}

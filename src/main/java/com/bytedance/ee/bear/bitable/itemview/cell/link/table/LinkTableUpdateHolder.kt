/*
 * Pairs a linked table's view data with the edit handler its rows use. tableId reads through to
 * the view data on each access, so it follows any change there.
 */
package com.bytedance.ee.bear.bitable.itemview.cell.link.table

import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.celleditor.editor.link.LinkEditorModel

/** A linked table's view to draw, with the handler its rows send their edits through. */
class LinkTableUpdateHolder(val viewData: LinkEditorModel.LinkTableViewData, val handler: EditorActionHandler?) {
    val tableId: String?
        get() = viewData.tableId
}

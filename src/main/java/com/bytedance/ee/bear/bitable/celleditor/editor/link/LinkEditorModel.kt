/*
 * Holds a link cell's editor data as nullable fields, with nested holders for the linked table,
 * the empty state and icons. Only IconModel has logic, and it turns a name into a drawable id.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor.link

import android.content.Context
import com.bytedance.ee.bear.bitable.celleditor.bean.CommonEditorModel
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenvilixNativeViewData

/**
 * A link cell's editor model: its value (the ids of the linked records), the linked table's view
 * ([viewData]), the load status ([com.bytedance.ee.bear.bitable.celleditor.bean.ViewStatus] value),
 * the panel's title, what shows when the table can't be shown, and whether records may be added.
 */
class LinkEditorModel : CommonEditorModel<Any>() {
    var viewData: LinkTableViewData? = null
    var status: Int? = null
    var title: String? = null
    var emptyModel: EmptyModel? = null
    var addable: Boolean? = null
    var showAddRecordText: Boolean? = null
    var showNoPermissionRecordTip: Boolean? = null

    /** The linked table ([tableId]), its view drawn natively ([value]) and its search setting's icon. */
    class LinkTableViewData {
        var tableId: String? = null
        var value: RenvilixNativeViewData? = null
        var searchConfigIcon: IconModel? = null
    }

    /** What the panel shows in place of the table: an icon and a text. */
    class EmptyModel {
        var icon: IconModel? = null
        var text: String? = null
    }

    /** An icon named by the page: a drawable of the app under that [name]. */
    class IconModel {
        var name: String? = null

        /** The drawable's id, or null when the app has none of that name. */
        fun getImgRes(context: Context): Int? {
            // A null or empty name gives null without a lookup.
            val key = name?.takeIf { it.isNotEmpty() } ?: return null
            // getIdentifier returns 0 for a name that has no drawable in the package, and that 0
            // becomes null, so callers get either a real id or null.
            return context.resources.getIdentifier(key, "drawable", context.packageName).takeIf { it != 0 }
        }
    }
}

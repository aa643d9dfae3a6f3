/*
 * Its type constants are also RenderItemAdapter's view types, so headers and records never share a
 * holder.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common

/** A row of a native view's flat list: a group's header or a record, by [id] (the header's or the record's). */
class RenderItem(val id: String?, val type: Int) {
    fun isGroupHeader(): Boolean = type == TYPE_GROUP_HEADER

    fun isRecord(): Boolean = type == TYPE_RECORD

    companion object {
        const val TYPE_GROUP_HEADER = 1
        const val TYPE_RECORD = 2
    }
}

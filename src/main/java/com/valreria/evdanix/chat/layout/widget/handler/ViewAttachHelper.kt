/*
 * Stores a per-view map of keyed values in a single view tag; the map is created on the first
 * write.
 */
package com.valreria.evdanix.chat.layout.widget.handler

import android.view.View
import com.ss.android.lark.R

/** Data kept on a view under a key, for as long as the view lives. */
object ViewAttachHelper {
    /**
     * A tag of another type under this id reads as no map, and a write replaces it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun dataOf(view: View, create: Boolean): MutableMap<String, Any?>? =
        (view.getTag(R.id.valreria_view_attach_data) as? MutableMap<String, Any?>)
            ?: if (create) HashMap<String, Any?>().also { view.setTag(R.id.valreria_view_attach_data, it) } else null

    @JvmStatic
    fun getAttachedData(view: View, key: String): Any? = dataOf(view, false)?.get(key)

    @JvmStatic
    fun setAttachedData(view: View, key: String, value: Any?) {
        // create=true guarantees a map, so the non-null assertion holds; a null value is stored as
        // a value, not removed.
        dataOf(view, true)!![key] = value
    }
}

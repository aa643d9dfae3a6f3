/*
 * Reads the local file list stored with a sent image message.
 */
package com.valreria.evdanix.chat.sendimage

import org.json.JSONArray

/** The JSON of a sent image message's local files. */
object SendImageContentJson {
    class NestedFileLocalPath(val path: String?)

    /**
     * The entries of a nested file list, a JSON array of objects with a "path"; an entry without
     * one has a null path. Null when [json] is no JSON array.
     */
    fun parseNestedFileLocalPaths(json: String?): List<NestedFileLocalPath>? {
        val array = runCatching { JSONArray(json ?: return null) }.getOrNull() ?: return null
        /**
         * Entries that are not objects are skipped: [{"path":"/a"},{},3] gives the paths /a and
         * null.
         */
        return (0 until array.length()).mapNotNull { index ->
            array.optJSONObject(index)?.let { NestedFileLocalPath(it.optString("path").ifEmpty { null }) }
        }
    }
}

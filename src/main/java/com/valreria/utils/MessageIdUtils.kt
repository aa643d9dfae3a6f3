/*
 * Keeps, in memory for the life of the process, the set of expanded message ids that setExpanded
 * changes and isExpanded reads.
 */
package com.valreria.utils

import java.util.Collections

/** The messages the user expanded in this run, by message id. */
object MessageIdUtils {
    private val expanded: MutableSet<String> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun setExpanded(messageId: String?, isExpanded: Boolean) {
        // Null or empty ids are never stored.
        if (messageId.isNullOrEmpty()) return
        if (isExpanded) expanded.add(messageId) else expanded.remove(messageId)
    }

    @JvmStatic
    fun isExpanded(messageId: String?): Boolean = messageId != null && expanded.contains(messageId)
}

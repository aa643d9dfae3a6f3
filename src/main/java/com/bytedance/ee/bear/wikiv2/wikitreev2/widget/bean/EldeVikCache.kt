/*
 * Keeps rows in insertion order in a LinkedHashMap; instances come only from create.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.EldeVikItem

/**
 * The rows of a shown wiki tree by uid.
 */
class EldeVikCache private constructor() {
    private val items = LinkedHashMap<String, EldeVikItem>()

    fun get(uid: String): EldeVikItem? = items[uid]

    fun put(item: EldeVikItem) {
        // Putting an existing uid replaces the row but keeps its first position in the order.
        items[item.uid] = item
    }

    companion object {
        @JvmStatic
        fun create(): EldeVikCache = EldeVikCache()
    }
}

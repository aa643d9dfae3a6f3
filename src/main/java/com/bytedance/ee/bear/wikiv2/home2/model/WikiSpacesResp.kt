/*
 * A list of spaces with a flag saying whether the server has more.
 */
package com.bytedance.ee.bear.wikiv2.home2.model

import wiki.tree.cache.MiviTro2

/** A list of knowledge spaces, from the server or from the cached space list. */
class WikiSpacesResp(val spaces: List<MiviTro2>, val hasMore: Boolean = false) {
    /**
     * True when there are no spaces, whatever hasMore says.
     */
    fun isEmpty(): Boolean = spaces.isEmpty()
}

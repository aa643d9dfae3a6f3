/*
 * Describes one shown row of a wiki tree. Its identity lives in uid and parentUid, its access
 * position in permissionCode and permissionLevel, and its open state in isExpanded.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode

/**
 * One shown row of a wiki tree. The same node may show at several places (through shortcuts), so
 * a row is known by its uid: the tokens from the root to it. permissionCode lists the tokens from
 * the first level down to it, permissionLevel is its depth (the root's children are level 1).
 */
class EldeVikItem(
    val uid: String,
    val node: TreeNode,
    val parentUid: String?,
    val permissionCode: String,
    val permissionLevel: Int,
) {
    /**
     * Read from the node on every call, so it always matches the node's current parent token.
     */
    val parentWikiToken: String? get() = node.parent_wiki_token
    /**
     * Starts collapsed. buildPathNodes sets it to true, and the item is shared through the cache,
     * so the flag is seen wherever the same uid is looked up.
     */
    var isExpanded: Boolean = false
}

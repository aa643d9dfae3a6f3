/*
 * Integer kinds for TreeNode.wiki_node_type, plus tests that compare tokens with VirtualNode root
 * tokens; a null token always tests false.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean

/**
 * Node kinds (TreeNode.wiki_node_type) and the tests on the virtual roots' tokens.
 */
object WikiNodeTypes {
    const val NORMAL = 0
    const val ROOT = 1
    const val VIRTUAL_ROOT = 2

    /**
     * True for both server roots and virtual roots; for example, 2 gives true and 0 gives false.
     */
    @JvmStatic
    fun isRootLikeType(type: Int): Boolean = type == ROOT || type == VIRTUAL_ROOT

    @JvmStatic
    fun isTopCloudDocumentToken(token: String?): Boolean = token == VirtualNode.TOP_CLOUD_DOCUMENT.rootToken

    @JvmStatic
    fun isTitleRootShareToken(token: String?): Boolean = token == VirtualNode.TITLE_ROOT_SHARE.rootToken

    /** A token under the shared trees: their virtual roots. */
    @JvmStatic
    fun isSharedToken(token: String?): Boolean =
        token == VirtualNode.TITLE_ROOT_SHARE.rootToken || token == VirtualNode.TITLE_TOTAL_SHARE.rootToken
}

/*
 * Each constant's rootToken serves as the wiki_token and tree root of a virtual node. The two
 * share entries use the same spaceId, so only rootToken tells them apart.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean

/**
 * The trees' virtual roots, which no server node stands for: the list of spaces, the shared
 * nodes, all shared nodes, and the top of the cloud documents.
 */
enum class VirtualNode(val rootToken: String, val spaceId: String, val title: String) {
    TITLE_ROOT_SPACE("virtual_root_space", "virtual_space", "Spaces"),
    TITLE_ROOT_SHARE("virtual_root_share", "virtual_share", "Shared with me"),
    TITLE_TOTAL_SHARE("virtual_total_share", "virtual_share", "All shared"),
    TOP_CLOUD_DOCUMENT("virtual_top_cloud_document", "virtual_cloud_document", "Cloud documents"),
}

/*
 * Gson target for the data of a sidebar list answer. Absent fields leave nodeList and entities
 * null and hasMore false, so readers use orEmpty or null checks.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.google.gson.annotations.SerializedName

/**
 * One page of a sidebar list (such as "shared with me"): the listed nodes in order, and the Space
 * documents some of them stand for, keyed by object token.
 */
class SidebarListInfo {
    @SerializedName("node_list")
    var nodeList: List<TreeNode>? = null

    @SerializedName("has_more")
    var hasMore: Boolean = false

    var entities: Entities? = null

    class Entities {
        var space: Map<String, SpaceEntity>? = null
    }
}

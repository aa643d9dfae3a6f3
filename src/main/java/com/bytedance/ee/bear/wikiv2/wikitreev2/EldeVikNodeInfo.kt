package com.bytedance.ee.bear.wikiv2.wikitreev2

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode

/** A node synced from offline: its space, the placeholder token it had, and the node itself. */
data class EldeVikNodeInfo(val spaceId: String, val fakeToken: String, val treeNode: TreeNode)

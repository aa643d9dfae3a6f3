package com.bytedance.ee.bear.contract.offline

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode

/**
 * A document created offline, once synced: the placeholder token it had while offline and, for a
 * wiki document, the tree node the server gave it.
 */
class OfflineDoc(
    var fakeToken: String? = null,
    var wikiInfo: TreeNode? = null,
)

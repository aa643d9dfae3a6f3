package wiki.tree.check

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiNodeTypes
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiTokenUtils
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.EldeVikItem

/**
 * 判断节点是否同时满足：
 * 1. `permissionCode` 的第一段是顶级云文档 Token
 * 2. `permissionLevel == 1`
 * 3. `parentWikiToken` 不是顶级云文档 Token
 */
fun hasVisibleFirstLevel(item: EldeVikItem): Boolean {
    // Only the first segment of permissionCode is tested, so later segments never affect the
    // result.
    val segment = WikiTokenUtils.firstSegment(item.permissionCode)
    // All three conditions must hold; permissionLevel must be exactly 1, and a top cloud document
    // parent excludes the node.
    return WikiNodeTypes.isTopCloudDocumentToken(segment) &&
        item.permissionLevel == 1 &&
        !WikiNodeTypes.isTopCloudDocumentToken(item.parentWikiToken)
}

/**
 * 判断节点是否同时满足：
 * 1. `permissionCode` 的第一段是 title 根 Token
 * 2. `permissionLevel == 1`
 * 3. `parentWikiToken` 不是 title 根 Token
 */
fun hasEnabledFirstLevel(item: EldeVikItem): Boolean {
    // This mirrors hasVisibleFirstLevel but tests against title root share tokens instead.
    val segment = WikiTokenUtils.firstSegment(item.permissionCode)
    return WikiNodeTypes.isTitleRootShareToken(segment) &&
        item.permissionLevel == 1 &&
        !WikiNodeTypes.isTitleRootShareToken(item.parentWikiToken)
}

package wiki.tree.path

import android.text.TextUtils
import app.ui4.UserComponent
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.EldeVikCache
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.EldeVikWorkspace

/**
 * 路径解析核心逻辑。
 *
 * 按服务端返回的 paths 校验关联树，构建 `EldeVikWorkspace`；需满足：
 * 1. `pathResolveResult == 1`
 * 2. `visiblePath != null`
 * 3. 关联有效，且树的 nodes 与 child_map 非空
 * 4. `relation.space.space_id` 与请求 spaceId 一致
 * 5. paths 至少 3 段，首段为根节点、末段为目标节点，且每段都非空并存在于 nodes 中
 *
 * 全部通过后再校验 child_map[parent] 包含子节点，且路径上至少有一个快捷方式节点。
 * 任一失败返回 Fallback。
 */
object PathResolver {

    /**
     * @param relation 关联树数据
     * @param visiblePath 服务端返回的路径，可为 null
     * @param query 路径解析请求参数
     * @param userComponent 构建 EldeVikWorkspace 所需的组件
     * @return Success 或 Fallback。
     */
    fun resolve(
        relation: WikiRelation,
        visiblePath: PathList?,
        query: PathQuery,
        userComponent: UserComponent,
    ): ResolveResult {
        // pathResolveResult 为空或不为 1 → Fallback
        if (relation.pathResolveResult != 1) {
            return ResolveResult.Fallback(false)
        }
        // visiblePath == null → Fallback
        if (visiblePath == null) {
            return ResolveResult.Fallback(false)
        }
        // 关联无效，或 tree 的 nodes / child_map 为空 → Fallback
        if (!relation.isValid() || relation.tree.nodes == null || relation.tree.child_map == null) {
            return ResolveResult.Fallback(false)
        }
        // relation.space.space_id 与请求 spaceId 比较
        if (!TextUtils.equals(relation.space.space_id, query.spaceId)) {
            return ResolveResult.Fallback(false)
        }
        // paths.size >= 3 && first == tree.root_token && last == query.targetToken
        val paths = visiblePath.paths
        // At least three segments means root, at least one intermediate node, and the target; a
        // two-segment root-to-target path always falls back.
        if (paths.size >= 3
            && TextUtils.equals(paths.first(), relation.tree.root_token)
            && TextUtils.equals(paths.last(), query.targetToken)
        ) {
            // 任一段为空或不在 nodes 中 → Fallback
            val nodes = relation.tree.nodes
            // Each segment is checked against nodes before the walk, so a missing token fails here
            // rather than inside the loop.
            if (paths.any { k ->
                    k.isEmpty() || nodes[k] == null
                }
            ) {
                return ResolveResult.Fallback(false)
            }
        } else {
            return ResolveResult.Fallback(false)
        }
        // 遍历 index 0..paths.size-2，若任何一个 child_map[parent] 不包含 child → Fallback
        val lastIdx = paths.size - 1
        var idx = 0
        var hasShortcut = false
        while (idx < lastIdx) {
            // The elvis branch cannot be reached after the earlier nodes check, but it keeps the
            // lookup non-null without a forced unwrap.
            val currentNode = relation.tree.nodes[paths[idx]] ?: return ResolveResult.Fallback(false)
            // 快捷方式节点先按 wiki_token 查找子节点，查不到再用原始 token
            val children: List<String> = (if (currentNode.isShortcut()) {
                relation.tree.child_map[currentNode.wiki_token]
                    ?: relation.tree.child_map[currentNode.getOriginToken()]
            } else {
                relation.tree.child_map[currentNode.getOriginToken()]
            }) ?: return ResolveResult.Fallback(false)
            // Each hop must be a listed child of the previous segment; for example, root to A to
            // target needs A in child_map[root] and target in child_map[A].
            if (!children.contains(paths[idx + 1])) {
                return ResolveResult.Fallback(false)
            }
            // The target is never checked for being a shortcut, because the loop stops at lastIdx
            // - 1.
            hasShortcut = hasShortcut || currentNode.isShortcut()
            idx += 1
        }
        // 路径上没有快捷方式节点 → Fallback
        if (!hasShortcut) {
            return ResolveResult.Fallback(false)
        }
        // Built from a fresh cache, so no nodes from an earlier workspace leak into this one.
        val workspace = EldeVikWorkspace(relation, EldeVikCache.create(), userComponent)
        // isEmpty → Fallback
        val targetUid = workspace.buildPathNodes(paths, true)!!
        if (targetUid.isEmpty()) {
            return ResolveResult.Fallback(false)
        }
        return ResolveResult.Success(workspace, visiblePath, targetUid)
    }

    /**
     * Both a null and an empty paths list give null, so callers never get an empty PathList.
     */
    fun extractPaths(relation: WikiRelation): PathList? {
        val paths = relation.tree?.paths ?: return null
        if (paths.isEmpty()) return null
        return PathList(paths.toList())
    }
}

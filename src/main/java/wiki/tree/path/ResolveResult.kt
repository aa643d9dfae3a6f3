package wiki.tree.path

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.EldeVikWorkspace

/**
 * 路径解析结果。
 *
 * Fallback 表示路径解析失败；
 * Success 携带基于 paths 重建的 `workspace`、`visiblePath` 与 `targetUid`。
 */
sealed class ResolveResult {

    /**
     * 路径解析降级。
     *
     * @param legacyValid 降级标记，默认 false。
     */
    data class Fallback(val legacyValid: Boolean = false) : ResolveResult()

    /**
     * 路径解析成功。
     *
     * @param workspace  基于返回 paths 重建的 EldeVikWorkspace
     * @param visiblePath 从服务端返回的 paths
     * @param targetUid 由 paths 得到的目标节点 uid
     */
    data class Success(
        val workspace: EldeVikWorkspace,
        val visiblePath: PathList,
        val targetUid: String,
    ) : ResolveResult()
}

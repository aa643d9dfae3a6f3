/*
 * Wraps the server's path tokens, and getObjects exposes the whole list as one element.
 */
package wiki.tree.path

import common.ParamsBase

/**
 * 从服务端返回的路径列表，元素为从根节点到目标节点的 token 路径段。
 */
data class PathList(val paths: List<String>) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(paths)
}

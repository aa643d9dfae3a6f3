/*
 * Request parameters for path resolution; getObjects returns all four fields in declaration order,
 * and level defaults to 1.
 */
package wiki.tree.path

import common.ParamsBase

/**
 * 路径解析请求参数。
 */
data class PathQuery(
    val spaceId: String,
    val level: Int = 1,
    val targetToken: String,
    val sourceToken: String,
) : ParamsBase() {

    override fun getObjects(): Array<Any> = arrayOf(spaceId, level, targetToken, sourceToken)

    companion object
}

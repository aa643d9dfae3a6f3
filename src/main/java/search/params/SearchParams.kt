/*
 * Holds search tags, key, biz, scene and count, and hands them to ParamsBase as one ordered array.
 */
package search.params

import common.ParamsBase

class SearchParams(
    val tags: List<String>,
    val key: String,
    val biz: String,
    val scene: String,
    val count: Int
) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(
        tags,
        key,
        biz,
        scene,
        count
    )
}

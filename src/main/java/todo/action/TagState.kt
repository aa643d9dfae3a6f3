/*
 * Wraps a tag list and a string map; getObjects returns those two objects themselves, not copies.
 */
package todo.action

import todo.base.ParamsBase

class TagState(
    val tags: List<String>,
    val extras: Map<String, String>
) : ParamsBase() {
    override fun getObjects() = arrayOf(tags, extras)
}

/*
 * Bundles four strings as a ParamsBase, with getObjects returning them in declaration order.
 */
package todo.action

import todo.base.ParamsBase

class ContentState(val first: String, val second: String, val third: String, val fourth: String): ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(first, second, third, fourth)
}

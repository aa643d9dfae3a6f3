/*
 * Holds two strings, which getObjects returns as first then second.
 */
package todo.action

import todo.base.ParamsBase

class PairState(val first: String, val second: String): ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(first, second)
}

/*
 * Holds a key and a label string, which getObjects returns in that order.
 */
package todo.action

import todo.base.ParamsBase

class TwoFieldState(val key: String, val label: String) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(key, label)
}

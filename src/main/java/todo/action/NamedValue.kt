/*
 * Holds a name and a value string, which getObjects returns in that order.
 */
package todo.action

import todo.base.ParamsBase

class NamedValue(val name: String, val value: String) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(name, value)
}

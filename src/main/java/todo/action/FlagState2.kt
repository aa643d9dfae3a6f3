/*
 * Pairs a string key with a Boolean flag, returned by getObjects as key then flag.
 */
package todo.action

import todo.base.ParamsBase

class FlagState2(val key: String, val enabled: Boolean) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(key, enabled)
}

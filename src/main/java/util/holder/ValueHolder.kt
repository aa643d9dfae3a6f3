/*
 * Holds one nullable value that take() returns once, then clears to null.
 */
package util.holder

class ValueHolder<T>(private var value: T?) {

    fun take(): T? {
        val oldValue = value
        value = null
        return oldValue
    }
}

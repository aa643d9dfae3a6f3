/*
 * Keeps a boolean as 1 or 0 in an AtomicIntHolder; nonzero reads true.
 */
package util.concurrent

class AtomicBooleanHolder(value: Boolean) {

    private val state: AtomicIntHolder = AtomicIntHolder(toInt(value))

    var value: Boolean
        get() = state.value != 0
        set(value) { state.value = toInt(value) }

    private fun toInt(value: Boolean): Int = if (value) 1 else 0

}

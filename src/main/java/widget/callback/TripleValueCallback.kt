/*
 * Passes three integer values to a listener together in one call.
 */
package widget.callback

interface TripleValueCallback {
    fun onValuesChanged(value1: Int, value2: Int, value3: Int)
}

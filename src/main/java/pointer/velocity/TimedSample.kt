/*
 * Holds a mutable time and Float value pair, which getObjects exposes to ParamsBase as time, then
 * value.
 */
package pointer.velocity

import params.ParamsBase

class TimedSample(
    private var t: Long,
    private var x: Float,
) : ParamsBase() {
    fun getValue(): Float {
        return x
    }

    fun setValue(v: Float) {
        x = v
    }

    fun setTime(time: Long) {
        t = time
    }

    override fun getObjects(): Array<Any> = arrayOf(t, x)

    val time: Long
        get() = t
}

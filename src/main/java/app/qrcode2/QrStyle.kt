/*
 * Plain value and interface types, none of which draws anything itself.
 */
package app.qrcode2

/** The program's QR drawing helpers: flags for a shape, the matrix colour filter, offsets, gradients. */
class FlagSet(val flags: Int = 0) {
    /**
     * The infix and binds before ==, so every bit of flag must be set: flags 6 with flag 2 is
     * true, with flag 10 false, and flag 0 is always true.
     */
    fun has(flag: Int): Boolean = flags and flag == flag
}

/** Changes the module matrix before drawing; scale() is how much of the code's area it keeps. */
interface MatrixFilter {
    fun scale(): Float
    fun filter(modules: Array<BooleanArray>): Array<BooleanArray>

    object NoOpFilter : MatrixFilter {
        override fun scale(): Float = 1f
        override fun filter(modules: Array<BooleanArray>): Array<BooleanArray> = modules
    }
}

data class QrOffset(val x: Float, val y: Float)

/** No gradient: the plain colour. */
object QrGradientNone

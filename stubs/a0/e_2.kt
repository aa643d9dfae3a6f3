// Stand-in for Compose UI's Offset helpers under the shrunk name the velocity code calls: an offset
// is held as one Long, x's float bits high and y's low; p subtracts, q adds, b.c() is the zero offset.
package a0

object e_2 {
    class Zero {
        fun c(): Long = 0L
    }

    @JvmField
    val b = Zero()

    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    private fun x(v: Long): Float = Float.fromBits((v ushr 32).toInt())

    private fun y(v: Long): Float = Float.fromBits(v.toInt())

    @JvmStatic
    fun p(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

    @JvmStatic
    fun q(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))
}

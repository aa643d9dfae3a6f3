// Stand-in for Compose UI's pointer input change under the shrunk name the velocity code calls:
// o() its time, h() its position, k() the previous position, g() the position as the event gave
// it, e() the historical samples, and whether the pointer is pressed now and was before.
package androidx.compose.ui.input.pointer

class w_2(
    private val uptimeMillis: Long,
    private val position: Long,
    private val previousPosition: Long,
    private val originalPosition: Long,
    private val historical: List<Historical>,
    val pressed: Boolean,
    val previousPressed: Boolean,
) {
    /** One historical sample: a() the position as given, b() the position, c() its time. */
    class Historical(private val originalPosition: Long, private val position: Long, private val uptimeMillis: Long) {
        fun a(): Long = originalPosition
        fun b(): Long = position
        fun c(): Long = uptimeMillis
    }

    fun o(): Long = uptimeMillis
    fun h(): Long = position
    fun k(): Long = previousPosition
    fun g(): Long = originalPosition
    fun e(): List<Historical> = historical
}

// Stand-in for Compose UI's velocity tracker under the shrunk name the velocity code calls: a()
// adds a sample (time, position), c()/f() the accumulated position, d()/g() the last move time,
// e() starts a new stroke.
package androidx.compose.ui.input.pointer.util

class a_2 {
    private val samples = ArrayList<LongArray>()
    private var accumulatedPosition = 0L
    private var lastMoveTime = 0L

    fun a(timeMillis: Long, position: Long) {
        samples.add(longArrayOf(timeMillis, position))
    }

    fun c(): Long = accumulatedPosition

    fun d(): Long = lastMoveTime

    fun e() {
        samples.clear()
    }

    fun f(position: Long) {
        accumulatedPosition = position
    }

    fun g(timeMillis: Long) {
        lastMoveTime = timeMillis
    }
}

/*
 * Grants an action when forced, when no previous time is recorded (0), or when intervalMs has
 * passed.
 */
package app.state4

object ThrottleChecker {

    fun isIntervalElapsed(
        lastTime: Long,
        currentTime: Long,
        intervalMs: Long,
        force: Boolean = false,
    ): Boolean {
        return force || lastTime == 0L ||
                (currentTime - lastTime) >= intervalMs
    }

}

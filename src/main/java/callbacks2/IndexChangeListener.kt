/*
 * A single method, so a lambda can serve as the listener.
 */
package callbacks2

/**
 * Told each time the share panel's share mode changes.
 */
interface IndexChangeListener {
    fun onIndexChanged(mode: Int)
}

/*
 * A single-method interface, so a lambda can serve as the listener.
 */
package observers

/** Told when the share panel's display mode (the kind of permission it shows) changes. */
fun interface PermTypeListener {
    fun onTypeChanged(mode: Int)
}

/*
 * A callback that a caller registers to learn when the login status changes.
 */
package evbevex.callback

/** Hears the login status: 1 signed in, 0 signed out. */
interface LoginStatusListener {
    fun onLoginStatusChanged(status: Int)
}

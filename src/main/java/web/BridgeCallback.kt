/*
 * A single-method fun interface, so a lambda can serve; data may be null.
 */
package web

/** Receives the answer of a bridge call, as the text handed back to the page. */
fun interface BridgeCallback {
    fun onCallback(data: String?)
}

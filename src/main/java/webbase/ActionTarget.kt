/*
 * A fun interface, so a lambda can serve; the holder arrives untyped.
 */
package webbase

/** Sets up a web view's settings or permissions before it loads a page. */
fun interface ActionTarget {
    fun configure(holder: Any)
}

/*
 * Holds bounds that can be updated in place from another instance; as a data class, it compares by
 * all four values.
 */
package app.webview

/** A platform view's bounds on the page, in px: where it sits and its size. */
data class GeometryHolder(
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
) {
    /** Takes [other]'s bounds. */
    fun update(other: GeometryHolder) {
        x = other.x
        y = other.y
        width = other.width
        height = other.height
    }
}

/*
 * A callback pair that reports when a keyed item is hidden or shown.
 */
package app.visibility

interface VisibilityListener {

    fun onHide(key: String)

    fun onShow(key: String)

}

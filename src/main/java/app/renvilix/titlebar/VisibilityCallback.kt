/*
 * A single-method callback, so a lambda can serve, for a panel's slide into or out of view.
 */
package app.renvilix.titlebar

/**
 * Told when a panel starts and ends showing or hiding: [isAnimating] is true at the start of the
 * slide, false at its end; [isVisible] is what the page content is at that moment.
 */
fun interface VisibilityCallback {
    fun onVisibilityChanged(isAnimating: Boolean, isVisible: Boolean)
}

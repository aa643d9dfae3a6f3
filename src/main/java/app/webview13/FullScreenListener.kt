/*
 * Two callbacks, one for each direction of a full-screen change.
 */
package app.webview13

/** Told when a page's video enters and leaves full screen. */
interface FullScreenListener {
    fun onEnterFullScreen()

    fun onExitFullScreen()
}

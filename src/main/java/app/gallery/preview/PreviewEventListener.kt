/*
 * Both callbacks carry no data; the page decides what refreshing means.
 */
package app.gallery.preview

/** What a preview page is told by the panels over it: show again (refresh) or close. */
interface PreviewEventListener {
    fun onRefresh()

    fun onDismiss()
}

/*
 * The one call a tab host needs to send its page back to the top.
 */
package app.creation4

/** A page that can go back to its top (and load again) when its tab is tapped. */
interface ScrollToTopHost {
    fun scrollToTopAndRefresh(isScrollToTop: Boolean)
}

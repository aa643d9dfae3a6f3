/*
 * Every member has a default, so a page overrides only what it needs: an empty keyword, not
 * resumed, and hooks that do nothing.
 */
package app.search.result3

/**
 * A search page's own part of a result page: what it does when the page pauses, shows or hides,
 * is shown in a mode, or the search is dismissed, and the keyword it puts in front of the results.
 */
interface SearchFragmentDelegate {
    val currentKeyword: String
        get() = ""

    fun isResumed(): Boolean = false

    fun onVisibilityChanged(visible: Boolean) {}

    fun showMode(mode: Int) {}

    fun onPause() {}

    fun dismissSearch() {}
}

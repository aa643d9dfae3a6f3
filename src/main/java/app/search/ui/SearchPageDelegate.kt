/*
 * The image falls back to the icon, so overriding getEmptyIconRes alone sets both.
 */
package app.search.ui

/**
 * A search page's own part of a recommendation page: the picture and text of its empty state
 * (0: the page's default) and what it does when the list is refreshed.
 */
interface SearchPageDelegate {
    fun getEmptyImageRes(): Int = getEmptyIconRes()

    fun getEmptyIconRes(): Int = 0

    fun getEmptyTextRes(): Int = 0

    fun onRefresh() {}
}

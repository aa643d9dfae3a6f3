/*
 * Three states a page's data can report: loading, ready or failed.
 */
package data

/** Where a page's data stands when the page reports that it loaded. */
enum class DataState {
    LOADING,
    READY,
    FAILED
}

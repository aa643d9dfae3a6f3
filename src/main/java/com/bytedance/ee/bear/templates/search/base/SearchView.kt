/*
 * Its implementations report words to the presenter and receive either a result list or an error
 * for each search.
 */
package com.bytedance.ee.bear.templates.search.base

/** What shows a template search: the words typed and the templates found. */
interface SearchView {
    /** Tells [listener] of each word the user searches for. */
    fun setOnSearchListener(listener: (String) -> Unit)

    fun showResult(templates: List<SearchModel.Template>)

    fun showError(error: Throwable)
}

/*
 * The view reports each search word and the presenter asks the model for page one. The results, or
 * the error, are posted to the main thread and sent back to the view. Only the newest search stays
 * subscribed. Call create once before searching and destroy when the page goes.
 */
package com.bytedance.ee.bear.templates.search.base

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ee.util.ui.MainThreadPoster
import io.reactivex.disposables.Disposable

/** Runs a template search: each word the view reports is searched with the model and the result shown. */
open class BasePresenter(
    open val fragment: Fragment,
    open val model: SearchModel,
    open val view: SearchView
) {
    /** What the search pages of an activity share: the token of the template deleted last. */
    class SearchViewModel : ViewModel() {
        val deleteToken = MutableLiveData<String>()
    }

    /**
     * Resolved from the activity on every access, so all fragments of one activity share one
     * instance.
     */
    protected val viewModel: SearchViewModel
        get() = ViewModelProvider(fragment.requireActivity()).get(SearchViewModel::class.java)

    private var request: Disposable? = null

    open fun create() {
        view.setOnSearchListener { search(it) }
    }

    /** Searches [word] from the first page, dropping a search still running. */
    open fun search(word: String) {
        // Disposing the previous subscription keeps a slower earlier answer from overwriting the
        // results of a newer word.
        request?.dispose()
        // Every search starts at offset 0 with an empty cursor, and every list the Flowable emits
        // is shown.
        request = model.search(word, 0, "")
            .subscribe({ found -> MainThreadPoster.post { view.showResult(found) } }, { error ->
                Log.w("TemplateSearch", "search failed: $error")
                MainThreadPoster.post { view.showError(error) }
            })
    }

    open fun destroy() {
        // Stops delivery of a running search so nothing reaches a view that is gone.
        request?.dispose()
    }
}

/*
 * The page's root is an empty FrameLayout. Once the view exists, a subclass builds the search view
 * inside it, or the one passed to setListener is used. Then the model and presenter are made and
 * the presenter starts. The presenter is destroyed with the view and rebuilt with the next one.
 */
package com.bytedance.ee.bear.templates.search.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * A template search page: it makes its model ([createParams]), its view over the page
 * ([createListener]) and the presenter that joins them ([createPresenter]).
 */
abstract class BaseSearchFragment : Fragment() {
    private var presenter: BasePresenter? = null
    private var listener: SearchView? = null

    abstract fun createParams(): SearchModel

    abstract fun createPresenter(model: SearchModel, view: SearchView): BasePresenter

    abstract fun createListener(container: View): SearchView?

    /** The view the page's search goes to. */
    fun setListener(view: SearchView) {
        // This takes effect only if it is set before onViewCreated and createListener returns
        // null.
        listener = view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If neither a created view nor a set listener exists, no presenter is made and the page
        // never searches.
        val searchView = createListener(view) ?: listener ?: return
        presenter = createPresenter(createParams(), searchView).also { it.create() }
    }

    override fun onDestroyView() {
        presenter?.destroy()
        presenter = null
        super.onDestroyView()
    }
}

package app.nita.view

import android.content.Context
import android.view.View
import view.reuse.ReuseViewSpec

/** Builds one view of a spec, for its pool. */
interface ViewFactory {
    /**
     * The view is built on the given context; DefaultViewFactory inflates the spec's layouts with
     * it.
     */
    fun create(spec: ReuseViewSpec, context: Context): View
}

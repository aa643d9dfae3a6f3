/*
 * Lets a context hand row inflation to a factory. The factory's createView takes the same
 * arguments as an inflater: context, layout id, parent and whether to attach.
 */
package app.viewpool

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** A context that hands out row views from a pool of views inflated ahead of time. */
interface PreloadViewHost {
    fun getViewFactory(): ViewFactory

    interface ViewFactory {
        fun createView(context: Context, layoutResId: Int, parent: ViewGroup, attachToRoot: Boolean): View
    }
}

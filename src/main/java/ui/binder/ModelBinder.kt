/*
 * The registration side of binding: callers add one binder per model and view class.
 */
package ui.binder

import android.view.View

/** Takes the binder that shows models of one class on views of one class. */
interface ModelBinder {
    fun <M, V : View> register(modelClazz: Class<M>, viewClazz: Class<V>, binder: ViewBinder<in V, in M>)
}

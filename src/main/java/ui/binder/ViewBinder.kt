/*
 * Contract for binding a model to a view and later unbinding it.
 */
package ui.binder

import android.view.View

interface ViewBinder<VH : View, M> {
    fun bind(holder: VH, model: M)
    fun unbind(holder: VH)
}

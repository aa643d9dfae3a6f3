package app.binding

import android.view.View

object ViewBindings {
    /**
     * The view of that id under the given root, or null.
     */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}

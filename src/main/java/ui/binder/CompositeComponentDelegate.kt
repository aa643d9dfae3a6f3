/*
 * Keeps one binder per exact pair of model class and view class and applies it in bind; lookup
 * uses the objects' runtime classes, so a subclass never matches a binder registered for its
 * parent.
 */
package ui.binder

import android.view.View

/**
 * Holds the binders registered for each pair of model class and view class, and binds a model
 * to a view with the binder registered for their classes; a pair with none is left unbound.
 */
class CompositeComponentDelegate : ModelBinder {
    private val binders = HashMap<Pair<Class<*>, Class<*>>, ViewBinder<*, *>>()

    override fun <M, V : View> register(modelClazz: Class<M>, viewClazz: Class<V>, binder: ViewBinder<in V, in M>) {
        // A second registration for the same pair replaces the first.
        binders[modelClazz to viewClazz] = binder
    }

    /** Binds [model] to [view] for the component [owner]; returns whether a binder was found. */
    @Suppress("UNCHECKED_CAST")
    fun bind(owner: Class<*>, view: View, model: Any): Boolean {
        // For example, with a binder for (String, TextView), a String on an AppCompatTextView
        // finds none and returns false.
        val binder = binders[model.javaClass to view.javaClass] as ViewBinder<View, Any>? ?: return false
        binder.bind(view, model)
        return true
    }
}

/*
 * Singleton view factory; the private constructor leaves instance as the only object.
 */
package app.nita.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import view.reuse.ReuseViewSpec

/** Inflates each of the spec's layouts, in order, into the container the spec makes. */
class DefaultViewFactory private constructor() : ViewFactory {
    override fun create(spec: ReuseViewSpec, context: Context): View {
        val container = spec.createContainer(context)
        val inflater = LayoutInflater.from(context)
        for (layoutId in spec.getLayoutIds()) {
            // With attachToRoot set to true, each inflated layout is added to the container after
            // the earlier ones, and the container itself is returned, not the last layout.
            inflater.inflate(layoutId, container, true)
        }
        return container
    }

    companion object {
        @JvmStatic
        val instance: DefaultViewFactory = DefaultViewFactory()
    }
}

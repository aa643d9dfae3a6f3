/*
 * Keeps each view's provider in a side map rather than on the view itself. Setting a null provider
 * removes the view's entry.
 */
package app.image4

import android.view.View
import java.util.WeakHashMap

/** The render-ready provider tagged on each view, so a card's checker can ask the view it finds. */
object RenderReadyTags {
    /**
     * The keys are weak, so an entry disappears once its view is garbage collected.
     */
    private val providers = WeakHashMap<View, RenderReadyProvider>()

    fun setRenderReadyProvider(view: View, provider: RenderReadyProvider?) {
        if (provider == null) providers.remove(view) else providers[view] = provider
    }

    fun getRenderReadyProvider(view: View): RenderReadyProvider? = providers[view]
}

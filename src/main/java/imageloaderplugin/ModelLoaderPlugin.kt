/*
 * Describes a model loader that a feature adds to Glide, and registers it by turning its factory
 * into Glide's kind through asGlideFactory.
 */
package imageloaderplugin

import app.imageloader.ModelLoaderFactory2
import app.imageloader.asGlideFactory
import com.bumptech.glide.Registry

/** A model type the image loader learns to load: its factory and the model and resource classes. */
interface ModelLoaderPlugin<M, T> {
    fun getFactory(): ModelLoaderFactory2<M, T>

    fun getResourceClass(): Class<T>

    fun getModelClass(): Class<M>
}

/** Adds each plugin's loader to Glide's registry, ahead of the built-in ones. */
object ModelLoaderPlugins {
    @JvmStatic
    fun <M : Any, T : Any> register(registry: Registry, plugin: ModelLoaderPlugin<M, T>) {
        // prepend puts this loader ahead of those already registered for the same model and
        // resource classes, so it gets the first try.
        registry.prepend(plugin.getModelClass(), plugin.getResourceClass(), plugin.getFactory().asGlideFactory())
    }
}

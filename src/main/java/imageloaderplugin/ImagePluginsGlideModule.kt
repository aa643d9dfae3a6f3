/*
 * Plugs the program's model loaders into Glide's registry while Glide builds itself.
 */
package imageloaderplugin

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import vc.image.glide.VCUrlImageLoaderPlugin

/**
 * Hands the program's image model loader plugins to Glide when Glide starts; Glide finds this module
 * by its meta-data in the manifest.
 */
@Suppress("DEPRECATION")
class ImagePluginsGlideModule : com.bumptech.glide.module.GlideModule {
    /**
     * Left empty, so Glide keeps its default options.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Prepended, so this loader is tried before Glide's own for the same model type.
        ModelLoaderPlugins.register(registry, VCUrlImageLoaderPlugin())
    }
}

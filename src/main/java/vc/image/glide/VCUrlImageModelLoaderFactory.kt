/*
 * Builds VCUrlImage loaders on top of the GlideUrl-to-InputStream loader taken from Glide's
 * MultiModelLoaderFactory. Factory2.build fetches that loader once and wraps it. Each
 * getResourceFetcher call then creates a fresh VCUrlImageDataFetcher that carries the model and
 * the target size.
 */
package vc.image.glide

import app.imageloader.ModelLoaderFactory2
import app.imageloader.ResourceFetcher
import app.imageloader.ResourceFetcherProvider
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.ss.android.lark.miravia.dependency.image.VCUrlImage
import java.io.InputStream

class VCUrlImageModelLoaderFactory(
    private val loader: ModelLoader<GlideUrl, InputStream>
) : ResourceFetcherProvider<VCUrlImage, InputStream> {
    override fun getResourceFetcher(model: VCUrlImage?, width: Int, height: Int): ResourceFetcher<InputStream> {
        return VCUrlImageDataFetcher(model, loader, width, height)
    }

    class Factory2: ModelLoaderFactory2<VCUrlImage, InputStream> {
        override fun build(factory: MultiModelLoaderFactory): VCUrlImageModelLoaderFactory {
            return VCUrlImageModelLoaderFactory(
                factory.build(
                    GlideUrl::class.java,
                    InputStream::class.java
                )
            )
        }

        /**
         * The factory holds nothing that needs releasing, so teardown has no work to do.
         */
        override fun teardown() {
        }
    }
}

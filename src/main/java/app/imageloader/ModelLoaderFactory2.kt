/*
 * Loader factories are written against the program's own ResourceFetcherProvider. asGlideFactory
 * wraps one so Glide's registry can call it, forwarding build and teardown.
 */
package app.imageloader

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Builds the fetcher provider of a model type once Glide's loaders are known. */
interface ModelLoaderFactory2<M, T> {
    fun build(factory: MultiModelLoaderFactory): ResourceFetcherProvider<M, T>

    fun teardown()
}

/** This factory as a Glide ModelLoaderFactory, for Glide's registry. */
fun <M : Any, T : Any> ModelLoaderFactory2<M, T>.asGlideFactory(): ModelLoaderFactory<M, T> {
    val factory2 = this
    return object : ModelLoaderFactory<M, T> {
        /**
         * Each Glide build call builds a new provider and wraps it as a ModelLoader.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<M, T> =
            factory2.build(multiFactory).asModelLoader()

        override fun teardown() = factory2.teardown()
    }
}

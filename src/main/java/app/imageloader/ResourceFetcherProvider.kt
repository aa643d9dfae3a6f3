/*
 * For each request, buildLoadData asks the provider for a fetcher sized to that request and keys
 * the load by the model. It wraps the fetcher in a DataFetcher that forwards every call and relays
 * the fetcher's callback to Glide's.
 */
package app.imageloader

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

/** Makes a fetcher for each request of a model. */
interface ResourceFetcherProvider<M, T> {
    fun getResourceFetcher(model: M?, width: Int, height: Int): ResourceFetcher<T>
}

/** This provider as a Glide ModelLoader: each request runs through its fetcher. */
fun <M : Any, T : Any> ResourceFetcherProvider<M, T>.asModelLoader(): ModelLoader<M, T> {
    val provider = this
    return object : ModelLoader<M, T> {
        override fun buildLoadData(model: M, width: Int, height: Int, options: Options): ModelLoader.LoadData<T> {
            // A new fetcher is made on every buildLoadData call, with the width and height Glide
            // passes in.
            val fetcher = provider.getResourceFetcher(model, width, height)
            // ObjectKey compares models by equals and hashCode, so equal models count as the same
            // source.
            return ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<T> {
                override fun loadData(priority: com.bumptech.glide.Priority, callback: DataFetcher.DataCallback<in T>) {
                    // The callbacks are bridged one to one, so a null result or a failure reaches
                    // Glide exactly as the fetcher gave it.
                    fetcher.loadData(priority, object : ResourceFetcher.Callback<T> {
                        override fun onDataReady(data: T?) = callback.onDataReady(data)
                        override fun onLoadFailed(e: Exception) = callback.onLoadFailed(e)
                    })
                }

                override fun cleanup() = fetcher.cleanup()
                override fun cancel() = fetcher.cancel()
                override fun getDataClass(): Class<T> = fetcher.getDataClass()
                override fun getDataSource() = fetcher.getDataSource()
            })
        }

        /**
         * Claims every model, so Glide uses this loader for any model of its type.
         */
        override fun handles(model: M): Boolean = true
    }
}

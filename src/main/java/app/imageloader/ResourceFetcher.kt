/*
 * Mirrors Glide's DataFetcher method for method, so the adapter forwards each call unchanged. The
 * callback reports data, possibly null, or an exception.
 */
package app.imageloader

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource

/**
 * Fetches the data of one image request; the program's form of Glide's DataFetcher, adapted to it by
 * [ResourceFetcherProvider.asModelLoader].
 */
interface ResourceFetcher<T> {
    fun loadData(priority: Priority, callback: Callback<in T>)

    fun cleanup()

    fun cancel()

    fun getDataSource(): DataSource

    fun getDataClass(): Class<T>

    interface Callback<T> {
        fun onDataReady(data: T?)

        fun onLoadFailed(e: Exception)
    }
}

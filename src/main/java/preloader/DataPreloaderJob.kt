/*
 * Pairs a preload task with its key and a replaceable, optional result callback.
 */
package preloader

data class DataPreloaderJob<S>(
    val taskKey: String,
    val task: PreloadTask<S>,
    var callback: ((Result<S>) -> Unit)? = null
)

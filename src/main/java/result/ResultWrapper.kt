package result

/** The outcome of a load: the data, or the error. */
sealed class ResultWrapper<out T> {
    data class Success<out T>(val data: T) : ResultWrapper<T>()

    data class Failure(val error: Throwable) : ResultWrapper<Nothing>()
}

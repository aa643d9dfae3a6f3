/*
 * Three states: loading, success or failure; loading and failure may carry a value.
 */
package result2

sealed class Result2<T> {

    data class Loading<T>(val value: T? = null) : Result2<T>()

    data class Success<T>(val value: T) : Result2<T>()

    data class Fail<T>(val err: Throwable, val value: T? = null) : Result2<T>()

}

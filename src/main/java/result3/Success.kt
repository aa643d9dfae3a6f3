/*
 * Successful Result whose value may be null.
 */
package result3

data class Success<out T>(val value: T?) : Result<T>()

/*
 * Returning Nothing lets callers use it after ?: or in any expression.
 */
package app.precondition

/** Argument checks that end the call with an IllegalArgumentException. */
object Preconditions2 {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

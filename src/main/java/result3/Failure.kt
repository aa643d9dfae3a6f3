/*
 * Failed Result carrying an error and an optional value; equality and hashing look only at the
 * error, so the value plays no part in either.
 */
package result3

data class Failure<out T>(
    val error: Throwable,
    val value: T? = null
) : Result<T>() {

    // Two failures are equal when their errors share type, message and top stack frame
    override fun equals(other: Any?): Boolean {
        if (other !is Failure<*>) {
            return false
        }
        val otherError = other.error
        return error.javaClass === otherError.javaClass &&
            error.message == otherError.message &&
            error.stackTrace.firstOrNull() == otherError.stackTrace.firstOrNull()
    }

    /**
     * Hashes the same three fields equals compares, so equal failures get equal hash codes.
     */
    override fun hashCode(): Int {
        return arrayOf(error::class, error.message, error.stackTrace.firstOrNull()).contentHashCode()
    }

    override fun toString(): String {
        return "Fail(error=$error, value=$value)"
    }
}

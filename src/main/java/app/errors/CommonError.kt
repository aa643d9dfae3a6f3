/*
 * Holds the shared fallback error, whose code is fixed at 1000.
 */
package app.errors

/** The errors every component answers with when nothing more exact applies: a code and its message. */
enum class CommonError(val code: Int, val message: String) {
    INTERNAL_ERROR(1000, "internal error"),
}

/*
 * Converts values of its declared type for the expression engine.
 */
package expr

/** Turns values of one type into values the expression engine compares and computes with. */
interface ExprHandler<T> {
    val type: Class<T>

    fun toExprValue(value: T): Any?
}

/*
 * Lets expressions call a named function on its evaluated arguments.
 */
package expr

/** A function that expressions call by name, with the evaluated arguments. */
interface ExprFunction {
    val name: String

    fun call(args: List<Any?>): Any?
}

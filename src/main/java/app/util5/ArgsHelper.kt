/*
 * Builds the exceptions and list copies that the generated messages need; the error helpers only
 * build their exception and leave the throw to the caller.
 */
package app.util5

/**
 * Checks for the generated messages: required fields that were not set, and the lists that a
 * message keeps as unmodifiable copies.
 */
object ArgsHelper {

    /** An error naming each field, given as value and name pairs, whose value is null. */
    @JvmStatic
    fun missingRequiredFields(vararg valuesAndNames: Any?): IllegalStateException {
        // Takes the arguments two at a time and keeps the names whose value is null, so (null,
        // "id", "x", "name") gives "Required field not set:\n  id".
        val missing = valuesAndNames.toList().chunked(2)
            .filter { it[0] == null }
            .joinToString("") { "\n  ${it[1]}" }
        return IllegalStateException("Required field not set:$missing")
    }

    /**
     * The same as missingRequiredFields for a single value and name pair.
     */
    @JvmStatic
    fun illegalState(value: Any?, name: String): IllegalStateException = missingRequiredFields(value, name)

    @JvmStatic
    fun throw_required(value: Any?, name: String): IllegalStateException = missingRequiredFields(value, name)

    /** An unmodifiable copy of [list], which [name] must not hold null in. */
    @JvmStatic
    fun <T> immutableCopy(name: String, list: List<T>): List<T> {
        require(list.none { it == null }) { "$name.contains(null)" }
        // The list is copied before it is wrapped, so later changes to the caller's list don't
        // show through.
        return java.util.Collections.unmodifiableList(ArrayList(list))
    }

    @JvmStatic
    fun <T> withPrefix(name: String, list: List<T>): List<T> = immutableCopy(name, list)

    @JvmStatic
    fun <T> joinWithPrefix(name: String, list: List<T>): List<T> = immutableCopy(name, list)
}

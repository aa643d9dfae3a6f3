/*
 * clazz is typed Any, so the compiler does not check that a Class is passed.
 */
package app.bridge18

/** Reads a value of the given class (a `Class`) from its JSON text; null when the text holds none. */
interface ValueFetcher {
    fun <T> fetchValue(json: String, clazz: Any): T?
}

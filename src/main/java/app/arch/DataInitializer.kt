/*
 * A single-method interface, so a Kotlin lambda can stand for it.
 */
package app.arch

/** Creates a component's data when it is first needed. */
fun interface DataInitializer<T> {
    fun create(): T
}

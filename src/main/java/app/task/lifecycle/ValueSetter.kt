/*
 * A single-method interface, so Kotlin callers can pass a lambda for put.
 */
package app.task.lifecycle

/** Takes a value under a key (a view model's window mode, for those who follow it). */
fun interface ValueSetter<T> {
    fun put(key: String, value: T)
}

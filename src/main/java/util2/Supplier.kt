/*
 * Declares a single-method source of values of type T for callers to implement.
 */
package util2

interface Supplier<T> {
    fun get(): T
}

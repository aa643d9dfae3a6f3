/*
 * A generic one-method factory from a parameter P to a result R.
 */
package factory

/** Makes an [R] from a [P]. */
interface Factory<P, R> {
    fun create(unit: P): R
}

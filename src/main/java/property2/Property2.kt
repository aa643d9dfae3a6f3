/*
 * An optionally set value that can merge from another of its type.
 */
package property2

interface Property2<T> {

    fun mergeFrom(other: Property2<T>, overwrite: Boolean)

    fun isSet(): Boolean

    fun getProperty(): T?
}

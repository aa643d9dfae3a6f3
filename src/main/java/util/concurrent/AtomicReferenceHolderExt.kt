/*
 * Lets same-module code read AtomicReferenceHolder's value as a property.
 */
package util.concurrent

internal val <T> AtomicReferenceHolder<T>.value: T
    get() = get()

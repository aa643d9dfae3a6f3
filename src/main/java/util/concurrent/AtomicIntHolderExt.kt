/*
 * Gives same-module code property syntax over AtomicIntHolder's get and set.
 */
package util.concurrent

internal var AtomicIntHolder.value: Int
    get() = get()
    set(value) { set(value) }

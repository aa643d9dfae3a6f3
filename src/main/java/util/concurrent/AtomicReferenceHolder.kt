/*
 * Read-only wrapper whose AtomicReference value is set only at construction.
 */
package util.concurrent

import java.util.concurrent.atomic.AtomicReference

class AtomicReferenceHolder<V>(value: V) {

    private val reference: AtomicReference<V> = AtomicReference(value)

    fun get(): V = reference.get()

}

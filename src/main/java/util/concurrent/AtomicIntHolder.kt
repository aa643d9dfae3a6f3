/*
 * Wraps an AtomicInteger, exposing only plain atomic reads and writes, no compare-and-set.
 */
package util.concurrent

import java.util.concurrent.atomic.AtomicInteger

class AtomicIntHolder(value: Int) {

    private val atomic: AtomicInteger = AtomicInteger(value)

    fun get(): Int = atomic.get()

    fun set(value: Int) = atomic.set(value)

}

/*
 * Atomic counter; the first nextValue() returns the initial value plus one.
 */
package util.concurrent

import java.util.concurrent.atomic.AtomicLong

class AtomicLongCounter(value: Long) {

    private val counter: AtomicLong = AtomicLong(value)

    fun nextValue(): Long = counter.incrementAndGet()

}

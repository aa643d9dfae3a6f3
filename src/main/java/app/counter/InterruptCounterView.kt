/*
 * A read-only view of a preload count, so observers can check its two states without changing the
 * value.
 */
package app.counter

/**
 * An observed value that counts towards a preload: the observer manager starts the preload at once
 * when the count was interrupted, and queues it when the count finished.
 */
interface InterruptCounterView {
    val isInterrupted: Boolean
    val isFinished: Boolean
}

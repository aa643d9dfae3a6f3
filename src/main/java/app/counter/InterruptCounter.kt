/*
 * Counts toward a target as a ValueHolder value and reports interrupted and finished states
 * through InterruptCounterView.
 */
package app.counter

import core.value.ValueHolder

/**
 * Counts towards a preload: the value is how many counts have been given; [INTERRUPTED] marks the
 * count as broken off (the preload starts at once), and reaching [target] finishes it (the preload
 * is queued).
 */
class InterruptCounter(private val target: Int = 1) : ValueHolder<Int>(), InterruptCounterView {
    override val isInterrupted: Boolean
        get() = value == INTERRUPTED

    /**
     * A null value counts as 0, so with target 1 a null or 0 count is unfinished, 1 finishes, and
     * -1 never does.
     */
    override val isFinished: Boolean
        get() = (value ?: 0) >= target

    companion object {
        const val INTERRUPTED = -1
    }
}

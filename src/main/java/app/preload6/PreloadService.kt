package app.preload6

import core.value.ValueHolder

/**
 * Runs the preloads that observed values ask for: each holder names the preload it stands for.
 */
interface PreloadService {
    /** The holders' preloads are no longer wanted (their marker fired). */
    fun removePreloadTasks(holders: Set<ValueHolder<*>>)

    /** Starts the holders' preloads now (their counter was interrupted). */
    fun startPreload(holders: Set<ValueHolder<*>>)

    /** Queues the holders' preloads (their counter finished). */
    fun addPreloadTasks(holders: Set<ValueHolder<*>>)

    /** Drops the holders' preloads, queued or running. */
    fun cancelTasks(holders: Set<ValueHolder<*>>)
}

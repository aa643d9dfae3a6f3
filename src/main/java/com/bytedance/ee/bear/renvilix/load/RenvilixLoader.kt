/*
 * Collects loaders that are created with this opening's RenvilixContext and with this
 * RenvilixLoader itself. Every pass iterates a copy of the list taken under its lock, so add may
 * run while start, awaitPreload or release is iterating.
 */
package com.bytedance.ee.bear.renvilix.load

import renvilix.preload.BaseDataLoader
import threads.ThreadPools
import java.util.concurrent.Executor

/**
 * Runs a table's preload loaders: [start] runs the main-loop loads on the calling thread, then
 * hands each background load to [executor] (a loader already loaded on the main loop is not loaded
 * again); [awaitPreload] waits for each loader's data (the loaders
 * that take theirs from a setter wait for it) and says which are ready, by loader name.
 */
class RenvilixLoader(
    private val context: RenvilixContext,
    private val executor: Executor = ThreadPools.getIO(),
) {
    private val loaders = ArrayList<BaseDataLoader>()

    /** Makes a loader of this opening and adds it. */
    fun <T : BaseDataLoader> add(create: (RenvilixContext, RenvilixLoader) -> T): T =
        create(context, this).also { synchronized(loaders) { loaders.add(it) } }

    /**
     * Returns a snapshot; later adds do not change a list already returned.
     */
    fun getLoaders(): List<BaseDataLoader> = synchronized(loaders) { ArrayList(loaders) }

    fun start() {
        val all = getLoaders()
        // Every main-loop load finishes before any background load is queued.
        all.forEach { it.loadInMain() }
        all.forEach { loader -> executor.execute { loader.load() } }
    }

    /** Blocks until each loader that takes its data from a setter has it; loader name to ready. */
    fun awaitPreload(): Map<String, Boolean> =
        getLoaders().associate { (it.getLoaderName() ?: it.javaClass.simpleName) to it.preload() }

    fun release() {
        // Tells each loader to release; the list itself is kept.
        getLoaders().forEach { it.onRelease() }
    }
}

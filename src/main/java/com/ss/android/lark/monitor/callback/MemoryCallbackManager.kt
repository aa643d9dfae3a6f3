/*
 * Passes the memory monitor's findings to registered callbacks through one shared instance. Each
 * notify method calls the matching hook on every callback, in registration order, on the caller's
 * thread. Hooks do nothing by default, so a callback overrides only the ones it needs. The
 * copy-on-write list iterates over a snapshot, so a callback may remove itself while it is being
 * notified.
 */
package com.ss.android.lark.monitor.callback

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the registered callbacks what the memory monitor finds: the share of the Java heap in
 * use, the system asking to trim memory (with the heap sizes then, in MB), and the Java heap
 * reaching its top, when they should let go of what they can.
 */
class MemoryCallbackManager private constructor() {

    /** Told of the memory monitor's findings; implementers override what they use. */
    interface MemoryCallback {
        fun onJavaMemoryUsedRate(rate: Float) {}

        fun onTrimMemory(level: Int, javaHeapMB: Int, nativeHeapMB: Int, maxMemMB: Int) {}

        fun onMemoryReachTop() {}
    }

    private val callbacks = CopyOnWriteArrayList<MemoryCallback>()

    fun addCallback(callback: MemoryCallback) {
        // Equal callbacks are kept once, so adding one twice still gives a single call per event.
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: MemoryCallback) {
        callbacks.remove(callback)
    }

    fun notifyJavaMemoryUsedRate(rate: Float) {
        callbacks.forEach { it.onJavaMemoryUsedRate(rate) }
    }

    fun trimMemory(level: Int, javaHeapMB: Int, nativeHeapMB: Int, maxMemMB: Int) {
        callbacks.forEach { it.onTrimMemory(level, javaHeapMB, nativeHeapMB, maxMemMB) }
    }

    fun notifyMemoryReachTop() {
        callbacks.forEach { it.onMemoryReachTop() }
    }

    companion object {
        private val INSTANCE = MemoryCallbackManager()

        @JvmStatic
        fun getInstance(): MemoryCallbackManager = INSTANCE
    }
}

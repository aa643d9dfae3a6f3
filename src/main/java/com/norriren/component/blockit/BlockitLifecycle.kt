/*
 * The map is guarded by the object's lock. pause, resume and dispose only look up under the lock
 * and call the listener after releasing it, so a slow listener does not hold up other blocks.
 */
package com.norriren.component.blockit

/**
 * The lifecycle of the blocks shown in the program's pages, by block id: a block registers what
 * it does when it is paused, resumed and disposed; disposing one also forgets it. An id that no
 * block registered is ignored.
 */
object BlockitLifecycle {
    /** What a block does at each step of its lifecycle. */
    interface Listener {
        fun onPause() {}

        fun onResume() {}

        fun onDispose() {}
    }

    private val blocks = HashMap<Long, Listener>()

    @JvmStatic
    @Synchronized
    fun register(id: Long, listener: Listener) {
        // Registering an id again replaces its listener.
        blocks[id] = listener
    }

    @JvmStatic
    fun pause(id: Long) {
        synchronized(this) { blocks[id] }?.onPause()
    }

    @JvmStatic
    fun resume(id: Long) {
        synchronized(this) { blocks[id] }?.onResume()
    }

    @JvmStatic
    fun dispose(id: Long) {
        // The entry is removed before onDispose runs, so a second dispose for the same id does
        // nothing.
        synchronized(this) { blocks.remove(id) }?.onDispose()
    }
}

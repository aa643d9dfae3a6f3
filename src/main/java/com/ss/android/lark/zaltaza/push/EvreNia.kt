/*
 * dep() exposes the single Dependency, through which the host registers one callback and feeds in
 * each push with dispatch. dispatch records the push in lastPushes before it looks for a callback,
 * so lastPush returns it even when nobody was listening. Registering again replaces the earlier
 * callback instead of adding a second one.
 */
package com.ss.android.lark.zaltaza.push

import java.util.concurrent.ConcurrentHashMap

/**
 * The Flutter module's push channel: pushes of a topic that arrive from the server (through
 * [Dependency.dispatch]) go to the one callback registered, and the last push of each topic is
 * kept until the user signs out ([clearData]).
 */
object EvreNia {

    /** Takes each push: its data, its topic, and whether it came over the KA or degraded channel. */
    fun interface EvreNiaCallback {
        fun onPush(data: ByteArray, topicName: String, isKA: Boolean, isDegrade: Boolean)
    }

    /**
     * The internal constructor keeps other modules from making another instance; they reach the
     * one instance through dep().
     */
    class Dependency internal constructor() {
        /**
         * Volatile, so a register or unregister on one thread is seen by the next dispatch on
         * another.
         */
        @Volatile
        private var callback: EvreNiaCallback? = null

        fun registerEvreNia(callback: EvreNiaCallback) {
            this.callback = callback
        }

        fun unregisterEvreNia() {
            callback = null
        }

        /** Hands a push to the registered callback (kept as the topic's last); false when none listens. */
        fun dispatch(data: ByteArray, topicName: String, isKA: Boolean, isDegrade: Boolean): Boolean {
            // Stored first, so the push is kept even when dispatch returns false; a new push on
            // the same topic replaces the old bytes.
            lastPushes[topicName] = data
            // Read once into a local, so an unregister that races with this call cannot null the
            // callback between the check and the call.
            val current = callback ?: return false
            current.onPush(data, topicName, isKA, isDegrade)
            return true
        }
    }

    private val dependency = Dependency()
    private val lastPushes = ConcurrentHashMap<String, ByteArray>()

    @JvmStatic
    fun dep(): Dependency = dependency

    /** The last push of the topic since the last sign-out, or null. */
    @JvmStatic
    fun lastPush(topicName: String): ByteArray? = lastPushes[topicName]

    /** Forgets the pushes kept for the user who signs out. */
    @JvmStatic
    fun clearData() {
        // Clears only the kept pushes; the registered callback stays.
        lastPushes.clear()
    }
}

/*
 * One process-wide instance holds move listeners; whoever reports a move has every listener called
 * at once, on the reporter's thread, in registration order.
 */
package com.bytedance.ee.bear.list.list

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the open space lists that a node moved, so each shows it under its new parent.
 */
class SpaceListManager private constructor() {
    /** A space list: the node [token] now lies under [parentToken]. */
    fun interface MoveListener {
        fun onMoved(token: String, parentToken: String)
    }

    /**
     * Copy-on-write, so a listener may remove itself while being notified without breaking the
     * loop.
     */
    private val listeners = CopyOnWriteArrayList<MoveListener>()

    fun addMoveListener(listener: MoveListener) {
        // Registering the same listener twice keeps one entry and one notification.
        listeners.addIfAbsent(listener)
    }

    fun removeMoveListener(listener: MoveListener) {
        listeners.remove(listener)
    }

    /** The node [token] was moved under [parentToken]. */
    fun notifyMoved(token: String?, parentToken: String?) {
        // Null tokens reach listeners as empty strings.
        listeners.forEach { it.onMoved(token ?: "", parentToken ?: "") }
    }

    /** The node [token] now lies under [parentToken]. */
    fun updateNode(parentToken: String?, token: String?) = notifyMoved(token, parentToken)

    companion object {
        private val INSTANCE = SpaceListManager()

        @JvmStatic
        fun getInstance(): SpaceListManager = INSTANCE
    }
}

package com.ss.android.lark.syvoria

import java.util.concurrent.ConcurrentHashMap

/**
 * The feature gates that the gating service delivers, by key. A gate that was never delivered is
 * off.
 */
class FlashFg private constructor() {
    private val gates = ConcurrentHashMap<String, Boolean>()

    fun isEnabled(key: String): Boolean = gates[key] ?: false

    /** Takes the gates as delivered, replacing earlier values of the same keys. */
    fun update(delivered: Map<String, Boolean>) {
        gates.putAll(delivered)
    }

    companion object {
        private val INSTANCE = FlashFg()

        @JvmStatic
        fun getInstance(): FlashFg = INSTANCE
    }
}

// Stand-in for the Lynx rendering engine's environment (com.zenlafen.tasm): holds the custom element
// behaviors registered by tag; the last behavior added for a tag is the one in force.
package com.zenlafen.tasm

import com.zenlafen.tasm.behavior.Behavior
import java.util.concurrent.ConcurrentHashMap

class LynxEnv private constructor() {
    private val behaviors = ConcurrentHashMap<String, Behavior>()

    fun addBehavior(behavior: Behavior) {
        behaviors[behavior.name] = behavior
    }

    fun getBehavior(name: String): Behavior? = behaviors[name]

    companion object {
        private val instance = LynxEnv()

        @JvmStatic
        fun inst(): LynxEnv = instance
    }
}

/*
 * The class only nests the contract an implementer supplies: one read-only admin flag.
 */
package com.ss.android.lark.elbevia.threadoption

/** A thread's option that pins it. */
class PinThreadOption {
    /** What pinning reads: whether the user may pin. */
    interface PinContext {
        val isAdmin: Boolean
    }
}

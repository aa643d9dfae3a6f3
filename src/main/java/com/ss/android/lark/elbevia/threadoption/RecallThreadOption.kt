/*
 * The class only nests a one-method contract for recalling.
 */
package com.ss.android.lark.elbevia.threadoption

/** A thread's option that recalls its topic. */
class RecallThreadOption {
    /** What recalling calls. */
    interface RecallContext {
        fun recallTopic()
    }
}

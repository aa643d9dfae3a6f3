/*
 * The class only nests a contract that pairs the current subscription state with a setter that
 * changes it.
 */
package com.ss.android.lark.elbevia.threadoption

/** A thread's option that subscribes to it or stops. */
class SubscribeThreadOption {
    /** What subscribing reads and sets. */
    interface SubscribeContext {
        val isSubscribed: Boolean

        fun setSubscribed(subscribed: Boolean)
    }
}
